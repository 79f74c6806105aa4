package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * A tap on a news hub row (action 0) or on its picture (action 1): the campaign's link opens in the
 * browser. A campaign without a link does nothing.
 */
public final class NewsClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final CampaignData campaign;
    public final int action;

    public NewsClickListener(MultiViewAdapter adapter, CampaignData campaign, int action) {
        this.adapter = adapter;
        this.campaign = campaign;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        String link = campaign.link;
        if (link == null || link.isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("NewsHubAdapter", "no app opens " + link, e);
        }
    }
}
