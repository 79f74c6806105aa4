package app.callbacks;

import E1.M_2;
import E9.m0_2;

import android.media.AudioManager;

import androidx.media3.ui.DefaultTimeBar;

import free.video.downloader.statussaver.activity.PlayerActivity;

import app.fentadex.FentaDexView;

/**
 * listener is cast by action: PlayerActivity for 0 and 1, FentaDexView for anything else.
 * Any other pairing throws ClassCastException.
 */
public final class PlayerSeekBarListener implements M_2 {

    public final int action;
    public final AudioManager.OnAudioFocusChangeListener listener;

    public PlayerSeekBarListener(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, int action) {
        this.action = action;
        this.listener = onAudioFocusChangeListener;
    }

    @Override
    public final void d(DefaultTimeBar timeBar, long position) {
        AudioManager.OnAudioFocusChangeListener listener = this.listener;

        // d pauses playback in every mode.
        switch (action) {
            case 0: {
                int unused = PlayerActivity.classInitMarker;
                ((PlayerActivity) listener).pausePlayer();
                break;
            }
            case 1: {
                int unused = PlayerActivity.classInitMarker;
                ((PlayerActivity) listener).pausePlayer();
                break;
            }
            default:
                ((FentaDexView) listener).pausePlayer();
        }

    }

    @Override
    public final void l(DefaultTimeBar timeBar, long position, boolean canceled) {

        // Resumes only if the user had not paused, so this call leaves a user-paused video paused.
        // canceled is never consulted.
        switch (action) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) listener;
                if (!playerActivity.pausedByUser) {
                    playerActivity.resumePlayer();
                }
                break;
            case 1:
                PlayerActivity playerActivity2 = (PlayerActivity) listener;
                if (!playerActivity2.pausedByUser) {
                    playerActivity2.resumePlayer();
                }
                break;
            default:
                FentaDexView fentaDexView = (FentaDexView) listener;
                if (!fentaDexView.pausedByUser) {
                    fentaDexView.resumePlayer();
                }
        }
    }

    @Override
    public final void m(DefaultTimeBar timeBar, long position) {

        switch (action) {
            case 0: {
                m0_2 player = ((PlayerActivity) listener).player;
                // Skipped when no player exists. position is passed to p(5, ...) unchanged.
                if (player != null) {
                    player.p(5, position);
                }
                break;
            }
            case 1: {
                m0_2 player = ((PlayerActivity) listener).player;
                if (player != null) {
                    player.p(5, position);
                }
                break;
            }
            default:
                m0_2 fentaDex = ((FentaDexView) listener).player;
                if (fentaDex != null) {
                    fentaDex.p(5, position);
                }
        }
    }

}
