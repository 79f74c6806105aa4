// Stands for an internal of Firebase components (not served by any registry): makes a component's instance from its container.
package components;

import app.binding.ActivityPreviewBinding;

public interface InstanceFactory {
    Object create(ActivityPreviewBinding container);
}
