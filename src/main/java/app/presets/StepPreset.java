/*
 * Holds one named step preset as four fixed step counts; StateHandler builds them from a flat
 * resource array and PresetsFragment copies them into BandState.
 */
package app.presets;

public class StepPreset {
    public final String label;
    public final int fromSteps;
    public final int toSteps;
    public final int stepsPerMove;
    public final int extraSteps;

    public StepPreset(String label, int fromSteps, int toSteps, int stepsPerMove, int extraSteps) {
        this.label = label;
        this.fromSteps = fromSteps;
        this.toSteps = toSteps;
        this.stepsPerMove = stepsPerMove;
        this.extraSteps = extraSteps;
    }
}
