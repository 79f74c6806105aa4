// Stands for an internal of Google Data Transport (not served by any registry): stores events for their backends in a critical section.
package app.transport.scheduling;

import app.transport.context.EventData;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class TransportScheduler {
    public static final Logger logger = Logger.getLogger("TransportScheduler");

    public final Map<String, BackendFactory> backends = new HashMap<>();
    public final CriticalExecutor executor = new CriticalExecutor();

    /** Prepares an event's data for one backend. */
    public interface BackendFactory {
        EventData decorate(EventData data);
    }

    /** Runs work one piece at a time. */
    public static final class CriticalExecutor {
        private final Object lock = new Object();

        public void runCriticalSection(Runnable work) {
            synchronized (lock) {
                work.run();
            }
        }
    }
}
