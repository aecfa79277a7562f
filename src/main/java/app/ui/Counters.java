/*
 * Three integer counters, each starting at zero and marked Persisted.
 */
package app.ui;

import app.storage.Persisted;

public final class Counters {
    @Persisted
    public int first = 0;
    @Persisted
    public int second = 0;
    @Persisted
    public int third = 0;
}
