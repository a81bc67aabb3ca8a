/*
 * Robolectric tests of the lock screen activity, MainActivity, driven by the default shared
 * preferences it reads when created; Robolectric gives each test fresh preferences, so keys a test
 * does not store take their defaults. open builds the activity, idles the main looper so posted
 * work runs, and keeps the root view of the window that holds txtName as the overlay.
 * assertUnlocked treats the lock as gone only when the activity is finishing and that root view
 * has left its window. The tests cover stored name, date and time display, the PIN pad, the swipe
 * and slider unlocks, and the clock thread ending.
 */
package pearl.love.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    MainActivity lock;
    View overlay;

    void open() {
        lock = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Later view lookups go through this root, and its detachment from the window is what
        // assertUnlocked checks.
        overlay = lock.txtName.getRootView();
        assertTrue(overlay.isAttachedToWindow());
    }

    void assertUnlocked(boolean unlocked) {
        shadowOf(Looper.getMainLooper()).idle();
        // Both checks must agree: unlocked means finishing and detached, locked means neither.
        assertEquals(unlocked, lock.isFinishing());
        assertEquals(unlocked, !overlay.isAttachedToWindow());
    }

    /**
     * Sends a down, one move at the midpoint and an up at y 30, 20 ms apart; for example
     * drag(view, 300, 20) passes through x 160 and ends at 20.
     */
    static void drag(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, toX, 30, 0));
    }

    void press(int... keys) {
        for (int key : keys) {
            overlay.findViewById(key).performClick();
        }
    }

    /**
     * Gives the drawable resource a PIN dot's background was created from, which tells
     * password_dot1 from password_dot2.
     */
    int dot(TextView dot) {
        return shadowOf(dot.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheStoredNameAndHidesWhatIsOff() {
        prefs.edit().putString("SET_NAME", "Pearl").putInt("SET_NAME_COLOR", Color.RED)
                .putFloat("SET_NAME_SIZE", 20).commit();
        open();
        assertEquals("Pearl", lock.txtName.getText().toString());
        assertEquals(Color.RED, lock.txtName.getCurrentTextColor());
        assertEquals(20f, lock.txtName.getTextSize(), 0.01f);
        // No CHK_ENABLE_DATE is stored here, so the date shows by default.
        assertEquals(View.VISIBLE, lock.txtDate.getVisibility());

        // Turning the date off is expected to hide the time as well, while the name follows its
        // own switch.
        prefs.edit().putInt("CHK_ENABLE_NAME", 0).putInt("CHK_ENABLE_DATE", 0).commit();
        open();
        assertEquals(View.GONE, lock.txtName.getVisibility());
        assertEquals(View.GONE, lock.txtDate.getVisibility());
        assertEquals(View.GONE, lock.txtTime.getVisibility());
    }

    @Test
    public void showsTwelveOrTwentyFourHourTime() {
        open();
        // doWork is called directly instead of waiting on the clock thread, and the looper is then
        // idled so any text it posts to the main thread is applied.
        lock.doWork();
        shadowOf(Looper.getMainLooper()).idle();
        // With no SET_TIME_FORMATE stored, the time has two-digit fields and txtTimeAm holds " AM"
        // or " PM".
        assertTrue(lock.txtTime.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(lock.txtTimeAm.getText().toString().matches(" (AM|PM)"));

        prefs.edit().putInt("SET_TIME_FORMATE", 1).commit();
        open();
        lock.doWork();
        shadowOf(Looper.getMainLooper()).idle();
        // With format 1 the fields may have one or two digits, and txtTimeAm holds a space and a
        // number instead of AM or PM.
        assertTrue(lock.txtTime.getText().toString().matches("\\d{1,2}:\\d{1,2}"));
        assertTrue(lock.txtTimeAm.getText().toString().matches(" \\d{1,2}"));
    }

    @Test
    public void pinPadShowsOnlyWithAPassword() {
        open();
        assertEquals(View.GONE, lock.linPwdMain.getVisibility());
        prefs.edit().putInt("CHK_ENABLE_PWD", 1).commit();
        open();
        assertEquals(View.VISIBLE, lock.linPwdMain.getVisibility());
    }

    @Test
    public void defaultPinUnlocks() {
        prefs.edit().putInt("CHK_ENABLE_PWD", 1).commit();
        open();
        // After two digits, dot2 shows password_dot1 and dot3 password_dot2, so one dot per
        // entered digit changes.
        press(R.id.num1, R.id.num2);
        assertEquals(R.drawable.password_dot1, dot(lock.dot2));
        assertEquals(R.drawable.password_dot2, dot(lock.dot3));
        // No SET_PASSWORD is stored, so 1234 is the code that unlocks.
        press(R.id.num3, R.id.num4);
        assertUnlocked(true);
    }

    @Test
    public void wrongPinResetsAndEraseClears() {
        prefs.edit().putInt("CHK_ENABLE_PWD", 1).putString("SET_PASSWORD", "2580").commit();
        open();
        // A wrong code of full length keeps the lock and resets the entry: dot1 is back to
        // password_dot2.
        press(R.id.num1, R.id.num2, R.id.num3, R.id.num4);
        assertUnlocked(false);
        assertEquals(R.drawable.password_dot2, dot(lock.dot1));

        // Two digits and then erase leave dot1 at password_dot2, so erase clears the whole entry
        // rather than one digit; the following 2580 then unlocks.
        press(R.id.num2, R.id.num5, R.id.numErase);
        assertEquals(R.drawable.password_dot2, dot(lock.dot1));
        press(R.id.num2, R.id.num5, R.id.num8, R.id.num0);
        assertUnlocked(true);
    }

    @Test
    public void swipeUnlocksWithoutAPassword() {
        open();
        // Without a password, a right-to-left drag across relativeLayout from x 300 to x 20
        // unlocks.
        drag(overlay.findViewById(R.id.relativeLayout), 300, 20);
        assertUnlocked(true);
    }

    @Test
    public void fullSlideUnlocks() {
        open();
        SeekBar slider = overlay.findViewById(R.id.slidetounlock);
        // Dragging the full width brings progress to its maximum, the only release point at which
        // the slider unlocks.
        drag(slider, 0, slider.getWidth());
        assertUnlocked(true);
    }

    @Test
    public void clockThreadEndsWhenTheUnlockedScreenIsDestroyed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        lock = controller.get();
        // Unlocks and then destroys; join waits at most 2 seconds for the clock thread before
        // checking that it has stopped.
        lock.onUnlock();
        controller.destroy();
        lock.myThread.join(2000);
        assertFalse(lock.myThread.isAlive());
    }

    @Test
    public void slideReleasedHalfwayGoesBack() {
        open();
        SeekBar slider = overlay.findViewById(R.id.slidetounlock);
        // Released halfway, the slider does not unlock and its progress is reset to 0.
        drag(slider, 0, slider.getWidth() / 2);
        assertUnlocked(false);
        assertEquals(0, slider.getProgress());
    }

    @Test
    public void fullSlideWithAPasswordShowsThePinPad() {
        prefs.edit().putInt("CHK_ENABLE_PWD", 1).commit();
        open();
        SeekBar slider = overlay.findViewById(R.id.slidetounlock);
        // With a password on, a full slide brings up the PIN pad's container instead of unlocking.
        drag(slider, 0, slider.getWidth());
        assertUnlocked(false);
        assertEquals(View.VISIBLE, ((View) lock.linPwdMain.getParent()).getVisibility());
    }
}
