package app.keys;

import free.video.downloader.statussaver.pinlockview.PinLockView;

/**
 * Number-key handler of a PIN pad: names the PinLockView that a digit key press adds to
 * (ViewClickListener's digit branch appends the key's digit to target's pin).
 */
public final class PinKeyHolder {
    public final PinLockView target;

    public PinKeyHolder(PinLockView target) {
        this.target = target;
    }
}
