package app.callbacks;

import android.view.View;

import app.ads.SharedState;

import free.video.downloader.statussaver.activity.WhatsappPermission;

/**
 * Both kinds count the click in SharedState and then finish the permission screen. The kind does
 * not change the outcome.
 */
public final class PermissionCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final WhatsappPermission permission;

    public PermissionCloseClickListener(WhatsappPermission whatsappPermission, int i) {
        this.kind = i;
        this.permission = whatsappPermission;
    }

    @Override
    public final void onClick(View view) {
        WhatsappPermission whatsappPermission = this.permission;
        switch (this.kind) {
            case 0:
                int i = WhatsappPermission.STABILITY;
                // The click is counted before finish(), so it is recorded even though the screen
                // closes.
                SharedState.clickCount++;
                whatsappPermission.finish();
                return;
            default:
                int i2 = WhatsappPermission.STABILITY;
                SharedState.clickCount++;
                whatsappPermission.finish();
                return;
        }
    }
}
