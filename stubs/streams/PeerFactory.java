// Stands for an internal of androidx.webkit (not served by any registry): makes the peer object of a boundary interface.
package streams;

import java.util.concurrent.Callable;

public final class PeerFactory implements Callable<Object> {
    public final Object boundary;
    public final int kind;

    public PeerFactory(Object boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new app.webview.compat.ReplyProxy(boundary);
    }
}
