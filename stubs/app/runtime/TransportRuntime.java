// Stands for an internal of Google Data Transport (not served by any registry): the runtime that uploads queued events.
package app.runtime;

import java.util.ArrayList;
import java.util.List;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    /** Keeps every upload request (there is no backend to send to here). */
    public static final class Uploader {
        public final List<TransportContext> requests = new ArrayList<>();

        public synchronized void upload(TransportContext context, int attempt) {
            requests.add(context);
        }
    }
}
