/*
 * Gson TypeToken for List<TweetModel.MediaModel>, letting fromJson build typed media models from
 * an array.
 */
package free.video.downloader.statussaver.xTwitter.api;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.twitterGraph.TweetModel;

import java.util.List;

class DetailApi$1 extends TypeToken<List<TweetModel.MediaModel>> {
    public DetailApi$1() {
    }
}
