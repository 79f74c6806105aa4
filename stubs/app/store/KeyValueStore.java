// Stands for an internal of an SDK (not served by any registry): a small key-value store.
package app.store;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void set(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
