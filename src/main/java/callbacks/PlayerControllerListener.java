package callbacks;

import android.view.View;

import androidx.media3.ui.PlayerView;

import free.video.downloader.statussaver.activity.PlayerActivity;

/*
 * Follows the player controls' visibility. The kind names the screen: 1 is PlayerActivity, whose
 * system bars show with the controls and hide with them (immersive playback).
 */
public final class PlayerControllerListener implements PlayerView.ControllerVisibilityListener {
    public final Object owner;
    public final int kind;

    public PlayerControllerListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (kind == 1) {
            PlayerActivity activity = (PlayerActivity) owner;
            boolean shown = visibility == View.VISIBLE;
            activity.setControllerHidden(!shown);
            activity.setSystemBarsVisible(shown);
        }
    }
}
