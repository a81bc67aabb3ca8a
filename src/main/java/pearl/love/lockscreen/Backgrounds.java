/*
 * Lets the user choose the lock screen's background and writes the choice to the default shared
 * preferences, which the lock screen reads when it is next created. A theme tile click stores its
 * drawable and closes the screen. The gallery button opens the shared image picker, and
 * onActivityResult stores the decoded image as text. The CHK_Back flag decides which stored value
 * counts, so a later pick of either kind takes over without erasing the other.
 */
package pearl.love.lockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

/**
 * Screen for the lock screen's background: one of the themes, stored as CHK_Back = 1 and its
 * drawable id in CHK_THEME, or an image from the picker, stored in BACK_PHOTO with CHK_Back = 0.
 */
public class Backgrounds extends AppCompatActivity {

	SharedPreferences sharedPrefs;
	/**
	 * Paired by index with themes: tile i stores themes[i], so both arrays must keep the same
	 * length and order; for example the third tile, imgTheme3, stores bg_3.
	 */
	int[] themeIds = { R.id.imgTheme1, R.id.imgTheme2, R.id.imgTheme3, R.id.imgTheme4 };
	int[] themes = { R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_page_back);

		TextView title = (TextView) findViewById(R.id.txtNavText);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "FONT1.TTF"));

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		for (int i = 0; i < themeIds.length; i++) {
			// Copied into a final local so each anonymous listener keeps its own tile's drawable
			// rather than reading the loop index, which keeps changing.
			final int theme = themes[i];
			findViewById(themeIds[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					SharedPreferences.Editor editor = sharedPrefs.edit();
					editor.putInt("CHK_Back", 1);
					editor.putInt("CHK_THEME", theme);
					// commit writes synchronously, so the value is saved before finish and a lock
					// screen created afterwards reads it.
					editor.commit();
					finish();
				}
			});
		}

		findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The picker's answer comes back to this screen's onActivityResult below.
				SingleTouchImageViewActivity.pickImage(Backgrounds.this);
			}
		});
	}

	/**
	 * A cancelled pick changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		// An IOException while reading the picked image skips every write, so the earlier
		// background stays in force and the screen stays open.
		try {
			SharedPreferences.Editor editor = sharedPrefs.edit();
			// Shared preferences hold only primitives and strings, so the bitmap is stored as
			// Base64 text.
			editor.putString("BACK_PHOTO", MainActivity.encodeBase64(SingleTouchImageViewActivity.pickedImage(this, data)));
			editor.putInt("CHK_Back", 0);
			editor.commit();
			finish();
		} catch (IOException e) {
		}
	}
}
