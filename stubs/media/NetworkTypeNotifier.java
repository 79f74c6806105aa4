// Stands for an internal of media3 (DefaultBandwidthMeter) (not served by any registry): tells the bandwidth meter when the network type changes.
package media;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NetworkTypeNotifier {
    public final WeakReference<Update> listenerRef;
    public final TypeSource typeSource;

    public NetworkTypeNotifier(Update listener, TypeSource typeSource) {
        this.listenerRef = new WeakReference<>(listener);
        this.typeSource = typeSource;
    }

    public interface TypeSource {
        int getNetworkType();
    }

    /** The listener: it updates its meter. */
    public static class Update {
        public final Meter meter;

        public Update(Meter meter) {
            this.meter = meter;
        }
    }

    /** The bandwidth meter's state. */
    public static class Meter {
        public final Context context;
        public int networkType;
        public boolean resetOnNetworkTypeChange;
        public String countryCode;
        public long bitrateEstimate;
        public int streamCount;
        public long sampleStartTimeMs;
        public long sampleBytesTransferred;
        public long totalBytesTransferred;
        public long totalElapsedTimeMs;
        public final SlidingPercentile slidingPercentile = new SlidingPercentile();
        public final List<long[]> samples = new ArrayList<>();

        public Meter(Context context) {
            this.context = context;
        }

        /** The first estimate for a network type before any sample: faster types start higher. */
        public long getInitialBitrateEstimate(int networkType) {
            switch (networkType) {
                case 2: return 1_000_000L;
                case 3: return 300_000L;
                case 4: return 1_000_000L;
                case 5: return 3_000_000L;
                case 9: return 10_000_000L;
                case 10: return 30_000_000L;
                default: return 1_000_000L;
            }
        }

        /** Records a sample (elapsed ms, bytes, estimate) unless nothing was measured. */
        public void maybeNotifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
            if (elapsedMs == 0 && bytesTransferred == 0L) {
                return;
            }
            samples.add(new long[]{elapsedMs, bytesTransferred, bitrateEstimate});
        }
    }

    /** The weighted samples behind the estimate. */
    public static class SlidingPercentile {
        public final List<Object> samples = new ArrayList<>();
        public int currentSortOrder = -1;
        public int nextSampleIndex;
        public int totalWeight;
    }
}
