package tasks;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.dispatch2.HomeViewModel;

import free.video.downloader.statussaver.model.HashTagCategory;
import free.video.downloader.statussaver.model.HashtagSubCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * A fetch that a screen runs on the repository's background executor (StatusRepository.executors)
 * for its view model. Kind 2 (the hashtag screens ActivityHashTag and ActivityHashTagSubCategory):
 * reads the hashtag categories from the document store's "hashtags" collection, one document a
 * category (fields categoryName, url, and hashtags: a list of {tagName, tagDetail}; its id is the
 * document id), and posts the list to itemsLiveData, or the failure's message to stateLiveData.
 */
public final class ViewModelRunnable implements Runnable {
    private static final String TAG = "ViewModelRunnable";
    public static final String HASHTAG_COLLECTION = "hashtags";

    public final HomeViewModel viewModel;
    public final int kind;

    public ViewModelRunnable(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            QuerySnapshot snapshot = Tasks.await(FirebaseFirestore.getInstance().collection(HASHTAG_COLLECTION).get());
            List<HashTagCategory> categories = new ArrayList<>();
            for (QueryDocumentSnapshot document : snapshot) {
                categories.add(toCategory(document));
            }
            viewModel.itemsLiveData.g(categories);
        } catch (Exception e) {
            Log.e(TAG, "hashtag categories could not be read", e);
            viewModel.stateLiveData.g(String.valueOf(e.getMessage()));
        }
    }

    private static HashTagCategory toCategory(QueryDocumentSnapshot document) {
        List<HashtagSubCategory> hashtags = new ArrayList<>();
        Object list = document.get("hashtags");
        if (list instanceof List) {
            for (Object item : (List) list) {
                if (item instanceof Map) {
                    Map map = (Map) item;
                    hashtags.add(new HashtagSubCategory(stringOf(map.get("tagName")), stringOf(map.get("tagDetail"))));
                }
            }
        }
        String id = document.contains("id") ? stringOf(document.get("id")) : document.getId();
        return new HashTagCategory(id, document.getString("categoryName"), document.getString("url"), hashtags);
    }

    private static String stringOf(Object value) {
        return value != null ? value.toString() : null;
    }
}
