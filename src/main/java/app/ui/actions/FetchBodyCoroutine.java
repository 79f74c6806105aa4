/*
 * Coroutine body that fetches a URL with a GET request and returns the response body as a String.
 * The request goes through the given OkHttp client and is wrapped by Firebase Performance
 * monitoring. It returns null when the response is not successful, when there is no body, or when
 * the call throws an IOException. The call is synchronous, so it blocks whichever dispatcher
 * launches the coroutine.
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

public final class FetchBodyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final okhttp3.OkHttpClient client;

    public FetchBodyCoroutine(String url, okhttp3.OkHttpClient client, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchBodyCoroutine(this.url, this.client, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchBodyCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The builder's default method is GET, so only the URL needs setting.
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(this.url);
        okhttp3.Request request = requestBuilder.build();
        try {
            okhttp3.Response response = FirebasePerfOkHttpClient.execute(this.client.newCall(request));
            String body;
            try {
                if (response.isSuccessful()) {
                    okhttp3.ResponseBody responseBody = response.body();
                    // string() reads the whole body into memory. A null body yields null rather
                    // than an empty string.
                    body = responseBody != null ? responseBody.string() : null;
                } else {
                    body = null;
                }
            } catch (Throwable th) {
                // closes the response, keeping the original failure as the cause
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            // Closing on the normal path releases the connection; the catch above closes it on
            // failure.
            response.close();
            return body;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
