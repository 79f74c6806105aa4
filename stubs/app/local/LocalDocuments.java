// Stands for an internal of Firestore (not served by any registry): the documents of the local view.
package app.local;

import app.collection.SortedKeySet;

import java.util.HashMap;
import java.util.Map;

public class LocalDocuments {
    public final Map<Object, Object> documents = new HashMap<>();

    public Map<Object, Object> getDocuments(SortedKeySet keys) {
        Map<Object, Object> result = new HashMap<>();
        for (Object key : keys) {
            result.put(key, documents.get(key));
        }
        return result;
    }
}
