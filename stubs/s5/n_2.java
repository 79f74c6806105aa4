// Stands for an internal of Cloud Firestore (SnapshotVersion under a compiled name) (not served by any registry): the read time of a cached document.
package s5;

import com.google.firebase.Timestamp;

public class n_2 {
    public final Timestamp timestamp;

    public n_2(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
