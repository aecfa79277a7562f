/*
 * Builds the assist screen. Tabs pick a mode, and two pickers edit that mode's threshold (0 to
 * 500) and limit (0 to 5000, in steps of 10). Each tab keeps its own pair in configs, seeded from
 * BandManager.state, and the saved mode's tab is selected and its pair shown on open. The confirm
 * button opens the shared confirm dialog, and saveAndExit writes the selected tab's index and pair
 * into the shared state before switching to the home menu.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.ScrollableNumberPicker;
import com.dorsanor.app.dorsanor.Utils;
import com.google.android.material.tabs.TabLayout;
import com.stunlocker.app.su.R;

import app.listeners.ClickListener;
import callbacks.NumberPickerListener;

/**
 * The assist screen (screen 13): one tab per mode, each with its own threshold and limit; saving
 * makes the selected tab's mode and values the band's.
 */
public class AssistFragment extends BaseFragment {
    public TabLayout modeTabs;
    public int selectedTab;
    public IntPair[] configs;
    public ScrollableNumberPicker thresholdPicker;
    public ScrollableNumberPicker limitPicker;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.assist_fragment, container, false);
        Utils.decryptViewTexts(rootView);
        // Called only for its side effect: it makes sure the static BandManager.state read on the
        // next line exists.
        BandManager.getInstance(getContext());
        BandState state = BandManager.state;
        modeTabs = rootView.findViewById(R.id.mode_tabs);
        thresholdPicker = rootView.findViewById(R.id.threshold_picker);
        limitPicker = rootView.findViewById(R.id.limit_picker);
        thresholdPicker.setMinValue(0);
        thresholdPicker.setMaxValue(500);
        limitPicker.setMinValue(0);
        limitPicker.setMaxValue(5000);
        limitPicker.setStepSize(10);
        limitPicker.setListener2(new NumberPickerListener(16));

        configs = new IntPair[modeTabs.getTabCount()];
        for (int i = 0; i < configs.length; i++) {
            configs[i] = new IntPair(state.threshold, state.limit);
        }
        // The saved mode doubles as a tab index, so it must be below the tab count; otherwise
        // getTabAt returns null.
        selectedTab = state.mode;
        modeTabs.getTabAt(selectedTab).select();
        refreshPickers();
        modeTabs.addOnTabSelectedListener(new TabSelectionListener(this, 0));

        rootView.findViewById(R.id.pjsl8t38).setOnClickListener(v -> ClickListener.askToConfirm(getContext(),
                new DialogOkClickListener(this, 0), new DialogOkClickListener(this, 1)));
        return rootView;
    }

    public final void saveToConfig(int tab) {
        configs[tab] = new IntPair(thresholdPicker.getValue(), limitPicker.getValue());
    }

    public final void refreshPickers() {
        thresholdPicker.setValue(configs[selectedTab].first);
        limitPicker.setValue(configs[selectedTab].second);
    }

    public final void saveAndExit() {
        // The pickers still hold the selected tab's unsaved edits, so they are copied into configs
        // first; without this the state would get the tab's older pair.
        saveToConfig(selectedTab);
        BandState state = BandManager.state;
        state.mode = (byte) selectedTab;
        state.threshold = configs[selectedTab].first;
        state.limit = configs[selectedTab].second;
        ((MainActivity) getActivity()).showScreen(4, 13);
    }
}
