/*
 * Disposable that cancels one posted Runnable by removing it from the handler held by the given
 * HandlerHost.
 */
package app.coroutines.android;

import android.os.Handler;

import kotlinx.coroutines.DisposableHandle;


// Disposable that removes a posted task from the host's handler.
public final class CallbackRemover implements DisposableHandle {
    public final HandlerHost host;
    public final Runnable task;

    public CallbackRemover(HandlerHost handlerContext, Runnable runnable) {
        this.host = handlerContext;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        HandlerHost handlerHost = this.host;
        Handler handler = handlerHost.handler;
        Runnable runnable = this.task;
        // removeCallbacks matches this exact Runnable instance and drops only its pending posts; a
        // run already started or finished is unaffected.
        handler.removeCallbacks(runnable);
    }
}
