/*
 * Maps each channel constant to a lowercase string and back. The static fromString forwards to the
 * Companion lookup, which scans values() in declaration order, tests each with equalsName, and
 * falls back to NOTIFICATION for null or any unmatched text.
 */
package app.channels;
import kotlin.jvm.internal.Intrinsics;

public enum NotificationChannel2 {
    IAM("iam"),
    NOTIFICATION("notification");

    private final String nameValue;

    NotificationChannel2(String nameValue) {
        this.nameValue = nameValue;
    }


    /**
     * Matching is case-sensitive and uses the lowercase value, not the constant name: "iam" gives
     * IAM, while "IAM" or an unknown string gives NOTIFICATION.
     */
    public static NotificationChannel2 fromString(String nameValue) {
        return Companion.fromString(nameValue);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public NotificationChannel2 fromString(String nameValue) {
            if (nameValue != null) {
                Object result = null;
                for (NotificationChannel2 channel : NotificationChannel2.values()) {
                    if (channel.equalsName(nameValue)) {
                        result = channel;
                        break;
                    }
                }
                if (result != null) {
                    return (NotificationChannel2) result;
                }
            }
            return NOTIFICATION;
        }
    }
    /**
     * Compare given string with the enum value
     * @param otherName String to compare
     * @return true if string matches the enum value
     */
    public final boolean equalsName(String otherName) {
        return Intrinsics.areEqual(nameValue, otherName);
    }


    /**
     * Value used for the enum
     * @return value
     */
    public String toString(){
       // Because toString returns the lowercase value, it differs from name(), and Enum.valueOf
       // still expects the upper-case constant name.
       return this.nameValue;
    }
}
