// Stands for an internal of Firebase Storage (not served by any registry): drops task listeners when their activity stops.
package app.lifecycle;

import java.util.HashSet;
import java.util.Set;

public final class ActivityLifecycleListener {
    public static final ActivityLifecycleListener instance = new ActivityLifecycleListener();

    private final Set<Object> cookies = new HashSet<>();

    public synchronized void addCookie(Object cookie) {
        cookies.add(cookie);
    }

    public synchronized void removeCookie(Object cookie) {
        cookies.remove(cookie);
    }
}
