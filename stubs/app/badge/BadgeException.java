// Stands for an internal of a launcher-badge library (ShortcutBadger, not served): a launcher refused the badge count.
package app.badge;

public final class BadgeException extends Exception {
    public BadgeException(String message) {
        super(message);
    }
}
