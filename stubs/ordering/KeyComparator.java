// Stands for an internal of Firestore (not served by any registry): an order of documents.
package ordering;

import java.util.Comparator;

public interface KeyComparator extends Comparator<Object> {
}
