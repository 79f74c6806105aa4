// Stand-in for a Firebase internal (the default app's component registry) that no registry serves: the
// first commit inlines Firestore's getInstance through it. get(type) makes the one component of that type.
package firebase;

import com.google.firebase.FirebaseApp;

import firestore.FirestoreComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAppRef {
    private static final FirebaseAppRef INSTANCE = new FirebaseAppRef();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static FirebaseAppRef getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null && type == FirestoreComponent.class) {
            FirebaseApp app = FirebaseApp.getInstance();
            component = new FirestoreComponent(app == null ? null : app.getApplicationContext(), app);
            components.put(type, component);
        }
        return component;
    }
}
