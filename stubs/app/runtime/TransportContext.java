// Stands for an internal of Google Data Transport (not served by any registry): where and how urgently events are uploaded.
package app.runtime;

import app.priority.Priority;

public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
