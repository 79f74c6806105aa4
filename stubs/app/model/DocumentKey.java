// Stands for an internal of Firestore (not served by any registry): document keys and the empty key set.
package app.model;

import app.collection.SortedKeySet;

public final class DocumentKey {
    public static final SortedKeySet EMPTY_KEY_SET = new SortedKeySet(new java.util.TreeSet<>());

    private DocumentKey() {
    }
}
