package pearl.love.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Screen for the lock screen's photo. The photo comes from the system's image picker and is
 * stored under SET_PHOTO in Base64, as MainActivity reads it.
 */
public class SingleTouchImageViewActivity extends AppCompatActivity {

	SharedPreferences sharedPrefs;
	ImageView imgPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_page_photo);

		TextView title = (TextView) findViewById(R.id.txtNavText);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "FONT1.TTF"));

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		imgPhoto = (ImageView) findViewById(R.id.imgPhoto);

		findViewById(R.id.btnPickPhoto).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pickImage(SingleTouchImageViewActivity.this);
			}
		});
	}

	/**
	 * A cancelled pick stores nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		try {
			Bitmap photo = pickedImage(this, data);
			imgPhoto.setImageBitmap(photo);
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString("SET_PHOTO", MainActivity.encodeBase64(photo));
			editor.commit();
		} catch (IOException e) {
		}
	}

	/**
	 * Opens the system's image picker, whose answer comes to the screen's onActivityResult.
	 * Backgrounds uses it too.
	 */
	static void pickImage(Activity screen) {
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		screen.startActivityForResult(pick, 1);
	}

	/**
	 * Reads the image that the picker answered with.
	 */
	static Bitmap pickedImage(Activity screen, Intent data) throws IOException {
		try (InputStream in = screen.getContentResolver().openInputStream(data.getData())) {
			return BitmapFactory.decodeStream(in);
		}
	}
}
