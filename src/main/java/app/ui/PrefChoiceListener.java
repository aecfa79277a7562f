package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import prefs.ChoiceOption;
import prefs.ChoicePref;
import prefs.TextPref;
import settings.AppPrefs;

import java.util.List;

/**
 * Handles clicks for two pref kinds. The constructor sets mode, and mode fixes how target and
 * payload are cast, so the constructor used must match the branch taken.
 */
public final class PrefChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final PrefListFragment owner;
    public final Object target;
    public final Object payload;
    public final Context context;
    public final int position;
    // mode 0: ChoicePref — onClick stores the chosen option's value under the pref's key, runs the pref's change listener and refreshes its row.
    public PrefChoiceListener(final PrefListFragment fragment, final ChoicePref choice, final Context ctx, final List list, final int idx) {
        mode = 0;
        owner = fragment;
        target = choice;
        context = ctx;
        payload = list;
        position = idx;
    }
    // mode 1: TextPref — onClick reads the dialog-field text, coerces it per the pref's input type (1 = integer, 2 = float in the pref's format),
    //   on parse failure falls back to the pref's default value, persists the value, runs the change listener, refreshes the row, then dismisses the dialog.
    public PrefChoiceListener(final PrefListFragment fragment, final EditText field, final TextPref text, final Context ctx, final int idx) {
        mode = 1;
        owner = fragment;
        target = field;
        payload = text;
        context = ctx;
        position = idx;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0: {
                final ChoicePref pref = (ChoicePref) target;
                // which is the tapped row, so the list must follow the dialog's item order; a
                // shorter list throws IndexOutOfBoundsException.
                final ChoiceOption opt = (ChoiceOption) ((List) payload).get(which);
                AppPrefs.getPreferences(context).edit().putString(pref.key, opt.value).apply();
                if (pref.changeListener != null) pref.changeListener.onPrefChanged();
                owner.refreshItem(pref, position);
                return;
            }
            default: {
                final String input = ((EditText) target).getText().toString();
                final TextPref pref = (TextPref) payload;
                // Preset to the default so any failure below stores it, including an empty field
                // for numeric types.
                String stored = pref.defaultValue;
                try {
                    if (pref.inputType == 1) {
                        // The round-trip normalises the number, e.g. "007" is stored as "7";
                        // leading or trailing spaces make it fail.
                        stored = String.valueOf(Integer.valueOf(input));
                    } else if (pref.inputType == 2) {
                        // String.format uses the default locale, which may write a comma decimal,
                        // and the replace turns it into a dot, e.g. "%.1f" on "3.14" gives "3.1".
                        stored = String.format(pref.format,
                                Float.parseFloat(input)).replace(',', '.');
                    } else {
                        stored = input;
                    }
                } catch (Exception e) {
                    // keep fallback (pref.defaultValue)
                }
                AppPrefs.getPreferences(context).edit().putString(pref.key, stored).apply();
                if (pref.changeListener != null) pref.changeListener.onPrefChanged();
                owner.refreshItem(pref, position);
                // Dismissed only after the value is saved and the row refreshed; the choice branch
                // does not dismiss here.
                dialog.dismiss();
                return;
            }
        }
    }
}
