// A class under the invented name that the compiled code calls (it is not part of Glide): N and H are the
// assertion helpers of Firestore's internals (Assert.hardAssert / Assert.fail), which no registry serves.
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    /** Throws an AssertionError with the formatted message when the condition does not hold. */
    public static void N(boolean condition, String format, Object... args) {
        if (!condition) {
            throw H(format, args);
        }
    }

    /** Throws (and returns, for callers that throw it themselves) an AssertionError with the formatted message. */
    public static AssertionError H(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
