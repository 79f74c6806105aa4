// Stands for an internal of Firestore (not served by any registry): makes calls on the gRPC channel.
package remote;

public class GrpcCallProvider {
    public final ChannelHolder channelHolder = new ChannelHolder();

    /** The channel, once made (channelTask). */
    public static class ChannelHolder {
        public final com.google.android.gms.tasks.TaskCompletionSource<grpc.ManagedChannel> source =
                new com.google.android.gms.tasks.TaskCompletionSource<>();
        public final Object channelTask = source.getTask();
    }
}
