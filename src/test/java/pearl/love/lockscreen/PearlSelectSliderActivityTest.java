/*
 * Robolectric tests of the slider picker screen and of the lock screen's use of its choice. A
 * click on one of seven boxes is expected to store the slider drawable and the box's 1-based
 * number, finish the screen, and show that box as the only checked one when the screen opens
 * again. The lock screen built afterwards is expected to use the stored drawable as its slider's
 * thumb.
 */
package pearl.love.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PearlSelectSliderActivityTest {

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Box i in this array is slider number i + 1.
     */
    int[] boxes = { R.id.slider1, R.id.slider2, R.id.slider3, R.id.slider4, R.id.slider5, R.id.slider6, R.id.slider7 };

    PearlSelectSliderActivity open() {
        return Robolectric.buildActivity(PearlSelectSliderActivity.class).setup().get();
    }

    void assertChecked(PearlSelectSliderActivity screen, int checked) {
        for (int i = 0; i < boxes.length; i++) {
            ImageView box = screen.findViewById(boxes[i]);
            // For example, with checked 4 the box at index 3 expects chek and all others unchek;
            // checked 0 matches no box, so every box expects unchek.
            int expected = i + 1 == checked ? R.drawable.chek : R.drawable.unchek;
            assertEquals(expected, shadowOf(box.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pickIsStoredAndCheckedOnReopening() {
        PearlSelectSliderActivity screen = open();
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // After idling, the first box has a visible area of non-zero height.
        assertTrue(screen.findViewById(R.id.slider1).getGlobalVisibleRect(shown));
        assertTrue(shown.height() > 0);
        assertChecked(screen, 0);
        screen.findViewById(R.id.slider4).performClick();
        assertEquals(R.drawable.slider_4, prefs.getInt("CHK_SLIDER", 0));
        assertEquals(4, prefs.getInt("CHK_Slide", 0));
        assertTrue(screen.isFinishing());
        assertChecked(open(), 4);

        // An out-of-range number such as 8 is expected to leave every box unchecked.
        prefs.edit().putInt("CHK_Slide", 8).commit();
        assertChecked(open(), 0);
    }

    @Test
    public void pickedSliderIsTheLockScreenHandle() {
        open().findViewById(R.id.slider6).performClick();
        MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar slider = lock.txtName.getRootView().findViewById(R.id.slidetounlock);
        // The thumb comes from slider_6, read from CHK_SLIDER by the lock screen's
        // PearlSlideToUnlock.
        assertEquals(R.drawable.slider_6, shadowOf(slider.getThumb()).getCreatedFromResId());
    }
}
