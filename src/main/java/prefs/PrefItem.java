package prefs;

import android.content.Context;

import settings.AppPrefs;

import java.util.ArrayList;

/**
 * A row of a pref list. Its value is kept in AppPrefs under key; a dependent row is enabled only
 * while its master switch is checked.
 */
public class PrefItem {
    public interface ChangeListener {
        void onPrefChanged();
    }

    public final int type;
    public final String label;
    public final String key;
    public int icon;
    public final ArrayList dependents = new ArrayList();
    public PrefItem master;
    public ChangeListener changeListener;

    public PrefItem(int type, String label, String key) {
        this.type = type;
        this.label = label;
        this.key = key;
    }

    public final void dependsOn(PrefItem switchItem) {
        master = switchItem;
        switchItem.dependents.add(this);
    }

    public boolean isChecked(Context context) {
        return AppPrefs.getPreferences(context).getBoolean(key, false);
    }

    public void setChecked(Context context, boolean on) {
        AppPrefs.getPreferences(context).edit().putBoolean(key, on).apply();
    }

    public boolean isEnabled(Context context) {
        return master == null || master.isChecked(context);
    }

    public String getDisplayText(Context context) {
        return AppPrefs.getPreferences(context).getString(key, "");
    }
}
