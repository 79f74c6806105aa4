// Stands for an internal of Firestore (not served by any registry): the SQLite index manager (field indexes, their state, index entries).
package index;

import immutable.SortedDocMap;
import model.DocKey;
import model.IndexDefinition;
import model.IndexOffset;
import model.MutableDoc;
import paths.PathEncoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

public class SqlIndexManager {
    public final SqlPersistence persistence;
    public final String uid;
    public boolean started;
    public long sequenceNumber;
    /** Field indexes, least recently backfilled first. */
    public final PriorityQueue<IndexDefinition> queue = new PriorityQueue<>(10,
            (a, b) -> Long.compare(a.state.sequenceNumber, b.state.sequenceNumber));
    private final Map<String, Map<Integer, IndexDefinition>> indexesByGroup = new HashMap<>();

    public SqlIndexManager(SqlPersistence persistence, String uid) {
        this.persistence = persistence;
        this.uid = uid;
    }

    public void start() {
        started = true;
    }

    public Collection<IndexDefinition> getFieldIndexes(String collectionGroup) {
        Map<Integer, IndexDefinition> indexes = indexesByGroup.get(collectionGroup);
        return indexes == null ? new ArrayList<>() : new ArrayList<>(indexes.values());
    }

    /** The lowest backfill offset among the given indexes. */
    public static IndexOffset getMinOffset(Collection<IndexDefinition> indexes) {
        IndexOffset min = null;
        for (IndexDefinition index : indexes) {
            IndexOffset offset = index.state.offset;
            if (min == null || offset.compareTo(min) < 0) {
                min = offset;
            }
        }
        return min == null ? IndexOffset.NONE : min;
    }

    public void memoizeIndex(IndexDefinition index) {
        Map<Integer, IndexDefinition> indexes = indexesByGroup.get(index.collectionGroup);
        if (indexes == null) {
            indexes = new HashMap<>();
            indexesByGroup.put(index.collectionGroup, indexes);
        }
        IndexDefinition previous = indexes.put(index.id, index);
        if (previous != null) {
            queue.remove(previous);
        }
        queue.add(index);
        sequenceNumber = Math.max(sequenceNumber, index.state.sequenceNumber);
    }

    /** Writes one entry per document and index of its collection group: the values of the indexed fields. */
    public void updateIndexEntries(SortedDocMap documents) {
        for (Map.Entry<DocKey, MutableDoc> entry : documents) {
            DocKey key = entry.getKey();
            String group = key.path.segments.size() >= 2 ? key.path.segments.get(key.path.segments.size() - 2) : "";
            for (IndexDefinition index : getFieldIndexes(group)) {
                StringBuilder values = new StringBuilder();
                for (Object segment : index.segments) {
                    values.append(entry.getValue().fields.get(String.valueOf(segment))).append('\u0001');
                }
                persistence.execute("REPLACE INTO index_entries (index_id, uid, directional_value, document_key) VALUES(?, ?, ?, ?)",
                        index.id, uid, values.toString(), PathEncoder.encode(key.path));
            }
        }
    }
}
