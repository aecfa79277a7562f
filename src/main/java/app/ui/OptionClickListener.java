/*
 * Handles clicks on the other settings screen, choosing the action by which. 0 saves. 1, and any
 * other value, read the tapped view's Integer tag as an index into a preset array, copy that
 * preset into the pickers and reselect the matching radio button.
 */
package app.ui;

import android.view.View;

import app.chart.ChartLabeler;
import app.presets.StepPreset;

/**
 * which 0 saves; 1 sets the pickers to the position preset of the tapped radio button (its tag),
 * 2 to its step preset.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final OtherSettingsFragment owner;
    public final int which;

    public OptionClickListener(OtherSettingsFragment owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public final void onClick(View v) {
        switch (this.which) {
            case 0:
                owner.saveSettings();
                break;
            case 1:
                // The tag must be an Integer within the bounds of optionsA. A position preset sets
                // only the start picker from itself; the end picker is set to the band's default
                // end position.
                ChartLabeler position = owner.optionsA[(Integer) v.getTag()];
                owner.startPicker.setValue(position.position);
                owner.endPicker.setValue(BandManager.state.stateHandler.getDefaultEndPosition(owner.getContext()));
                owner.selectMatchingRadioA();
                break;
            default:
                // Any which other than 0 and 1 lands here, so the tag is read as an index into
                // optionsB.
                StepPreset steps = owner.optionsB[(Integer) v.getTag()];
                owner.fromPicker.setValue(steps.fromSteps);
                owner.toPicker.setValue(steps.toSteps);
                owner.stepPicker.setValue(steps.stepsPerMove);
                owner.extraPicker.setValue(steps.extraSteps);
                owner.selectMatchingRadioB();
                break;
        }
    }
}
