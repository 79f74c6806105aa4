// Stand-in for a Firestore internal (the per-app component that keeps Firestore instances by database name),
// which no registry serves; the first commit inlines Firestore's getInstance through it.
package firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreComponent {
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final Context context;
    public final FirebaseApp app;
    public final Object authProvider = null;
    public final Object appCheckProvider = null;
    public final Object metadataProvider = null;

    public FirestoreComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
    }
}
