// Stands for an internal of AndroidX core (ViewCompat) (not served by any registry): per-view state.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewCompatHelper() {
    }
}
