package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Tallies one chosen suggestion (SuggestionCountCoroutine): once the suggestion's document has been
 * read, an existing document has its count raised by the number of times the item was chosen, and a
 * missing one is created with the name and that count.
 */
public final class FolderAction implements OnSuccessListener<DocumentSnapshot> {
    public final DocumentReference docRef;
    public final int count;
    public final String itemName;

    public FolderAction(DocumentReference docRef, int count, String itemName) {
        this.docRef = docRef;
        this.count = count;
        this.itemName = itemName;
    }

    @Override
    public void onSuccess(DocumentSnapshot snapshot) {
        if (snapshot != null && snapshot.exists()) {
            this.docRef.update("count", FieldValue.increment((long) this.count));
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("name", this.itemName);
        data.put("count", (long) this.count);
        this.docRef.set(data);
    }
}
