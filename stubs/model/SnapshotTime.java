// Stands for an internal of Firestore (not served by any registry): a snapshot version (read time).
package model;

import com.google.firebase.Timestamp;

public final class SnapshotTime implements Comparable<SnapshotTime> {
    public static final SnapshotTime NONE = new SnapshotTime(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotTime(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(SnapshotTime other) {
        return timestamp.compareTo(other.timestamp);
    }
}
