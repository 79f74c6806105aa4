/*
 * Parses a JSON array of campaigns on the UI thread. For each element it builds a fresh
 * CampaignData in the shared AppUtils.campaign, reading short keys from the nested "p" object or,
 * failing that, "a". The campaign is then saved to preferences and the campaign database under the
 * conditions below. The list is re-read from the database and rebound to the RecyclerView, or the
 * empty layout is shown. Because state lives in AppUtils statics, each element overwrites the
 * previous one's campaign. A malformed body is reported at most once.
 */
package app.adapter;

import app.util.AppUtils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignLoadTask implements Runnable {
    public final String json;
    public final Activity activity;
    public final int pageNo;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final LinearLayout emptyLayout;

    public CampaignLoadTask(String json, int pageNo, ProgressBar progressBar, Activity activity, RecyclerView recyclerView, NestedScrollView scrollView, LinearLayout emptyLayout) {
        this.json = json;
        this.pageNo = pageNo;
        this.progressBar = progressBar;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void run() {
        try {
            JSONArray jsonArray = new JSONArray(json);
            // An empty array runs no iterations, so no view changes and the progress bar stays in
            // whatever state it had.
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, which jumps to the
                // outer catch, so items after it are not processed.
                JSONObject campaignObject = jsonArray.getJSONObject(i);
                JSONObject params = campaignObject.optJSONObject("p");
                if (params == null) {
                    params = campaignObject.optJSONObject("a");
                }
                // A new instance is assigned even when neither key holds an object; such an
                // element only resets AppUtils.campaign and skips everything below.
                AppUtils.campaign = new CampaignData();
                if (params != null) {
                    AppUtils.campaign.createdTime = params.optString("ct");
                    AppUtils.campaign.fetchUrl = params.optString("fu");
                    params.optString("k");
                    AppUtils.campaign.id = params.optString("id");
                    AppUtils.campaign.rid = params.optString("r");

                    AppUtils.campaign.link = params.optString("ln");
                    AppUtils.campaign.title = params.optString("t");
                    AppUtils.campaign.message = params.optString("m");
                    AppUtils.campaign.icon = params.optString("i");
                    AppUtils.campaign.requireInteraction = params.optInt("ri");
                    AppUtils.campaign.tag = params.optString("tg");
                    AppUtils.campaign.banner = params.optString("bi");
                    AppUtils.campaign.badge = params.optInt("b");
                    AppUtils.campaign.badgeIcon = params.optString("bic");
                    AppUtils.campaign.badgeColor = params.optString("bc");
                    AppUtils.campaign.subTitle = params.optString("st");
                    AppUtils.campaign.group = params.optInt("gp");
                    AppUtils.campaign.badgeCount = params.optInt("bct");
                    AppUtils.campaign.button1Name = params.optString("b1");
                    AppUtils.campaign.button1Link = params.optString("l1");
                    params.optString("ib1");
                    AppUtils.campaign.button1Data = params.optString("d1");
                    AppUtils.campaign.button2Name = params.optString("b2");
                    AppUtils.campaign.button2Link = params.optString("l2");
                    params.optString("ib2");
                    AppUtils.campaign.button2Data = params.optString("d2");
                    AppUtils.campaign.inApp = params.optInt("ia");
                    params.optString("ti");
                    AppUtils.campaign.smallIcon = params.optString("ic");
                    AppUtils.campaign.sound = params.optString("s");
                    AppUtils.campaign.ledColor = params.optString("lc");
                    AppUtils.campaign.visibility = params.optInt("v");
                    AppUtils.campaign.groupKey = params.optString("gk");
                    AppUtils.campaign.groupMessage = params.optString("gm");
                    params.optString("pn");
                    params.optString("ci");
                    AppUtils.campaign.priority = params.optInt("p");
                    params.optString("rawData");
                    AppUtils.campaign.appParams = params.optString("ap");
                    AppUtils.campaign.config = params.optInt("cfg");
                    // Every parsed campaign is tagged "fcm" regardless of the payload.
                    AppUtils.campaign.pushSource = "fcm";
                    params.optString("offlineCampaign");
                    // This overwrites the value read from "s" above, so sound ends up holding
                    // "su", or an empty string when that key is absent, since optString returns ""
                    // for missing keys.
                    AppUtils.campaign.sound = params.optString("su");
                    AppUtils.campaign.maxNotifications = params.optInt("mn");
                    AppUtils.campaign.fallbackDomain = params.optString("fbd");
                    AppUtils.campaign.fallbackSubDomain = params.optString("fsd");
                    AppUtils.campaign.fallbackUrl = params.optString("fbu");
                    AppUtils.campaign.notificationType = params.optInt("nt");
                    AppUtils.campaign.notificationBgColor = params.optString("nbc");
                    try {
                        // Only campaigns with a non-empty rid are serialized to the
                        // "offlineCampaign" preference.
                        if (AppUtils.campaign.rid != null && !AppUtils.campaign.rid.isEmpty()) {
                            AppUtils.prefs.save(AppUtils.toJson(AppUtils.campaign), "offlineCampaign");
                        } else {
                            Log.e("campaign", "rid null or empty!");
                        }
                        if (AppUtils.campaign.link != null && !AppUtils.campaign.link.isEmpty()) {
                            // The database insert needs a non-empty link and a stored
                            // "offlineCampaign" int other than 6 or 7; for example, a stored 3
                            // inserts the campaign, while a stored 6 only logs.
                            int rnd = AppUtils.prefs.getInt("offlineCampaign");
                            if (rnd != 6 && rnd != 7) {
                                AppUtils.campaignDb.addCampaign(AppUtils.campaign);
                            } else {
                                Log.e("campaign", "...");
                            }
                        }
                    } catch (Exception e) {

                        // Any exception from saving or inserting is logged and swallowed, so the
                        // page-number and view updates below still run.
                        Log.e("campaign", "..");
                    }
                    // The page number is recorded only while the stored value is below 4: with 2
                    // stored and pageNo 5 it saves 5, and from then on 5 ≥ 4 blocks further saves.
                    if (AppUtils.prefs.getInt("izPageNo") < 4) {
                        AppUtils.prefs.save(pageNo, "izPageNo");
                    }
                    // The rows shown come from the database, not from this response, so a campaign
                    // skipped above can still leave earlier rows on screen.
                    if (AppUtils.campaignDb.getCampaigns() == null || AppUtils.campaignDb.getCampaigns().isEmpty()) {
                        scrollView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        AppUtils.campaignList = AppUtils.campaignDb.getCampaigns();
                        Log.e("campaigns", "" + AppUtils.campaignList.size());
                        // A new adapter and layout manager are created for every element that
                        // reaches this point, so a response of n campaigns rebinds the list n
                        // times.
                        AppUtils.campaignAdapter = new MultiViewAdapter(activity, AppUtils.campaignList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        recyclerView.setAdapter(AppUtils.campaignAdapter);
                    }
                }
            }
        } catch (JSONException e) {
            // The getDataFromAPI flag makes the report fire once: the first parse failure sets it,
            // and later failures skip reportError.
            if (!AppUtils.prefs.getBoolean("getDataFromAPI")) {
                AppUtils.prefs.setBoolean("getDataFromAPI", true);
                AppUtils.reportError(activity, e.toString(), "NewsHubAlert", "getDataFromAPI");
            }
        }
    }
}
