/*
 * Robolectric tests that follow a picked photo or background from its settings screen to the lock
 * screen. pick clicks the screen's button, checks the picker request, and either cancels it or
 * answers it with a file URI of a red PNG written to the cache directory. The screens decode that
 * file and store it, and a MainActivity built afterwards is expected to show an image of the same
 * 7 by 5 size. The tests also cover theme tiles, a gallery background replaced by a theme, and
 * cancels that must keep stored values.
 */
package pearl.love.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndBackgroundTest {

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Opens the screen's picker and answers it with a 7x5 image that the test writes, or cancels it. */
    static void pick(Activity screen, int button, boolean answer) throws Exception {
        screen.findViewById(button).performClick();
        // Robolectric records the request instead of starting a picker, and receiveResult later
        // hands the answer to the screen's onActivityResult.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        if (!answer) {
            shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
            return;
        }
        // PNG is lossless, so the 7 by 5 size survives the round trip through the file.
        Bitmap image = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        File file = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI, which the content resolver in pickedImage can open.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static void assertIsThePickedImage(Drawable drawable) {
        // Width and height identify the picked image, since the test image is 7 by 5.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(7, bitmap.getWidth());
        assertEquals(5, bitmap.getHeight());
    }

    MainActivity lock() {
        MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return lock;
    }

    View background(MainActivity lock) {
        return lock.txtName.getRootView().findViewById(R.id.relativeLayout);
    }

    @Test
    public void pickedPhotoIsShownOnTheLockScreen() throws Exception {
        // Before any pick, the lock screen's photo shows no_img.
        assertEquals(R.drawable.no_img, shadowOf(lock().imgShow.getDrawable()).getCreatedFromResId());
        SingleTouchImageViewActivity screen = Robolectric.buildActivity(SingleTouchImageViewActivity.class).setup().get();
        pick(screen, R.id.btnPickPhoto, true);
        assertIsThePickedImage(screen.imgPhoto.getDrawable());
        // A newly built lock screen reads SET_PHOTO and shows the same image.
        assertIsThePickedImage(lock().imgShow.getDrawable());
    }

    @Test
    public void pickedThemeIsTheLockScreenBackground() {
        Backgrounds screen = Robolectric.buildActivity(Backgrounds.class).setup().get();
        screen.findViewById(R.id.imgTheme3).performClick();
        assertTrue(screen.isFinishing());
        // The third tile stores bg_3, which becomes relativeLayout's background.
        assertEquals(R.drawable.bg_3, shadowOf(background(lock()).getBackground()).getCreatedFromResId());
    }

    @Test
    public void galleryBackgroundIsTheLockScreenBackground() throws Exception {
        Backgrounds screen = Robolectric.buildActivity(Backgrounds.class).setup().get();
        pick(screen, R.id.btnGallery, true);
        assertTrue(screen.isFinishing());
        assertIsThePickedImage(background(lock()).getBackground());

        // A theme picked after a gallery image sets CHK_Back back to 1, so the theme wins although
        // BACK_PHOTO is still stored.
        Robolectric.buildActivity(Backgrounds.class).setup().get().findViewById(R.id.imgTheme1).performClick();
        assertEquals(R.drawable.bg_1, shadowOf(background(lock()).getBackground()).getCreatedFromResId());
    }

    @Test
    public void cancelledPickKeepsTheStoredValues() throws Exception {
        // Values stored before the picks; a cancel on either screen must leave all three as they
        // are.
        prefs.edit().putString("SET_PHOTO", "photo").putString("BACK_PHOTO", "back").putInt("CHK_Back", 1).commit();
        pick(Robolectric.buildActivity(SingleTouchImageViewActivity.class).setup().get(), R.id.btnPickPhoto, false);
        Backgrounds screen = Robolectric.buildActivity(Backgrounds.class).setup().get();
        pick(screen, R.id.btnGallery, false);
        // A cancelled pick does not close Backgrounds.
        assertFalse(screen.isFinishing());
        assertEquals("photo", prefs.getString("SET_PHOTO", null));
        assertEquals("back", prefs.getString("BACK_PHOTO", null));
        assertEquals(1, prefs.getInt("CHK_Back", 0));
    }
}
