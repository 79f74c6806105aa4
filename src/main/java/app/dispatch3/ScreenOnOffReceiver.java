package app.dispatch3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media3.common.Player;

import app.fentadex.FentaDexView;

import free.video.downloader.statussaver.player.FentaDexService;

/**
 * Screen events for the floating player (FentaDexService registers it for SCREEN_ON, SCREEN_OFF and
 * USER_PRESENT; kind 5): when the screen goes off while the video plays, playback pauses, and it goes
 * on once the user unlocks the device again. A pause the user made stays.
 */
public final class ScreenOnOffReceiver extends BroadcastReceiver {
    public final FentaDexService service;
    public final int kind;
    private boolean pausedByScreenOff;

    public ScreenOnOffReceiver(FentaDexService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        FentaDexView view = service.fentaDex;
        Object current = view != null ? view.getPlayer() : null;
        if (!(current instanceof Player) || action == null) {
            return;
        }
        Player player = (Player) current;
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (player.isPlaying()) {
                player.pause();
                pausedByScreenOff = true;
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            if (pausedByScreenOff) {
                pausedByScreenOff = false;
                player.play();
            }
        }
    }
}
