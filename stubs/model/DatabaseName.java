// Stands for an internal of Firestore (not served by any registry): a project and database id.
package model;

public final class DatabaseName {
    public final String projectId;
    public final String databaseId;

    public DatabaseName(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public String toString() {
        return "projects/" + projectId + "/databases/" + databaseId;
    }
}
