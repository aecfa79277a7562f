package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ui.PrefListFragment;

import com.dorsanor.app.dorsanor.MainActivity;
import com.stunlocker.app.su.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does: start it, tap a home row's button, see the screen shown. */
final class Screens {
    static MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment current(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the button of the latest dialog. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Taps the screen's button, then the button of the dialog it shows. */
    static void ask(Fragment screen, int button) {
        screen.getView().findViewById(R.id.pjsl8t38).performClick();
        press(button);
    }

    /** The row's view as the list lays it out, scrolled into sight first. */
    static View row(PrefListFragment list, int position) {
        return rowIn(list, position, 800);
    }

    /** The row's view in a list laid out height pixels high. */
    static View rowIn(PrefListFragment list, int position, int height) {
        ListView view = list.listView;
        view.setSelection(position);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        return view.getChildAt(position - view.getFirstVisiblePosition());
    }

    /** Taps the button of the home menu's row and returns the screen then shown. */
    static Fragment open(MainActivity activity, int row) {
        row((PrefListFragment) current(activity), row).findViewById(R.id.btn).performClick();
        return current(activity);
    }
}
