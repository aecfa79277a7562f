package prefs;

import android.content.Context;

/**
 * An info row (type 9): a label, a fixed value text and a button that runs its action.
 */
public class IconButtonPref extends PrefItem {
    public final String value;
    public final int buttonIcon;
    public ClickAction action;

    public IconButtonPref(String label, String value, int buttonIcon) {
        super(9, label, null);
        this.value = value;
        this.buttonIcon = buttonIcon;
    }

    @Override
    public String getDisplayText(Context context) {
        return value;
    }
}
