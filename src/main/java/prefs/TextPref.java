package prefs;

import android.content.Context;

import settings.AppPrefs;

/**
 * A value row (type 4) edited as text: inputType 0 plain, 1 integer, 2 float written with format.
 */
public class TextPref extends PrefItem {
    public final String defaultValue;
    public final int inputType;
    public final String format;

    public TextPref(String label, String key, String defaultValue, int inputType, String format) {
        super(4, label, key);
        this.defaultValue = defaultValue;
        this.inputType = inputType;
        this.format = format;
    }

    @Override
    public String getDisplayText(Context context) {
        return AppPrefs.getPreferences(context).getString(key, defaultValue);
    }
}
