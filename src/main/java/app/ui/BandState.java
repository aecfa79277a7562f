package app.ui;

import java.util.ArrayList;

/**
 * What the app knows of the band: its settings (a negative limit is off), saved positions and
 * steps (0 until saved), and the sessions and readings of the database.
 */
public final class BandState {
    public byte mode = 0;
    public int threshold = 100;
    public int limit = 300;
    public StateHandler stateHandler;
    public ArrayList sensorReadings = new ArrayList();
    public ArrayList sessions = new ArrayList();
    public StepStats stats = new StepStats();
    public int startPosition;
    public int endPosition;
    public int fromSteps;
    public int toSteps;
    public int stepsPerMove;
    public int extraSteps;

    public final boolean hasPosition() {
        return startPosition > 0;
    }

    public final boolean isCalibrated() {
        return fromSteps > 0;
    }
}
