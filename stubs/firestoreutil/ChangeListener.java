// Stands for an internal of Firestore (not served by any registry): a listener told each new value.
package firestoreutil;

public interface ChangeListener {
    void onValue(Object value);
}
