package app.chart;

import com.github.mikephil.charting.charts.PieChart;

/**
 * A labelled band position: a position preset, and the caption of the pie charts it binds.
 */
public class ChartLabeler {
    public final String label;
    public final int position;

    public ChartLabeler(String label, int position) {
        this.label = label;
        this.position = position;
    }

    // Slot 1-4 names the chart of a chart row; each shows the label in its centre.
    public void bind(PieChart chart, int slot) {
        chart.setCenterText(label);
    }
}
