// Stands for an internal of Firestore (not served by any registry): a local write to one document.
package mutation;

import model.DocKey;

public class Change {
    public final DocKey key;

    public Change(DocKey key) {
        this.key = key;
    }
}
