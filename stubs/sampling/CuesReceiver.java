// Stands for an internal of media3 text (not served by any registry): receives decoded cues.
package sampling;

import subtitles.TimedCues;

public interface CuesReceiver {
    void onCues(TimedCues cues);
}
