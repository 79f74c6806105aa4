/*
 * Handles clicks on the completed-downloads screen, with the action code fixed at construction
 * choosing what a click does. Code 0 counts the click and then either opens the PIN flow or posts
 * true to the view model's favorites live data, depending on whether a PIN is stored. Code 1 shows
 * a toast. Code 2 shares the fragment's selected buckets through a FileProvider in a single
 * chooser. Any other code posts a CompletedRunnable to the fragment's root view. Each instance
 * holds one action code and the fragment it acts on.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.SharedState;
import strings.PathJoiner;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 each have their own branch, and every other value
     * goes to the default branch.
     */
    public final int action;
    public final CompletedFragment fragment;

    public ActionClickListener3(CompletedFragment completedFragment, int action) {
        this.action = action;
        this.fragment = completedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    // The counter goes up before the PIN check, so it counts every click on this
                    // action, whichever path follows.
                    SharedState.clickCount++;
                    CompletedFragment completedFragment = this.fragment;
                    SharedPreferences prefs = completedFragment.getPrefs().prefs;
                    String dbPin;
                    // If there is no preferences object, dbPin is null. That is handled like a
                    // blank PIN, so favorites open directly without a PIN prompt.
                    if (prefs != null) {
                        dbPin = prefs.getString("dbPin", "");
                    } else {
                        dbPin = null;
                    }
                    // isBlank also treats whitespace as empty. A stored value of "  " therefore
                    // skips the PIN screen.
                    if (dbPin != null && !StringsKt.isBlank(dbPin)) {
                        completedFragment.openWithPin();
                    } else {
                        // LiveData.postValue may be called from any thread. Observers receive the
                        // value later on the main thread.
                        completedFragment.getViewModel().favoriteLiveData.postValue(Boolean.TRUE);
                    }
                    return;
                }
            case 1:
                {
                    Fragment completedFragment = this.fragment;
                    Toast
                            .makeText(completedFragment.getContext(), completedFragment.getString(2132017292), 0)
                            .show();
                    return;
                }
            case 2:
                {
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("*/*");
                    ArrayList uris = new ArrayList<>();
                    CompletedFragment completedFragment = this.fragment;
                    for (VideoDetailsBucket videoDetailsModel : (ArrayList<VideoDetailsBucket>) completedFragment.selectedBuckets) {
                        // Files under the app's private /data/ directory are not shared
                        if (!StringsKt.startsWith(videoDetailsModel.getVideoPath(), "/data/", false)) {
                            FragmentActivity requireActivity = completedFragment.requireActivity();
                            StringBuilder sb = new StringBuilder();
                            Context context = completedFragment.getContext();
                            // The authority is the package name plus ".provider", so a package
                            // "com.example" gives "com.example.provider". getUriForFile throws
                            // IllegalArgumentException for a file outside the paths that provider
                            // is configured to serve.
                            uris.add(FileProvider.getUriForFile(requireActivity,
                                    PathJoiner.join(sb, context != null ? context.getPackageName() : null, ".provider"),
                                    new File(videoDetailsModel.getVideoPath())));
                        }
                    }
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.SUBJECT", completedFragment.getString(2132017204));
                    intent.putExtra("android.intent.extra.STREAM", uris);
                    // The chooser still opens when every selected path was skipped; the stream
                    // list is then empty.
                    completedFragment.startActivity(Intent.createChooser(intent, ""));
                    return;
                }
            default:
                {
                    CompletedFragment completedFragment = this.fragment;
                    View rootView = completedFragment.getView();
                    if (rootView != null) {
                        // The runnable is queued on the view's message queue rather than run
                        // inline. If the fragment has no view, the click does nothing.
                        rootView.post(new CompletedRunnable(completedFragment, 2));
                    }
                    return;
                }
        }
    }
}
