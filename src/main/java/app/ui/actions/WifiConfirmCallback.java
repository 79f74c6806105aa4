/*
 * Callback for a yes or no answer. On yes, it stores false under the "isWifi" preference and
 * queues the captured video for download on the fragment; on no, it leaves everything unchanged.
 * Both mode values run the same code.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WifiConfirmCallback implements Function1 {
    public final int mode;
    public final MainFragment fragment;
    public final GeneralVideoInfo info;

    public WifiConfirmCallback(MainFragment mainFragment, GeneralVideoInfo generalVideoInfo, int mode) {
        this.mode = mode;
        this.fragment = mainFragment;
        this.info = generalVideoInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        MainFragment mainFragment;
        // The argument must be a Boolean; each branch casts it and returns early on false.
        switch (this.mode) {
            case 0:
                if (((Boolean) arg).booleanValue()) {
                    mainFragment = this.fragment;
                    mainFragment.getPreferences().setBoolean("isWifi", false);
                } else {
                    return Unit.INSTANCE;
                }
                break;
            default:
                if (((Boolean) arg).booleanValue()) {
                    mainFragment = this.fragment;
                    mainFragment.getPreferences().setBoolean("isWifi", false);
                } else {
                    return Unit.INSTANCE;
                }
                break;
        }
        // Reached only after a yes. The preference was already written before queueDownload is
        // called.
        mainFragment.queueDownload(this.info);
        return Unit.INSTANCE;
    }
}
