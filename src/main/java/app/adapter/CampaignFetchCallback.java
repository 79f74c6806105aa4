/*
 * Bridges a network callback to the UI. Each outcome first calls the parent handler, then posts a
 * Runnable to the activity's main thread, because both follow-up tasks change view visibility or
 * adapters. On failure, the views and the footer spinner go to DelayedStatusTask. On success, the
 * raw JSON body and the page number go to CampaignLoadTask.
 */
package app.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.network.EventCallback;

public final class CampaignFetchCallback extends EventCallback {
    public final Activity activity;
    public final int pageNo;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final LinearLayout emptyLayout;
    public final ProgressBar footerProgress;

    public CampaignFetchCallback(Activity activity, int pageNo, ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView, LinearLayout emptyLayout, ProgressBar footerProgress) {
        this.activity = activity;
        this.pageNo = pageNo;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
        this.footerProgress = footerProgress;
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        super.onFailure(code, message, error);
        activity.runOnUiThread(new DelayedStatusTask(footerProgress, progressBar, activity, recyclerView, scrollView, emptyLayout, 0));
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        // CampaignLoadTask takes its arguments in a different order (json, pageNo, progressBar,
        // activity, ...), so keep the two classes aligned when editing.
        activity.runOnUiThread(new CampaignLoadTask(json, pageNo, progressBar, activity, recyclerView, scrollView, emptyLayout));
    }
}
