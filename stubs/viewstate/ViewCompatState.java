// Stands for an internal of AndroidX Core (ViewCompat's private map of view property animators), which its public API does not expose.
package viewstate;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
