// Stands for an internal of Firestore (not served by any registry): SQLite persistence with per-user queues, caches and index managers.
package local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import auth.User;
import index.SqlIndexManager;
import index.SqlPersistence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQLitePersistence extends SqlPersistence {
    public final RemoteDocumentCache remoteDocumentCache = new RemoteDocumentCache();

    public SQLitePersistence(SQLiteDatabase database) {
        super(database);
    }

    public void runTransaction(String action, Runnable work) {
        database.beginTransaction();
        try {
            work.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Query query(String sql) {
        return new Query(database, sql);
    }

    public SqlIndexManager getIndexManager(User user) {
        return new SqlIndexManager(this, user.uid);
    }

    public MutationQueue getMutationQueue(User user, SqlIndexManager indexManager) {
        // The index manager argument is ignored in this stub, while Firestore's SQLitePersistence
        // hands it to the mutation queue it builds.
        return new MutationQueue(this, user.uid);
    }

    public OverlayCache getOverlayCache(User user) {
        return new OverlayCache(user.uid);
    }

    /** A query; forEach hands each row to the consumer. */
    public static final class Query {
        private final SQLiteDatabase database;
        private final String sql;

        Query(SQLiteDatabase database, String sql) {
            this.database = database;
            this.sql = sql;
        }

        public Cursor cursor() {
            return database.rawQuery(sql, null);
        }

        public void forEach(RowFlagConsumer consumer) {
            try (Cursor cursor = cursor()) {
                while (cursor.moveToNext()) {
                    consumer.accept(cursor);
                }
            }
        }
    }

    /** The queued write batches of one user. */
    public static final class MutationQueue {
        private final SQLitePersistence persistence;
        public final String uid;

        MutationQueue(SQLitePersistence persistence, String uid) {
            this.persistence = persistence;
            this.uid = uid;
        }

        /**
         * This stub groups rows of document_mutations into batches that hold only document keys
         * and returns them in HashMap order, while Firestore's queue decodes the stored batches
         * and returns them by ascending batch id.
         */
        public List<Batch> allBatches() {
            Map<Integer, Batch> batches = new HashMap<>();
            try (Cursor cursor = persistence.database.rawQuery(
                    "SELECT batch_id, path FROM document_mutations WHERE uid = ? ORDER BY batch_id", new String[]{uid})) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    Batch batch = batches.get(id);
                    if (batch == null) {
                        batch = new Batch(id);
                        batches.put(id, batch);
                    }
                    batch.documentKeys.add(cursor.getString(1));
                }
            }
            return new ArrayList<>(batches.values());
        }
    }

    /** One write batch and the documents it touches. */
    public static final class Batch {
        public final int batchId;
        final List<Object> documentKeys = new ArrayList<>();

        Batch(int batchId) {
            this.batchId = batchId;
        }

        public List<Object> keys() {
            return documentKeys;
        }
    }

    /** The overlays of one user. */
    public static final class OverlayCache {
        public final String uid;

        OverlayCache(String uid) {
            this.uid = uid;
        }
    }

    /** The remote documents known locally. */
    public static final class RemoteDocumentCache {
        public final Map<Object, Object> documents = new HashMap<>();

        public Map<Object, Object> getAll(Collection<?> keys) {
            Map<Object, Object> result = new HashMap<>();
            for (Object key : keys) {
                result.put(key, documents.get(key));
            }
            return result;
        }
    }
}
