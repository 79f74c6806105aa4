// Stands for an internal of FFmpegKit (not served by any registry): told the status of a session.
package status;

public interface StatusCallback {
    void onStatus(FFmpegSessionRecord record);
}
