// Stands for an internal of Firestore (not served by any registry): the state of a stream.
package remote;

public enum StreamStatus {
    Initial, Starting, Open, Error, Backoff
}
