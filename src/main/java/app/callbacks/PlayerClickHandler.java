/*
 * Routes each click on the player screen to PlayerActivity, with the action code fixed at
 * construction choosing the effect: play/pause, adjacent video, fullscreen, screen lock, hiding
 * the guide, sharing the current file, rotating, going back or seeking forward. The handler keeps
 * no state of its own. It reads and writes public flags on the activity. PlayerSeekBarListener
 * later reads pausedByUser, and PlayerTouchHandler reads screenLocked. Rotation hands its
 * follow-up layout work to PlayerDelayedAction on the main looper.
 */
package app.callbacks;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.SharedState;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.List;

public final class PlayerClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes 0 through 9 each have their own case, and any other
     * value behaves like 0.
     */
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickHandler(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {

        PlayerActivity activity = this.activity;

        switch(action) {
            case 0:
                ExoPlayer player = activity.getPlayer();
                // A null player counts as not playing, so the click resumes. pausedByUser records
                // a pause the user asked for, so a later seek-bar scrub stop will not resume it.
                if (player != null && player.isPlaying()) {
                    activity.pausedByUser = true;
                    activity.pausePlayback();
                } else {
                    activity.pausedByUser = false;
                    activity.resumePlayback();
                }
                break;
            case 1: {
                int unused = PlayerActivity.classInitMarker;
                // Case 1 passes true and case 2 passes false; playAdjacent decides which
                // neighbouring video that means.
                activity.playAdjacent(true);
                break;
            }
            case 2: {
                int unused = PlayerActivity.classInitMarker;
                activity.playAdjacent(false);
                break;
            }
            case 3:

                // The flag and the applied layout change together, so the next click reads a state
                // that matches the screen.
                if (activity.isFullscreen()) {
                    activity.setFullscreen(false);
                    activity.applyFullscreen(false);
                } else {
                    activity.setFullscreen(true);
                    activity.applyFullscreen(true);
                }
                break;
            case 4:

                // Locking both hides the controls and disables them, so taps on the player view
                // cannot bring them back. PlayerTouchHandler also ignores gestures while
                // screenLocked is set. Unlocking is left entirely to unlockScreen.
                if (!activity.screenLocked) {
                    activity.screenLocked = true;
                    // lock Screen
                    PlayerView controller = (PlayerView) activity.getBinding().playerView;
                    if (controller != null) {
                        controller.hideController();
                    }
                    ((PlayerView) activity.getBinding().playerView).setUseController(false);
                    ((AppCompatImageButton) activity.getBinding().lockButton).setImageResource(2131231366);
                } else {
                    activity.unlockScreen(); // Unlock screen
                }
                break;
            case 5: { // Hide Player Guide
                int unused = PlayerActivity.classInitMarker;
                ((AppPrefs) activity.getPrefs()).setBoolean("playerDemo", true);
                ((ConstraintLayout) activity.getBinding().playerDemoLayout).setVisibility(View.GONE);
                break;
            }
            case 6: { // share button

                SharedState.clickCount++;

                int unused = PlayerActivity.classInitMarker;
                // Sources are tried in order: video buckets, then WhatsApp paths, then the current
                // URL, and only the first non-null list is used. An empty URL shares nothing.
                // String.valueOf turns a null path into the text "null" rather than throwing.
                if (activity.getVideoBuckets() != null) {
                    List<VideoDetailsBucket> videoDetailsList = activity.getVideoBuckets();
                    if (videoDetailsList != null) {
                        VideoDetailsBucket selectedVideo = videoDetailsList.get(activity.getVideoIndex());
                        String selectedVideoPath = selectedVideo != null ? selectedVideo.getVideoPath() : null;
                        AppUtils.shareFile(activity, new File(String.valueOf(selectedVideoPath)));
                    }
                } else if (activity.getWhatsappPaths() != null) {
                    List<String> videoPaths = activity.getWhatsappPaths();
                    String selectedVideoPath = videoPaths != null ? videoPaths.get(activity.getWhatsappIndex()) : null;
                    AppUtils.shareFile(activity, new File(String.valueOf(selectedVideoPath)));
                } else if (activity.getCurrentUrl().length() > 0) {
                    String selectedVideoPath = activity.getCurrentUrl();
                    AppUtils.shareFile(activity, new File(selectedVideoPath));
                }
                break;
            }
            case 7: { // rotate Screen

                SharedState.clickCount++;

                int unused = PlayerActivity.classInitMarker;
                activity.orientationChanged = true;
                // A current orientation of 1 (portrait) requests 0 (landscape); any other
                // orientation requests 1 (portrait).
                activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == 1 ? 0 : 1);
                // After 300 ms, PlayerDelayedAction action 0 calls refreshLayout(true), once the
                // requested rotation has had time to apply.
                new Handler(Looper.getMainLooper()).postDelayed(new PlayerDelayedAction(activity, 0), 300L);

                break;
            }
            case 8: {

                int unused = PlayerActivity.classInitMarker;
                activity.onBackPressed();

                break;
            }

            case 9: {

                int unused = PlayerActivity.classInitMarker;
                activity.seekForward();
                break;
            }
            default: {
                ExoPlayer currentPlayer = activity.getPlayer();
                if (currentPlayer != null && currentPlayer.isPlaying()) {
                    activity.pausedByUser = true;
                    activity.pausePlayback();
                } else {
                    activity.pausedByUser = false;
                    activity.resumePlayback();
                }
            }
        }

    }

}
