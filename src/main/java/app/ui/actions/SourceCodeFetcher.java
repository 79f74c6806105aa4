/*
 * Fetches a page's source for FacebookFragment and leaves it in the shared $sourceCode holder. The
 * work is a SourceTask run on a single-thread executor created for this call. The coroutine's
 * thread blocks on get() until the task finishes.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download.Downloader;
import app.fetch.SourceTask;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.loader.FacebookLoader;
import app.network.SourceResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.ResultKt;

public final class SourceCodeFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectRef $sourceCode;
    public final FacebookFragment this$0;
    public final String $url;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SourceCodeFetcher(this.$sourceCode, this.this$0, this.$url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SourceCodeFetcher fetcher = (SourceCodeFetcher)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Downloader downloader = this.this$0.downloadHelper;
        String body = null;
        // With no downloadHelper, nothing is fetched and body stays null.
        if (downloader != null) {
            String url = this.$url;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            try {
                // get() waits for the task. An exception from it, including an ExecutionException
                // wrapping the task's own failure, is logged, and body stays null.
                body = ((SourceResponse)executor.submit(new SourceTask(url, 0, downloader)).get()).getBody();
            } catch (Exception e) {
                FacebookLoader.logError(e, new StringBuilder("getSourceCodeWeb: "), "Functions__");
            } finally {
                // Shutting down in finally ends the executor's thread on both success and failure.
                executor.shutdown();
            }
        }

        // String.valueOf turns a null body into the four-letter text null. After a failed or
        // skipped fetch the holder therefore contains that text, not a null reference.
        this.$sourceCode.element = String.valueOf(body);
        return Unit.INSTANCE;
    }

    public SourceCodeFetcher(ObjectRef sourceCode, FacebookFragment fragment, String url, Continuation completion) {
        super(2, completion);
        this.$sourceCode = sourceCode;
        this.this$0 = fragment;
        this.$url = url;
    }
}
