// Stand-in for Cloud Firestore (com.google.firebase.firestore.DocumentReference): reads and writes one document of the
// in-memory store; every task it returns is already complete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference getParent() {
        return firestore.collection(path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(path + "/" + FirebaseFirestore.trim(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = FirebaseFirestore.fields(data);
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            // With merge, a nested map replaces the stored map under its key whole, where the
            // library merges it field by field and leaves unnamed nested fields as they were.
            if (stored == null || options == null || !options.merge) {
                stored = new LinkedHashMap<>();
                firestore.documents.put(path, stored);
            }
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                FirebaseFirestore.write(stored, entry.getKey(), entry.getValue(), false);
            }
        }
        firestore.changed();
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            if (stored == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND));
            }
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                FirebaseFirestore.write(stored, entry.getKey(), entry.getValue(), true);
            }
        }
        firestore.changed();
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of "
                    + "arguments that alternate between field names and values");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        synchronized (firestore) {
            firestore.documents.remove(path);
        }
        firestore.changed();
        return Tasks.forResult(null);
    }

    /**
     * The listener runs again after every write to any document in the store, not only this one;
     * the library raises events only when this document's data or state changes.
     */
    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        return firestore.listen(() -> listener.onEvent(snapshot(), null));
    }

    @SuppressWarnings("unchecked")
    private DocumentSnapshot snapshot() {
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            return new DocumentSnapshot(this, stored == null ? null : (Map<String, Object>) FirebaseFirestore.copy(stored));
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).path.equals(path)
                && ((DocumentReference) other).firestore == firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
