// Stands for an internal of Firestore (not served by any registry): a slash-separated resource path.
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionPath implements Comparable<CollectionPath> {
    public final List<String> segments;

    public CollectionPath(List<String> segments) {
        this.segments = segments;
    }

    public static CollectionPath fromString(String path) {
        List<String> parts = new ArrayList<>();
        // Empty segments are dropped here, whereas Firestore's ResourcePath.fromString throws on a
        // path that contains a double slash.
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return new CollectionPath(parts);
    }

    public CollectionPath append(String segment) {
        List<String> parts = new ArrayList<>(segments);
        parts.addAll(Arrays.asList(segment.split("/")));
        return new CollectionPath(parts);
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    @Override
    public int compareTo(CollectionPath other) {
        return canonicalString().compareTo(other.canonicalString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CollectionPath && segments.equals(((CollectionPath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
