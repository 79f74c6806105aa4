// Stands for an internal of Firestore (not served by any registry): an error with its code.
package app.errors;

public class FirestoreException extends Exception {
    public final ErrorCode code;

    public FirestoreException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
