/*
 * Shows the band model's position and step presets as two tappable lists, each with an info view
 * that gets a ShowInfoDialogListener for its group. Tapping a preset opens one confirm dialog at a
 * time, and OK applies it to BandManager.state. A position preset sets the start and end
 * positions; a step preset sets all four step counts. The presets are read from StateHandler when
 * the view is built and kept in positions and steps, so a tap can find them by index.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.chart.ChartLabeler;
import app.presets.StepPreset;

import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

/**
 * The band model's presets (screen 12): positions (group 0) and steps (group 1); a tapped preset
 * is applied to BandManager.state once the dialog is confirmed.
 */
public class PresetsFragment extends BaseFragment {
    public View rootView;
    public int selectedColor;
    public boolean dialogOpen;
    public ChartLabeler[] positions;
    public StepPreset[] steps;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.presets_fragment, container, false);
        Utils.decryptViewTexts(rootView);
        // Makes sure BandManager.state exists before its StateHandler is asked for presets below.
        BandManager.getInstance(getContext());
        selectedColor = getResources().getColor(R.color.colorPrimary);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Utils.withAlpha(0x30, selectedColor));
        rootView.setBackground(background);

        positions = BandManager.state.stateHandler.getPositionPresets(getContext());
        steps = BandManager.state.stateHandler.getStepPresets(getContext());
        String[] positionLabels = new String[positions.length];
        for (int i = 0; i < positions.length; i++) {
            positionLabels[i] = positions[i].label;
        }
        String[] stepLabels = new String[steps.length];
        for (int i = 0; i < steps.length; i++) {
            stepLabels[i] = steps[i].label;
        }
        // The group number given here (0 or 1) is passed on to askToApply and applyPreset to
        // choose the preset array.
        bindGroup(R.id.position_info, R.id.position_list, positionLabels, 0);
        bindGroup(R.id.steps_info, R.id.steps_list, stepLabels, 1);
        return rootView;
    }

    public final void bindGroup(int infoId, int listId, String[] labels, int group) {
        View info = rootView.findViewById(infoId);
        info.setOnClickListener(new ShowInfoDialogListener(this, info, group));
        ListView list = rootView.findViewById(listId);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        // The tapped position indexes both labels and the preset array, since the labels were
        // built from that array in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> askToApply(group, position, labels[position]));
    }

    public final void askToApply(int group, int index, String label) {
        // dialogOpen keeps a second tap from opening another dialog over one that is showing.
        if (dialogOpen) {
            return;
        }
        dialogOpen = true;
        new AlertDialog.Builder(getContext())
                .setTitle(label)
                .setMessage(Utils.getDecodedString(getContext(), R.string.confirm_message))
                .setOnCancelListener(new DialogCancelFlagSetter(this, group))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Both buttons close the dialog through cancel, so every way out of it,
                    // including back, reaches the DialogCancelFlagSetter set above.
                    dialog.cancel();
                    applyPreset(group, index);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    // A position preset starts at its position and ends at the default end position.
    public final void applyPreset(int group, int index) {
        BandState state = BandManager.state;
        // Group 0 means positions; any other group value is treated as steps.
        if (group == 0) {
            state.startPosition = positions[index].position;
            state.endPosition = state.stateHandler.getDefaultEndPosition(getContext());
        } else {
            StepPreset preset = steps[index];
            state.fromSteps = preset.fromSteps;
            state.toSteps = preset.toSteps;
            state.stepsPerMove = preset.stepsPerMove;
            state.extraSteps = preset.extraSteps;
        }
    }
}
