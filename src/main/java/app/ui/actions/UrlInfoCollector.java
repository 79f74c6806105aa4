/*
 * Coroutine body that turns a URL from a list into a GeneralVideoInfo entry in a BrowserFragment's
 * pendingItems. It reads the content length of the URL, builds an id from the platform name and
 * the current time, and appends the entry. When the list size reaches expectedCount it refreshes
 * the owner's results, and for the "Threads" platform it also ends the loading state and fetches
 * page info.
 */
package app.ui.actions;

import app.ads.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;

public final class UrlInfoCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList urls;
    public final BrowserFragment owner;
    public final String platform;
    public final String source;
    /**
     * The list size that counts as complete; the refresh fires only when pendingItems.size()
     * equals it exactly.
     */
    public final int expectedCount;

    public UrlInfoCollector(int expectedCount, Continuation completion, String platform, String source, ArrayList urls, BrowserFragment owner) {
        super(2, completion);
        this.owner = owner;
        this.platform = platform;
        this.source = source;
        this.expectedCount = expectedCount;
        this.urls = urls;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ArrayList urls = this.urls;
        String platform = this.platform;
        BrowserFragment owner = this.owner;
        String source = this.source;
        return new UrlInfoCollector(expectedCount, completion, platform, source, urls, owner);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UrlInfoCollector collector = (UrlInfoCollector) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, this rethrows it before any work is
            // done.
            ResultKt.throwOnFailure(result);
            Iterator iterator = urls.iterator();
            if (iterator.hasNext()) {
                String url = (String) iterator.next();
                int contentLength = AppUtils.getContentLengthOrDefault(new URL(url));
                BrowserFragment owner = this.owner;
                String platform;
                // Items for the same platform created within the same millisecond get equal ids.
                owner.pendingItems.add(new GeneralVideoInfo(new Integer(contentLength), (platform = this.platform) + "-" + System.currentTimeMillis(), url, url,
                        "720", false, null, null, "MP4_TYPE_URL", source, platform, null, 2272));
                ArrayList list = owner.pendingItems;
                // Example: with expectedCount 3, the third entry added triggers the refresh, and a
                // fourth would not trigger it again.
                if (!list.isEmpty() && list.size() == expectedCount) {
                    BrowserFragment.refreshResults(owner);
                    if (platform.equals("Threads")) {
                        owner.setLoadingAsync(false);
                        owner.fetchPageInfo();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any exception, including a malformed URL, reaches the coroutine's caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original exception object itself is
        // thrown; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
