// Stands for an internal of Firestore (not served by any registry): the shared random source.
package firestoreutil;

import java.security.SecureRandom;

public final class Randoms {
    public static final SecureRandom SECURE = new SecureRandom();

    private Randoms() {
    }
}
