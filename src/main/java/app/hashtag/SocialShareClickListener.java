/*
 * Click listener for the share buttons on the hashtag details screen, with kind picking the
 * target. Every click increments SharedState.clickCount and passes the text to ShareUtils.share.
 * Kinds 0, 1 and 2 then try to open Instagram, Facebook and Twitter respectively. Any other kind
 * only shares.
 */
package app.hashtag;

import app.ads.SharedState;
import app.share.ShareUtils;

import android.content.Intent;
import android.view.View;

import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagDetails;

public final class SocialShareClickListener implements View.OnClickListener {

    /**
     * Fixed per button at construction; selects the target app in onClick.
     */
    public final int kind;
    public final ActivityHashTagDetails activity;
    public final String text;

    public SocialShareClickListener(final ShareUtils shareUtils, final ActivityHashTagDetails activityHashTagDetails, final String text, final int kind) {
        this.kind = kind;
        this.activity = activityHashTagDetails;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        String str = text;
        ActivityHashTagDetails activity = this.activity;
        switch (kind) {
            case 0:
                int i = ActivityHashTagDetails.INITIAL_VALUE;
                // The counter goes up before sharing, so it counts the click even if the share or
                // the launch later fails.
                SharedState.clickCount++;
                ShareUtils.share(activity, str);
                // Only the launch is guarded here. An exception from the share call above
                // propagates out of onClick.
                try {
                    activity.getApplicationContext().startActivity(activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                int facebookInitial = ActivityHashTagDetails.INITIAL_VALUE;
                SharedState.clickCount++;
                // Share and launch sit in one try. If sharing throws, Facebook is not opened and
                // the error is only printed.
                try {
                    ShareUtils.share(activity, str);
                    Intent intent = new Intent("android.intent.category.LAUNCHER");
                    intent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                int twitterInitial = ActivityHashTagDetails.INITIAL_VALUE;
                SharedState.clickCount++;
                try {
                    ShareUtils.share(activity, str);
                    Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    // When Twitter is not installed, the launch intent is null and nothing is
                    // opened, with no exception raised.
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.putExtra("WHAT_TO_PUT_HERE?", "USER_ID");
                        activity.startActivity(launchIntentForPackage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                int defaultInitial = ActivityHashTagDetails.INITIAL_VALUE;
                SharedState.clickCount++;
                ShareUtils.share(activity, str);
                return;
        }
    }
}
