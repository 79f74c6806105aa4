package tasks;

import free.video.downloader.statussaver.activity.PlayerActivity;

/*
 * A step a screen posts to run after a short delay. Kind 2 (PlayerActivity.setOrientation, 300 ms
 * after the orientation request): records whether landscape was asked for, which exitPlayer
 * reads, and lays the controls out again for the new orientation. Kind 3: see run().
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean portrait;

    public DelayedTask(int kind, Object target, boolean portrait) {
        this.kind = kind;
        this.target = target;
        this.portrait = portrait;
    }

    @Override
    public void run() {
        if (kind == 2) {
            PlayerActivity activity = (PlayerActivity) target;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.setLandscapeRequested(!portrait);
            activity.adjustLayoutMargins(!activity.isControllerHidden());
        } else if (kind == 3) {
            // Kind 3 (PinLockFragment.refreshPinState, 300 ms after the PIN state was reset): with
            // the flag set, the pad is emptied so no digits typed before the reset stay shown.
            app.ui.actions.PinLockFragment fragment = (app.ui.actions.PinLockFragment) target;
            if (portrait && fragment.isAdded() && fragment.getView() != null) {
                fragment.clearPin();
            }
        }
    }
}
