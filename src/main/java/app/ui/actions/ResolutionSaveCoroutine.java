/*
 * Turns a list of resolution details into GeneralVideoInfo entries in the browser fragment's
 * pendingItems, then launches NetworkCheckTask on the main dispatcher. For each resolution,
 * AppUtils looks up the content length of its URL, and CookieParser splits the quality label into
 * a resolution string and a quality string. pendingItems is cleared first, so it ends up holding
 * this call's entries in list order. The lookups run one after another inside this coroutine, and
 * NetworkCheckTask starts only after all of them.
 */
package app.ui.actions;

import app.ads.AppUtils;
import app.parsing.CookieParser;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.ResolutionDetail;
import java.net.URL;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;

public final class ResolutionSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment fragment;
    public final ArrayList<ResolutionDetail> resolutions;
    /**
     * Copied into every entry built from the list, together with source.
     */
    public final String title;
    public final String source;

    public ResolutionSaveCoroutine(BrowserFragment viewModel,
                                   ArrayList<ResolutionDetail> resolutions, String title, String source,
                                   Continuation continuation) {
        super(2, continuation);
        this.fragment = viewModel;
        this.resolutions = resolutions;
        this.title = title;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResolutionSaveCoroutine coroutine = new ResolutionSaveCoroutine(
                this.fragment, this.resolutions, this.title, this.source, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolutionSaveCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);

            BrowserFragment fragment = this.fragment;
            // Clearing first means a second run replaces the entries instead of appending to them.
            // An empty resolution list leaves pendingItems empty and still launches
            // NetworkCheckTask.
            fragment.pendingItems.clear();
            ArrayList<ResolutionDetail> resolutions = this.resolutions;
            int count = resolutions.size();

            for (int i = 0; i < count; i++) {
                String url = resolutions.get(i).getVideoQualityURL();
                // One lookup per resolution, run in sequence. new URL throws MalformedURLException
                // for a bad string; that reaches the catch and is rethrown unwrapped, leaving
                // pendingItems only partly filled.
                int contentLength = AppUtils.getContentLengthOrDefault(new URL(url));
                ResolutionDetail item = resolutions.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                ResolutionDetail detail = item;

                String resolution = CookieParser.parseResolution(detail.getFBQualityLabel());
                String quality = CookieParser.parseQuality(detail.getFBQualityLabel());
                ArrayList<GeneralVideoInfo> pending = fragment.pendingItems;
                Integer valueOf = new Integer(contentLength);
                String videoQualityURL = detail.getVideoQualityURL();
                String source = this.source;
                String title = this.title;
                // Each entry gets the measured length boxed as Integer, the parsed resolution,
                // this title, the resolution's URL and the parsed quality, with fixed literals in
                // the remaining positions.
                pending.add(new GeneralVideoInfo(valueOf, resolution, title, videoQualityURL,
                        quality, false, null, null, "MP4_TYPE_URL", source, "facebook", null, 2272));
            }

            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Launched only after the loop, on the main dispatcher, so NetworkCheckTask sees the
            // filled pendingItems.
            CoroutineBuilders.launch(scope, Dispatchers.getMain(), new NetworkCheckTask(fragment, null), 2);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Catching Throwable covers the checked exceptions from URL handling, which
            // invokeSuspend cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (for example from URL parsing) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the same exception object is thrown, and
        // the declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
