// Stands for an internal of Firestore (not served by any registry): the parts a client is built from (persistence, remote store).
package client;

public class ClientComponents {
    public final Object settings;

    public ClientComponents(Object settings) {
        this.settings = settings;
    }
}
