package app.batch.ui;

import android.app.Activity;
import android.widget.Toast;

import app.ads.AppUtils;

/**
 * Posted to the main thread by the download sheet and its download jobs. Kind 0: there is no usable
 * network, so the no-internet message is shown. Kind 1: an FFmpeg copy is about to start, so the
 * sheet's progress dialog opens. Kind 5: the file is already saved, so the "already saved" message
 * (the one DelayedTask shows) appears and the sheet closes. Nothing happens once the sheet has
 * left its activity.
 */
public final class SheetActionRunnable implements Runnable {
    public final DownloadBottomSheet fragment;
    public final int kind;

    public SheetActionRunnable(DownloadBottomSheet fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = this.fragment.getActivity();
        if (activity == null || !this.fragment.isAdded()) {
            return;
        }
        switch (this.kind) {
            case 0:
                AppUtils.showNoInternet(activity);
                return;
            case 1:
                if (this.fragment.bottomSheetDialog != null && !this.fragment.bottomSheetDialog.isShowing()) {
                    this.fragment.bottomSheetDialog.show();
                }
                return;
            default:
                Toast.makeText(activity, this.fragment.getString(2132017421), Toast.LENGTH_SHORT).show();
                this.fragment.dismiss();
                return;
        }
    }
}
