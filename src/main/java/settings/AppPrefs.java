/*
 * Opens the app-private shared preferences file "settings", which every pref row reads and writes.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AppPrefs {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
