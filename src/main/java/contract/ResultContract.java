package contract;

import android.content.Intent;

import androidx.fragment.app.I_2;

import app.webview.compat.TypedDelegate;

/**
 * Subclasses build the launch intent and turn the returned code and intent into a result.
 */
public abstract class ResultContract {
    public abstract Intent createIntent(I_2 host, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * Returns null unless a subclass overrides it.
     */
    public TypedDelegate getSynchronousResult(I_2 host, Object input) {
        return null;
    }
}
