/*
 * A coroutine body that replaces a BrowserFragment's pendingItems with one image entry for a
 * Threads URL, then has the fragment fetch page info and reset its scroll unless it is paused. The
 * entry's size is the URL's content length, its name is Threads Image- plus the current
 * millisecond time, and its page URL is the URL bar text. Each launch gets a fresh instance from
 * create with the same URL and fragment.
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

public final class ThreadsImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment holder;
    public final String url;

    public ThreadsImageCoroutine(Continuation continuation, String url, BrowserFragment browserFragment) {
        super(2, continuation);
        this.holder = browserFragment;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {


        BrowserFragment browserFragment = this.holder;
        String imageUrl = url;
        return new ThreadsImageCoroutine(continuation, imageUrl, browserFragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThreadsImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            BrowserFragment browserFragment = this.holder;
            // Loading is switched on before any network work; a failure below leaves it on and the
            // list cleared, because the exception is rethrown.
            browserFragment.setLoadingAsync(true);
            ArrayList arrayList = browserFragment.pendingItems;
            // Clearing keeps exactly one entry in the list for fetchPageInfo.
            arrayList.clear();
            URL videoUrl = new URL(this.url);
            int size = AppUtils.getContentLengthOrDefault(videoUrl);
            Integer num = size;
            BrowserBinding binding = browserFragment.binding;
            // A missing binding turns the page URL into the text null.
            String sourceUrl = String.valueOf(binding != null ? ((AppCompatEditText) binding.urlBar.urlInput).getText() : null);
            String fileName = "Threads Image-" + System.currentTimeMillis();
            arrayList.add(new GeneralVideoInfo(num, fileName, this.url, this.url, "Image", false, null, null, "Image", sourceUrl, "Threads", null, 2272));
            browserFragment.fetchPageInfo();
            // When paused, the entry is still added and fetchPageInfo still runs; only the scroll
            // reset is skipped.
            if (!browserFragment.paused) {
                browserFragment.resetScroll();
            }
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
