/*
 * A coroutine body that replaces a BrowserFragment's pendingItems with one 720 MP4 entry for a
 * Threads video URL, then has the fragment fetch page info and reset its scroll unless paused.
 * Size comes from the URL's content length, the page URL from the URL bar text, and the name from
 * the current millisecond time. create gives each launch a fresh instance holding the same URL and
 * fragment.
 */
package app.ui.actions;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppUtils;
import app.binding.BrowserBinding;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.net.URL;
import java.util.ArrayList;
import kotlin.ResultKt;

public final class ThreadsVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment holder;
    public final String url;

    public ThreadsVideoCoroutine(Continuation continuation, String url, BrowserFragment browserFragment) {
        super(2, continuation);
        this.holder = browserFragment;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BrowserFragment browserFragment = this.holder;

        return new ThreadsVideoCoroutine(continuation, url, browserFragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThreadsVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            BrowserFragment browserFragment = this.holder;
            // Loading is set before the list is cleared and the length fetched, so an exception
            // below leaves loading on and the list empty.
            browserFragment.setLoadingAsync(true);
            ArrayList arrayList = browserFragment.pendingItems;
            arrayList.clear();
            URL videoUrl = new URL(this.url);
            int size = AppUtils.getContentLengthOrDefault(videoUrl);
            Integer num = size;
            BrowserBinding binding = browserFragment.binding;
            String sourceUrl = String.valueOf(binding != null ? ((AppCompatEditText) binding.urlBar.urlInput).getText() : null);
            // For example, a time of 1234 gives the name Threads-1234_720.
            String fileName = "Threads-" + System.currentTimeMillis() + "_720";
            // The video URL doubles as the thumbnail; unlike the image variant, quality is 720 and
            // the type is MP4_TYPE_URL.
            arrayList.add(new GeneralVideoInfo(num, fileName, this.url, this.url, "720", false, null, null, "MP4_TYPE_URL", sourceUrl, "Threads", null, 2272));
            browserFragment.fetchPageInfo();
            // Being paused skips only the scroll reset; the entry and the page info fetch happen
            // anyway.
            if (!browserFragment.paused)
                browserFragment.resetScroll();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
