/*
 * Gson TypeToken keeping the full CopyOnWriteArrayList<TweetModel> type, which a plain Class
 * object would lose.
 */
package free.video.downloader.statussaver.xTwitter;

import com.google.gson.reflect.TypeToken;

import free.video.downloader.statussaver.model.twitterGraph.TweetModel;

import java.util.concurrent.CopyOnWriteArrayList;

class TwitterManager$1 extends TypeToken<CopyOnWriteArrayList<TweetModel>> {
    public TwitterManager$1() {
    }
}
