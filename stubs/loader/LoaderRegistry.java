// Stands for an internal of Glide (model loaders) (not served by any registry): the registry that model loaders are built from.
package loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
    private final Map<Class<?>, LoaderFactory> factories = new HashMap<>();

    public synchronized void append(Class<?> modelClass, LoaderFactory factory) {
        factories.put(modelClass, factory);
    }

    public synchronized Loader build(Class<?> modelClass) {
        LoaderFactory factory = factories.get(modelClass);
        return factory == null ? null : factory.createLoader(this);
    }
}
