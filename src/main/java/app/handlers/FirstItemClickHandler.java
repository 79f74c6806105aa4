package app.handlers;

import free.video.downloader.statussaver.pinlockview.PinLockView;

/**
 * Delete-key handler of a PIN pad: names the PinLockView whose last digit the delete key removes
 * (ViewClickListener kind 26).
 */
public final class FirstItemClickHandler {
    public final PinLockView target;

    public FirstItemClickHandler(PinLockView target) {
        this.target = target;
    }
}
