// Stands for an internal of Firestore (not served by any registry): kinds of delayed work on the async queue.
package async;

public enum EventCategory {
    ALL, LISTEN_STREAM_IDLE, LISTEN_STREAM_CONNECTION_BACKOFF, WRITE_STREAM_IDLE, WRITE_STREAM_CONNECTION_BACKOFF,
    HEALTH_CHECK_TIMEOUT, ONLINE_STATE_TIMEOUT, GARBAGE_COLLECTION, RETRY_TRANSACTION, CONNECTIVITY_ATTEMPT_TIMER,
    INDEX_BACKFILL
}
