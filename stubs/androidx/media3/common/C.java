// Stand-in for media3 (androidx.media3.common.C), which no registry here serves: the constants the stand-in uses.
package androidx.media3.common;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;

    private C() {
    }
}
