/*
 * Sets up the app's activity. It gets the shared BandManager, publishes three launcher shortcuts
 * on API 25 and later, shows the home menu on a fresh start, and runs any band action carried by
 * the launching intent. Each shortcut relaunches this activity with one of the ACTION_ strings,
 * and runAction maps that string to connect, connectAndRestrict or connectWithPreset. A failed
 * connect opens a dialog that offers a report or a support e-mail. showScreen maps a screen id to
 * a new fragment and puts it in the container.
 */
package com.dorsanor.app.dorsanor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.ActivityCallbacks;
import app.ui.AssistFragment;
import app.ui.BandManager;
import app.ui.DeviceHost;
import app.ui.DialogActionListener;
import app.ui.HistoryFragment;
import app.ui.InfoFragment3;
import app.ui.OtherSettingsFragment;
import app.ui.PresetsFragment;
import app.ui.SettingsFragment;
import app.ui.ShortcutFactory;

import com.stunlocker.app.su.R;

import java.util.Arrays;

/**
 * Starts on the home menu (screen 4), switches the screens, and runs the shortcuts' band actions.
 */
public class MainActivity extends FragmentActivity implements DeviceHost, ActivityCallbacks {
    /**
     * These strings link the shortcuts to runAction: the intents from actionIntent carry them and
     * runAction compares against them, so both sides must use the same constant.
     */
    public static final String ACTION_CONNECT = "com.dorsanor.app.ACTION_CONNECT";
    public static final String ACTION_CONNECT_AND_RESTRICT = "com.dorsanor.app.ACTION_CONNECT_AND_RESTRICT";
    public static final String ACTION_CONNECT_WITH_PRESET = "com.dorsanor.app.ACTION_CONNECT_WITH_PRESET";

    public BandManager bandManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // getInstance works with the application context, so this reuses a manager that was
        // already built for the app.
        bandManager = BandManager.getInstance(this);
        // ShortcutManager exists from API 25 (N_MR1), so older devices get no shortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutFactory.publishShortcuts(getSystemService(ShortcutManager.class), Arrays.asList(
                    ShortcutFactory.createLockShortcut(this).setShortLabel(getString(R.string.jjkj3qb4))
                            .setIntent(actionIntent(ACTION_CONNECT_AND_RESTRICT)).build(),
                    ShortcutFactory.createPresetShortcut(this).setShortLabel(getString(R.string.l81t8r1b))
                            .setIntent(actionIntent(ACTION_CONNECT_WITH_PRESET)).build(),
                    ShortcutFactory.createConnShortcut(this).setShortLabel(getString(R.string.shortcut_connect))
                            .setIntent(actionIntent(ACTION_CONNECT)).build()));
        }
        // When the activity is recreated, the fragment manager restores the last screen, so the
        // home menu is added only on a fresh start.
        if (savedInstanceState == null) {
            showScreen(4, 0);
        }
        runAction(getIntent().getAction());
    }

    public final Intent actionIntent(String action) {
        return new Intent(this, MainActivity.class).setAction(action);
    }

    public final void runAction(String action) {
        boolean reached;
        // Calling equals on the constants also covers a null action, as in a launch without one;
        // an action that does not match returns before any dialog.
        if (ACTION_CONNECT.equals(action)) {
            reached = bandManager.connect();
        } else if (ACTION_CONNECT_AND_RESTRICT.equals(action)) {
            reached = bandManager.connectAndRestrict();
        } else if (ACTION_CONNECT_WITH_PRESET.equals(action)) {
            reached = bandManager.connectWithPreset();
        } else {
            return;
        }
        if (!reached) {
            // The support mail intent is built first and handed to the contact button's
            // DialogActionListener with 2; the report button's listener gets the activity itself
            // with 0.
            Intent mail = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + Utils.getDecodedString(this, R.string.support_mail)));
            new AlertDialog.Builder(this)
                    .setTitle(Utils.getDecodedString(this, R.string.band_unreachable))
                    .setPositiveButton(R.string.report, new DialogActionListener(this, this, 0))
                    .setNeutralButton(R.string.contact_support, new DialogActionListener(this, mail, 2))
                    .show();
        }
    }

    // from is the screen being left; ids without a screen here (3, 5, 6) leave the current one.
    public final void showScreen(int screen, int from) {
        Fragment fragment;
        switch (screen) {
            case 4:
                fragment = new InfoFragment3();
                break;
            case 9:
                fragment = new SettingsFragment();
                break;
            case 10:
                fragment = new OtherSettingsFragment();
                break;
            case 11:
                fragment = new HistoryFragment();
                break;
            case 12:
                fragment = new PresetsFragment();
                break;
            case 13:
                fragment = new AssistFragment();
                break;
            default:
                return;
        }
        // replace removes whatever fragment is in the container, and no back stack entry is added,
        // so each switch drops the previous screen; a new fragment instance is built every time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
