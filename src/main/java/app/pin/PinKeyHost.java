package app.pin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialogs.ViewClickListener;
import free.video.downloader.statussaver.pinlockview.PinPadAdapter;

/**
 * View holder of one number key of the PIN pad. A press goes to ViewClickListener's digit branch,
 * which reads the digit from the key's tag (an Integer) and hands it to padAdapter.numberListener.
 */
public final class PinKeyHost extends RecyclerView.ViewHolder {
    /** Any click type above 26 is ViewClickListener's digit branch. */
    public static final int CLICK_DIGIT = 27;

    public final PinPadAdapter padAdapter;
    public final TextView keyButton;

    public PinKeyHost(PinPadAdapter padAdapter, TextView keyButton) {
        super(keyButton);
        this.padAdapter = padAdapter;
        this.keyButton = keyButton;
        keyButton.setOnClickListener(new ViewClickListener(this, CLICK_DIGIT));
    }

    /** Shows {@code digit} on the key; a negative digit is the pad's blank cell. */
    public void bind(int digit) {
        if (digit < 0) {
            keyButton.setText("");
            keyButton.setTag(null);
            keyButton.setVisibility(View.INVISIBLE);
            keyButton.setClickable(false);
        } else {
            keyButton.setText(String.valueOf(digit));
            keyButton.setTag(Integer.valueOf(digit));
            keyButton.setVisibility(View.VISIBLE);
            keyButton.setClickable(true);
        }
        padAdapter.applyKeyBackground(keyButton);
    }
}
