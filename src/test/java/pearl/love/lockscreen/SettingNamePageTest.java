/*
 * Robolectric tests of the name settings page. The page is built in a field, and openDialog clicks
 * a row and returns the latest dialog shown. typeName fills the name dialog, presses one of its
 * buttons, and checks that either button closes it. The tests check that the name, size and colour
 * are written only on OK, that an empty name is stored as it is, that the show row toggles, and
 * that a font pick stores its asset file name.
 */
package pearl.love.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingNamePageTest {

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own page.
     */
    SettingNamePage page = Robolectric.buildActivity(SettingNamePage.class).setup().get();

    Dialog openDialog(int row) {
        page.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    void typeName(String name, int button) {
        Dialog dialog = openDialog(R.id.relSetName);
        ((EditText) dialog.findViewById(R.id.setNameDialEditName)).setText(name);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nameDialogStoresOnOkOnly() {
        typeName("Pearl", R.id.setNameBtnOk);
        assertEquals("Pearl", prefs.getString("SET_NAME", null));
        typeName("Other", R.id.setNameBtnCancel);
        assertEquals("Pearl", prefs.getString("SET_NAME", null));
        // An empty name is stored as the empty string, not refused or replaced.
        typeName("", R.id.setNameBtnOk);
        assertEquals("", prefs.getString("SET_NAME", null));
    }

    @Test
    public void sizeDialogStoresTheSliderValue() {
        Dialog dialog = openDialog(R.id.relSetNameFontSize);
        SeekBar size = dialog.findViewById(R.id.sbNameSize);
        // With no size stored the slider starts at 35; moving it to 50 and pressing OK stores 50
        // as a float.
        assertEquals(35, size.getProgress());
        size.setProgress(50);
        dialog.findViewById(R.id.setNameSizeBtnOk).performClick();
        assertEquals(50f, prefs.getFloat("SET_NAME_SIZE", 0), 0);
    }

    @Test
    public void showRowToggles() {
        ImageView check = page.findViewById(R.id.btnSetNameEnOnOff);
        // The name starts shown, so the first click writes 0 with unchek and the second writes 1
        // with chek.
        page.findViewById(R.id.relSetNameEn).performClick();
        assertEquals(0, prefs.getInt("CHK_ENABLE_NAME", 1));
        assertEquals(R.drawable.unchek, shadowOf(check.getBackground()).getCreatedFromResId());
        page.findViewById(R.id.relSetNameEn).performClick();
        assertEquals(1, prefs.getInt("CHK_ENABLE_NAME", 0));
        assertEquals(R.drawable.chek, shadowOf(check.getBackground()).getCreatedFromResId());
    }

    @Test
    public void colourPickerStoresOnOkOnly() {
        page.findViewById(R.id.relSetNameColor).performClick();
        // Cancel closes the picker without creating SET_NAME_COLOR.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("SET_NAME_COLOR"));

        page.findViewById(R.id.relSetNameColor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // OK without touching the picker stores Color.BLUE.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, prefs.getInt("SET_NAME_COLOR", 0));
    }

    @Test
    public void fontPickStoresItsAssetName() {
        Dialog dialog = openDialog(R.id.relSetNameFont);
        // The font3 entry stores that font's asset file name and closes the dialog.
        dialog.findViewById(R.id.font3).performClick();
        assertEquals("Capture it.ttf", prefs.getString("SET_NAME_FONT", null));
        assertFalse(dialog.isShowing());
    }
}
