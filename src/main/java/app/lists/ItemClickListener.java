/*
 * Routes a tap on a pref list row by the type of the row's item. A ChoicePref opens a pick list of
 * its option labels, a TextPref opens a text field filled with its current display text, and any
 * other item is ignored. Both dialogs pass their result to a PrefChoiceListener, which gets the
 * owning fragment, the pref, the context and the tapped position.
 */
package app.lists;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.ui.PrefChoiceListener;
import app.ui.PrefListFragment;
import prefs.ChoiceOption;
import prefs.ChoicePref;
import prefs.PrefItem;
import prefs.TextPref;

/**
 * A pref list's row click: a ChoicePref opens its list of options, a TextPref an edit dialog;
 * other rows do nothing.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int which;
    public final PrefListFragment owner;

    public ItemClickListener(int which, PrefListFragment owner) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Context context = owner.getContext();
        final PrefItem item = (PrefItem) owner.items.get(position);
        if (item instanceof ChoicePref) {
            final ChoicePref pref = (ChoicePref) item;
            // Labels are filled in the order of pref.options, so the index that setItems reports
            // is also the index of the chosen option in the list given to the listener. An empty
            // options list gives an empty pick list.
            final String[] labels = new String[pref.options.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = ((ChoiceOption) pref.options.get(i)).label;
            }
            new AlertDialog.Builder(context)
                    .setTitle(pref.label)
                    .setItems(labels, new PrefChoiceListener(owner, pref, context, pref.options, position))
                    .show();
        } else if (item instanceof TextPref) {
            final TextPref pref = (TextPref) item;
            final EditText field = new EditText(context);
            field.setText(pref.getDisplayText(context));
            new AlertDialog.Builder(context)
                    .setTitle(pref.label)
                    .setView(field)
                    .setPositiveButton(android.R.string.ok, new PrefChoiceListener(owner, field, pref, context, position))
                    .show();
        }
    }
}
