package app.ui;

import app.storage.Persisted;

/**
 * Room for the points of one move; resize gives it size empty places.
 */
public final class PointBudget {
    @Persisted
    public int[] points = new int[1];

    public final void resize(int size) {
        points = new int[size];
    }
}
