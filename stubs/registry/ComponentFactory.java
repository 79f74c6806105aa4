// Stands for an internal of Firebase components (not served by any registry): a factory that builds one component
// from its container.
package registry;

import components.MyApp;

public interface ComponentFactory {
    Object create(MyApp container);
}
