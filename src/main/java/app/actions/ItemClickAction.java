package app.actions;

import android.app.Activity;
import android.content.Intent;

import app.ads.SharedState;

import free.video.downloader.statussaver.bio.activity.ActivityBioEditShare;

/**
 * Row-click target of a text list screen; kind 18 is the bio texts of ActivityBioSubCategory: a
 * tapped bio opens ActivityBioEditShare on it (extra "BIO_TEXT"), where it can be edited, copied
 * and shared.
 */
public final class ItemClickAction {
    public final Activity activity;
    public final int kind;

    public ItemClickAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onItemClick(String text) {
        SharedState.clickCount++;
        Intent intent = new Intent(activity, ActivityBioEditShare.class);
        intent.putExtra(ActivityBioEditShare.EXTRA_TEXT, text);
        activity.startActivity(intent);
    }
}
