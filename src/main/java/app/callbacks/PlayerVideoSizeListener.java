package app.callbacks;

import free.video.downloader.statussaver.activity.PlayerActivity;

import s0.F_2;
import s0.X_2;

public final class PlayerVideoSizeListener implements F_2 {


    public final PlayerActivity activity;

    public PlayerVideoSizeListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;

    }

    @Override
    public final void b(X_2 videoSize) {

        PlayerActivity activity = this.activity;

        // Equal a and b count as portrait.
        boolean isPortrait = videoSize.a <= videoSize.b;
        activity.isPortraitVideo = isPortrait;
        // Only the first report acts. If no layout was posted yet, orientation is applied 230 ms
        // later with whatever isPortraitVideo holds then; later reports only update the flag.
        if (!activity.videoSizeHandled) {
            activity.videoSizeHandled = true; // only the first size change is handled
            if (!activity.initialLayoutPosted) {
                activity.initialLayoutPosted = true;
                PlayerDelayedAction lock = new PlayerDelayedAction( activity, 1);
                activity.pendingLayoutRunnable = lock;
                activity.uiHandler.postDelayed(lock, 230L);
                return;
            }
            activity.applyOrientation(isPortrait);
        }

    }
}
