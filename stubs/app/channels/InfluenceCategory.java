// Stands for an internal of the OneSignal SDK (not served by any registry): how a session was influenced by a notification.
package app.channels;

public enum InfluenceCategory {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED
}
