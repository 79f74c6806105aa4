/*
 * Ties a media3 TimeBar's scrubbing to a player: scrub start pauses, each move seeks to the
 * dragged position, and scrub stop resumes unless the pause should last. Actions 0 and 1 drive
 * PlayerActivity identically and take the lasting pause from the activity's pausedByUser flag,
 * which play/pause clicks set. Other actions drive FentaDexView, and for those the listener
 * records at scrub start whether playback was already stopped.
 */
package app.callbacks;

import androidx.media3.ui.TimeBar;
import androidx.media3.exoplayer.ExoPlayer;

import android.media.AudioManager;

import androidx.media3.ui.DefaultTimeBar;

import free.video.downloader.statussaver.activity.PlayerActivity;

import app.fentadex.FentaDexView;

/**
 * listener is cast by action: PlayerActivity for 0 and 1, FentaDexView for anything else.
 * Any other pairing throws ClassCastException.
 */
public final class PlayerSeekBarListener implements TimeBar.OnScrubListener {

    public final int action;
    /**
     * Held as an audio-focus listener only as a shared type; every callback casts it to the
     * concrete class its action expects.
     */
    public final AudioManager.OnAudioFocusChangeListener listener;
    /** FentaDexView only: set at scrub start when its player was not playing, so scrub stop leaves it paused. */
    public boolean pausedByUser;

    public PlayerSeekBarListener(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, int action) {
        this.action = action;
        this.listener = onAudioFocusChangeListener;
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long position) {
        AudioManager.OnAudioFocusChangeListener listener = this.listener;

        switch (action) {
            case 0: {
                int unused = PlayerActivity.classInitMarker;
                ((PlayerActivity) listener).pausePlayback();
                break;
            }
            case 1: {
                int unused = PlayerActivity.classInitMarker;
                ((PlayerActivity) listener).pausePlayback();
                break;
            }
            default:
                // A player that was not set to play before the scrub counts as paused by the user.
                pausedByUser = ((FentaDexView) listener).getPlayer() == null || !((FentaDexView) listener).getPlayer().m();
                ((FentaDexView) listener).pausePlayback();
        }

    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {

        switch (action) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) listener;
                // Only pausedByUser is checked. A scrub over user-paused playback stays paused,
                // while the pause made by onScrubStart itself is undone.
                if (!playerActivity.pausedByUser) {
                    playerActivity.resumePlayback();
                }
                break;
            case 1:
                PlayerActivity playerActivity2 = (PlayerActivity) listener;
                if (!playerActivity2.pausedByUser) {
                    playerActivity2.resumePlayback();
                }
                break;
            default:
                FentaDexView fentaDexView = (FentaDexView) listener;
                // Uses this listener's own flag, captured at the matching onScrubStart, rather
                // than any state on the view.
                if (!pausedByUser) {
                    fentaDexView.resumePlayback();
                }
        }
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long position) {

        switch (action) {
            case 0: {
                ExoPlayer player = ((PlayerActivity) listener).getPlayer();
                if (player != null) {
                    // Seeking on every move lets the picture follow the thumb while dragging; with
                    // no player the move is ignored.
                    player.seekTo(position);
                }
                break;
            }
            case 1: {
                ExoPlayer player = ((PlayerActivity) listener).getPlayer();
                if (player != null) {
                    player.seekTo(position);
                }
                break;
            }
            default:
                // FentaDexView exposes a plain Player, and seekTo is available on that common
                // interface.
                androidx.media3.common.Player fentaDex = ((FentaDexView) listener).getPlayer();
                if (fentaDex != null) {
                    fentaDex.seekTo(position);
                }
        }
    }

}
