/*
 * Reads the band model's capabilities, limits and presets from app resources. The three flags are
 * read once in the constructor and returned by their getters. The integer limits and defaults are
 * read through the context passed on each call. The preset getters pair a label array with a value
 * array, decoding each label and building one preset per label.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import app.chart.ChartLabeler;
import app.presets.StepPreset;

import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

/**
 * The band model's limits and presets, from res/values/band.xml.
 */
public final class StateHandler {
    public boolean extendedHistory;
    public boolean adjustable;
    public boolean extraStep;

    /**
     * The flags are fixed at construction; BandManager builds a new handler each time it builds a
     * new BandState.
     */
    public StateHandler(Context context) {
        Resources res = context.getResources();
        extendedHistory = res.getBoolean(R.bool.band_extended_history);
        adjustable = res.getBoolean(R.bool.band_adjustable);
        extraStep = res.getBoolean(R.bool.band_extra_step);
    }

    public final boolean hasExtendedHistory() {
        return extendedHistory;
    }

    public final boolean isAdjustable() {
        return adjustable;
    }

    public final boolean hasExtraStep() {
        return extraStep;
    }

    /**
     * Unlike the flags, this value and the defaults below are looked up on every call, through the
     * given context.
     */
    public final int getMaxPosition(Context context) {
        return context.getResources().getInteger(R.integer.band_max_position);
    }

    public final int getStepLimit(Context context) {
        return context.getResources().getInteger(R.integer.band_max_steps);
    }

    public final int getDefaultStartPosition(Context context) {
        return context.getResources().getInteger(R.integer.band_default_start_position);
    }

    public final int getDefaultEndPosition(Context context) {
        return context.getResources().getInteger(R.integer.band_default_end_position);
    }

    public final int getDefaultSteps(Context context) {
        return context.getResources().getInteger(R.integer.band_default_steps);
    }

    // The step presets: four values each in step_presets (from, to, steps a move, extra).
    public final StepPreset[] getStepPresets(Context context) {
        Resources res = context.getResources();
        int[] values = res.getIntArray(R.array.step_presets);
        String[] labels = res.getStringArray(R.array.step_preset_labels);
        // labels.length sets the preset count, so values needs at least four entries per label.
        // Preset i reads values 4i to 4i+3; for example, preset 2 reads indexes 8, 9, 10 and 11.
        // Extra values are ignored, and too few throw ArrayIndexOutOfBoundsException.
        StepPreset[] presets = new StepPreset[labels.length];
        for (int i = 0; i < labels.length; i++) {
            presets[i] = new StepPreset(Utils.decodeText(labels[i]), values[4 * i], values[4 * i + 1], values[4 * i + 2], values[4 * i + 3]);
        }
        return presets;
    }

    // The position presets: a start position each.
    public final ChartLabeler[] getPositionPresets(Context context) {
        Resources res = context.getResources();
        int[] positions = res.getIntArray(R.array.position_presets);
        String[] labels = res.getStringArray(R.array.position_preset_labels);
        // As with the steps, the labels set the count, and positions needs at least as many
        // entries, with position i paired with label i.
        ChartLabeler[] presets = new ChartLabeler[labels.length];
        for (int i = 0; i < labels.length; i++) {
            presets[i] = new ChartLabeler(Utils.decodeText(labels[i]), positions[i]);
        }
        return presets;
    }
}
