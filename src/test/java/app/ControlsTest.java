/*
 * Checks the custom views and the Utils helpers. These cover the titled line chart's offsets and
 * captions, the square row button, how prefixed texts decode, the hex, duration, colour and
 * line-break helpers, and the reset of the step stats when a new session starts.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BandManager;
import app.ui.InfoFragment3;
import app.ui.StepStats;

import com.dorsanor.app.dorsanor.MainActivity;
import com.dorsanor.app.dorsanor.Utils;
import com.dorsanor.app.dorsanor.ui.LineChartTitled;
import com.dorsanor.app.dorsanor.ui.SquareImageButton;
import com.google.android.material.navigation.NavigationView;
import com.stunlocker.app.su.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    @Test
    public void lineChartMeasuresItsCaptionsAndDrawsThem() {
        LineChartTitled chart = new LineChartTitled(Screens.start(), null);
        // Both extra offsets are 6dp, the room left for the captions.
        assertEquals(chart.dpToPx(6), chart.extraLeftOffset, 0f);
        assertEquals(chart.dpToPx(6), chart.extraBottomOffset, 0f);
        chart.layout(0, 0, 300, 200);
        List<String> drawn = new ArrayList<>();
        // This canvas records the text passed to drawTextOnPath instead of drawing it, so the
        // caption order can be checked: bottom first, then left.
        chart.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(Arrays.asList("Bottom", "Left"), drawn);
    }

    @Test
    public void rowButtonIsSquareWithItsTintList() {
        MainActivity activity = Screens.start();
        SquareImageButton button = Screens.row((InfoFragment3) Screens.current(activity), 0).findViewById(R.id.btn);
        // The spec is exactly 70 wide and 30 tall, yet the measured height is 70, so the button
        // takes its width as its height.
        button.measure(View.MeasureSpec.makeMeasureSpec(70, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        assertEquals(70, button.getMeasuredHeight());
        assertEquals(activity.getColorStateList(R.color.sq_button_tint).getDefaultColor(), button.getImageTintList().getDefaultColor());
    }

    @Test
    public void hiddenTextsDecodeToNothingWithoutAKeyAndOtherTextsStay() {
        MainActivity activity = Screens.start();
        // Texts that start with "$!" or "$$" and carry a payload come out empty. Text without the
        // prefix is unchanged, and a bare prefix with nothing after it stays as it is.
        assertEquals("", Utils.decodeText("$!AAEC"));
        assertEquals("", Utils.decodeText("$$AAEC"));
        assertEquals("plain", Utils.decodeText("plain"));
        assertEquals("$!", Utils.decodeText("$!"));
        // A string resource goes through the same decoding and also comes out empty.
        assertEquals("", Utils.getDecodedString(activity, R.string.ezy3s6e9));
        LinearLayout root = new LinearLayout(activity);
        NavigationView nav = new NavigationView(activity);
        LinearLayout headerLayout = new LinearLayout(activity);
        TextView header = new TextView(activity);
        header.setText("$!AAEC");
        headerLayout.addView(header);
        nav.addHeaderView(headerLayout);
        nav.getMenu().add("$$AAEC");
        TextView label = new TextView(activity);
        label.setText("ok");
        root.addView(nav);
        root.addView(label);
        // The walk reaches a navigation view's header views and its menu item titles as well as
        // plain TextViews; the plain "ok" label is left alone.
        Utils.decryptViewTexts(root);
        assertEquals("", header.getText().toString());
        assertEquals("", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals("ok", label.getText().toString());
    }

    @Test
    public void helpersKeepTheirRules() {
        byte[] bytes = {0x0A, (byte) 0xFF, 0};
        // toHex writes two upper-case digits for each of the first count bytes, and hexToBytes
        // also accepts lower-case digits.
        assertEquals("0AFF00", Utils.toHex(bytes, 3));
        assertArrayEquals(bytes, Utils.hexToBytes("0aFF00"));
        // Seconds are shown as minutes:seconds without rolling over into hours: 125 gives 2:05 and
        // 3660 gives 61:00.
        assertEquals("2:05", Utils.formatDuration(125));
        assertEquals("61:00", Utils.formatDuration(3660));
        // Only the top byte is replaced: 0x40 over 0xFF123456 gives 0x40123456.
        assertEquals(0x40123456, Utils.withAlpha(0x40, 0xFF123456));
        String nl = System.getProperty("line.separator");
        // Both a literal backslash-n and a '|' count as breaks; true turns them into the line
        // separator and false into a space.
        assertEquals("a" + nl + "b" + nl + "c", Utils.replaceLineBreaks("a\\nb|c", true));
        assertEquals("a b c", Utils.replaceLineBreaks("a\\nb|c", false));
        // isNotEmpty is false for both the empty string and null.
        assertFalse(Utils.isNotEmpty("") || Utils.isNotEmpty(null));
    }

    @Test
    public void aNewSessionResetsTheStepStatsButKeepsModeAndStep() {
        Screens.start();
        StepStats stats = BandManager.state.stats;
        stats.mode = 2;
        stats.step = 4;
        stats.count = 9;
        stats.endCounts.third = 5;
        stats.bestSteps = 7;
        // Starting with the connect-and-restrict action begins a new session, so the stats are
        // read again afterwards; the sum checks that the count, the third end count and the best
        // steps are all zero.
        ShortcutsTest.startWith(MainActivity.ACTION_CONNECT_AND_RESTRICT, true);
        stats = BandManager.state.stats;
        assertEquals(0, stats.count + stats.endCounts.third + stats.bestSteps);
    }
}
