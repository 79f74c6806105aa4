/*
 * Click handler for NewsHubActivity. An action of 0 closes the activity, and any other value opens
 * a fixed https page through a VIEW intent, with UTM query parameters taken from the app.
 */
package app.adapter;

import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.izooto.NewsHubActivity;

public final class NewsHubClickListener implements View.OnClickListener
{
    public final NewsHubActivity activity;
    /**
     * 0 means close; every other value means open the link.
     */
    public final int action;

    public NewsHubClickListener(NewsHubActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0:
                int f0 = NewsHubActivity.f0;
                activity.finish();
                return;

            default:
                NewsHubActivity newsHubActivity = this.activity;
                f0 = NewsHubActivity.f0;
                newsHubActivity.getClass();
                final String UTM = "utm_source=referral&utm_medium=news_hub&utm_campaign=";
                // If getUtmCampaign returns "abc", the query becomes
                // utm_source=referral&utm_medium=news_hub&utm_campaign=abc; the value is appended
                // as is.
                final String APPEND_URL = UTM + AppUtils.getUtmCampaign(view.getContext());

                // The system picks which app opens the https URI.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.izooto.com/campaign/getting-started-with-izooto?" + APPEND_URL)));
        }
    }
}
