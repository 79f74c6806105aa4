// Stands for Firestore's internal id helper (its random source for auto-generated document ids),
// which no registry serves; SuggestionCountCoroutine draws its 20-character document ids from it.
package ids;

import java.security.SecureRandom;

public final class RandomIds {
    /** Shared source of the random document-id characters. */
    public static final SecureRandom secureRandom = new SecureRandom();

    private RandomIds() {
    }
}
