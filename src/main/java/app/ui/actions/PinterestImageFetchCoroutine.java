/*
 * Queues a single image item on the browser fragment for a given URL and title. The body clears
 * pendingItems and looks up the content length of the URL. It adds one GeneralVideoInfo that uses
 * the URL as both thumbnail and download link. fetchPageInfo runs only when the fragment's
 * userAgent equals the current search field text. Checked exceptions from the lookup are rethrown
 * unchecked through sneakyThrow.
 */
package app.ui.actions;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppUtils;
import app.binding.BrowserBinding;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PinterestImageFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment fragment;
    public final String videoUrl;
    public final String title;

    public PinterestImageFetchCoroutine(Continuation continuation, String videoUrl, String title, BrowserFragment browserFragment) {
        super(2, continuation);
        this.fragment = browserFragment;
        this.videoUrl = videoUrl;
        this.title = title;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PinterestImageFetchCoroutine(continuation, this.videoUrl, this.title, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PinterestImageFetchCoroutine coroutine = (PinterestImageFetchCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            ArrayList pendingItems = this.fragment.pendingItems;
            // Clearing first drops any earlier queued items, so the list holds only this image.
            pendingItems.clear();
            Integer num = new Integer(AppUtils.getContentLengthOrDefault(new URL(this.videoUrl)));
            BrowserBinding browserBinding = this.fragment.binding;
            // With no binding, String.valueOf of null gives the text "null".
            String searchText = String.valueOf(browserBinding != null ? ((AppCompatEditText) browserBinding.searchField.editText).getText() : null);
            pendingItems.add(new GeneralVideoInfo(num, this.title, this.videoUrl, this.videoUrl, "Image", false, null, null, "Image", searchText, "Pinterest", null, 2272));
            BrowserBinding currentBinding = this.fragment.binding;
            // The field is read again after the lookup, so a change to the search text during the
            // lookup prevents fetchPageInfo; the item stays queued either way.
            if (Intrinsics.areEqual(this.fragment.userAgent, String.valueOf(currentBinding != null ? ((AppCompatEditText) currentBinding.searchField.editText).getText() : null))) {
                this.fragment.fetchPageInfo();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
