package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import prefs.PrefItem;
import com.github.mikephil.charting.charts.PieChart;
import com.stunlocker.app.su.R;

import java.util.ArrayList;

public class PrefListFragment extends BaseFragment {
    public ArrayList items;
    public PrefItemAdapter adapter;
    public ListView listView;

    // Style a pie chart: no description, black hole, dark gray no-data text, white center text, percent values,
    //   black entry labels and no legend. The outer-ring variant uses a larger hole (80 vs 60) and larger
    //   extra offsets (2 vs 1). Finally make the chart visible.
    public static void styleChart(final PrefListFragment owner, final PieChart chart, final boolean keepOuterRing) {
        chart.getDescription().setEnabled(false);
        // Opaque black.
        chart.setHoleColor(0xFF000000);

        if (!keepOuterRing) {
            chart.setHoleRadius(60.0f);
            // Equal to the hole radius, so no translucent band shows around the hole.
            chart.setTransparentCircleRadius(60.0f);
        } else {
            chart.setHoleRadius(80.0f);
            chart.setTransparentCircleRadius(80.0f);
        }
        chart.setNoDataTextColor(0xFF444444);
        chart.setCenterTextColor(Color.WHITE);
        chart.setCenterTextSize(9.0f);
        chart.setUsePercentValues(true);

        if (!keepOuterRing) {
            chart.setExtraLeftOffset(1.0f);
            chart.setExtraTopOffset(1.0f);
            chart.setExtraRightOffset(1.0f);
            chart.setExtraBottomOffset(1.0f);
        } else {
            chart.setExtraLeftOffset(2.0f);
            chart.setExtraTopOffset(2.0f);
            chart.setExtraRightOffset(2.0f);
            chart.setExtraBottomOffset(2.0f);
        }
        chart.setEntryLabelColor(0xFF000000);
        chart.setEntryLabelTextSize(10.0f);
        chart.getLegend().setEnabled(false);
        chart.setVisibility(View.VISIBLE);
    }

    // Size a chart relative to another: 60% of the reference chart's current width/height, applied to the
    //   target's existing RelativeLayout.LayoutParams.
    public static void sizeChart(final PrefListFragment owner, final PieChart target, final PieChart reference) {
        // E.g. a 300×200 reference gives 180×120, and an unmeasured one gives 0×0. The target's
        // parent must be a RelativeLayout or the cast throws.
        final int w = (int) (reference.getWidth() * 0.6f);
        final int h = (int) (reference.getHeight() * 0.6f);
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) target.getLayoutParams();
        lp.width = w;
        lp.height = h;
        target.setLayoutParams(lp);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList();
    }

    // Reverse lookup: the index of the given PrefItem in this fragment's item list.
    //   Compares by reference (==); returns -1 if the item is not found.
    public final int indexOfItem(final PrefItem target) {
        for (int i = 0; i < items.size(); i++) {
            // Reference comparison: an equal but distinct item is not found.
            if (items.get(i) == target) {
                return i;
            }
        }
        // -1 is never inside the visible range, so refreshItem then leaves that row alone.
        return -1;
    }

    // Refresh a single pref item in its row on screen instead of rebuilding the whole adapter.
    //   idx is the item's absolute list position; if that row is not visible, only its dependents are.
    // Dependents are refreshed first (each at its own list position), then this row:
    //   Type 2 (switch): checked state.
    //   Type 3,4,5,6,8 (text rows): value text, label enabled state, row enabled state.
    //   Type 7 (color swatch): clear the value background, then label and row enabled state.
    public final void refreshItem(final PrefItem item, final int idx) {
        final int first = listView.getFirstVisiblePosition();
        final int last = listView.getLastVisiblePosition();
        // getChildAt counts from the first visible row, not from the start of the list.
        final View view = (idx >= first && idx <= last) ? listView.getChildAt(idx - first) : null;
        // Recursively refresh dependents
        for (int i = 0; i < item.dependents.size(); i++) {
            // Each dependent is refreshed at its own position; the dependents graph must be
            // acyclic or this recursion never ends.
            final PrefItem sub = (PrefItem) item.dependents.get(i);
            refreshItem(sub, indexOfItem(sub));
        }
        if (view == null) {
            return;
        }

        switch (item.type) {
            case 2:
                ((Switch) view.findViewById(R.id.sw)).setChecked(item.isChecked(getContext()));
                return;

            case 3:
            case 4:
            case 5:
            case 6:
            case 8: {
                final boolean enabled = item.isEnabled(getContext());
                ((TextView) view.findViewById(R.id.value)).setText(item.getDisplayText(getContext()));
                ((TextView) view.findViewById(R.id.cap)).setEnabled(enabled);
                view.setEnabled(enabled);
                return;
            }

            case 7: {
                final boolean enabled = item.isEnabled(getContext());
                final Drawable bg = view.findViewById(R.id.value).getBackground();
                // The same transparent clear as the adapter's bind, so a refreshed swatch matches
                // a freshly bound one.
                if (bg instanceof GradientDrawable) {
                    ((GradientDrawable) bg).setColor(Color.TRANSPARENT);
                }
                ((TextView) view.findViewById(R.id.cap)).setEnabled(enabled);
                view.setEnabled(enabled);
                return;
            }

            default:
                return;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
