/*
 * Runs the settings screen of the lock screen. It switches MyService on or off and keeps that
 * choice in the default preferences as the int "CHK_ENABLE". It also routes taps on five image
 * buttons to their own screens. When an interstitial ad is loaded, a tap stores its destination in
 * str_next and shows the ad. The ad listener then reads str_next in onAdClosed and opens that
 * screen, so each click handler must set str_next before it calls show.
 */
package pearl.love.lockscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Settings extends AppCompatActivity{
    ImageView btnEna;
    RelativeLayout relEnable;
    /**
     * str_next holds the destination key of the last tap, one of "str_name", "str_photo",
     * "str_date", "str_back" or "str_slider". onAdClosed reads it later.
     */
    String SColor,str_next;
    /**
     * Created even when ads are inactive, so the click handlers always have an object to call
     * isLoaded on. Without an ad unit id or a load it never reports loaded, and every tap
     * navigates directly.
     */
    private InterstitialAd mInterstitialAd;
    ImageView imgPhoto,imgBack,imgName,imgDate,imgSlider;
    SharedPreferences sharedPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main);

        mInterstitialAd = new InterstitialAd(this);
        if(arrowconst.isActive_adMob)
        {
            try {
                AdView mAdView = new AdView(this);
                // SMART_BANNER lets the banner size itself to the screen width.
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(arrowconst.BANNER_AD_PUB_ID);

                // The banner goes into the placeholder RelativeLayout with id adView from
                // settings_main.
                RelativeLayout layout = (RelativeLayout)findViewById(R.id.adView);
                layout.addView(mAdView);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                mInterstitialAd.setAdUnitId(arrowconst.INTRESTITIAL_AD_PUB_ID);

                // Navigation after an ad is handled here, not in the click handlers, so the next
                // screen opens only once the user dismisses the ad.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Reloads first, because a shown interstitial cannot be shown again, and
                        // the next tap needs a fresh ad to be ready.
                        requestNewInterstitial();

                        // Matches the same literals the click handlers assign. A value that
                        // matches none of them starts nothing and leaves the user on this screen.
                        if (str_next.equalsIgnoreCase("str_name")) {
                            Intent inte = new Intent(Settings.this, SettingNamePage.class);
                            // With CLEAR_TOP, if the target activity is already in the task, the
                            // activities above it are cleared rather than another copy being
                            // stacked.
                            inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(inte);
                        } else if (str_next.equalsIgnoreCase("str_photo")) {
                            Intent inte = new Intent(Settings.this, SingleTouchImageViewActivity.class);
                            inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(inte);
                        } else if (str_next.equalsIgnoreCase("str_date")) {
                            Intent inte = new Intent(Settings.this, SettingDatePage.class);
                            inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(inte);
                        } else if (str_next.equalsIgnoreCase("str_back")) {
                            Intent inte = new Intent(Settings.this, Backgrounds.class);
                            inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(inte);
                        } else if (str_next.equalsIgnoreCase("str_slider")) {
                            Intent inte = new Intent(Settings.this, PearlSelectSliderActivity.class);
                            inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(inte);
                        }
                    }
                });

                // First load. A tap only shows an ad if this asynchronous load has finished by
                // then.
                requestNewInterstitial();
            }catch(Exception e){

            }
        }

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        viewTypeface(R.id.txtNavText);

        relEnable = (RelativeLayout) findViewById(R.id.relEnabled);
        imgPhoto= (ImageView) findViewById(R.id.imgSetPhoto);
        imgBack= (ImageView) findViewById(R.id.imgSetBack);
        imgName= (ImageView) findViewById(R.id.imgSetName);
        imgDate= (ImageView) findViewById(R.id.imgSetDate);
        imgSlider= (ImageView ) findViewById(R.id.btn_slider);

        btnEna= (ImageView )findViewById(R.id.btnEnaOnOff);

        // The stored flag reaches the service on every creation. A missing key reads as 0, so on
        // first run the service is stopped and the box is unchecked.
        if (sharedPrefs.getInt("CHK_ENABLE", 0) == 1) {
            btnEna.setImageResource(R.drawable.chek);
           startService(new Intent(Settings.this, MyService.class));
        }else{
            btnEna.setImageResource(R.drawable.unchek);
            stopService(new Intent(Settings.this, MyService.class));
        }

        relEnable.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                SharedPreferences.Editor editor = sharedPrefs.edit();

                // The toggle decides from the stored flag, not the image. For example, a stored 1
                // stops the service, writes 0 and shows the unchecked image.
                if (sharedPrefs.getInt("CHK_ENABLE", 0) == 1) {

                    stopService(new Intent(Settings.this, MyService.class));

                    editor.putInt("CHK_ENABLE", 0);
                    btnEna.setImageResource(R.drawable.unchek);
                }else{

                    startService(new Intent(Settings.this, MyService.class));

                    editor.putInt("CHK_ENABLE",1);
                    btnEna.setImageResource(R.drawable.chek);
                }
                // commit writes synchronously, so the next tap or onCreate reads the value just
                // set.
                editor.commit();
            }
        });

        imgName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                str_next="str_name";
                // When an ad is ready, navigation waits for onAdClosed. Otherwise the screen opens
                // at once, with the same flag the listener uses.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent inte = new Intent(Settings.this, SettingNamePage.class);
                    inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inte);
                }
            }
        });
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                str_next="str_photo";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent inte = new Intent(Settings.this, SingleTouchImageViewActivity.class);
                    inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inte);
                }
            }
        });
        imgDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                str_next="str_date";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent inte = new Intent(Settings.this, SettingDatePage.class);
                    inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inte);
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                str_next="str_back";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent inte = new Intent(Settings.this, Backgrounds.class);
                    inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inte);
                }
            }
        });
        imgSlider.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                str_next="str_slider";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent inte = new Intent(Settings.this,PearlSelectSliderActivity.class);
                    inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(inte);
                }
            }
        });

    }
    /**
     * Loads the asset font FONT1.TTF on each call and applies it to the view with the given id.
     * That id must name a TextView in the current layout, or the cast or setTypeface call fails.
     */
    public void viewTypeface(int id) {
        TextView view = (TextView)findViewById(id);
        Typeface tf = Typeface.createFromAsset(getAssets(), "FONT1.TTF");
        view.setTypeface(tf);
    }
    /**
     * Masks screenLayout down to its size bits before comparing. For example, a device reporting
     * SCREENLAYOUT_SIZE_LARGE returns true.
     */
    public boolean isTablet(Context context) {
        // Large or xlarge size classes count as tablet, and normal or small do not.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Builds a request that registers a test device and starts loading the same interstitial
     * object. It is called once in onCreate and again after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
