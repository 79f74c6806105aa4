/*
 * Turns a list of image URLs found on a page into download entries and shows them once the
 * expected number has been collected. For each URL it asks AppUtils for the content length, builds
 * a display name from the site name and the current time, and appends a GeneralVideoInfo to the
 * fragment's pendingItems list. When that shared list reaches exactly expectedCount, several
 * entries trigger a results refresh, while a single entry is posted to the view model and a
 * DownloadBottomSheet is shown. create copies every captured field into a fresh instance, and
 * invoke runs that instance's body at once with Unit.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import app.ads.AppUtils;
import kotlin.coroutines.Continuation;
import app.dispatch2.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;

public final class AddImageItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList imageUrls;
    public final BrowserFragment fragment;
    /**
     * Count of pending items at which results are shown. pendingItems belongs to the fragment and
     * is never cleared here, so entries left from earlier runs count toward it.
     */
    public final int expectedCount;
    public final String siteName;
    public final String pageUrl;

    public AddImageItemsCoroutine(int expectedCount, Continuation continuation2, String siteName, String pageUrl, ArrayList imageUrls, BrowserFragment fragment) {
        super(2, continuation2);
        this.imageUrls = imageUrls;
        this.siteName = siteName;
        this.fragment = fragment;
        this.pageUrl = pageUrl;
        this.expectedCount = expectedCount;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation2) {
        ArrayList arrayList = this.imageUrls;
        String str = this.siteName;
        BrowserFragment browserFragment = this.fragment;
        String str2 = this.pageUrl;
        // The constructor takes its arguments in a different order from the fields (count,
        // continuation, site, page, list, fragment), so the values are passed by position rather
        // than field order.
        return new AddImageItemsCoroutine(this.expectedCount, continuation2, str, str2, arrayList, browserFragment);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The body runs synchronously on a fresh instance, so no
        // state from this instance leaks into the run.
        return ((AddImageItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure result, before any URL is
            // touched.
            ResultKt.throwOnFailure(obj);
            Iterator it = this.imageUrls.iterator(); // List of URLs

            while (it.hasNext()) { // go through all the URLs
                String str = (String) it.next();
                // A malformed string makes URL throw. The catch below rethrows it unchanged, so
                // the loop stops and any items already appended stay in pendingItems.
                URL url = new URL(str); // this url of the file
                int contentSize = AppUtils.getContentLengthOrDefault(url);
                ArrayList arrayList = this.fragment.pendingItems;
                StringBuilder builder = new StringBuilder().append(this.siteName).append(" Image- ");
                // The millisecond timestamp is the only varying part of the name, so two URLs
                // handled within the same millisecond get identical names.
                builder.append(System.currentTimeMillis());
                String sb2 = builder.toString();
                // The full URL serves as both the media and the thumbnail
                arrayList.add(new GeneralVideoInfo(new Integer(contentSize), sb2, str, str, "Image", false, null, null, "Image", this.pageUrl, this.siteName, null, 2272));
            }
            if (!this.fragment.pendingItems.isEmpty()) {
                ArrayList<GeneralVideoInfo> arrayList2 = this.fragment.pendingItems;
                // Results appear only on an exact match. For example, with expectedCount 3, three
                // URLs and an empty list, the size is 3 and results show. With one leftover item
                // the size is 4, and nothing is shown.
                if (arrayList2.size() == this.expectedCount) {
                    if (arrayList2.size() > 1) {
                        BrowserFragment.refreshResults(this.fragment);
                    } else {
                        HomeViewModel contentSharingViewModel = this.fragment.getViewModel();
                        contentSharingViewModel.getClass();
                        Intrinsics.checkNotNullParameter(arrayList2, "list");
                        contentSharingViewModel.postResult(arrayList2, contentSharingViewModel.resultItems);
                        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                        if (activity != null) {
                            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            // Showing a dialog after the manager has saved its state throws
                            // IllegalStateException, so the sheet is skipped in that case.
                            if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                                app.batch.ui.DownloadBottomSheet downloadBottomSheet = new app.batch.ui.DownloadBottomSheet();
                                downloadBottomSheet.show(fragmentManager, "DialogBottomSheetFragment");
                            }
                        }
                        // Posting through a Handler on the main looper runs the runnable on the UI
                        // thread, whatever thread this body runs on.
                        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this.fragment, 9));
                    }
                    // This extra step happens for the one site name tested here, for both the
                    // single-item and the multi-item path.
                    if (this.siteName.equals("Threads")) {
                        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this.fragment, 10));
                        this.fragment.fetchPageInfo();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Rethrows the original throwable without wrapping it, so callers see the real
            // exception type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
