// Stands for an internal of Firestore (not served by any registry): an immutable map of documents sorted by key.
package immutable;

import model.DocKey;
import model.MutableDoc;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SortedDocMap implements Iterable<Map.Entry<DocKey, MutableDoc>> {
    private final TreeMap<DocKey, MutableDoc> documents;

    public SortedDocMap(Map<DocKey, MutableDoc> documents) {
        this.documents = new TreeMap<>(documents);
    }

    public int size() {
        return documents.size();
    }

    public MutableDoc get(DocKey key) {
        return documents.get(key);
    }

    @Override
    public Iterator<Map.Entry<DocKey, MutableDoc>> iterator() {
        return Collections.unmodifiableMap(documents).entrySet().iterator();
    }
}
