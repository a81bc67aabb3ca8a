/*
 * Robolectric tests of the settings screen and of MyService. open checks that the app's launch
 * intent names Settings and builds the screen from that intent. The enable row is expected to flip
 * CHK_ENABLE and its check image and to start or stop MyService. Each tile is expected to open
 * exactly one screen with FLAG_ACTIVITY_CLEAR_TOP, and a screen-off broadcast is expected to start
 * MainActivity only while the service is running.
 */
package pearl.love.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadowApp = shadowOf(app);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    Settings open() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Settings.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Settings.class, launch).setup().get();
    }

    int check(Settings settings) {
        return shadowOf(((ImageView) settings.findViewById(R.id.btnEnaOnOff)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void enableRowTogglesTheLockAndItsService() {
        Settings settings = open();
        // With the lock off, opening Settings stops MyService and shows the row unchecked.
        assertEquals(MyService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.unchek, check(settings));

        settings.findViewById(R.id.relEnabled).performClick();
        assertEquals(1, prefs.getInt("CHK_ENABLE", 0));
        assertEquals(R.drawable.chek, check(settings));
        assertEquals(MyService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

        settings.findViewById(R.id.relEnabled).performClick();
        assertEquals(0, prefs.getInt("CHK_ENABLE", 1));
        assertEquals(R.drawable.unchek, check(settings));
        assertEquals(MyService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());

        // The third click turns the lock on again, and a reopened screen shows it checked, so the
        // state is read back from preferences.
        settings.findViewById(R.id.relEnabled).performClick();
        Settings reopened = open();
        assertEquals(R.drawable.chek, check(reopened));
    }

    @Test
    public void eachTileOpensItsScreenAfterTheInterstitial() {
        Settings settings = open();
        int[] tiles = { R.id.imgSetName, R.id.imgSetPhoto, R.id.imgSetDate, R.id.imgSetBack, R.id.btn_slider };
        Class<?>[] screens = { SettingNamePage.class, SingleTouchImageViewActivity.class, SettingDatePage.class,
                Backgrounds.class, PearlSelectSliderActivity.class };
        for (int i = 0; i < tiles.length; i++) {
            settings.findViewById(tiles[i]).performClick();
            Intent opened = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Masking with the flag checks that it is set, whatever other flags the intent
            // carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each click starts exactly one activity.
            assertNull(shadowOf(settings).getNextStartedActivity());
        }
    }

    @Test
    public void screenOffShowsTheLockOnlyWhileEnabled() {
        Settings settings = open();
        // Drops the stop that open recorded, so the next started service is the one from the
        // click.
        shadowApp.clearStartedServices();
        settings.findViewById(R.id.relEnabled).performClick();
        Intent started = shadowApp.getNextStartedService();
        // Two start commands on one created service: onCreate runs once, so the receiver is
        // registered once and one broadcast starts one activity.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        service.startCommand(0, 2);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowApp.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        // The broadcast arrives outside any activity, so the lock intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertNull(shadowApp.getNextStartedActivity());

        settings.findViewById(R.id.relEnabled).performClick();
        // Turning the lock off stops the service that the click started; after destroy unregisters
        // the receiver, screen off starts nothing.
        assertEquals(started.getComponent(), shadowApp.getNextStoppedService().getComponent());
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowApp.getNextStartedActivity());
    }
}
