package app.ui.actions;

import android.app.Activity;

import free.video.downloader.statussaver.fragment.MainFragment;
import kotlin.Unit;

/**
 * The answer to the main screen's copied-link sheet (ResolutionSheetLambda kind 0), told TRUE for
 * the sheet's first button and FALSE for the other one or its close icon. The link is stored as
 * "copiedTextSaved" either way, so the same link is not offered again.
 * (activity, fragment, url): a link of any other site; TRUE opens it in the in-app browser, where
 * its videos are found. (fragment, activity, url): a Facebook or Instagram link; TRUE fetches its
 * videos from the page (MainFragment.loadWebPage), FALSE opens it in the in-app browser instead.
 */
public final class DownloadOptionCallback implements UrlSubmitCallback {
    public final MainFragment fragment;
    public final Activity activity;
    public final String url;
    public final boolean socialLink;

    public DownloadOptionCallback(Activity activity, MainFragment fragment, String url) {
        this.activity = activity;
        this.fragment = fragment;
        this.url = url;
        this.socialLink = false;
    }

    public DownloadOptionCallback(MainFragment fragment, Activity activity, String url) {
        this.fragment = fragment;
        this.activity = activity;
        this.url = url;
        this.socialLink = true;
    }

    @Override
    public Unit invoke(Boolean first) {
        if (url == null || !fragment.isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        fragment.getPreferences().setString("copiedTextSaved", url);
        boolean accepted = first != null && first;
        if (socialLink && accepted) {
            fragment.loadWebPage(url);
        } else if (socialLink || accepted) {
            openInBrowser();
        }
        return Unit.INSTANCE;
    }

    /** As the home screen's own search: the home tab opens the link in its browser page. */
    private void openInBrowser() {
        fragment.getViewModel().openUrl(url);
        fragment.getViewModel().footerLiveData.postValue(Boolean.TRUE);
        fragment.getViewModel().setFlag(false);
    }
}
