// Stands for an internal of Firebase Auth / Firestore (not served by any registry): a credentials provider that tells its listener the current user.
package auth;

import firestoreutil.ChangeListener;

public class TokenProvider {
    /** Told the user whenever it changes; null until someone listens. */
    public ChangeListener listener;

    public synchronized void setChangeListener(ChangeListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onValue(AuthUser.EMPTY);
        }
    }
}
