/*
 * Coroutine body that replaces BrowserFragment's pending item list with one GeneralVideoInfo for
 * the given URL and then calls fetchPageInfo on the fragment. It reads the URL's content length
 * through AppUtils and names the item from a "9gag-" prefix plus the current time. It tags the
 * item with source "9gag" and the text currently in the search bar. There is no suspension point,
 * so a single invokeSuspend call does all the work.
 */
package app.ui.actions;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppUtils;
import app.binding.BrowserBinding;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.net.URL;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class NineGagInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment fragment;
    public final String url;

    public NineGagInfoCoroutine(Continuation completion, String str, BrowserFragment browserFragment) {
        super(2, completion);
        this.fragment = browserFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NineGagInfoCoroutine(completion, this.url, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance and runs it at once. The result is always Unit, never the
        // suspended marker.
        NineGagInfoCoroutine coroutine = (NineGagInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            BrowserFragment browserFragment = this.fragment;
            // The list is cleared before the URL is parsed. If parsing or the length lookup
            // throws, the list is left empty rather than holding old items.
            browserFragment.pendingItems.clear();
            String str = this.url;
            // new URL throws the checked MalformedURLException for an unparseable string. The
            // catch below passes it on through rethrow without wrapping.
            int contentLength = AppUtils.getContentLengthOrDefault(new URL(str));
            // For example, a clock value of 1000 gives the name "9gag-1000_420".
            StringBuilder sb = new StringBuilder("9gag-");
            sb.append(System.currentTimeMillis());
            sb.append("_420");
            String name = sb.toString();
            BrowserBinding binding = browserFragment.binding;
            // String.valueOf turns a missing binding into the text "null" rather than null. The
            // content length is boxed into an Integer.
            browserFragment.pendingItems.add(new GeneralVideoInfo(new Integer(contentLength), name, null, str, "420", false, null, null, "MP4_TYPE_URL", String.valueOf(binding != null ? ((AppCompatEditText) binding.searchBar.urlInput).getText() : null), "9gag", null, 2276));
            // Called only after the new item is in pendingItems, so the fragment sees the one-item
            // list.
            browserFragment.fetchPageInfo();
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Passes on any failure, checked or not, as the same Throwable instance.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, with no
        // wrapper.
        throw (T) thrown;
    }
}
