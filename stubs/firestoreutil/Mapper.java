// Stands for an internal of Firestore (not served by any registry): a function from one value to another.
package firestoreutil;

public interface Mapper {
    Object apply(Object input);
}
