/*
 * Subclasses turn an input into a launch Intent and parse the returned result code and Intent back
 * into an object.
 */
package contract;

import android.content.Intent;

import android.content.Context;

import app.webview.compat.TypedDelegate;

public abstract class ResultContract {
    public abstract Intent createIntent(Context host, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * Returns null unless a subclass overrides it.
     */
    public TypedDelegate getSynchronousResult(Context host, Object input) {
        return null;
    }
}
