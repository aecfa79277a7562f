package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import app.ui.InfoFragment3;

import com.dorsanor.app.dorsanor.MainActivity;
import com.stunlocker.app.su.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheHomeMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InfoFragment3);
        ListView rows = (ListView) ((InfoFragment3) activity.getSupportFragmentManager().findFragmentById(R.id.container)).listView;
        assertEquals(10, rows.getAdapter().getCount());
    }
}
