// Stands for an internal of media3 text (not served by any registry): the track output that writes encoded cue samples.
package subtitles;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SubtitleWriter {
    /** Every sample handed over, written or not. */
    public final List<EncodedSample> samples = new ArrayList<>();
    /** Samples that start before this time are held back; C.TIME_UNSET when nothing is pending. */
    public long pendingStartUs = -9223372036854775807L;
    /** Times of the written samples, in order. */
    public final List<Long> writtenTimesUs = new ArrayList<>();
    /** The bytes of the written samples, one after another. */
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();

    public void writeSample(EncodedSample sample) {
        writtenTimesUs.add(sample.timeUs);
        output.write(sample.data, 0, sample.data.length);
    }
}
