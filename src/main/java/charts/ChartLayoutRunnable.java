package charts;

import app.ui.PrefItemAdapter;
import app.ui.PrefListFragment;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Sizes the inner pair of a chart row from the outer pair once they are laid out.
 */
public final class ChartLayoutRunnable implements Runnable {
    public final PrefItemAdapter adapter;
    public final PieChart chart3;
    public final PieChart chart;
    public final PieChart chart4;
    public final PieChart chart2;

    public ChartLayoutRunnable(PrefItemAdapter adapter, PieChart chart3, PieChart chart, PieChart chart4, PieChart chart2) {
        this.adapter = adapter;
        this.chart3 = chart3;
        this.chart = chart;
        this.chart4 = chart4;
        this.chart2 = chart2;
    }

    @Override
    public final void run() {
        PrefListFragment.sizeChart(adapter.fragment, chart3, chart);
        PrefListFragment.sizeChart(adapter.fragment, chart4, chart2);
    }
}
