// Stands for an internal of Firestore (not served by any registry): a project and database id.
package model;

public class DatabaseName {
    public final String projectId;
    public final String databaseId;

    public DatabaseName(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    public String getProject() {
        return projectId;
    }

    public String getDatabase() {
        return databaseId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseName && projectId.equals(((DatabaseName) o).projectId)
                && databaseId.equals(((DatabaseName) o).databaseId);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseId.hashCode();
    }

    @Override
    public String toString() {
        // Firestore's DatabaseId prints as DatabaseId(project, database); this stub prints a
        // resource path instead.
        return "projects/" + projectId + "/databases/" + databaseId;
    }
}
