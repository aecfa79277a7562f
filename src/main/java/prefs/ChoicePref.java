package prefs;

import android.content.Context;

import java.util.List;

/**
 * A value row (type 3) whose value is one of its options; it shows the chosen option's label.
 */
public class ChoicePref extends PrefItem {
    public final List options;

    public ChoicePref(String label, String key, List options) {
        super(3, label, key);
        this.options = options;
    }

    @Override
    public String getDisplayText(Context context) {
        final String value = super.getDisplayText(context);
        for (Object o : options) {
            if (((ChoiceOption) o).value.equals(value)) {
                return ((ChoiceOption) o).label;
            }
        }
        return "";
    }
}
