// Stand-in for media3 (androidx.media3.common.PlaybackException).
package androidx.media3.common;

/**
 * Lacks the timestamp that media3's exception records.
 */
public class PlaybackException extends Exception {
    public static final int ERROR_CODE_DECODING_FAILED = 4003;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
