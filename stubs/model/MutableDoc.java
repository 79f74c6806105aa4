// Stands for an internal of Firestore (not served by any registry): a document with its read time and fields.
package model;

import java.util.HashMap;
import java.util.Map;

public final class MutableDoc {
    public final DocKey key;
    public SnapshotTime readTime;
    public final Map<String, Object> fields;

    public MutableDoc(DocKey key, SnapshotTime readTime, Map<String, Object> fields) {
        this.key = key;
        this.readTime = readTime;
        this.fields = fields;
    }

    /** A document known to nobody yet: no fields, no read time. */
    public static MutableDoc emptyFor(DocKey key) {
        return new MutableDoc(key, SnapshotTime.NONE, new HashMap<>());
    }
}
