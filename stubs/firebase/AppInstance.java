// Stands for an internal of the iZooto SDK / Firebase core (not served by any registry): a named Firebase app instance and its components.
package firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppInstance {
    private static final Map<String, AppInstance> INSTANCES = new HashMap<>();

    public final String name;
    public final AppOptions options;
    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();
    public boolean active;

    private AppInstance(String name, AppOptions options, Context context) {
        this.name = name;
        this.options = options;
        this.context = context;
    }

    public static synchronized AppInstance initialize(AppOptions options, Context context, String name) {
        AppInstance instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new AppInstance(name, options, context);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void activate() {
        active = true;
    }

    public synchronized <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    /** The registered component; Firebase Messaging is the process-wide one when none is registered. */
    public synchronized Object getComponent(Class<?> type) {
        Object component = components.get(type);
        if (component == null && type == com.google.firebase.messaging.FirebaseMessaging.class) {
            component = com.google.firebase.messaging.FirebaseMessaging.getInstance();
        }
        return component;
    }
}
