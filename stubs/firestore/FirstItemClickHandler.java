// Stands for an internal of Firestore (not served by any registry): the overlay migration step (persistence = the SQLite persistence).
package firestore;

public class FirstItemClickHandler {
    public final Object persistence;

    public FirstItemClickHandler(Object persistence) {
        this.persistence = persistence;
    }
}
