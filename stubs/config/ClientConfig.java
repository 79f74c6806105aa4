// Stands for an internal of Firestore (not served by any registry): what a client needs to know about its database.
package config;

import model.DatabaseName;

public class ClientConfig {
    public final int version;
    public final DatabaseName databaseName;
    public final String persistenceKey;
    public final boolean sslEnabled;

    public ClientConfig(int version, DatabaseName databaseName, String persistenceKey, boolean sslEnabled) {
        this.version = version;
        this.databaseName = databaseName;
        this.persistenceKey = persistenceKey;
        this.sslEnabled = sslEnabled;
    }
}
