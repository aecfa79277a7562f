/*
 * Holds the app-wide band state, the SQLite database of sessions and readings, and the band
 * device, shared through static fields that getInstance sets up. getInstance must run before any
 * other static method, because they all read context, state or database. It creates both tables,
 * loads their rows into the state's lists and then creates the instance. The instance methods
 * connect to the band first and only on success send it the mode and limits, or the positions and
 * steps; a successful restrict is also logged as a session.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import band.BandDevice;

import com.dorsanor.app.dorsanor.Utils;
import com.stunlocker.app.su.R;

import java.util.Date;

/**
 * One per running app: the band's state, its database of sessions and readings, and the band.
 */
public final class BandManager {
    /**
     * load reads columns by index in this order (0 to 3, and 0 to 5 for readings), so reordering a
     * schema would fill the wrong fields.
     */
    public static final String SCHEMA_SESSIONS = "CREATE TABLE IF NOT EXISTS sessions (timestamp INTEGER, mode INTEGER, value INTEGER, limit_value INTEGER)";
    public static final String SCHEMA_READINGS = "CREATE TABLE IF NOT EXISTS readings (mode INTEGER, level INTEGER, name TEXT, id TEXT, bytes BLOB, enabled INTEGER)";

    public static BandManager instance;
    public static Context context;
    public static BandState state;
    public static SQLiteDatabase database;
    public final BandDevice band = new BandDevice();

    public static synchronized BandManager getInstance(Context from) {
        // A rebuild also happens when the call comes with a different application context. Each
        // rebuild starts a fresh BandState, so fields not kept in the database, such as positions
        // and steps, go back to their defaults, and the lists are reloaded from the tables.
        if (instance == null || context != from.getApplicationContext()) {
            context = from.getApplicationContext();
            state = new BandState();
            state.stateHandler = new StateHandler(context);
            database = context.openOrCreateDatabase("band.db", Context.MODE_PRIVATE, null);
            database.execSQL(SCHEMA_SESSIONS);
            database.execSQL(SCHEMA_READINGS);
            load();
            instance = new BandManager();
        }
        return instance;
    }

    public static void load() {
        // Sessions are read ordered by timestamp, so state.sessions starts with the oldest;
        // readings have no order clause.
        try (Cursor c = database.query("sessions", null, null, null, null, null, "timestamp")) {
            while (c.moveToNext()) {
                TimestampedRecord r = new TimestampedRecord();
                r.timestamp = new Date(c.getLong(0));
                r.mode = (byte) c.getInt(1);
                r.value = c.getInt(2);
                r.limit = c.getInt(3);
                state.sessions.add(r);
            }
        }
        try (Cursor c = database.query("readings", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                RecordEntry r = new RecordEntry();
                r.mode = (byte) c.getInt(0);
                r.level = (byte) c.getInt(1);
                r.name = c.getString(2);
                r.id = c.getString(3);
                r.bytes = c.getBlob(4);
                r.enabled = c.getInt(5) != 0;
                state.sensorReadings.add(r);
            }
        }
    }

    /**
     * Modes 1 and 2 have their own status text; any other byte, including the default 0, gets the
     * apply text.
     */
    public static String describeStatus(byte mode) {
        switch (mode) {
            case 1:
                return Utils.getDecodedString(context, R.string.status_repeat);
            case 2:
                return Utils.getDecodedString(context, R.string.status_background);
            default:
                return Utils.getDecodedString(context, R.string.status_apply);
        }
    }

    /**
     * For example, with the defaults (mode 0, threshold 100, limit 300), nothing saved and empty
     * tables, the text after the subject reads mode=0, threshold=100, limit=300, positions=0,0,
     * steps=0,0,0,0, sessions=0 and readings=0, one per line.
     */
    public static String buildReportText(String subject) {
        return subject
                + "\nmode=" + state.mode + "\nthreshold=" + state.threshold + "\nlimit=" + state.limit
                + "\npositions=" + state.startPosition + "," + state.endPosition
                + "\nsteps=" + state.fromSteps + "," + state.toSteps + "," + state.stepsPerMove + "," + state.extraSteps
                + "\nsessions=" + state.sessions.size() + "\nreadings=" + state.sensorReadings.size() + "\n";
    }

    public static void shareLogByEmail(String content, String subject) {
        // The new-task flag is needed because context is the application context, not an activity.
        Intent mail = new Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, new String[]{Utils.getDecodedString(context, R.string.support_mail)})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, content)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mail);
    }

    public static boolean hasOtherAppInstalled() {
        return isInstalled(R.string.other_app_package);
    }

    public static boolean isAltSkinInstalled() {
        return isInstalled(R.string.alt_skin_package);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the named package is not found, and that is
     * turned into false.
     */
    public static boolean isInstalled(int packageNameId) {
        try {
            context.getPackageManager().getPackageInfo(Utils.getDecodedString(context, packageNameId), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean connect() {
        return band.connect(context);
    }

    // Restricting starts a session, kept in the state and the database.
    public final boolean connectAndRestrict() {
        // If the band cannot be reached, nothing is sent, logged or reset.
        if (!connect()) {
            return false;
        }
        band.restrict(state.mode, state.threshold, state.limit);
        // The session records the current time and the settings just sent to the band. It goes
        // into both state.sessions and the table, so it is still listed after the next load.
        TimestampedRecord session = new TimestampedRecord();
        session.timestamp = new Date();
        session.mode = state.mode;
        session.value = state.threshold;
        session.limit = state.limit;
        state.sessions.add(session);
        ContentValues row = new ContentValues();
        row.put("timestamp", session.timestamp.getTime());
        row.put("mode", session.mode);
        row.put("value", session.value);
        row.put("limit_value", session.limit);
        database.insert("sessions", null, row);
        // The counters are reset only after a successful restrict and its session record.
        state.stats.resetCounters();
        return true;
    }

    public final boolean connectWithPreset() {
        if (!connect()) {
            return false;
        }
        band.preset(state.startPosition, state.endPosition, state.fromSteps, state.toSteps, state.stepsPerMove, state.extraSteps);
        return true;
    }
}
