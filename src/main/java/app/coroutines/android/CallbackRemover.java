package app.coroutines.android;

import android.os.Handler;

import oa.M_2;
import oa.t0_2;

// Disposable that removes a posted task from the host's handler.
public final class CallbackRemover implements M_2 {
    public final HandlerHost host;
    public final t0_2 task;

    public CallbackRemover(HandlerHost handlerContext, t0_2 runnable) {
        this.host = handlerContext;
        this.task = runnable;
    }

    @Override
    public final void d() {
        HandlerHost handlerHost = this.host;
        Handler handler = handlerHost.handler;
        t0_2 runnable = this.task;
        handler.removeCallbacks(runnable);
    }
}
