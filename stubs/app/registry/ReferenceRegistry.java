// Stands for an internal of Firebase Storage (not served by any registry): the listeners of a storage task.
package app.registry;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ReferenceRegistry {
    public final Object task;
    public final Object handlerMap = new HashMap<>();
    public final Object listenerQueue = new ConcurrentLinkedQueue<>();

    public ReferenceRegistry(Object task) {
        this.task = task;
    }
}
