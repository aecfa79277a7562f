package app.ui;

import app.storage.Persisted;

public final class StepStats {
    @Persisted
    public byte mode = 0;
    @Persisted
    public Counters startCounts = new Counters();
    @Persisted
    public Counters endCounts = new Counters();
    @Persisted
    public PointBudget bucketA = new PointBudget();
    @Persisted
    public PointBudget bucketB = new PointBudget();
    @Persisted
    public PointBudget bucketC = new PointBudget();
    @Persisted
    public int step = 1;
    @Persisted
    public int count = 0;
    @Persisted
    public int lastSteps = 0;
    @Persisted
    public int bestSteps = 0;
    @Persisted
    public int sessionSteps = 0;

    /**
     * Zeroes counts and step totals but keeps mode and step. The three buckets are resized to the
     * current step.
     */
    public final void resetCounters() {
        count = 0;

        startCounts.first = 0;
        startCounts.second = 0;
        startCounts.third = 0;

        endCounts.first = 0;
        endCounts.second = 0;
        endCounts.third = 0;

        bucketA.resize(step);
        bucketB.resize(step);
        bucketC.resize(step);

        lastSteps = 0;
        bestSteps = 0;
        sessionSteps = 0;
    }
}
