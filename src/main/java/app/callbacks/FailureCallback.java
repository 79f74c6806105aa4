/*
 * Reacts to a failed task by posting a ClearSearchRunnable to the main looper so the view changes
 * run on the UI thread; id 0 uses runnable case 2 and other ids use case 0, which behave alike.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;

import free.video.downloader.statussaver.activity.ActivityUserSuggestion;

public final class FailureCallback implements OnFailureListener {

    public final int id;
    public final ActivityUserSuggestion target;

    public FailureCallback(ActivityUserSuggestion target, int i) {
        super();
        this.id = i;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception it) {
        switch (this.id) {

            case 0:
                new Handler(Looper.getMainLooper()).post(new ClearSearchRunnable(this.target, 2));
                return;

            default:
                new Handler(Looper.getMainLooper()).post(new ClearSearchRunnable(this.target, 0));
        }
    }
}
