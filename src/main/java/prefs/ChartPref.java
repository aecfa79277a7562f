package prefs;

import app.chart.ChartLabeler;

/**
 * A row of pie charts (type 11): two, or four with the inner pair when extended.
 */
public class ChartPref extends PrefItem {
    public final boolean extended;
    public final ChartLabeler labeler;

    public ChartPref(String label, boolean extended, ChartLabeler labeler) {
        super(11, label, null);
        this.extended = extended;
        this.labeler = labeler;
    }
}
