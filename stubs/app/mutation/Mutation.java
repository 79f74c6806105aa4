// Stands for an internal of Firestore (not served by any registry): a write to one document.
package app.mutation;

public class Mutation {
    public final Object key;

    public Mutation(Object key) {
        this.key = key;
    }
}
