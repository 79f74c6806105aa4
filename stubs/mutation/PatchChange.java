// Stands for an internal of Firestore (not served by any registry): a write that changes some fields of a stored document.
package mutation;

import model.DocKey;

import java.util.Map;

public class PatchChange extends Change {
    public final Map<String, Object> fields;

    public PatchChange(DocKey key, Map<String, Object> fields) {
        super(key);
        this.fields = fields;
    }
}
