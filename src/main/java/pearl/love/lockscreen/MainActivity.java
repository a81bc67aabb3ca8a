/*
 * Shows a full-screen lock view as an overlay window and dismisses it by swipe, by slider or by a
 * four-digit PIN. onCreate inflates the layout into a RelativeLayout that is added through the
 * WindowManager instead of being set as the activity content, styles it from the default
 * SharedPreferences and starts a once-a-second clock thread. Swipes, the slider callback and a
 * matching PIN each lead to the same dismissal steps: finish, remove the overlay view and start
 * MyService. The CHK_ENABLE_PWD preference decides whether a swipe dismisses at once or only flips
 * pages, and the digits typed so far live in srtPwd and chkLenth until they match or are cleared.
 */
package pearl.love.lockscreen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

/**
 * Receives button clicks through View.OnClickListener and slider completion through
 * PearlSlideToUnlock.OnUnlockListener, with this activity registered as both listeners in
 * onCreate.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainActivity extends Activity implements View.OnClickListener, PearlSlideToUnlock.OnUnlockListener{

	Button    digitButton1;
	Button    digitButton2, digitButton3, digitButton4, digitButton5,
			digitButton6, digitButton7, digitButton8, digitButton9;
	Button    digitButton0;
	TextView  bErase;
	TextView  dot1, dot2, dot3, dot4;
	LinearLayout linPwdMain;

	ImageView   imgSlide,imgShow;
	TextView    txtTime,txtTimeAm,txtDate,txtName;
	Animation   animFlipInForeward;
	Animation   animFlipOutForeward;
	Animation   animFlipInBackward;
	Animation   animFlipOutBackward;
	Animation   animRotate;
	private GestureDetector gestureDetector;
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			float sensitvity = 50;
			if (e1.getX() - e2.getX() > sensitvity) {
				if (chkL == 0) {
					SwipeLeft();
					chkL = 1;
					chkR = 0;
				}
			} else if (e2.getX() - e1.getX() > sensitvity && chkR == 0) {
				SwipeRight();
				chkL = 0;
				chkR = 1;
			}
			return true;
		}
	};
	View.OnTouchListener  gestureListener;
	ViewFlipper     page;	
	Typeface      faceAll,facename;
	Timer         timer;
	Thread        myThread;
	Typeface facetime,facedate;
	String srtPwd = "";
	/**
	 * srtPwd holds the digits typed so far and chkLenth their count; onClick raises both together,
	 * and SetEdit and the erase key reset both. chkR starts at 0, and onUnlock sets it to 1 after
	 * flipping, so a second slider unlock does not flip the page again.
	 */
	int chkLenth = 0,chkL =1, chkR= 0;

	SharedPreferences sharedPrefs;
	private WindowManager winMan;
	private RelativeLayout wrapperView;
	private Window window;
	private PearlSlideToUnlock slideToUnlock;


	@Override
	@SuppressLint("NewApi")
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same flags are applied again to the wrapper view further down.
		int uiOptions = 3846;
		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(uiOptions);

		// A MATCH_PARENT size fills the screen. The system-error window type lets the wrapper view
		// be added above other windows through the WindowManager instead of shown as the activity
		// content.
		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSPARENT);

		winMan = (WindowManager)getApplicationContext().getSystemService(WINDOW_SERVICE);
		// Every view is found on this wrapper rather than on the activity, because the layout is
		// inflated into it and never set as the content view.
		wrapperView = new RelativeLayout(getBaseContext());  
		getWindow().setAttributes(localLayoutParams);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			wrapperView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);  
		}
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			wrapperView.setSystemUiVisibility(uiOptions);   
		} 

		View.inflate(this, R.layout.activity_main_1, wrapperView);

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);	
		
		// CHK_ENABLE defaults to 0, so the service is started here only once the preference has
		// been set to 1.
		if (sharedPrefs.getInt("CHK_ENABLE", 0) == 1) {
			startService(new Intent(MainActivity.this, MyService.class));	
		}

		RelativeLayout rel = (RelativeLayout)wrapperView.findViewById(R.id.relativeLayout);
		linPwdMain = (LinearLayout)wrapperView.findViewById(R.id.linPwdMain);

		onAttachedToWindow();

		slideToUnlock = (PearlSlideToUnlock)wrapperView.findViewById(R.id.slidetounlock);
		slideToUnlock.setOnUnlockListener(this);

		//Animation 
		animFlipInForeward = AnimationUtils.loadAnimation(this, R.anim.flipin);
		animFlipOutForeward = AnimationUtils.loadAnimation(this, R.anim.flipout);
		animFlipInBackward = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
		animFlipOutBackward = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);
		animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate); 

		DisplayMetrics dm = new DisplayMetrics();   
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels; 
		int height = dm.heightPixels;

		imgShow	= (ImageView)wrapperView.findViewById(R.id.imgPhotoView);   
		// Scales the photo to the screen, for example 1080 by 1920 pixels gives 1080/1.65 = 654
		// wide and 1920/1.65 = 1163 high after the int cast drops the fraction.
		imgShow.getLayoutParams().width = (int)(width/1.65);
		imgShow.getLayoutParams().height= (int)(height/1.65);            
		imgShow.startAnimation(animRotate);

		txtTime =(TextView)wrapperView.findViewById(R.id.txtScTime);
		txtTimeAm =(TextView)wrapperView.findViewById(R.id.txtScTimeAm);
		txtDate =(TextView)wrapperView.findViewById(R.id.txtScDate);
		txtName =(TextView)wrapperView.findViewById(R.id.txtScName);

		page = (ViewFlipper)wrapperView.findViewById(R.id.flipper);
		// Opens on child 1, and the swipes then move from it with showNext or showPrevious.
		page.setDisplayedChild(1);

		digitButton1 = (Button)wrapperView.findViewById(R.id.num1);
		digitButton2 = (Button)wrapperView.findViewById(R.id.num2);
		digitButton3 = (Button)wrapperView.findViewById(R.id.num3);
		digitButton4 = (Button)wrapperView.findViewById(R.id.num4);
		digitButton5 = (Button)wrapperView.findViewById(R.id.num5);
		digitButton6 = (Button)wrapperView.findViewById(R.id.num6);
		digitButton7 = (Button)wrapperView.findViewById(R.id.num7);
		digitButton8 = (Button)wrapperView.findViewById(R.id.num8);
		digitButton9 = (Button)wrapperView.findViewById(R.id.num9);
		digitButton0 = (Button)wrapperView.findViewById(R.id.num0);
		bErase = (TextView)wrapperView.findViewById(R.id.numErase);

		dot1 =(TextView)wrapperView.findViewById(R.id.dot1);
		dot2 =(TextView)wrapperView.findViewById(R.id.dot2);
		dot3 =(TextView)wrapperView.findViewById(R.id.dot3);
		dot4 =(TextView)wrapperView.findViewById(R.id.dot4);		

		// CHK_Back defaults to 1, which uses a drawable resource id stored as an int in CHK_THEME;
		// any other value reads a Base64 image from BACK_PHOTO in the format encodeBase64 writes.
		if(sharedPrefs.getInt("CHK_Back", 1)==1){
			rel.setBackgroundResource(sharedPrefs.getInt("CHK_THEME", R.drawable.bg_1));	
		}  else {
			Drawable d = new BitmapDrawable(getResources(), decodeBase64(sharedPrefs.getString("BACK_PHOTO", null)));  
			rel.setBackgroundDrawable(d);    	
		}       

		// SET_PHOTO holds a Base64 image; when the key is absent the bundled no_img drawable is
		// shown.
		if(sharedPrefs.getString("SET_PHOTO",null)!=null){
			Bitmap bitm = decodeBase64(sharedPrefs.getString("SET_PHOTO",null));
			imgShow.setImageBitmap(bitm);
		}else{
			imgShow.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.no_img));
		}

		// The time views follow the same CHK_ENABLE_DATE key as the date view below, so one
		// setting shows or hides both.
		if(sharedPrefs.getInt("CHK_ENABLE_DATE", 1)==1){
			txtTime.setVisibility(View.VISIBLE); txtTimeAm.setVisibility(View.VISIBLE);
		}else{
			txtTime.setVisibility(View.GONE); txtTimeAm.setVisibility(View.GONE);	
		}       
		txtTime.setTextColor(sharedPrefs.getInt("SET_TIME_COLOR",Color.WHITE));
		txtTimeAm.setTextColor(sharedPrefs.getInt("SET_TIME_COLOR",Color.WHITE));
		faceAll = Typeface.createFromAsset(getAssets(),"GIL_____.TTF");
		// Font preferences store asset file names, which are loaded from the assets folder; the
		// date font is also applied to both time views.
		facename = Typeface.createFromAsset(getAssets(),sharedPrefs.getString("SET_NAME_FONT","GIL_____.TTF"));
		facedate = Typeface.createFromAsset(getAssets(),sharedPrefs.getString("SET_DATE_FONT","GIL_____.TTF"));
		txtTime.setTypeface(facedate);
		txtTimeAm.setTypeface(facedate);

		if(sharedPrefs.getInt("CHK_ENABLE_DATE", 1)==1){
			txtDate.setVisibility(View.VISIBLE);
		}else{
			txtDate.setVisibility(View.GONE);
		}
		txtDate.setTextColor(sharedPrefs.getInt("SET_DATE_COLOR",Color.WHITE));
		txtDate.setTypeface(facedate);

		if(sharedPrefs.getInt("CHK_ENABLE_NAME", 1)==1){
			txtName.setVisibility(View.VISIBLE);
		}else{
			txtName.setVisibility(View.GONE);
		}
		txtName.setText(sharedPrefs.getString("SET_NAME", "Name"));
		txtName.setTextColor(sharedPrefs.getInt("SET_NAME_COLOR",Color.WHITE));
		// setTextSize(float) reads the stored value in scaled pixels, defaulting to 35.
		txtName.setTextSize(sharedPrefs.getFloat("SET_NAME_SIZE", 35));
		txtName.setTypeface(facename);            

		// The PIN row is shown only when CHK_ENABLE_PWD is 1; with the default 0 any swipe
		// dismisses the lock.
		if(sharedPrefs.getInt("CHK_ENABLE_PWD", 0)==1){
			linPwdMain.setVisibility(View.VISIBLE);
		}else{
			linPwdMain.setVisibility(View.GONE);		
		}

		// The clock thread runs once a second until onDestroy interrupts it. The UI updates are
		// posted through runOnUiThread in doWork.
		myThread = new Thread(new CountDownRunner());
		myThread.start();		

		digitButton1.setOnClickListener(this);
		digitButton2.setOnClickListener(this);
		digitButton3.setOnClickListener(this);
		digitButton4.setOnClickListener(this);
		digitButton5.setOnClickListener(this);
		digitButton6.setOnClickListener(this);
		digitButton7.setOnClickListener(this);
		digitButton8.setOnClickListener(this);
		digitButton9.setOnClickListener(this);
		digitButton0.setOnClickListener(this);
		bErase.setOnClickListener(this);

		gestureDetector = new GestureDetector(new MyGestureDetector());	
		// MyGestureDetector.onDown returns true, so each down event is reported as handled and the
		// rest of the gesture keeps arriving for fling detection.
		gestureListener = new View.OnTouchListener() {  
			@Override  
			public boolean onTouch(View v, MotionEvent event) {  
				if (gestureDetector.onTouchEvent(event)) {
					return gestureDetector.onTouchEvent(event);  
				}
				return false;  
			}  
		};
		rel.setOnTouchListener(gestureListener);  
		// Added last, after every view is found, styled and wired, so the overlay first appears
		// with its final content and listeners.
		winMan.addView(wrapperView, localLayoutParams); 
	}    

	/**
	 * decodeByteArray returns null if the bytes are not an image.
	 */
	public static Bitmap decodeBase64(String input) {
		// Uses the same Base64.DEFAULT flag that encodeBase64 writes with.
		byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	/**
	 * Encodes an image as decodeBase64 reads it: PNG bytes in Base64.DEFAULT.
	 */
	public static String encodeBase64(Bitmap image) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
	}
	/**
	 * A fling counts when horizontal travel is over 120 pixels, horizontal speed is over 200 and
	 * vertical drift is 250 or less. For example, a drag from x=600 to x=400 with 30 pixels of
	 * drift at velocityX -900 calls SwipeLeft, while the same drag with 300 pixels of drift
	 * returns false before either swipe runs.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {  

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {  
			try {  
				if (Math.abs(e1.getY() - e2.getY()) > 250)  
					return false;  

				if(e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200){ 		   
					SwipeLeft(); 	  
				}else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200){
					SwipeRight();	         
				}   
			} catch (Exception ignored) {  
			}	  

			return false; 
		}  

		@Override  
		public boolean onDown(MotionEvent e) {  
			return true;  
		}  
	}  

	/**
	 * Flips back to the previous page; with the PIN disabled it also dismisses the lock.
	 */
	private void SwipeRight() {  
		page.setInAnimation(animFlipInBackward);       
		page.setOutAnimation(animFlipOutBackward);       
		page.showPrevious();  

		if(sharedPrefs.getInt("CHK_ENABLE_PWD", 0)==0){
			finish();
			// The overlay belongs to the WindowManager rather than to the activity, so finish
			// alone would leave it on screen; removing the view is what takes the lock off.
			winMan.removeView(wrapperView);
			startService(new Intent(getApplicationContext(), MyService.class));
		}
	}  

	/**
	 * Mirror of SwipeRight using the forward animations and showNext, with the same dismissal
	 * check.
	 */
	private void SwipeLeft() { 
		page.setInAnimation(animFlipInForeward);       
		page.setOutAnimation(animFlipOutForeward);       
		page.showNext();

		if(sharedPrefs.getInt("CHK_ENABLE_PWD", 0)==0){
			finish();
			winMan.removeView(wrapperView);
			startService(new Intent(getApplicationContext(), MyService.class));
		}
	}  

	@Override
	public boolean onTouchEvent(MotionEvent event) {  
		if (gestureDetector.onTouchEvent(event))  
		{  
			return gestureDetector.onTouchEvent(event); 
		}
		return false;  
	}

	/**
	 * Updates the clock each second until interrupted. Thread.sleep clears the interrupt flag when
	 * it throws, so the catch sets it again and the while condition then ends the loop.
	 */
	class CountDownRunner implements Runnable{

		@Override

		public void run() {
			while(!Thread.currentThread().isInterrupted()){
				try {
					doWork();
					Thread.sleep(1000); 
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();  
				} catch(Exception e){
				}
			}	
		}
	}

	@SuppressWarnings({ "deprecation", "unused" })  
	public void doWork() {  
		// The text views may only be changed on the UI thread, so the clock thread posts the
		// update here instead of setting the text itself.
		runOnUiThread(new Runnable() {

			@SuppressLint("SimpleDateFormat")
			@Override

			public void run() {
				try {  	

					Date dt = new Date();
					int hours = dt.getHours();
					int minutes = dt.getMinutes();
					int seconds = dt.getSeconds();
					String curTime = hours + ":" + minutes;

					// With SET_TIME_FORMATE 0 the time uses 12-hour hh:mm plus the AM/PM marker,
					// for example 21:05:07 shows "09:05" and " PM". Any other value joins the raw
					// fields without padding, so the same moment shows "21:5" and " 7", with
					// seconds in the AM/PM view.
					if(sharedPrefs.getInt("SET_TIME_FORMATE", 0)== 0){
						DateFormat df = new SimpleDateFormat("hh:mm");
						String time = df.format(Calendar.getInstance().getTime());

						DateFormat df2 = new SimpleDateFormat("a");
						String time2 = df2.format(Calendar.getInstance().getTime());
						txtTime.setText(time);
						txtTimeAm.setText(" "+time2);       				      				
					}  else {
						txtTime.setText(curTime);
						txtTimeAm.setText(" "+seconds);           			        
					}    

					DateFormat df = new SimpleDateFormat("EEE, d MMM, yyyy");
					String date = df.format(Calendar.getInstance().getTime());
					txtDate.setText(date);
				}  catch (Exception e) {
				}
			}

		});

	}

	/**
	 * Returns false without calling super, so the default key-down handling in Activity does not
	 * run for any key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}

	/**
	 * Each digit key appends its digit while fewer than four are entered. setPass runs before
	 * chkLenth is raised, so it sees the index of the dot to fill: after "12" chkLenth is 2, and
	 * pressing 3 fills dot3, then chkLenth becomes 3.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.num1:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "1";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num2:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "2";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num3:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "3";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num4:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "4";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num5:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "5";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num6:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "6";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num7:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "7";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num8:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "8";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num9:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "9";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		case R.id.num0:
			if(chkLenth  < 4){
				srtPwd = srtPwd + "0";
				setPass();
				chkLenth++;
				SetEdit(srtPwd);
			}
			break;
		// Erase clears every entered digit at once rather than only the last one, and greys all
		// four dots.
		case R.id.numErase:
			srtPwd = "";
			chkLenth = 0;
			setPassD();
			break;
		}
	}
	/**
	 * Marks the dot at index chkLenth as filled; callers must call it before incrementing
	 * chkLenth.
	 */
	public void setPass(){
		if(chkLenth == 0){
			dot1.setBackgroundResource(R.drawable.password_dot1);
		}
		if(chkLenth == 1){
			dot2.setBackgroundResource(R.drawable.password_dot1);

		}
		if(chkLenth == 2){
			dot3.setBackgroundResource(R.drawable.password_dot1);

		}
		if(chkLenth == 3){
			dot4.setBackgroundResource(R.drawable.password_dot1);
		}
	}

	/**
	 * Resets all four dots to the empty drawable; used after erase and after a wrong four-digit
	 * entry.
	 */
	public void setPassD(){

		dot1.setBackgroundResource(R.drawable.password_dot2);
		dot2.setBackgroundResource(R.drawable.password_dot2);
		dot3.setBackgroundResource(R.drawable.password_dot2);
		dot4.setBackgroundResource(R.drawable.password_dot2);
	}

	/**
	 * Compares the field srtPwd, not the parameter, with SET_PASSWORD (default "1234") after each
	 * digit. With "1234" stored, typing 1, 2 and 3 neither matches nor reaches four digits, so the
	 * entry stays; 4 matches and dismisses. Typing 5, 6, 7, 8 reaches four digits without a match,
	 * so the entry is cleared. A stored value of "12" would match after two digits.
	 */
	public void SetEdit(String srt){	
		if(sharedPrefs.getString("SET_PASSWORD", "1234").equals(srtPwd)){
			finish();
			winMan.removeView(wrapperView);
			startService(new Intent(getApplicationContext(), MyService.class));
		}else if(srtPwd.length() == 4){
			srtPwd = "";
			chkLenth = 0;
			setPassD();	
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the clock loop in CountDownRunner so it no longer posts updates after the activity
		// is destroyed.
		myThread.interrupt();
		super.onDestroy();
	}

	@Override
	public void onUnlock() {
		if(sharedPrefs.getInt("CHK_ENABLE_PWD", 0)==0){
			finish();
			winMan.removeView(wrapperView);
			startService(new Intent(getApplicationContext(), MyService.class));
		}else if(chkR == 0){
			SwipeRight(); chkL  = 0;  chkR = 1;
		}

	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returns true for the power, volume and home key codes so they are reported as handled
		// and false for every other key. super.dispatchKeyEvent is never called, so no key event
		// is passed on to the activity's normal dispatch.
		return (( event.getKeyCode() == KeyEvent.KEYCODE_POWER ) || 
				( event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN )||
				( event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP )||
				( event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE )||
				( event.getKeyCode() == KeyEvent.KEYCODE_HOME ));
	}
}
