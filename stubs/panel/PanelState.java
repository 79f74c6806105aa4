// Stands for an internal of AndroidX window (split panels) (not served by any registry): a flag of a panel kept in a store under a key.
package panel;

import java.util.HashMap;
import java.util.Map;

public class PanelState {
    public final Store store;
    public final String key;

    public PanelState(Store store, String key) {
        this.store = store;
        this.key = key;
    }

    public static class Store {
        private final Map<String, Boolean> flags = new HashMap<>();

        public synchronized void setFlag(String key, boolean value) {
            flags.put(key, value);
        }

        public synchronized boolean getFlag(String key) {
            Boolean value = flags.get(key);
            return value != null && value;
        }
    }
}
