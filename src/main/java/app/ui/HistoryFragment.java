package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

import app.listeners.ClickListener;
import app.lists.ItemClickListener;
import prefs.ActionItem;
import prefs.IconButtonPref;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * History list whose contents depend on the selected tab: sessions on one tab, records filtered by
 * mode on the others.
 */
public class HistoryFragment extends PrefListFragment {

    public BandManager bandManager;
    public ArrayList readings;
    public ArrayList sessions;
    public ActivityCallbacks activityListener;

    public TabLayout tabLayout;

    public boolean showAllTabs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.hist_fragment_v2, container, false);

        Utils.decryptViewTexts(rootView);

        listView = rootView.findViewById(R.id.lv);
        adapter = new PrefItemAdapter(this, getContext(), items);
        listView.setAdapter(adapter);
        tabLayout = rootView.findViewById(R.id.b5v3y519);
        TabSelectionListener tabListener = new TabSelectionListener(this, 1);
        tabLayout.addOnTabSelectedListener(tabListener);

        // Without extended history the first tab is removed, and refreshList adds one to the tab
        // index so the remaining tabs keep their mapping.
        if (!showAllTabs) {
            // Removes the first tab; TabLayout selects the next one when it was the selected one.
            tabLayout.removeTabAt(0);
        }

        Button discardButton = rootView.findViewById(R.id.pjsl8t38);
        discardButton.setOnClickListener(new ClickListener(11, this));

        refreshList();
        listView.setOnItemClickListener(new ItemClickListener(2, this));

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bandManager = BandManager.getInstance(getContext());
        showAllTabs = BandManager.state.stateHandler.hasExtendedHistory();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activityListener = (ActivityCallbacks) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Adds a header item, then every record whose mode and level match. The returned count
     * excludes the header.
     */
    public final int addEntries(byte state, byte level, String title) {
        items.add(new ActionItem(title, 0));
        int count = 0;
        for (int i = 0; i < readings.size(); i++) {
            RecordEntry record = (RecordEntry) readings.get(i);
            if (state == record.mode && level == record.level) {
                count++;
                IconButtonPref item;
                // Level 1 records always show the formatted id and five bytes, so bytes must hold
                // at least five entries. Other levels show the bare id when enabled.
                if (record.level == 1) {
                    item = new IconButtonPref(
                            record.name,
                            String.format(
                                    Utils.decodeText("$!BOPis1cd8twpV7naQxHA2v0jNw=="),
                                    record.id,
                                    record.bytes[0] & 0xFF,
                                    record.bytes[1] & 0xFF,
                                    record.bytes[2] & 0xFF,
                                    record.bytes[3] & 0xFF,
                                    record.bytes[4] & 0xFF
                            ),
                            0
                    );
                } else {
                    String position = record.enabled ? record.id : String.format(
                            Utils.decodeText("$!BOPis1cd8twpV7naQxHA2v0jNw=="),
                            record.id,
                            record.bytes[0] & 0xFF,
                            record.bytes[1] & 0xFF,
                            record.bytes[2] & 0xFF,
                            record.bytes[3] & 0xFF,
                            record.bytes[4] & 0xFF
                    );
                    item = new IconButtonPref(
                            record.name,
                            position,
                            0
                    );
                }
                items.add(item);
            }
        }
        return count;
    }

    public final void refreshList() {
        // With all tabs, tab 0 maps to state 3 (sessions), 1 to 0, 2 to 1 and 3 to 2. Without them
        // the first visible tab maps to state 0.
        int tab = tabLayout.getSelectedTabPosition();
        if (!showAllTabs) {
            tab++;
        }
        byte state;
        switch (tab) {
            default:
                state = 0;
                break;
            case 0:
                state = 3;
                break;
            case 2:
                state = 1;
                break;
            case 3:
                state = 2;
                break;
        }

        // Both lists are read from shared state on every refresh, not cached between refreshes.
        readings = BandManager.state.sensorReadings;

        sessions = BandManager.state.sessions;

        items.clear();

        if (state == 3) {
            Context context = getContext();
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
            // Each session adds four items: a timestamp header and three rows.
            for (int i = 0; i < sessions.size(); i++) {
                TimestampedRecord header = (TimestampedRecord) sessions.get(i);
                items.add(new ActionItem(format.format(header.timestamp), 0));

                IconButtonPref item = new IconButtonPref(
                        Utils.getDecodedString(context, R.string.x28d6b78),
                        BandManager.describeStatus(header.mode),
                        0
                );
                items.add(item);

                item = new IconButtonPref(
                        Utils.getDecodedString(context, R.string.j0v1hw0v),
                        String.format(Utils.getDecodedString(context, R.string.kp03qc2i), header.value),
                        0
                );
                items.add(item);

                item = new IconButtonPref(
                        Utils.getDecodedString(context, R.string.xa42m996),
                        String.format(Utils.decodeText("$!EeP3zWgq"), header.limit),
                        0);
                items.add(item);
            }
        } else {
            int count = addEntries(state, (byte) 0, Utils.getDecodedString(getContext(), R.string.v65ms6ed)) + addEntries(state, (byte) 1, Utils.getDecodedString(getContext(), R.string.pnw50208));
            // When neither group matched a record, the two headers are dropped too, leaving the
            // list empty.
            if (0 == count) {
                items.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
