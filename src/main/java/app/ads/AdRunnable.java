package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagSubCategory;

/**
 * One class for the steps that follow an ad; kind picks the step, and the three values are what
 * that step needs:
 * 0: a native ad was loaded (activity, ad placement, container): it becomes the shared native ad
 *    and its container is shown;
 * 1: the answer of an Instagram post request (InstagramWebBridge.loadUrlContent: bridge, post page
 *    address, signed-in user id): the bridge reads the post's media from it (onResponse);
 * 13: after the interstitial on the hashtag screen (activity, category name, category id): opens
 *    that category's hashtag list.
 */
public final class AdRunnable implements ResultCallback, NativeAd.OnNativeAdLoadedListener, Runnable, com.android.volley.Response.Listener<String> {
    public final Object activity;
    public final Object link;
    public final Object fragment;
    public final int kind;

    public AdRunnable(Object activity, Object link, Object fragment, int kind) {
        this.activity = activity;
        this.link = link;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Activity host = (Activity) this.activity;
        // An ad that arrives after the screen closed is dropped at once.
        if (host == null || host.isFinishing() || host.isDestroyed()) {
            ad.destroy();
            return;
        }
        NativeAd previous = AdHelper.nativeAd;
        if (previous != null && previous != ad) {
            previous.destroy();
        }
        AdHelper.nativeAd = ad;
        FrameLayout container = (FrameLayout) this.fragment;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /** Goes on with the step that waited for the ad. */
    public final void proceed() {
        switch (this.kind) {
            case 13: {
                Activity host = (Activity) this.activity;
                Intent intent = new Intent(host, ActivityHashTagSubCategory.class);
                intent.putExtra("title", (String) this.link);
                intent.putExtra("id", (String) this.fragment);
                host.startActivity(intent);
                return;
            }
            case 14: {
                // A hashtag of a category (ClickHandler kind 9): its detail screen, after the ad step.
                Activity host = (Activity) this.activity;
                Intent intent = new Intent(host, free.video.downloader.statussaver.hashtag.activity.ActivityHashTagDetails.class);
                intent.putExtra("tag_name", (String) this.link);
                intent.putExtra("tag_name_detail", (String) this.fragment);
                host.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onDone() {
        proceed();
    }

    @Override
    public final void run() {
        proceed();
    }

    /** Kind 1: the post's JSON goes to the page bridge, with the post page as the media's page address. */
    @Override
    public final void onResponse(String response) {
        if (this.kind == 1) {
            ((InstagramWebBridge) this.activity).parsePostResponse(response, (String) this.link);
        }
    }
}
