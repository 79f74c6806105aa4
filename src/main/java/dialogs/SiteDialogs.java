package dialogs;

import android.app.Activity;

import app.dialogs.DialogUtils;

/**
 * Dialogs about the site a search or link leads to. HomeFragment shows showBlockedDialog when the
 * text names a site that the "isAdtSiteInstaDownload" setting keeps closed.
 */
public final class SiteDialogs {
    private SiteDialogs() {
    }

    public static void showBlockedDialog(Activity activity) {
        DialogUtils.showMessage(activity, "This site can't be opened.");
    }
}
