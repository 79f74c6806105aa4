/*
 * Adds one Instagram video to MainFragment's pendingDownloads and, once the list reaches the
 * expected size, ends the fragment's refresh. Each run reads the first URL of $urlList, gets its
 * size and appends a GeneralVideoInfo carrying the user and thumbnail data. When the list size
 * equals $currentOrder and a refresh is active, it stops the refresh timer and clears
 * refreshActive. It then launches NotifyListCoroutine on the IO dispatcher in the fragment's
 * lifecycle scope and posts task 9 of MainFragmentTask to the view.
 */
package app.ui.actions;

import android.view.View;

import app.ads.AppUtils;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;

public final class InstagramVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $urlList;
    public final MainFragment this$0;
    public final String $originalUrl;
    public final String $userName;
    public final String $thumbnailUrl;
    public final String $username;
    public final int $currentOrder;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InstagramVideoCoroutine(this.$urlList, this.this$0, this.$originalUrl, this.$userName, this.$thumbnailUrl, this.$username, this.$currentOrder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InstagramVideoCoroutine coroutine = (InstagramVideoCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            Iterator iterator = this.$urlList.iterator();

            // Only the first element is read in a run. An empty list adds nothing, and the run
            // returns Unit.
            if (iterator.hasNext()) {
                String it = (String)iterator.next();
                // The size lookup comes before the add, so a malformed URL throws here through
                // rethrow and leaves the list unchanged.
                int fileSize = AppUtils.getContentLengthOrDefault(new URL(it));
                MainFragment fragment = this.this$0;
                // Entries are appended and never cleared here, so the list size counts every add
                // since the list was last cleared.
                fragment.pendingDownloads.add(new GeneralVideoInfo(new Integer(fileSize), this.$originalUrl, it, it, this.$userName, false, null, null, this.$thumbnailUrl, this.$username, "Instagram", (ArrayList)null, 2272));
                ArrayList downloads = fragment.pendingDownloads;
                // The finish step needs an exact size match. With $currentOrder 3, the add that
                // makes the size 3 triggers it, while sizes 1, 2 and 4 do not.
                if (downloads.size() == this.$currentOrder && downloads.size() > 0 && fragment.refreshActive) {
                    fragment.refreshTimer.cancel();
                    // refreshActive is part of the condition above, so clearing it stops this
                    // block from running again until the flag is set once more.
                    fragment.refreshActive = false;
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    // The view-model update runs in the fragment's lifecycleScope on the IO
                    // dispatcher, so it is cancelled if the fragment's lifecycle is destroyed
                    // first. Task 9 goes to the view's main-thread queue.
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), new NotifyListCoroutine(fragment, (Continuation)null), 2);
                    View view = fragment.getView();
                    if (view != null) {
                        view.post(new MainFragmentTask(fragment, 9));
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public InstagramVideoCoroutine(ArrayList urlList, MainFragment fragment, String originalUrl, String userName, String thumbnailUrl, String username, int currentOrder, Continuation completion) {
        super(2, completion);
        this.$urlList = urlList;
        this.this$0 = fragment;
        this.$originalUrl = originalUrl;
        this.$userName = userName;
        this.$thumbnailUrl = thumbnailUrl;
        this.$username = username;
        this.$currentOrder = currentOrder;
    }
}
