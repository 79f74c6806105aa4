// Stands for an internal of Firestore (not served by any registry): what a pending server timestamp reads as.
package enumsupport;

public enum ServerTimestampBehavior {
    NONE, ESTIMATE, PREVIOUS
}
