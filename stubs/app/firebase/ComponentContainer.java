// Stands for an internal of Firebase components (not served by any registry): gives the component instance of a type.
package app.firebase;

import java.util.HashMap;
import java.util.Map;

public class ComponentContainer {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized <T> void put(Class<T> type, T instance) {
        components.put(type, instance);
    }

    public synchronized Object get(Class<?> type) {
        return components.get(type);
    }
}
