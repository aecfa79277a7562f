package app.ui;

import android.widget.CompoundButton;

import prefs.PrefItem;

// listens to check change
// applies the change to the pref and refreshes its row and its dependents
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PrefItem item;
    public final int position;
    public final PrefItemAdapter adapter;

    public CheckChangeListener(final PrefItemAdapter fromAdapter, final PrefItem fromItem, final int itemPosition) {
        this.adapter = fromAdapter;
        item = fromItem;
        position = itemPosition;
    }

    // set the pref, then refresh views.
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
        final PrefItem pref = this.item;
        // The pref is written even if its row has scrolled away; refreshItem then leaves that row
        // alone and still refreshes its visible dependents.
        pref.setChecked(adapter.context, on);
        adapter.fragment.refreshItem(pref, this.position);
    }
}
