// Stands for an internal of Firestore (not served by any registry): the key (full path) of a document.
package model;

public final class DocKey implements Comparable<DocKey> {
    public final CollectionPath path;

    public DocKey(CollectionPath path) {
        this.path = path;
    }

    /** The collection that holds the document: every segment but the last. */
    public CollectionPath collectionPath() {
        return new CollectionPath(path.segments.subList(0, Math.max(0, path.segments.size() - 1)));
    }

    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && path.equals(((DocKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
