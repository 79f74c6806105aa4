// Stands for an internal of Firestore (not served by any registry): a timed step of a stream (kind 1: the health check ran out).
package remote;

public final class StreamTask implements Runnable {
    public final RpcStream stream;
    public final int kind;

    public StreamTask(RpcStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        stream.healthCheckTask = null;
        if (kind == 1 && stream.state == StreamStatus.Open) {
            stream.state = StreamStatus.Error;
        }
    }
}
