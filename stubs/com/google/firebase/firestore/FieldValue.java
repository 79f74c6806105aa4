// Stand-in for Cloud Firestore (com.google.firebase.firestore.FieldValue): sentinels resolved when a write is stored.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    enum Kind { DELETE, SERVER_TIMESTAMP, INCREMENT, ARRAY_UNION, ARRAY_REMOVE }

    final Kind kind;
    private final Object operand;

    FieldValue(Kind kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return new FieldValue(Kind.DELETE, null) { };
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null) { };
    }

    public static FieldValue increment(long l) {
        return new FieldValue(Kind.INCREMENT, l) { };
    }

    public static FieldValue increment(double d) {
        return new FieldValue(Kind.INCREMENT, d) { };
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, Arrays.asList(elements)) { };
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, Arrays.asList(elements)) { };
    }

    /** The value stored in place of the old one. */
    Object apply(Object old) {
        switch (kind) {
            case SERVER_TIMESTAMP:
                // The device clock is stored at once; the library fills in the server's time
                // instead, and by default local reads give null until the server confirms the
                // write.
                return Timestamp.now();
            case INCREMENT:
                if (old instanceof Long && operand instanceof Long) {
                    // Long overflow wraps around here; the library instead clamps the result to
                    // the largest positive or negative long.
                    return (Long) old + (Long) operand;
                }
                double base = old instanceof Number ? ((Number) old).doubleValue() : 0.0;
                if (!(old instanceof Number) && operand instanceof Long) {
                    return operand;
                }
                return base + ((Number) operand).doubleValue();
            case ARRAY_UNION: {
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object element : (List<?>) operand) {
                    Object stored = FirebaseFirestore.copy(element);
                    if (!list.contains(stored)) {
                        list.add(stored);
                    }
                }
                return list;
            }
            case ARRAY_REMOVE: {
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object element : (List<?>) operand) {
                    list.removeIf(item -> item.equals(FirebaseFirestore.copy(element)));
                }
                return list;
            }
            default:
                return null;
        }
    }
}
