// Stands for an internal of Firestore (not served by any registry): the backend client.
package remote;

public class Datastore {
    public final GrpcCallProvider callProvider = new GrpcCallProvider();
}
