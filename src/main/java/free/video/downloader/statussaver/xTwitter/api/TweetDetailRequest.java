/*
 * Calls the TweetDetail GraphQL operation for one tweet id and extracts its media.
 * buildRequestBody sends the focal tweet id with fixed variables and feature switches;
 * parseResponse reads the stored response, finds the timeline entry whose entryId contains the id,
 * and, when that tweet has extended media, fills tweetModel with the author's name, avatar URL,
 * caption and a Gson-parsed media list. When the result has no legacy node or no
 * extended_entities, tweetModel is left unchanged.
 */
package free.video.downloader.statussaver.xTwitter.api;

import app.db.query.FragmentAction;

import app.ads.AdRunnable;

import free.video.downloader.statussaver.model.twitterGraph.TweetModel;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TweetDetailRequest extends FragmentAction {
    public final String tweetId;
    public TweetModel tweetModel;

    public TweetDetailRequest(String tweetId, AdRunnable callback) {
        super(callback);
        this.tweetId = tweetId;
    }

    /** The GraphQL operation this request calls, under FragmentAction.baseUrl(). */
    @Override
    public final String operationPath() {
        return "TweetDetail";
    }

    @Override
    public final void parseResponse() throws JSONException {
        // A null response returns without building a model.
        JSONObject finalJSON = (JSONObject) this.response;
        if (finalJSON == null) {
            return;
        }
        // Only the first instruction's entries are searched; any missing key along this path
        // throws JSONException.
        JSONArray instructionObj = finalJSON.getJSONObject("data").getJSONObject("threaded_conversation_with_injections_v2").getJSONArray("instructions");

        JSONArray entries = instructionObj.getJSONObject(0).getJSONArray("entries");
        int i = 0;
        JSONObject nodeObj = null;
        while (true) {
            if (i >= entries.length()) {
                nodeObj = null;
                break;
            }
            JSONObject obj = entries.getJSONObject(i);
            // Matching uses contains, so an entryId such as "tweet-123" matches id "123"; the
            // first matching entry is used.
            if (obj.getString("entryId").contains(tweetId)) {
                nodeObj = entries.getJSONObject(i);
                break;
            }
            i++;
        }
        JSONObject resultObj = nodeObj.getJSONObject("content").getJSONObject("itemContent").getJSONObject("tweet_results").getJSONObject("result");
        if (resultObj.has("legacy")) {
            JSONObject legacyNode = resultObj.getJSONObject("legacy");
            if (legacyNode.has("extended_entities")) {
                String caption = legacyNode.getString("full_text");
                JSONArray mediaModels = legacyNode.getJSONObject("extended_entities").getJSONArray("media");
                // Author name and avatar come from the user's legacy node under core.user_results.
                JSONObject userModel = resultObj.getJSONObject("core").getJSONObject("user_results").getJSONObject("result").getJSONObject("legacy");
                tweetModel = new TweetModel(userModel.getString("name"), userModel.getString("profile_image_url_https"), caption);
                Gson gsonHelper = new Gson();
                // The media array is turned back into a string so Gson can map it through
                // DetailApi$1's list type.
                tweetModel.mediaModels = (List<TweetModel.MediaModel>) gsonHelper.fromJson(mediaModels.toString(), new DetailApi$1().getType());
            }
        }


    }

    @Override
    public final JSONObject buildRequestBody() throws JSONException {
        // The body holds two objects: variables, with the focal tweet id and timeline options, and
        // features, with GraphQL feature switches.
        JSONObject input = new JSONObject();
        JSONObject root = new JSONObject();
        root.put("focalTweetId", tweetId);
        root.put("with_rux_injections", true);
        root.put("includePromotedContent", true);
        root.put("withCommunity", true);
        root.put("withQuickPromoteEligibilityTweetFields", true);
        root.put("withBirdwatchNotes", false);
        root.put("withSuperFollowsUserFields", true);
        root.put("withDownvotePerspective", false);
        root.put("withReactionsMetadata", false);
        root.put("withReactionsPerspective", false);
        root.put("withSuperFollowsTweetFields", true);
        root.put("withVoice", true);
        root.put("withV2Timeline", true);

        input.put("variables", root);

        JSONObject features = new JSONObject();
        features.put("responsive_web_graphql_timeline_navigation_enabled", false);
        features.put("unified_cards_ad_metadata_container_dynamic_card_content_query_enabled", false);
        features.put("dont_mention_me_view_api_enabled", true);
        features.put("responsive_web_uc_gql_enabled", false);
        features.put("vibe_api_enabled", true);
        features.put("responsive_web_edit_tweet_api_enabled", true);
        features.put("graphql_is_translatable_rweb_tweet_is_translatable_enabled", false);
        features.put("standardized_nudges_misinfo", false);
        features.put("tweet_with_visibility_results_prefer_gql_limited_actions_policy_enabled", false);
        features.put("interactive_text_enabled", true);
        features.put("responsive_web_text_conversations_enabled", false);
        features.put("responsive_web_enhance_cards_enabled", true);
        features.put("vibe_tweet_context_enabled", false);
        // JSONObject.put replaces an existing key, so this later false is the value sent for
        // responsive_web_edit_tweet_api_enabled.
        features.put("responsive_web_edit_tweet_api_enabled", false);

        input.put("features", features);
        return input;
    }
}
