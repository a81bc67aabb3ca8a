/*
 * Lets the user set how a name is shown: its text, whether it is on, its color, its font and its
 * text size. Each setting is stored in the default SharedPreferences under its own key: SET_NAME,
 * CHK_ENABLE_NAME, SET_NAME_COLOR, SET_NAME_FONT and SET_NAME_SIZE. onCreate starts ad loading,
 * gives the FONT1.TTF asset typeface to the labels in idss, then wires each settings row to a
 * dialog or toggle whose handlers write to the preferences with commit. The size dialog's seek bar
 * listener and OK button share the txt_size field. When the native ad manager reports loaded ads,
 * onAdsLoaded swaps a fresh ad strip into the horizontal container.
 */
package pearl.love.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * The activity also receives the native ad manager's callbacks, so it implements both onAdsLoaded
 * and onAdError.
 */
public class SettingNamePage extends AppCompatActivity implements
		NativeAdsManager.Listener {
	private LayoutInflater inflater;
	RelativeLayout relSetName, relColor, relFontSize, relEnable, relFont;
	SharedPreferences sharedPrefs;
	ImageView btnEna;
	/**
	 * Holds the size chosen in the size dialog. Opening the dialog sets it from the stored value,
	 * the seek bar updates it, and OK writes it back.
	 */
	int txt_size = 0;
	/**
	 * Asks for up to five native ads; the same instance feeds the ad scroll view built in
	 * onAdsLoaded.
	 */
	private NativeAdsManager manager;
	/**
	 * Holds the ad strip currently in the container so a later load can remove it before adding a
	 * new one; it is null until the first load.
	 */
	private NativeAdScrollView scrollView;

	/**
	 * Ids of labels that get the FONT1.TTF typeface in onCreate. Each must be a TextView in
	 * settings_page_name, or viewTypeface fails on the null or wrong-typed view.
	 */
	int[] idss = new int[] { R.id.txtSetNameEnT, R.id.txtSetNameEnChk,
			R.id.txtSetName, R.id.txtSetNameChk, R.id.txtSetNameColor,
			R.id.txtSetNameColorChk, R.id.txtSetNameFont, R.id.txtSetNameFontChk,
			R.id.txtSetNameFontSize, R.id.txtSetNameFontChkSize,
			R.id.txtNavText };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_page_name);
		// The listener is attached before loading starts so the loaded callback reaches this
		// activity.
		manager = new NativeAdsManager(SettingNamePage.this,
				arrowconst.FB_NATIVE_AD_PUB_ID, 5);
		manager.setListener(this);
		manager.loadAds(NativeAd.MediaCacheFlag.ALL);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		manager.loadAds();
				// Start - ADMOB
		if (arrowconst.isActive_adMob) {
			try {
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(arrowconst.BANNER_AD_PUB_ID);
				RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
				layout.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			} catch (Exception e) {
			}
		}
		// END - ADMOB
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		for (int i = 0; i < idss.length; i++) {
			viewTypeface(idss[i]);
		}

		relSetName = (RelativeLayout) findViewById(R.id.relSetName);
		relColor = (RelativeLayout) findViewById(R.id.relSetNameColor);

		// The name row opens a text dialog; each tap builds a new dialog instance.
		relSetName.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog dilog = new Dialog(SettingNamePage.this,
						R.style.FullHeightDialog);
				// A transparent window background means only the layout's own views are drawn,
				// without the default dialog frame.
				dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dilog.setContentView(R.layout.set_text_dialog);

				TextView txtTitle = (TextView) dilog
						.findViewById(R.id.txtDialogNameTitle);
				Typeface face = Typeface.createFromAsset(getAssets(),
						"FONT1.TTF");
				txtTitle.setTypeface(face);

				// The field is not filled with the stored name, so it opens empty each time.
				final EditText editName = (EditText) dilog
						.findViewById(R.id.setNameDialEditName);

				ImageView btnOk = (ImageView) dilog
						.findViewById(R.id.setNameBtnOk);
				// OK saves whatever is in the field, including an empty string, then closes the
				// dialog.
				btnOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME", editName.getText()
								.toString());
						editor.commit();
						dilog.cancel();
					}
				});

				ImageView btnCancel = (ImageView) dilog
						.findViewById(R.id.setNameBtnCancel);
				btnCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dilog.cancel();
					}
				});

				dilog.show();
			}
		});

		relFontSize = (RelativeLayout) findViewById(R.id.relSetNameFontSize);
		// The size row opens a dialog with a seek bar and a live label showing the current value.
		relFontSize.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {
				final Dialog dilog = new Dialog(SettingNamePage.this,
						R.style.FullHeightDialog);
				dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dilog.setContentView(R.layout.pearl_set_text_size_dialog);

				TextView txtTitle = (TextView) dilog
						.findViewById(R.id.txtDialogNameTitleSize);
				Typeface face = Typeface.createFromAsset(getAssets(),
						"FONT1.TTF");
				txtTitle.setTypeface(face);

				final TextView txtNameSize = (TextView) dilog
						.findViewById(R.id.text_setNameSize);
				SeekBar sb_NameSize = (SeekBar) dilog
						.findViewById(R.id.sbNameSize);

				// The stored size is a float that defaults to 35 when none is saved. It is
				// truncated for the label and the bar, so 35.7 would show and start at 35.
				float size = sharedPrefs.getFloat("SET_NAME_SIZE", 35);
				// txt_size is reset here so that pressing OK without moving the bar saves the
				// shown size, not a value left from an earlier dialog.
				txt_size = (int) size;

				txtNameSize.setText("Text Size :: " + (int) size);
				sb_NameSize.setProgress((int) size);

				// The listener is attached after setProgress, so the initial position does not
				// trigger it.
				sb_NameSize
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

							public void onStopTrackingTouch(SeekBar seekBar) {
							}

							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							public void onProgressChanged(SeekBar seekBar,
									int progress, boolean fromUser) {
								// This updates only the shared field and the label; nothing is
								// saved until OK, so Cancel discards the change.
								txt_size = progress;
								txtNameSize.setText("Text Size :: " + txt_size);
							}
						});

				ImageView btnOk = (ImageView) dilog
						.findViewById(R.id.setNameSizeBtnOk);
				btnOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						// The int is widened to a float, so saved sizes are whole numbers, e.g. 42
						// becomes 42.0.
						editor.putFloat("SET_NAME_SIZE", txt_size);
						editor.commit();
						dilog.cancel();
					}
				});

				ImageView btnCancel = (ImageView) dilog
						.findViewById(R.id.setNameSizeBtnCancel);
				btnCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dilog.cancel();
					}
				});

				dilog.show();
			}
		});

		btnEna = (ImageView) findViewById(R.id.btnSetNameEnOnOff);
		relEnable = (RelativeLayout) findViewById(R.id.relSetNameEn);
		// A missing key counts as enabled (default 1). Only a stored 1 shows the checked image;
		// any other value shows unchecked.
		if (sharedPrefs.getInt("CHK_ENABLE_NAME", 1) == 1)
			btnEna.setBackgroundResource(R.drawable.chek);
		else
			btnEna.setBackgroundResource(R.drawable.unchek);

		relEnable.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Editor editor = sharedPrefs.edit();
				// The toggle decides from the stored value, not the icon, turning 1 into 0 and any
				// other value into 1, and it swaps the image to match.
				if (sharedPrefs.getInt("CHK_ENABLE_NAME", 1) == 1) {
					editor.putInt("CHK_ENABLE_NAME", 0);
					btnEna.setBackgroundResource(R.drawable.unchek);
				} else {
					editor.putInt("CHK_ENABLE_NAME", 1);
					btnEna.setBackgroundResource(R.drawable.chek);
				}
				// commit writes synchronously, so the new state is on disk before the handler
				// returns.
				editor.commit();
			}
		});

		// The color row opens the picker in colorpicker, which saves only on OK.
		relColor.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				colorpicker();
			}
		});

		relFont = (RelativeLayout) findViewById(R.id.relSetNameFont);

		relFont.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The font row opens a list of fifteen previews, each drawn in the font it stands
				// for.
				final Dialog dilog = new Dialog(SettingNamePage.this,
						R.style.FullHeightDialog);
				dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dilog.setContentView(R.layout.pearl_set_font_dialog);

				TextView txtTitle = (TextView) dilog
						.findViewById(R.id.txtDialogNameTitleFont);
				Typeface face = Typeface.createFromAsset(getAssets(),
						"FONT1.TTF");
				txtTitle.setTypeface(face);

				// Each preview loads its font from assets by file name. The string stored on tap
				// below repeats that same file name, so both must change together.
				final TextView t1 = (TextView) dilog.findViewById(R.id.font1);
				Typeface ty1 = Typeface.createFromAsset(getAssets(),
						"Aaron Sans.ttf");
				t1.setTypeface(ty1);

				final TextView t2 = (TextView) dilog.findViewById(R.id.font2);
				Typeface ty2 = Typeface.createFromAsset(getAssets(),
						"Amandes Salees.ttf");
				t2.setTypeface(ty2);

				final TextView t3 = (TextView) dilog.findViewById(R.id.font3);
				Typeface ty3 = Typeface.createFromAsset(getAssets(),
						"Capture it.ttf");
				t3.setTypeface(ty3);

				final TextView t4 = (TextView) dilog.findViewById(R.id.font4);
				Typeface ty4 = Typeface.createFromAsset(getAssets(),
						"Channel_Slanted2.ttf");
				t4.setTypeface(ty4);

				final TextView t5 = (TextView) dilog.findViewById(R.id.font5);
				Typeface ty5 = Typeface.createFromAsset(getAssets(),
						"RiseInside-Regular.ttf");
				t5.setTypeface(ty5);

				final TextView t6 = (TextView) dilog.findViewById(R.id.font6);
				Typeface ty6 = Typeface.createFromAsset(getAssets(),
						"CherrySwash-Regular.otf");
				t6.setTypeface(ty6);

				final TextView t7 = (TextView) dilog.findViewById(R.id.font7);
				Typeface ty7 = Typeface.createFromAsset(getAssets(),
						"Rock Elegance.otf");
				t7.setTypeface(ty7);

				final TextView t8 = (TextView) dilog.findViewById(R.id.font8);
				Typeface ty8 = Typeface.createFromAsset(getAssets(),
						"EtharnigNo12.otf");
				t8.setTypeface(ty8);

				final TextView t9 = (TextView) dilog.findViewById(R.id.font9);
				Typeface ty9 = Typeface.createFromAsset(getAssets(),
						"discotechiabold.ttf");
				t9.setTypeface(ty9);

				final TextView t10 = (TextView) dilog.findViewById(R.id.font10);
				Typeface ty10 = Typeface.createFromAsset(getAssets(),
						"Nilland.ttf");
				t10.setTypeface(ty10);

				final TextView t11 = (TextView) dilog.findViewById(R.id.font11);
				Typeface ty11 = Typeface.createFromAsset(getAssets(),
						"Caesar Little SS.ttf");
				t11.setTypeface(ty11);

				final TextView t12 = (TextView) dilog.findViewById(R.id.font12);
				Typeface ty12 = Typeface.createFromAsset(getAssets(),
						"Dear Baby.ttf");
				t12.setTypeface(ty12);

				final TextView t13 = (TextView) dilog.findViewById(R.id.font13);
				Typeface ty13 = Typeface.createFromAsset(getAssets(),
						"Thunder Lord.ttf");
				t13.setTypeface(ty13);

				final TextView t14 = (TextView) dilog.findViewById(R.id.font14);
				Typeface ty14 = Typeface.createFromAsset(getAssets(),
						"Double_Bubble_shadow.otf");
				t14.setTypeface(ty14);

				final TextView t15 = (TextView) dilog.findViewById(R.id.font15);
				Typeface ty15 = Typeface.createFromAsset(getAssets(),
						"Gravitation Relationships.ttf");
				t15.setTypeface(ty15);

				// Tapping a preview stores its asset file name under SET_NAME_FONT and closes the
				// dialog. Unlike the other dialogs, there is no OK step.
				t1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Aaron Sans.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT",
								"Amandes Salees.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Capture it.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT",
								"Channel_Slanted2.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t5.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT",
								"RiseInside-Regular.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t6.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT",
								"CherrySwash-Regular.otf");
						editor.commit();
						dilog.cancel();
					}
				});

				t7.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Rock Elegance.otf");
						editor.commit();
						dilog.cancel();
					}
				});

				t8.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "EtharnigNo12.otf");
						editor.commit();
						dilog.cancel();
					}
				});

				t9.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "discotechiabold.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t10.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Nilland.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t11.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Caesar Little SS.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t12.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Dear Baby.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t13.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Thunder Lord.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				t14.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Double_Bubble_shadow.otf");
						editor.commit();
						dilog.cancel();
					}
				});

				t15.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Editor editor = sharedPrefs.edit();
						editor.putString("SET_NAME_FONT", "Gravitation Relationships.ttf");
						editor.commit();
						dilog.cancel();
					}
				});

				// Cancel closes without writing, so the earlier font choice stays.
				ImageView btnCancel = (ImageView) dilog
						.findViewById(R.id.setFontBtnCancel);
				btnCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dilog.cancel();
					}
				});

				dilog.show();
			}
		});

	}

	/**
	 * Opens the color picker starting at blue rather than at the stored color. Only onOk writes,
	 * storing the chosen color int under SET_NAME_COLOR.
	 */
	public void colorpicker() {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.BLUE,
				new OnAmbilWarnaListener() {
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// color is the color selected by the user.
						Editor editor = sharedPrefs.edit();
						editor.putInt("SET_NAME_COLOR", color);
						editor.commit();
					}

					public void onCancel(AmbilWarnaDialog dialog) {
						// cancel was selected by the user
					}
				});

		dialog.show();

	}

	/**
	 * Returns true when an active network exists and is connected or connecting. No active network
	 * gives null info, and so false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Looks up a label by id and applies the FONT1.TTF asset typeface, creating a new Typeface
	 * from assets on each call.
	 */
	public void viewTypeface(int id) {
		TextView view = (TextView) findViewById(id);
		Typeface face = Typeface.createFromAsset(getAssets(), "FONT1.TTF");
		view.setTypeface(face);
	}

	public boolean isTablet(Context context) {
		// Any large or extra-large screen counts as a tablet.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		// Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits, so other
		// layout flags do not affect either comparison.
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	/**
	 * This can run more than once. The previous strip is removed first so the container holds only
	 * one, then a new strip of HEIGHT_120 ad views is built from the manager's loaded ads.
	 */
	@Override
	public void onAdsLoaded() {
		if (scrollView != null) {
			((LinearLayout) findViewById(R.id.hscrollContainer))
					.removeView(scrollView);
		}
		scrollView = new NativeAdScrollView(SettingNamePage.this, manager,
				NativeAdView.Type.HEIGHT_120);
		((LinearLayout) findViewById(R.id.hscrollContainer))
				.addView(scrollView);
	}

	/**
	 * Errors are ignored, so the container keeps whatever strip it already had, or stays empty.
	 */
	@Override
	public void onAdError(AdError error) {
	}

}
