// Stands for an internal of Firestore (not served by any registry): the SQLite-backed caches of the local store. One object type serves
// four roles, as the code that uses it does: a prepared query (primary = database, secondary = SQL), the remote
// document cache (primary = persistence, secondary = index manager), the overlay cache (primary = persistence,
// secondary = user id) and the local documents view (primary = remote documents, secondary = overlay cache).
package shared;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.Timestamp;

import firestoreutil.TaskQueue;
import immutable.SortedDocMap;
import index.OverlayRowProcessor;
import index.SqlPersistence;
import model.CollectionPath;
import model.DocKey;
import model.IndexOffset;
import model.MutableDoc;
import model.SnapshotTime;
import mutation.Change;
import mutation.Overlay;
import mutation.PatchChange;
import paths.PathEncoder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DataAccess {
    public final Object primary;
    public final Object secondary;
    private String[] args = new String[0];

    public DataAccess(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // --- prepared query -------------------------------------------------------------------------

    public DataAccess bind(Object... values) {
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public Cursor open() {
        return ((SQLiteDatabase) primary).rawQuery((String) secondary, args);
    }

    public int forEach(OverlayRowProcessor processor) {
        int rows = 0;
        try (Cursor cursor = open()) {
            while (cursor.moveToNext()) {
                processor.accept(cursor);
                rows++;
            }
        }
        return rows;
    }

    // --- remote document cache ------------------------------------------------------------------

    /** Documents of the given collections past the offset, at most limit of them, in offset order. */
    public Map getAll(List collectionPaths, IndexOffset offset, int limit, Object filter, Object context) {
        TreeMap<IndexOffset, MutableDoc> found = new TreeMap<>();
        SqlPersistence persistence = (SqlPersistence) primary;
        for (Object item : collectionPaths) {
            CollectionPath collection = (CollectionPath) item;
            String prefix = PathEncoder.encode(collection);
            try (Cursor cursor = persistence.prepare("SELECT path, read_time_seconds, read_time_nanos FROM remote_documents WHERE path >= ? AND path < ? AND path_length = ?")
                    .bind(prefix, prefix + '\uffff', collection.segments.size() + 1).open()) {
                while (cursor.moveToNext()) {
                    MutableDoc doc = new MutableDoc(new DocKey(PathEncoder.decode(cursor.getString(0))),
                            new SnapshotTime(new Timestamp(cursor.getLong(1), cursor.getInt(2))), new HashMap<>());
                    IndexOffset docOffset = IndexOffset.fromDocument(doc);
                    if (docOffset.compareTo(offset) > 0) {
                        found.put(docOffset, doc);
                    }
                }
            }
        }
        HashMap<DocKey, MutableDoc> result = new HashMap<>();
        for (MutableDoc doc : found.values()) {
            if (result.size() >= limit) {
                break;
            }
            result.put(doc.key, doc);
        }
        return result;
    }

    public MutableDoc getDocument(DocKey key) {
        try (Cursor cursor = ((SqlPersistence) primary).prepare("SELECT read_time_seconds, read_time_nanos FROM remote_documents WHERE path = ?")
                .bind(PathEncoder.encode(key.path)).open()) {
            if (cursor.moveToFirst()) {
                return new MutableDoc(key, new SnapshotTime(new Timestamp(cursor.getLong(0), cursor.getInt(1))), new HashMap<>());
            }
        }
        return MutableDoc.emptyFor(key);
    }

    // --- overlay cache --------------------------------------------------------------------------

    /** Row columns 0 and 1: overlay_mutation ("set:" or "patch:" and the document path), largest_batch_id. */
    public void processOverlayRow(TaskQueue taskQueue, Map overlays, Cursor row) {
        String mutation = new String(row.getBlob(0), StandardCharsets.UTF_8);
        int batchId = row.getInt(1);
        taskQueue.execute(() -> {
            Overlay overlay = decodeOverlay(mutation, batchId);
            synchronized (overlays) {
                overlays.put(overlay.change.key, overlay);
            }
        });
    }

    private static Overlay decodeOverlay(String mutation, int batchId) {
        int colon = mutation.indexOf(':');
        DocKey key = new DocKey(CollectionPath.fromString(mutation.substring(colon + 1)));
        Change change = mutation.startsWith("patch:") ? new PatchChange(key, new HashMap<>()) : new Change(key);
        return new Overlay(change, batchId);
    }

    // --- local documents view -------------------------------------------------------------------

    /** Adds the stored overlay of every key that has none in the map yet. */
    public void populateOverlays(Map overlays, Set keys) {
        DataAccess overlayCache = (DataAccess) secondary;
        SqlPersistence persistence = (SqlPersistence) overlayCache.primary;
        TaskQueue queue = new TaskQueue();
        for (Object item : keys) {
            DocKey key = (DocKey) item;
            if (overlays.containsKey(key)) {
                continue;
            }
            try (Cursor cursor = persistence.prepare("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id = ?")
                    .bind(overlayCache.secondary, PathEncoder.encode(key.collectionPath()),
                            key.path.segments.get(key.path.segments.size() - 1)).open()) {
                while (cursor.moveToNext()) {
                    overlayCache.processOverlayRow(queue, overlays, cursor);
                }
            }
        }
        queue.drain();
    }

    /** The documents with their overlays applied: a patch adds its fields to the stored ones. */
    public SortedDocMap computeViews(Map documents, Map overlays, Set existenceChanged) {
        Map<DocKey, MutableDoc> views = new HashMap<>();
        for (Object item : documents.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            MutableDoc doc = (MutableDoc) entry.getValue();
            Overlay overlay = (Overlay) overlays.get(entry.getKey());
            if (overlay != null && overlay.change instanceof PatchChange) {
                doc.fields.putAll(((PatchChange) overlay.change).fields);
            }
            views.put((DocKey) entry.getKey(), doc);
        }
        return new SortedDocMap(views);
    }
}
