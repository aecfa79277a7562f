/*
 * Shows and edits the shared BandManager state: a mode chosen with three radio buttons, a
 * threshold, and a limit that is hidden while it is negative. refreshViews copies the state into
 * the views when the views are created and again on each resume. applyChanges, run from outside
 * this class, copies the views back into the state and then switches the host screen. The host
 * activity is cast to DeviceHost on attach and dropped on detach.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import callbacks.NumberPickerListener;
import app.listeners.ClickListener;
import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.ScrollableNumberPicker;
import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

public class SettingsFragment extends BaseFragment {

    /**
     * Mode mapping: apply is 0, repeat is 1, background is 2.
     */
    public RadioButton apply;
    public RadioButton background;
    public RadioButton repeat;
    public RadioGroup light;
    public ScrollableNumberPicker mThresPick;
    public ScrollableNumberPicker mLimitPick;
    public ViewGroup limitContainer;
    public DeviceHost host;
    public BandManager bandManager;

    @Override
    public final void onResume() {
        super.onResume();
        refreshViews();
    }

    // Write the radio/picker selections to the shared state (mode, threshold, and the limit when it is >= 0),
    //   unless hasOtherAppInstalled(); then switch the host screen.
    public final void applyChanges() {
        if (!BandManager.hasOtherAppInstalled()) {
            // Background wins over apply; if neither is checked the mode becomes 1. For example,
            // with apply checked the result is 0.
            BandManager.state.mode = background.isChecked()
                    ? (byte) 2
                    : (byte) (apply.isChecked() ? 0 : 1);
            BandManager.state.threshold = mThresPick.getValue();
            // A negative limit marks the limit as off and is left unchanged, so the limit picker
            // is never written into it.
            if (BandManager.state.limit >= 0) {
                BandManager.state.limit = mLimitPick.getValue();
            }
        }
        ((MainActivity) host).showScreen(4, 9);
    }

    // Show the current settings: select the proper radio button, and set the value pickers (limit shown only when it is >= 0).
    public final void refreshViews() {
        // Clearing first keeps the group from ending with more than one button checked.
        light.clearCheck();
        byte mode = BandManager.state.mode;
        switch (mode) {
            case 0:
                apply.setChecked(true);
                break;
            case 1:
                repeat.setChecked(true);
                break;
            case 2:
                background.setChecked(true);
                break;
            // An unknown mode shows apply, so a later applyChanges would store 0.
            default:
                apply.setChecked(true);
                break;
        }
        mThresPick.setValue(BandManager.state.threshold);
        if (BandManager.state.limit >= 0) {
            mLimitPick.setValue(BandManager.state.limit);
            limitContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE, so the limit row takes no space while the limit is off.
            limitContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttach(final Context ctx) {
        super.onAttach(ctx);
        // Throws ClassCastException if the activity does not implement DeviceHost.
        host = (DeviceHost) ctx;
    }

    @Override
    public final void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Set before onCreateView, whose refreshViews call reads the state that getInstance loads.
        bandManager = BandManager.getInstance(getContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.light_fragment, group, false);
        Utils.decryptViewTexts(view);
        repeat = (RadioButton) view.findViewById(R.id.ap2dmgvf);
        apply = (RadioButton) view.findViewById(R.id.jzpb25aw);
        background = (RadioButton) view.findViewById(R.id.bp8y1eyc);
        light = (RadioGroup) view.findViewById(R.id.o380sc8h);
        mThresPick = (ScrollableNumberPicker) view.findViewById(R.id.zp196a1h);
        mLimitPick = (ScrollableNumberPicker) view.findViewById(R.id.j50h0401);
        limitContainer = (ViewGroup) view.findViewById(R.id.itbf65wz);
        // Threshold picker ranges from 0 to 500; limit picker from 0 to 5000 in steps of 10.
        mThresPick.setMinValue(0);
        mThresPick.setMaxValue(500);
        mLimitPick.setMinValue(0);
        mLimitPick.setMaxValue(5000);
        mLimitPick.setStepSize(10);
        mLimitPick.setListener2(new NumberPickerListener(16));
        ((Button) view.findViewById(R.id.pjsl8t38)).setOnClickListener(new ClickListener(13, this));
        refreshViews();
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced.
        host = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
