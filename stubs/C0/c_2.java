// Stands for an internal of Cloud Firestore (a document filter under a compiled name) (not served by any registry): apply(document) tells whether a cached document belongs to the query.
package C0;

public interface c_2 {
    Object apply(Object document);
}
