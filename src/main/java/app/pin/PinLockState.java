package app.pin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialogs.ViewClickListener;
import free.video.downloader.statussaver.pinlockview.PinPadAdapter;

/**
 * View holder of the PIN pad's delete key. A press goes to ViewClickListener kind 26, which
 * removes the last digit through padAdapter.deleteListener. The key shows only while a digit
 * has been entered.
 */
public final class PinLockState extends RecyclerView.ViewHolder {
    public static final int CLICK_DELETE = 26;

    public final PinPadAdapter padAdapter;
    public final TextView deleteButton;

    public PinLockState(PinPadAdapter padAdapter, TextView deleteButton) {
        super(deleteButton);
        this.padAdapter = padAdapter;
        this.deleteButton = deleteButton;
        deleteButton.setOnClickListener(new ViewClickListener(this, CLICK_DELETE));
    }

    public void bind() {
        boolean shown = padAdapter.enteredLength > 0;
        deleteButton.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        deleteButton.setClickable(shown);
    }
}
