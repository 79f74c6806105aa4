// Stands for an internal of Firestore (ImmutableSortedSet) (not served by any registry): an immutable sorted set of keys (map = its backing map).
package sortedsets;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public final class SortedKeySet implements Iterable<Object> {
    public final Backing map;

    public SortedKeySet(TreeMap<Object, Object> entries) {
        this.map = new Backing(entries);
    }

    /** A new set with the key added. */
    public SortedKeySet insert(Object key) {
        TreeMap<Object, Object> copy = new TreeMap<>(map.entries);
        copy.put(key, null);
        return new SortedKeySet(copy);
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.unmodifiableSet(map.entries.keySet()).iterator();
    }

    /** The backing sorted map. */
    public static final class Backing {
        final TreeMap<Object, Object> entries;

        Backing(TreeMap<Object, Object> entries) {
            this.entries = entries;
        }

        public int size() {
            return entries.size();
        }
    }
}
