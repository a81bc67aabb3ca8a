/*
 * Robolectric tests of the date and time settings page, each checking what a user action writes to
 * the default shared preferences. pickColour clicks a row, presses one button of the latest alert
 * dialog, and idles the looper so the dialog's callback runs. The tests cover the show toggle and
 * its check image, the hour format spinner storing its position and showing it again, separate
 * keys for date and time colour, and a font pick storing its asset file name and closing the
 * dialog.
 */
package pearl.love.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingDatePageTest {

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    SettingDatePage open() {
        SettingDatePage page = Robolectric.buildActivity(SettingDatePage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    void pickColour(SettingDatePage page, int row, int button) {
        page.findViewById(row).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showRowToggles() {
        SettingDatePage page = open();
        ImageView check = page.findViewById(R.id.btnSetDateEnOnOff);
        page.findViewById(R.id.relSetDateEn).performClick();
        // The date starts shown, so the first click writes 0 and the check image turns to unchek;
        // a second click restores 1 and chek.
        assertEquals(0, prefs.getInt("CHK_ENABLE_DATE", 1));
        assertEquals(R.drawable.unchek, shadowOf(check.getBackground()).getCreatedFromResId());
        page.findViewById(R.id.relSetDateEn).performClick();
        assertEquals(1, prefs.getInt("CHK_ENABLE_DATE", 0));
        assertEquals(R.drawable.chek, shadowOf(check.getBackground()).getCreatedFromResId());
    }

    @Test
    public void spinnerStoresTheFormatAndShowsItAgain() {
        Spinner spinner = open().findViewById(R.id.spinner1);
        // Selecting position 1 stores 1, the format that MainActivityTest shows without AM or PM.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("SET_TIME_FORMATE", 0));

        spinner = open().findViewById(R.id.spinner1);
        // A reopened page selects the stored position, whose label is "24 hours".
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals("24 hours", ((TextView) spinner.getSelectedView().findViewById(R.id.spinTxtTime)).getText().toString());
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("SET_TIME_FORMATE", 1));
    }

    @Test
    public void dateAndTimeColoursAreStoredApart() {
        SettingDatePage page = open();
        pickColour(page, R.id.relSetTimeColor, DialogInterface.BUTTON_POSITIVE);
        // Pressing OK without touching the picker stores Color.BLUE under the time key only; the
        // date key stays absent.
        assertEquals(Color.BLUE, prefs.getInt("SET_TIME_COLOR", 0));
        assertFalse(prefs.contains("SET_DATE_COLOR"));

        // Cancel writes nothing, and only the following OK stores the date colour.
        pickColour(page, R.id.relSetDateColor, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.contains("SET_DATE_COLOR"));
        pickColour(page, R.id.relSetDateColor, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, prefs.getInt("SET_DATE_COLOR", 0));
    }

    @Test
    public void fontPickStoresItsAssetName() {
        open().findViewById(R.id.relSetDateFont).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The font15 entry stores that font's asset file name, and the dialog closes after the
        // pick.
        dialog.findViewById(R.id.font15).performClick();
        assertEquals("Gravitation Relationships.ttf", prefs.getString("SET_DATE_FONT", null));
        assertFalse(dialog.isShowing());
    }
}
