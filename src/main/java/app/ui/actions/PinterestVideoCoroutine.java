/*
 * A coroutine body that appends one 720 MP4 entry for a Pinterest video URL to a BrowserFragment's
 * pendingItems, using the URL's content length as size and the URL bar text as page URL. It then
 * has the fragment fetch page info, but only when its userAgent value matches the URL bar text.
 * create rebuilds the instance with the same URL, name and fragment for each launch.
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.net.URL;
import java.util.ArrayList;
import kotlin.ResultKt;

public final class PinterestVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment holder;
    public final String url;
    public final String name;


    public PinterestVideoCoroutine(Continuation continuation, String url, String name, BrowserFragment browserFragment) {
        super(2, continuation);
        this.url = url;
        this.holder = browserFragment;
        this.name = name;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        BrowserFragment browserFragment = this.holder;
        String fileName = this.name;

        return new PinterestVideoCoroutine(continuation, url, fileName, browserFragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PinterestVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // A malformed URL throws here, before anything is added, and the catch rethrows it
            // unchanged.
            URL videoUrl = new URL(this.url);
            int size = AppUtils.getContentLengthOrDefault(videoUrl);
            BrowserFragment browserFragment = this.holder;
            // The list is appended to, not cleared, so earlier entries stay alongside this one.
            ArrayList arrayList = browserFragment.pendingItems;

            BrowserBinding binding = browserFragment.binding;
            // With no binding, String.valueOf gives the text null, so the entry's page URL becomes
            // that text.
            String pageUrl = String.valueOf(binding != null ? ((AppCompatEditText) binding.urlBar.urlInput).getText() : null);
            // The same URL fills both the thumbnail and the media URL slots.
            arrayList.add(new GeneralVideoInfo(new Integer(size), name, this.url, this.url, "720", false, null, null, "MP4_TYPE_URL", pageUrl, "Pinterest", null, 2272));

            String userAgent = browserFragment.userAgent;
            BrowserBinding currentBinding = browserFragment.binding;
            // Intrinsics.areEqual is a null-safe equals; a missing binding makes the right side
            // the text null.
            if (Intrinsics.areEqual(userAgent, String.valueOf(currentBinding != null ? ((AppCompatEditText) currentBinding.urlBar.urlInput).getText() : null))) {

                browserFragment.fetchPageInfo();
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
