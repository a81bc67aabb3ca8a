/*
 * Lets the user pick one of seven slider images by tapping checkbox-style ImageViews, and keeps
 * the choice in the default SharedPreferences. onCreate reads the stored index "CHK_Slide" to
 * decide which of the seven views shows the checked drawable. It then gives each view a listener
 * that checks it, writes both the index and the matching slider drawable resource id under
 * "CHK_SLIDER", commits and closes the activity. When the arrowconst flag allows it, a banner ad
 * is added before the selection views are set up. The helpers isIntentAvailable, isOnline and
 * isTablet are not called from onCreate.
 */
package pearl.love.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class PearlSelectSliderActivity extends AppCompatActivity {

	/**
	 * Assigned in onCreate before any listener is attached, so every click handler can rely on it
	 * being non-null.
	 */
	SharedPreferences sharedPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pearl_select_slider);
		
		// The catch-all means any exception while building or loading the banner is dropped
		// silently, and the rest of the screen still gets set up.
		if(arrowconst.isActive_adMob){ 
			try{
				AdView adView  = new AdView(this);	
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(arrowconst.BANNER_AD_PUB_ID);
				// The layout must hold a RelativeLayout with id adView; otherwise the cast or
				// addView throws and the catch above swallows it, leaving no banner.
				RelativeLayout layout = (RelativeLayout) findViewById (R.id.adView);
				layout.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();			
				adView.loadAd(adRequest);
			}catch (Exception e) {}
		}
		
		// Must run after setContentView, because findViewById only searches the inflated layout.
		viewTypeface(R.id.txtNavText);
		
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Kept in fields rather than locals so the anonymous listeners below can reach all seven
		// views.
		slider1 = (ImageView) findViewById(R.id.slider1);
		slider2 = (ImageView) findViewById(R.id.slider2);
		slider3 = (ImageView) findViewById(R.id.slider3);
		slider4 = (ImageView) findViewById(R.id.slider4);
		slider5 = (ImageView) findViewById(R.id.slider5);
		slider6 = (ImageView) findViewById(R.id.slider6);
		slider7 = (ImageView) findViewById(R.id.slider7);
	
		// Holds 1 to 7 for the last choice, or 0 when nothing has been saved. Any other value,
		// including the default 0, falls to the final else and shows all seven unchecked; for
		// example, a stored 3 checks only slider3.
		int chosenSlide = sharedPrefs.getInt("CHK_Slide", 0);

		if (chosenSlide == 1) {
			slider1.setImageResource(R.drawable.chek);
			slider2.setImageResource(R.drawable.unchek);
			slider3.setImageResource(R.drawable.unchek);
			slider4.setImageResource(R.drawable.unchek);
			slider5.setImageResource(R.drawable.unchek);
			slider6.setImageResource(R.drawable.unchek);
			slider7.setImageResource(R.drawable.unchek);

		} else if (chosenSlide == 2) {
			slider1.setImageResource(R.drawable.unchek);
			slider2.setImageResource(R.drawable.chek);
			slider3.setImageResource(R.drawable.unchek);
			slider4.setImageResource(R.drawable.unchek);
			slider5.setImageResource(R.drawable.unchek);
			slider6.setImageResource(R.drawable.unchek);
			slider7.setImageResource(R.drawable.unchek);
		} else if (chosenSlide == 3) {
			slider1.setImageResource(R.drawable.unchek);
			slider2.setImageResource(R.drawable.unchek);
			slider3.setImageResource(R.drawable.chek);
			slider4.setImageResource(R.drawable.unchek);
			slider5.setImageResource(R.drawable.unchek);
			slider6.setImageResource(R.drawable.unchek);
			slider7.setImageResource(R.drawable.unchek);
		} else if (chosenSlide == 4) {
			slider1.setImageResource(R.drawable.unchek);
			slider2.setImageResource(R.drawable.unchek);
			slider3.setImageResource(R.drawable.unchek);
			slider4.setImageResource(R.drawable.chek);
			slider5.setImageResource(R.drawable.unchek);
			slider6.setImageResource(R.drawable.unchek);
			slider7.setImageResource(R.drawable.unchek);
		} else if (chosenSlide == 5) {
			slider1.setImageResource(R.drawable.unchek);
			slider2.setImageResource(R.drawable.unchek);
			slider3.setImageResource(R.drawable.unchek);
			slider4.setImageResource(R.drawable.unchek);
			slider5.setImageResource(R.drawable.chek);
			slider6.setImageResource(R.drawable.unchek);
			slider7.setImageResource(R.drawable.unchek);
		} else if (chosenSlide == 6) {
			slider1.setImageResource(R.drawable.unchek);
			slider2.setImageResource(R.drawable.unchek);
			slider3.setImageResource(R.drawable.unchek);
			slider4.setImageResource(R.drawable.unchek);
			slider5.setImageResource(R.drawable.unchek);
			slider6.setImageResource(R.drawable.chek);
			slider7.setImageResource(R.drawable.unchek);
		} else if (chosenSlide == 7) {
			slider1.setImageResource(R.drawable.unchek);
			slider2.setImageResource(R.drawable.unchek);
			slider3.setImageResource(R.drawable.unchek);
			slider4.setImageResource(R.drawable.unchek);
			slider5.setImageResource(R.drawable.unchek);
			slider6.setImageResource(R.drawable.unchek);
			slider7.setImageResource(R.drawable.chek);
		} else {
			slider1.setImageResource(R.drawable.unchek);
			slider2.setImageResource(R.drawable.unchek);
			slider3.setImageResource(R.drawable.unchek);
			slider4.setImageResource(R.drawable.unchek);
			slider5.setImageResource(R.drawable.unchek);
			slider6.setImageResource(R.drawable.unchek);
			slider7.setImageResource(R.drawable.unchek);
		}

		// Each of the seven listeners follows the same order: check its own view, uncheck the
		// other six, save the drawable id and index, commit, then finish. Tapping slider1 stores
		// CHK_SLIDER = R.drawable.slider_1 and CHK_Slide = 1.
		slider1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slider1.setImageResource(R.drawable.chek);
				slider2.setImageResource(R.drawable.unchek);
				slider3.setImageResource(R.drawable.unchek);
				slider4.setImageResource(R.drawable.unchek);
				slider5.setImageResource(R.drawable.unchek);
				slider6.setImageResource(R.drawable.unchek);
				slider7.setImageResource(R.drawable.unchek);

				SharedPreferences.Editor editor = sharedPrefs.edit();
				// Stores the generated resource id itself, not the index, so a reader can pass the
				// value straight to setImageResource; the id is only meaningful within the same
				// build.
				editor.putInt("CHK_SLIDER",
						R.drawable.slider_1);
				editor.putInt("CHK_Slide", 1);
				// commit writes synchronously, so both keys are persisted before finish runs.
				editor.commit();
				// The activity closes right after the redraw, so the new checkmark is visible only
				// briefly.
				finish();
			}
		});

		slider2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				slider1.setImageResource(R.drawable.unchek);
				slider2.setImageResource(R.drawable.chek);
				slider3.setImageResource(R.drawable.unchek);
				slider4.setImageResource(R.drawable.unchek);
				slider5.setImageResource(R.drawable.unchek);
				slider6.setImageResource(R.drawable.unchek);
				slider7.setImageResource(R.drawable.unchek);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putInt("CHK_SLIDER",
						R.drawable.slider_2);
				// This index must match the onCreate branch that checks slider2, or the wrong view
				// would appear checked when the screen reopens.
				editor.putInt("CHK_Slide", 2);
				editor.commit();

				finish();
			}
		});
		slider3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slider1.setImageResource(R.drawable.unchek);
				slider2.setImageResource(R.drawable.unchek);
				slider3.setImageResource(R.drawable.chek);
				slider4.setImageResource(R.drawable.unchek);
				slider5.setImageResource(R.drawable.unchek);
				slider6.setImageResource(R.drawable.unchek);
				slider7.setImageResource(R.drawable.unchek);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putInt("CHK_SLIDER",
						R.drawable.slider_3);
				editor.putInt("CHK_Slide", 3);
				editor.commit();

				finish();
			}
		});
		slider4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slider1.setImageResource(R.drawable.unchek);
				slider2.setImageResource(R.drawable.unchek);
				slider3.setImageResource(R.drawable.unchek);
				slider4.setImageResource(R.drawable.chek);
				slider5.setImageResource(R.drawable.unchek);
				slider6.setImageResource(R.drawable.unchek);
				slider7.setImageResource(R.drawable.unchek);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putInt("CHK_SLIDER",
						R.drawable.slider_4);
				editor.putInt("CHK_Slide", 4);
				editor.commit();

				finish();
			}
		});
		slider5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slider1.setImageResource(R.drawable.unchek);
				slider2.setImageResource(R.drawable.unchek);
				slider3.setImageResource(R.drawable.unchek);
				slider4.setImageResource(R.drawable.unchek);
				slider5.setImageResource(R.drawable.chek);
				slider6.setImageResource(R.drawable.unchek);
				slider7.setImageResource(R.drawable.unchek);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putInt("CHK_SLIDER",
						R.drawable.slider_5);
				editor.putInt("CHK_Slide", 5);
				editor.commit();

				finish();
			}
		});
		slider6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slider1.setImageResource(R.drawable.unchek);
				slider2.setImageResource(R.drawable.unchek);
				slider3.setImageResource(R.drawable.unchek);
				slider4.setImageResource(R.drawable.unchek);
				slider5.setImageResource(R.drawable.unchek);
				slider6.setImageResource(R.drawable.chek);
				slider7.setImageResource(R.drawable.unchek);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putInt("CHK_SLIDER",
						R.drawable.slider_6);
				editor.putInt("CHK_Slide", 6);
				editor.commit();

				finish();
			}
		});
		slider7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slider1.setImageResource(R.drawable.unchek);
				slider2.setImageResource(R.drawable.unchek);
				slider3.setImageResource(R.drawable.unchek);
				slider4.setImageResource(R.drawable.unchek);
				slider5.setImageResource(R.drawable.unchek);
				slider6.setImageResource(R.drawable.unchek);
				slider7.setImageResource(R.drawable.chek);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putInt("CHK_SLIDER",
						R.drawable.slider_7);
				editor.putInt("CHK_Slide", 7);
				editor.commit();

				finish();
			}
		});

	}
	/**
	 * Loads FONT1.TTF from assets afresh on each call and applies it to the given view. The id
	 * must name a TextView in the current layout; a missing view gives a null and a
	 * NullPointerException, and a missing asset makes createFromAsset throw.
	 */
	public void viewTypeface(int widgetId) {
		TextView tv = (TextView) findViewById(widgetId);
		Typeface tf = Typeface.createFromAsset(getAssets(), "FONT1.TTF");
		tv.setTypeface(tf);
	}

	/**
	 * Null until onCreate looks them up; the listeners read them only after that point.
	 */
	ImageView slider1, slider2, slider3, slider4, slider5, slider6, slider7;


	/**
	 * Builds an implicit intent carrying only the action and asks the package manager for
	 * activities that can handle it. MATCH_DEFAULT_ONLY limits the result to activities declaring
	 * the default category. The method returns true when at least one matches, and needs no
	 * activity instance because it is static.
	 */
	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	/**
	 * getActiveNetworkInfo returns null when there is no active network, which yields false. A
	 * network that is still connecting counts as online, so true does not mean data can flow yet.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/*
	 * Large and extra-large screen layouts count as tablets.
	 */
	public boolean isTablet(Context context) {
		// Masking with SCREENLAYOUT_SIZE_MASK first strips the other bits packed into
		// screenLayout, such as long-screen and layout direction.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		// Screens classed small or normal match neither comparison, so the method returns false
		// for them.
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	

}
