// Stands for an internal of the OneSignal SDK (not served by any registry): how the app was last entered.
package app.lifecycle;

public enum EntryState {
    NOTIFICATION_CLICK,
    APP_OPEN,
    APP_CLOSE
}
