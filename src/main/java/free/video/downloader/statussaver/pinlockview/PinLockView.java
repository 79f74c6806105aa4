package free.video.downloader.statussaver.pinlockview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.FirstItemClickHandler;
import app.keys.PinKeyHolder;
import app.pin.PinListener;

/**
 * PIN pad: a 3-column grid of number keys and a delete key (PinPadAdapter). Key presses
 * (ViewClickListener) add to or remove from pin, fill the attached IndicatorDots and tell
 * pinListener when pinLength digits are entered.
 */
public class PinLockView extends RecyclerView {
    public String pin = "";
    public int pinLength = 4;
    /** When true a full pin stays and further digits repeat the completion. */
    public boolean keepFullPin;
    public IndicatorDots indicatorDots;
    public PinListener pinListener;
    public final PinPadAdapter pinAdapter = new PinPadAdapter();

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new GridLayoutManager(context, 3));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        pinAdapter.numberListener = new PinKeyHolder(this);
        pinAdapter.deleteListener = new FirstItemClickHandler(this);
        setAdapter(pinAdapter);
    }

    public int getPinLength() {
        return pinLength;
    }

    /** Sets how many digits make a pin; the attached dots show that many. */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
            indicatorDots.updateDots(pin.length());
        }
    }

    public void setPinLockListener(PinListener listener) {
        this.pinListener = listener;
    }

    /** Background of the number keys (each key gets its own copy). */
    public void setButtonBackgroundDrawable(Drawable drawable) {
        pinAdapter.setButtonBackground(drawable);
    }

    /** Clears the entered digits, the dots and the delete key. */
    public void resetPin() {
        pin = "";
        pinAdapter.enteredLength = 0;
        pinAdapter.notifyItemChanged(PinPadAdapter.DELETE_POSITION);
        if (indicatorDots != null) {
            indicatorDots.updateDots(0);
        }
    }
}
