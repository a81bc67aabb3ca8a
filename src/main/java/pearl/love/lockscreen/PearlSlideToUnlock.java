package pearl.love.lockscreen;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The lock screen's slider. Its handle is the slider style stored under CHK_SLIDER. Letting go at
 * the far end unlocks; letting go before it puts the handle back at the start.
 */
public class PearlSlideToUnlock extends SeekBar implements SeekBar.OnSeekBarChangeListener {

	public interface OnUnlockListener {
		void onUnlock();
	}

	private OnUnlockListener onUnlockListener;

	public PearlSlideToUnlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		int slider = PreferenceManager.getDefaultSharedPreferences(context).getInt("CHK_SLIDER", R.drawable.slider_1);
		setThumb(getResources().getDrawable(slider));
		setOnSeekBarChangeListener(this);
	}

	public void setOnUnlockListener(OnUnlockListener listener) {
		onUnlockListener = listener;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (getProgress() == getMax()) {
			onUnlockListener.onUnlock();
		} else {
			setProgress(0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}
}
