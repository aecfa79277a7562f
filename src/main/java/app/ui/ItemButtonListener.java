/*
 * Handles clicks on a list row's icon button by looking up the adapter item at the stored position
 * when the click happens and running that item's action. Mode 0 treats the item as an ActionItem
 * and any other mode as an IconButtonPref.
 */
package app.ui;

import android.view.View;

import prefs.ActionItem;
import prefs.ClickAction;
import prefs.IconButtonPref;

public final class ItemButtonListener implements View.OnClickListener {

    public final PrefItemAdapter adapter;
    public final int position;
    public final int mode;
    // mode values:
    //   0 — ActionItem: runs the item's action.
    //   other — IconButtonPref: runs the pref's action.
    public ItemButtonListener(final PrefItemAdapter parent, final int idx, final int mode) {
        this.mode = mode;
        adapter = parent;
        position = idx;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0: {
                // The item is fetched at click time, so it is whatever the adapter holds at this
                // position then; a null action is skipped.
                final ClickAction action = ((ActionItem) adapter.getItem(position)).action;
                if (action != null) action.perform();
                return;
            }
            default: {
                final ClickAction action = ((IconButtonPref) adapter.getItem(position)).action;
                if (action != null) action.perform();
                return;
            }
        }
    }
}
