/*
 * Coroutine body that learns a resource's size without downloading it. It sends a HEAD request
 * through the given OkHttp client, wrapped by Firebase Performance monitoring, and parses the
 * Content-Length header into a Long. The result is null when the response is unsuccessful, when
 * the header is missing or not a number, or when the call throws an IOException. The response is
 * closed on both the success and the failure path.
 */
package app.ui.actions;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.IOException;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class FetchContentLengthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final okhttp3.OkHttpClient client;

    public FetchContentLengthCoroutine(String url, okhttp3.OkHttpClient client, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchContentLengthCoroutine(this.url, this.client, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchContentLengthCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(this.url);
        // HEAD with a null body asks only for headers, so the size is reported without
        // transferring the content.
        requestBuilder.method("HEAD", null);
        okhttp3.Request request = requestBuilder.build();
        try {
            okhttp3.Response response = FirebasePerfOkHttpClient.execute(this.client.newCall(request));
            Long l;
            try {
                if (response.isSuccessful()) {
                    String contentLength = response.header("Content-Length");
                    if (contentLength != null) {
                        // toLongOrNull avoids a NumberFormatException: "1048576" gives 1048576L,
                        // while "abc" or an empty value gives null.
                        l = StringsKt.toLongOrNull(contentLength);
                    } else {
                        l = null;
                    }
                } else {
                    l = null;
                }
            } catch (Throwable th) {
                // closes the response, keeping the original failure as the cause
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            // Releases the connection on the normal path; the catch above handles closing when
            // something throws.
            response.close();
            return l;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
