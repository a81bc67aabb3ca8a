/*
 * Screen where the user sets how the date and time look: whether the date is enabled, the date and
 * time colours, a 12 or 24 hour format, and the date font. Every control writes its choice
 * straight to the app's default SharedPreferences under a fixed key and commits it at once, so the
 * page itself holds no settings state beyond the stored values. The same activity also shows ads:
 * it listens to a native-ads manager that fills a horizontal scroll row when ads arrive, and it
 * may add an AdMob banner. The spinner for the time format is drawn by the inner adapter class,
 * which renders every item in the page's FONT1.TTF typeface.
 */
package pearl.love.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

/**
 * Implementing NativeAdsManager.Listener lets the manager created in onCreate call back into
 * onAdsLoaded and onAdError on this activity.
 */
public class SettingDatePage extends AppCompatActivity implements NativeAdsManager.Listener {
    private LayoutInflater inflater;
    private NativeAdsManager manager;
    /**
     * The ad row currently on screen; null until the first load, and kept so onAdsLoaded can
     * remove it before adding a replacement.
     */
    private NativeAdScrollView scrollView;
    private Spinner spinner1;
    SharedPreferences sharedPrefs;
    RelativeLayout relColor, relColorTime, relEnable, relFont;
    ImageView btnEna;
    /**
     * Ids of the text views that get the FONT1.TTF typeface in onCreate; each must name a TextView
     * in settings_page_date, otherwise the cast or the setTypeface call in viewTypeface fails.
     */
    int[] idss = {R.id.txtSetDateEnT, R.id.txtSetDateEnChk, R.id.txtSetDateColor,
            R.id.txtSetDateColorChk, R.id.txtSetDateFont, R.id.txtSetDateFontChk, R.id.txtSetTimeColor, R.id.txtSetTimeColorChk, R.id.txtNavText};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_page_date);

        // Asks for up to 5 native ads; the listener is registered before loadAds so the loaded
        // callback has a receiver, and MediaCacheFlag.ALL has the manager cache the ads' media as
        // well.
        manager = new NativeAdsManager(this, arrowconst.FB_NATIVE_AD_PUB_ID, 5);
        manager.setListener(this);
        manager.loadAds(NativeAd.MediaCacheFlag.ALL);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        manager.loadAds();
        // The banner is added only when the shared flag is set; it is built in code with
        // SMART_BANNER size and placed in the adView container, and any exception here is caught
        // and dropped so the settings page still opens without it.
        if (arrowconst.isActive_adMob) {
            try {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(arrowconst.BANNER_AD_PUB_ID);

                RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            } catch (Exception e) {

            }
        }
        // Must be assigned before the loop, the toggle, the spinner and the listeners below, since
        // all of them read or write through it.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        for (int i = 0; i < idss.length; i++) {
            viewTypeface(idss[i]);
        }

        btnEna = (ImageView) findViewById(R.id.btnSetDateEnOnOff);
        relEnable = (RelativeLayout) findViewById(R.id.relSetDateEn);
        // A missing CHK_ENABLE_DATE key reads as 1, so on a fresh install the date counts as
        // enabled and shows the checked icon.
        if (sharedPrefs.getInt("CHK_ENABLE_DATE", 1) == 1) {
            btnEna.setBackgroundResource(R.drawable.chek);
        } else {
            btnEna.setBackgroundResource(R.drawable.unchek);
        }

        relEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // The handler reads the stored value on every tap instead of keeping a field, so
                // icon and preference stay in step: stored 1 becomes 0 with the unchecked icon,
                // and stored 0 becomes 1 with the checked icon.
                if (sharedPrefs.getInt("CHK_ENABLE_DATE", 1) == 1) {
                    editor.putInt("CHK_ENABLE_DATE", 0);
                    btnEna.setBackgroundResource(R.drawable.unchek);
                } else {
                    editor.putInt("CHK_ENABLE_DATE", 1);
                    btnEna.setBackgroundResource(R.drawable.chek);
                }

                // commit writes synchronously, so the new value is on disk before the click
                // handler returns.
                editor.commit();
            }
        });

        relColor = (RelativeLayout) findViewById(R.id.relSetDateColor);

        // Tapping the date colour row opens the picker, which saves under SET_DATE_COLOR.
        relColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorpicker();
            }
        });

        relColorTime = (RelativeLayout) findViewById(R.id.relSetTimeColor);


        // The spinner position is what gets stored, so the order here defines the mapping:
        // position 0 is "12 hours" and position 1 is "24 hours".
        String[] spinnerValues = {"12 hours", "24 hours"};
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner1.setAdapter(new MyAdapter(this, R.layout.custom_spinner, spinnerValues));
        // A missing SET_TIME_FORMATE key reads as 0, so the spinner starts on "12 hours"; the key
        // spelling must stay exactly as written here.
        spinner1.setSelection(sharedPrefs.getInt("SET_TIME_FORMATE", 0));
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Only the index is saved, never the label text, so reordering spinnerValues would
                // change what a stored value means.
                editor.putInt("SET_TIME_FORMATE", position);
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Tapping the time colour row opens the second picker, which saves under SET_TIME_COLOR.
        relColorTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorpickerTime();
            }
        });


        relFont = (RelativeLayout) findViewById(R.id.relSetDateFont);


        relFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap of the font row; the transparent window
                // background lets the dialog layout's own shape show instead of the default frame.
                final Dialog dilog = new Dialog(SettingDatePage.this, R.style.FullHeightDialog);
                dilog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                dilog.setContentView(R.layout.pearl_set_font_dialog);

                TextView txtTitle = (TextView) dilog.findViewById(R.id.txtDialogNameTitleFont);
                // The title uses the same FONT1.TTF face as the page labels, while each row below
                // previews its own font.
                Typeface face = Typeface.createFromAsset(getAssets(), "FONT1.TTF");
                txtTitle.setTypeface(face);

                // Each of the fifteen rows is drawn in the font it offers; the asset file name
                // must match exactly, including spaces and case, or createFromAsset throws and the
                // dialog never opens.
                TextView t1 = (TextView) dilog.findViewById(R.id.font1);
                Typeface ty1 = Typeface.createFromAsset(getAssets(), "Aaron Sans.ttf");
                t1.setTypeface(ty1);

                TextView t2 = (TextView) dilog.findViewById(R.id.font2);
                Typeface ty2 = Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf");
                t2.setTypeface(ty2);

                TextView t3 = (TextView) dilog.findViewById(R.id.font3);
                Typeface ty3 = Typeface.createFromAsset(getAssets(), "Capture it.ttf");
                t3.setTypeface(ty3);

                TextView t4 = (TextView) dilog.findViewById(R.id.font4);
                Typeface ty4 = Typeface.createFromAsset(getAssets(), "Channel_Slanted2.ttf");
                t4.setTypeface(ty4);

                TextView t5 = (TextView) dilog.findViewById(R.id.font5);
                Typeface ty5 = Typeface.createFromAsset(getAssets(), "RiseInside-Regular.ttf");
                t5.setTypeface(ty5);

                TextView t6 = (TextView) dilog.findViewById(R.id.font6);
                Typeface ty6 = Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf");
                t6.setTypeface(ty6);

                TextView t7 = (TextView) dilog.findViewById(R.id.font7);
                Typeface ty7 = Typeface.createFromAsset(getAssets(), "Rock Elegance.otf");
                t7.setTypeface(ty7);

                TextView t8 = (TextView) dilog.findViewById(R.id.font8);
                Typeface ty8 = Typeface.createFromAsset(getAssets(), "EtharnigNo12.otf");
                t8.setTypeface(ty8);

                TextView t9 = (TextView) dilog.findViewById(R.id.font9);
                Typeface ty9 = Typeface.createFromAsset(getAssets(), "discotechiabold.ttf");
                t9.setTypeface(ty9);

                TextView t10 = (TextView) dilog.findViewById(R.id.font10);
                Typeface ty10 = Typeface.createFromAsset(getAssets(), "Nilland.ttf");
                t10.setTypeface(ty10);

                TextView t11 = (TextView) dilog.findViewById(R.id.font11);
                Typeface ty11 = Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf");
                t11.setTypeface(ty11);

                TextView t12 = (TextView) dilog.findViewById(R.id.font12);
                Typeface ty12 = Typeface.createFromAsset(getAssets(), "Dear Baby.ttf");
                t12.setTypeface(ty12);

                TextView t13 = (TextView) dilog.findViewById(R.id.font13);
                Typeface ty13 = Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf");
                t13.setTypeface(ty13);

                TextView t14 = (TextView) dilog.findViewById(R.id.font14);
                Typeface ty14 = Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf");
                t14.setTypeface(ty14);

                TextView t15 = (TextView) dilog.findViewById(R.id.font15);
                Typeface ty15 = Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf");
                t15.setTypeface(ty15);

                // Each row stores the same asset file name it previews under SET_DATE_FONT and
                // closes the dialog, so the saved value is an asset path; tapping the third row,
                // for example, saves "Capture it.ttf". Adding a font means adding a preview and a
                // listener that use one identical string.
                t1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Aaron Sans.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Amandes Salees.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Capture it.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Channel_Slanted2.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "RiseInside-Regular.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "CherrySwash-Regular.otf");
                        editor.commit();
                        dilog.cancel();
                    }
                });
                t7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Rock Elegance.otf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "EtharnigNo12.otf");
                        editor.commit();
                        dilog.cancel();
                    }
                });
                t9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "discotechiabold.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });
                t10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Nilland.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Caesar Little SS.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });

                t12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Dear Baby.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });
                t13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Thunder Lord.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });
                t14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Double_Bubble_shadow.otf");
                        editor.commit();
                        dilog.cancel();
                    }
                });
                t15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("SET_DATE_FONT", "Gravitation Relationships.ttf");
                        editor.commit();
                        dilog.cancel();
                    }
                });


                // Cancel closes the dialog without touching SET_DATE_FONT, so the previously saved
                // font stays in force.
                ImageView btnCancel = (ImageView) dilog.findViewById(R.id.setFontBtnCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dilog.cancel();
                    }
                });

                // Shown only after every row has its typeface and listener, so no tap can reach a
                // row that is not yet wired.
                dilog.show();
            }
        });

    }

    /**
     * Opens the AmbilWarna colour picker starting at blue rather than the saved colour; OK saves
     * the chosen ARGB int under SET_DATE_COLOR, and cancel leaves the stored value unchanged.
     */
    public void colorpicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(SettingDatePage.this, Color.BLUE,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // color is the color selected
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putInt("SET_DATE_COLOR", color);
                        editor.commit();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        // cancel was selected by the user
                    }
                });

        dialog.show();
    }

    /**
     * Same flow as colorpicker but saves to SET_TIME_COLOR, so the date colour and the time colour
     * are set independently.
     */
    public void colorpickerTime() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(SettingDatePage.this, Color.BLUE,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // color is the color selected
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putInt("SET_TIME_COLOR", color);
                        editor.commit();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        // cancel was selected by the user
                    }
                });

        dialog.show();
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null;
     * otherwise it is true while that network is connected or still connecting. Reading this needs
     * the ACCESS_NETWORK_STATE permission.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Looks up the view by id and loads FONT1.TTF from assets again on each call, so the loop in
     * onCreate creates one Typeface per id in idss.
     */
    public void viewTypeface(int id) {
        TextView view = (TextView) findViewById(id);
        Typeface face = Typeface.createFromAsset(getAssets(),
                "FONT1.TTF");
        view.setTypeface(face);
    }

    /**
     * Treats both large and xlarge screens as tablets.
     */
    public boolean isTablet(Context context) {
        // screenLayout packs several fields into one int; masking with SCREENLAYOUT_SIZE_MASK
        // isolates the size bucket so it can be compared, and the small, normal and undefined
        // buckets all make this return false.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    @Override
    public void onAdsLoaded() {
        // Removing the old row first keeps repeated load callbacks from stacking several ad rows
        // in hscrollContainer.
        if (scrollView != null) {
            ((LinearLayout) findViewById(R.id.hscrollContainer)).removeView(scrollView);
        }
        // The scroll view draws the manager's loaded ads with the fixed 120-high native template.
        scrollView = new NativeAdScrollView(this, manager, NativeAdView.Type.HEIGHT_120);
        ((LinearLayout) findViewById(R.id.hscrollContainer)).addView(scrollView);
    }

    /**
     * Load errors are ignored, so the container keeps whatever row it already had, or stays empty
     * if none has loaded.
     */
    @Override
    public void onAdError(AdError adError) {
    }


    /**
     * A non-static inner class so that getCustomView can call the activity's getLayoutInflater and
     * getAssets.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
            // Keeps its own reference to the labels so getCustomView can index them by position.
            spinnerValues = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            // The open drop-down list and the closed spinner use the same custom view, so both
            // show the custom font.
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Inflates custom_spinner afresh on every call without reusing convertView, sets FONT1.TTF
         * on both text views, and fills only spinTxtTime with the label at position; spinTxtTop
         * keeps whatever text the layout gives it.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);

            Typeface face = Typeface.createFromAsset(getAssets(), "FONT1.TTF");

            TextView top_text = (TextView) mySpinner.findViewById(R.id.spinTxtTop);
            top_text.setTypeface(face);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.spinTxtTime);
            main_text.setTypeface(face);
            main_text.setText(spinnerValues[position]);

            return mySpinner;
        }

        /**
         * Set by the constructor; position indexes into it, so it must stay the same length as the
         * array passed to the superclass.
         */
        String[] spinnerValues;
    }


}
