// Stands for an internal of Firestore (DatabaseId) (not served by any registry): a project and database id.
package firestoremodel;

public final class DatabaseName extends model.DatabaseName {
    public DatabaseName(String project, String database) {
        super(project, database);
    }
}
