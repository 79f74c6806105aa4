/*
 * Records from each reported video size whether the video is portrait, counting square frames as
 * portrait. Only while videoSizeHandled is false does it do more. If the initial layout has not
 * been posted, it stores PlayerDelayedAction action 1 on the activity and schedules it after 230
 * ms; otherwise it applies the orientation at once.
 */
package app.callbacks;

import free.video.downloader.statussaver.activity.PlayerActivity;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public final class PlayerVideoSizeListener implements Player.Listener {


    public final PlayerActivity activity;

    public PlayerVideoSizeListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

        PlayerActivity activity = this.activity;

        // For example, 1080x1920 gives true, 1080x1080 gives true and 1920x1080 gives false.
        boolean isPortrait = videoSize.width <= videoSize.height;
        activity.setPortrait(isPortrait);
        if (!activity.videoSizeHandled) {
            activity.videoSizeHandled = true; // only the first size change is handled
            if (!activity.initialLayoutPosted) {
                activity.initialLayoutPosted = true;
                PlayerDelayedAction lock = new PlayerDelayedAction( activity, 1);
                activity.setDelayedAction(lock);
                activity.getHandler().postDelayed(lock, 230L);
                return;
            }
            activity.setOrientation(isPortrait);
        }

    }
}
