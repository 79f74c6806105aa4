// Stands for an internal of Firestore (DocumentReference) (not served by any registry): a reference to a document of a Firestore instance.
package firestoretypes;

import com.google.firebase.firestore.FirebaseFirestore;

import firestoremodel.DocumentPathKey;

public final class DocumentRef {
    public final DocumentPathKey key;
    public final FirebaseFirestore firestore;

    public DocumentRef(DocumentPathKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
