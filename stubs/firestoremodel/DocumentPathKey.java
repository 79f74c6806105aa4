// Stands for an internal of Firestore (DocumentKey) (not served by any registry): the key of a document: its path after /documents/.
package firestoremodel;

import sortedsets.SortedKeySet;

import java.util.TreeMap;

public final class DocumentPathKey implements Comparable<DocumentPathKey> {
    public static final SortedKeySet EMPTY_SET = new SortedKeySet(new TreeMap<>());

    public final String path;

    public DocumentPathKey(String path) {
        this.path = path;
    }

    /** The key of a full resource name (projects/p/databases/d/documents/...). */
    public static DocumentPathKey fromName(String name) {
        int index = name.indexOf("/documents/");
        return new DocumentPathKey(index >= 0 ? name.substring(index + "/documents/".length()) : name);
    }

    @Override
    public int compareTo(DocumentPathKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentPathKey && path.equals(((DocumentPathKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
