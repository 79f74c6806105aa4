// Stands for an internal of kotlinx-coroutines-android (HandlerContext): the dispatcher that posts to one Handler.
package app.coroutines.android;

import android.os.Handler;

public final class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
