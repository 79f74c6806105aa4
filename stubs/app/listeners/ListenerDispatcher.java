// Stands for an internal of an SDK (not served by any registry): hands a keyed list of values to the listeners of that key.
package app.listeners;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerDispatcher {
    public interface Listener {
        void onValues(String key, List<Object> values);
    }

    private final Map<String, CopyOnWriteArrayList<Listener>> listeners = new HashMap<>();

    public synchronized void add(String key, Listener listener) {
        CopyOnWriteArrayList<Listener> list = listeners.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
    }

    public void dispatch(String key, List<Object> values) {
        CopyOnWriteArrayList<Listener> list;
        synchronized (this) {
            list = listeners.get(key);
        }
        if (list != null) {
            for (Listener listener : list) {
                listener.onValues(key, values);
            }
        }
    }
}
