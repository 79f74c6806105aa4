package free.video.downloader.statussaver.dp_download.listeners;

import android.content.Intent;

import com.google.gson.Gson;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;
import free.video.downloader.statussaver.dp_download.activities.DPLoading_Activity;
import free.video.downloader.statussaver.dp_download.adapters.SearchUserAdapter;
import free.video.downloader.statussaver.dp_download.models.InstaUser_Model;

/**
 * A tapped search result opens the profile picture screen; the user goes along as JSON in the
 * "user" extra, which DPImageShow_Activity reads back with Gson.
 */
public class DPLoadingUserListener implements SearchUserAdapter.OnUserClickListener {
    public final DPLoading_Activity activity;

    public DPLoadingUserListener(DPLoading_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(InstaUser_Model user, int position) {
        Intent intent = new Intent(activity, DPImageShow_Activity.class);
        intent.putExtra("user", new Gson().toJson(user));
        activity.startActivity(intent);
    }
}
