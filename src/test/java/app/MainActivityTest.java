/*
 * Starts the app, checks that the home screen has ten rows, and prints each row's label and
 * whether its button is shown. Only the row count is asserted; the printout is for reading.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.ui.InfoFragment3;

import com.stunlocker.app.su.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app and prints its home screen: each row's label (hidden texts show as "") and button. */
    @Test
    public void startsOnTheHomeMenu() {
        InfoFragment3 home = (InfoFragment3) Screens.current(Screens.start());
        int rows = home.listView.getAdapter().getCount();
        assertEquals(10, rows);
        System.out.println("Home screen (" + home.getClass().getSimpleName() + "), " + rows + " rows:");
        for (int i = 0; i < rows; i++) {
            View row = Screens.row(home, i);
            // The label comes from the cap view and the button state from the btn view's
            // visibility.
            System.out.println("  row " + i + ": label \"" + ((TextView) row.findViewById(R.id.cap)).getText() + "\", button "
                    + (row.findViewById(R.id.btn).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        }
    }
}
