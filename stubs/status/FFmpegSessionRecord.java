// Stands for an internal of FFmpegKit (not served by any registry): the session a status callback is told about.
package status;

public interface FFmpegSessionRecord {
}
