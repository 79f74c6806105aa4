// Stand-in for Cloud Firestore (com.google.firebase.firestore.Query): equality filters, ordering and a limit over the
// documents of one collection in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[] {field, FirebaseFirestore.copy(value)});
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[] {field, direction});
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        return firestore.listen(() -> listener.onEvent(snapshot(), null));
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> matched = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String path = entry.getKey();
                int slash = path.lastIndexOf('/');
                if (slash < 0 || !path.substring(0, slash).equals(collectionPath)) {
                    continue;
                }
                Map<String, Object> data = (Map<String, Object>) FirebaseFirestore.copy(entry.getValue());
                QueryDocumentSnapshot document = new QueryDocumentSnapshot(new DocumentReference(firestore, path), data);
                if (matches(document)) {
                    matched.add(document);
                }
            }
        }
        matched.sort((a, b) -> {
            for (Object[] order : orders) {
                int result = compare(a.get((String) order[0]), b.get((String) order[0]));
                if (result != 0) {
                    return order[1] == Direction.DESCENDING ? -result : result;
                }
            }
            return a.getId().compareTo(b.getId());
        });
        List<QueryDocumentSnapshot> limited = limit > 0 && matched.size() > limit ? matched.subList(0, (int) limit) : matched;
        return new QuerySnapshot(this, new ArrayList<>(limited));
    }

    private boolean matches(DocumentSnapshot document) {
        for (Object[] filter : filters) {
            // A null filter value also matches documents that lack the field here; the library
            // matches only fields stored as null.
            if (!Objects.equals(normalize(document.get((String) filter[0])), normalize(filter[1]))) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (document.get((String) order[0]) == null) {
                return false;
            }
        }
        return true;
    }

    private static Object normalize(Object value) {
        if (value instanceof Number && !(value instanceof Long)) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) ? (Object) (long) d : (Object) d;
        }
        return value;
    }

    /** Firestore's order of types: null, booleans, numbers, timestamps, strings, then anything else by its text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a == null) {
            return 0;
        }
        if (a instanceof Number) {
            // NaN sorts above every number here because Double.compare does so; the library orders
            // NaN before all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        // Arrays, maps and other values share one rank here; the library ranks them by type, with
        // arrays before maps, and compares them element by element.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}
