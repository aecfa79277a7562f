/*
 * Builds the home menu as a ListView of ActionItems. There is one row for each entry of LABELS,
 * routed by an ItemClickRouter given its index, plus a last row that opens screen 10.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

import prefs.ActionItem;

/**
 * The home menu (screen 4): one row per case of ItemClickRouter, its last (8) the history, and a
 * row for the other settings.
 */
public class InfoFragment3 extends PrefListFragment {
    /**
     * Row order follows this array, and the index of each label is the value its ItemClickRouter
     * receives.
     */
    public static final int[] LABELS = {R.string.menu_row0, R.string.menu_row1, R.string.menu_row2, R.string.menu_row3,
            R.string.menu_row4, R.string.menu_row5, R.string.menu_row6, R.string.menu_row7, R.string.menu_row8};

    public static void openItem(InfoFragment3 owner, int screen) {
        ((MainActivity) owner.getActivity()).showScreen(screen, 4);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        listView = new ListView(getContext());
        // items is cleared first because the view can be built again on the same fragment; without
        // this the rows would repeat.
        items.clear();
        for (int i = 0; i < LABELS.length; i++) {
            ActionItem item = new ActionItem(Utils.getDecodedString(getContext(), LABELS[i]), R.drawable.btn_open);
            item.action = new ItemClickRouter(this, i);
            items.add(item);
        }
        ActionItem other = new ActionItem(Utils.getDecodedString(getContext(), R.string.menu_other_settings), R.drawable.btn_open);
        // Screen 10 is OtherSettingsFragment in MainActivity.showScreen; openItem passes 4 as the
        // screen being left.
        other.action = () -> openItem(this, 10);
        items.add(other);
        adapter = new PrefItemAdapter(this, getContext(), items);
        listView.setAdapter(adapter);
        return listView;
    }
}
