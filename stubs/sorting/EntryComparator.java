// Stands for an internal of Firestore (not served by any registry): orders map entries by their values with a given order.
package sorting;

import java.util.Comparator;
import java.util.Map;

public final class EntryComparator implements Comparator<Object> {
    private final Comparator<Object> valueOrder;
    public final int kind;

    public EntryComparator(Comparator<Object> valueOrder, int kind) {
        this.valueOrder = valueOrder;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return valueOrder.compare(((Map.Entry) a).getValue(), ((Map.Entry) b).getValue());
    }
}
