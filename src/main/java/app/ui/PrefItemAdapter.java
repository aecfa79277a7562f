/*
 * Binds a list of PrefItem objects to row views, choosing a layout and binding code from each
 * item's numeric type. getItemViewType returns that type, so a recycled convertView always comes
 * from a row of the same type and only needs rebinding. Switch rows get a CheckChangeListener and
 * button rows get an ItemButtonListener, both holding this adapter and the row position. Those
 * listeners reach the owning fragment and context through the public fields here. Chart rows style
 * their pie charts through PrefListFragment's static helpers and defer part of the layout work
 * with a main-thread post.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.TextView;

import charts.ChartLayoutRunnable;
import prefs.ActionItem;
import prefs.ChartPref;
import prefs.IconButtonPref;
import prefs.PrefItem;
import com.github.mikephil.charting.charts.PieChart;
import com.dorsanor.app.dorsanor.ui.SquareImageButton;
import com.stunlocker.app.su.R;

import java.util.ArrayList;

public final class PrefItemAdapter extends ArrayAdapter {

    public final PrefListFragment fragment;
    public final Context context;

    /**
     * The base ArrayAdapter gets the group layout, but getView below inflates its own layout for
     * each type.
     */
    public PrefItemAdapter(final PrefListFragment owner, final Context context, final ArrayList items) {
        super(context, R.layout.pref_item_group, items);
        fragment = owner;
        this.context = context;
    }

    @Override
    public final int getItemViewType(final int position) {
        final PrefItem item = (PrefItem) getItem(position);
        // A null item maps to view type 0. Each item type must be below getViewTypeCount, because
        // ArrayAdapter view types must lie in 0 to count minus 1.
        return item == null ? 0 : item.type;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final PrefItem item = (PrefItem) getItem(position);
        // With no item the recycled view, possibly null, is returned as is.
        if (item == null) {
            return convertView;
        }
        final String label = item.label;
        final int type = item.type;
        final Context ctx = context;
        View view = convertView;
        // Mapping: 2 switch, 3 to 6 and 8 selector, 7 colour, 9 info, 10 divider, 11 pie chart; 0,
        // 1 and any other type use the group layout.
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(ctx);
            final int resId;
            switch (type) {
                case 2: resId = R.layout.pref_item_cb; break;
                case 3: case 4: case 5: case 6: case 8:
                    resId = R.layout.pref_item_selector; break;
                case 7: resId = R.layout.pref_item_color; break;
                case 9: resId = R.layout.pref_item_info; break;
                case 10: resId = R.layout.pref_item_div; break;
                case 11: resId = R.layout.pref_item_chart_pie; break;
                default: resId = R.layout.pref_item_group; break;
            }
            // With a null root, the layout's own root layout params are not applied.
            view = inflater.inflate(resId, null);
        }
        switch (type) {
            // Type 1 items must be ActionItem instances, or the cast below throws.
            case 1: {
                final TextView labelView = (TextView) view.findViewById(R.id.cap);
                labelView.setText(label);
                if (item.icon != 0) {
                    labelView.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                } else {
                    labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                final SquareImageButton btn = (SquareImageButton) view.findViewById(R.id.btn);
                final ActionItem action = (ActionItem) item;
                if (action.buttonIcon != 0) {
                    btn.setBackground(ctx.getDrawable(action.buttonIcon));
                    btn.setVisibility(View.VISIBLE);
                    if (action.action != null) {
                        btn.setTag(Integer.valueOf(position));
                        btn.setOnClickListener(new ItemButtonListener(this, position, 0));
                    }
                } else {
                    btn.setVisibility(View.GONE);
                }
                view.setEnabled(false);
                return view;
            }
            case 2: {
                final Switch sw = (Switch) view.findViewById(R.id.sw);
                // Detaching the old listener first stops setChecked from firing a listener left
                // from the row this view last showed.
                sw.setOnCheckedChangeListener(null);
                sw.setText(label);
                sw.setChecked(item.isChecked(ctx));
                sw.setOnCheckedChangeListener(new CheckChangeListener(this, item, position));
                return view;
            }
            case 3: case 4: case 5: case 6: case 8: {
                // Enabled state and display text are read again on every bind.
                final boolean enabled = item.isEnabled(ctx);
                final TextView labelView = (TextView) view.findViewById(R.id.cap);
                labelView.setText(label);
                labelView.setEnabled(enabled);
                ((TextView) view.findViewById(R.id.value)).setText(item.getDisplayText(ctx));
                view.setEnabled(enabled);
                return view;
            }
            case 7: {
                final boolean enabled = item.isEnabled(ctx);
                final TextView labelView = (TextView) view.findViewById(R.id.cap);
                labelView.setText(label);
                labelView.setEnabled(enabled);
                // Only a GradientDrawable background is changed; other drawables keep their fill.
                final Drawable bg = view.findViewById(R.id.value).getBackground();
                if (bg instanceof GradientDrawable) {
                    ((GradientDrawable) bg).setColor(Color.TRANSPARENT);
                }
                view.setEnabled(enabled);
                return view;
            }
            // Unlike type 1, the icon goes on the end side of the label, and the item must be an
            // IconButtonPref.
            case 9: {
                final TextView labelView = (TextView) view.findViewById(R.id.cap);
                if (item.icon != 0) {
                    labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.icon, 0);
                } else {
                    labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                labelView.setText(label);
                ((TextView) view.findViewById(R.id.value)).setText(item.getDisplayText(ctx));
                final SquareImageButton btn = (SquareImageButton) view.findViewById(R.id.btn);
                final IconButtonPref iconItem = (IconButtonPref) item;
                if (iconItem.buttonIcon != 0) {
                    btn.setBackground(ctx.getDrawable(iconItem.buttonIcon));
                    btn.setVisibility(View.VISIBLE);
                    if (iconItem.action != null) {
                        btn.setTag(Integer.valueOf(position));
                        btn.setOnClickListener(new ItemButtonListener(this, position, 1));
                    }
                } else {
                    // INVISIBLE keeps the button's space, while the type 1 row uses GONE and frees
                    // it.
                    btn.setVisibility(View.INVISIBLE);
                }
                view.setEnabled(false);
                return view;
            }
            // Type 11 items must be ChartPref instances; charts 1 and 2 always get the small-hole
            // style.
            case 11: {
                final ChartPref cp = (ChartPref) item;
                final PieChart chart = (PieChart) view.findViewById(R.id.chart);
                final PieChart chart2 = (PieChart) view.findViewById(R.id.chart2);
                final PieChart chart3 = (PieChart) view.findViewById(R.id.chart3);
                final PieChart chart4 = (PieChart) view.findViewById(R.id.chart4);
                final PrefListFragment owner = this.fragment;
                PrefListFragment.styleChart(owner, chart, false);
                PrefListFragment.styleChart(owner, chart2, false);
                if (cp.extended) {
                    PrefListFragment.styleChart(owner, chart3, true);
                    PrefListFragment.styleChart(owner, chart4, true);
                    // Posting defers this past the current getView call; a view's getWidth and
                    // getHeight are 0 until it has been laid out.
                    new Handler(Looper.getMainLooper()).post(new ChartLayoutRunnable(this, chart3, chart, chart4, chart2));
                } else {
                    // Hidden but still taking space; a recycled view that later binds an extended
                    // item becomes visible again because styleChart sets VISIBLE.
                    chart3.setVisibility(View.INVISIBLE);
                    chart4.setVisibility(View.INVISIBLE);
                }
                // Charts are bound to indices 1 and 2, and to 3 and 4 only when the item is
                // extended.
                if (cp.labeler != null) {
                    cp.labeler.bind(chart, 1);
                    cp.labeler.bind(chart2, 2);
                    if (cp.extended) {
                        cp.labeler.bind(chart3, 3);
                        cp.labeler.bind(chart4, 4);
                    }
                }
                return view;
            }
            case 10:
                return view;
            default:
                return view;
        }
    }

    @Override
    public final int getViewTypeCount() {
        // Covers item types 0 to 11.
        return 12;
    }
}
