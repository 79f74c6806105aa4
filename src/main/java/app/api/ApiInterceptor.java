/*
 * Adds an Accept header asking for JSON to every outgoing request before passing it down the
 * chain.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Asks the report endpoint for JSON answers. */
public final class ApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value already set.
        Request request = chain.request().newBuilder().header("Accept", "application/json").build();
        return chain.proceed(request);
    }
}
