/*
 * Runs deferred layout work on PlayerActivity. Action 0 refreshes the layout after a rotation. Any
 * other action removes the cover view and applies the orientation recorded by the video-size
 * listener.
 */
package app.callbacks;

import android.view.View;

import free.video.downloader.statussaver.activity.PlayerActivity;

public final class PlayerDelayedAction implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlayerDelayedAction(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        PlayerActivity activity = this.activity;

        switch (action) {
            case 0:
                int unused = PlayerActivity.classInitMarker;
                activity.refreshLayout(true);
                break;
            default:
                activity.getBinding().coverView.setVisibility(View.GONE);

                // isPortrait was set by PlayerVideoSizeListener just before it posted this
                // runnable.
                activity.setOrientation(activity.isPortrait());
                break;
        }

    }
}
