/*
 * Robolectric tests of the launcher shortcuts and of the work MainActivity does when started with
 * one of its action strings. The two widget activities hand back a shortcut intent and start
 * MainActivity with their action. MainActivity publishes three dynamic shortcuts. The connect,
 * restrict and preset actions drive the band object held by its BandManager, and their outcome
 * depends on whether Bluetooth is set on; with it off, a dialog offers report and support mail.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.DatabaseUtils;

import app.ui.BandManager;
import app.ui.BandState;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.WidgetPanicActivity;
import com.dorsanor.app.dorsanor.WidgetPresetActivity;

import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {
    /**
     * Sets the shadow default Bluetooth adapter on or off first, because the band's connect here
     * reads the adapter's enabled flag. It then builds MainActivity with an intent carrying action
     * and runs it through create, start and resume.
     */
    static MainActivity startWith(String action, boolean bluetoothOn) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(action);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Intent nextStarted() {
        // Removes and returns the oldest activity intent recorded on the application, or null when
        // none is left, so each call sees the next start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shortcutActivitiesReturnTheirShortcutAndStartTheAction() {
        Class<?>[] activities = {WidgetPanicActivity.class, WidgetPresetActivity.class};
        String[] actions = {MainActivity.ACTION_CONNECT_AND_RESTRICT, MainActivity.ACTION_CONNECT_WITH_PRESET};
        for (int i = 0; i < 2; i++) {
            // The unchecked cast is needed because the array holds Class<?>; setup runs the widget
            // activity through its lifecycle.
            Activity shortcut = Robolectric.setupActivity((Class<? extends Activity>) activities[i]);
            assertEquals(Activity.RESULT_OK, shadowOf(shortcut).getResultCode());
            // The result's shortcut intent must point back at the same widget activity.
            Intent target = shadowOf(shortcut).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            assertEquals(activities[i].getName(), target.getComponent().getClassName());
            // Besides setting its result, the widget activity must have started MainActivity with
            // the action at the same index.
            Intent started = shadowOf(shortcut).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(actions[i], started.getAction());
        }
    }

    @Test
    public void mainActivityPublishesTheThreeShortcuts() {
        MainActivity activity = Screens.start();
        // A TreeSet sorts and dedups the id:action pairs. The toString compared below therefore
        // comes out in id_conn, id_lock, id_preset order, whatever order the manager returns them
        // in.
        TreeSet<String> ids = new TreeSet<>();
        for (ShortcutInfo info : activity.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(info.getId() + ":" + info.getIntent().getAction());
        }
        assertEquals("[id_conn:" + MainActivity.ACTION_CONNECT + ", id_lock:" + MainActivity.ACTION_CONNECT_AND_RESTRICT
                + ", id_preset:" + MainActivity.ACTION_CONNECT_WITH_PRESET + "]", ids.toString());
    }

    @Test
    public void connectReachesTheBandWhileBluetoothIsOn() {
        assertTrue(startWith(MainActivity.ACTION_CONNECT, true).bandManager.band.connected);
        // A reachable band must leave no dialog shown.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void restrictStartsASessionOnTheBand() {
        MainActivity activity = startWith(MainActivity.ACTION_CONNECT_AND_RESTRICT, true);
        BandState state = BandManager.state;
        assertTrue(activity.bandManager.band.restricted);
        assertEquals(state.threshold, activity.bandManager.band.threshold);
        // Restricting records exactly one session, both in the in-memory list and as one row of
        // the sessions table.
        assertEquals(1, state.sessions.size());
        assertEquals(1, DatabaseUtils.queryNumEntries(BandManager.database, "sessions"));
    }

    @Test
    public void presetSendsTheSavedPositionsAndSteps() {
        MainActivity activity = startWith(MainActivity.ACTION_CONNECT_WITH_PRESET, true);
        // Starting with the preset action sends the stored positions, here both still 0.
        assertArrayEquals(new int[]{0, 0}, activity.bandManager.band.positions);
        BandManager.state.startPosition = 60;
        BandManager.state.fromSteps = 25;
        activity.bandManager.connectWithPreset();
        // After start 60 and fromSteps 25 are set, a direct connectWithPreset sends them in the
        // band's order. Positions go as start, end and steps as from, to, per move, extra, so only
        // the first slot of each array changes.
        assertArrayEquals(new int[]{60, 0}, activity.bandManager.band.positions);
        assertArrayEquals(new int[]{25, 0, 0, 0}, activity.bandManager.band.steps);
    }

    @Test
    public void unreachableBandOffersReportAndSupportMail() {
        startWith(MainActivity.ACTION_CONNECT, false);
        // With Bluetooth off, the connect start shows a dialog whose OK starts a send intent for
        // the report.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_SEND, nextStarted().getAction());
        startWith(MainActivity.ACTION_CONNECT_AND_RESTRICT, false);
        // A restrict that cannot reach the band records no session.
        assertEquals(0, BandManager.state.sessions.size());
        Screens.press(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button starts a chooser that wraps a SENDTO mail intent for support.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }
}
