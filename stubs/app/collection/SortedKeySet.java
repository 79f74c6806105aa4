// Stands for an internal of Firestore (not served by any registry): an immutable sorted set of document keys.
package app.collection;

import java.util.Iterator;
import java.util.TreeSet;

public final class SortedKeySet implements Iterable<Object> {
    private final TreeSet<Object> keys;

    public SortedKeySet(TreeSet<Object> keys) {
        this.keys = keys;
    }

    /** A new set with the key added; this set stays as it is. */
    public SortedKeySet insert(Object key) {
        TreeSet<Object> copy = new TreeSet<>(keys);
        copy.add(key);
        return new SortedKeySet(copy);
    }

    public int size() {
        return keys.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return java.util.Collections.unmodifiableSet(keys).iterator();
    }
}
