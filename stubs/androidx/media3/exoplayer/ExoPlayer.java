// Stand-in for media3 (androidx.media3.exoplayer.ExoPlayer), which no registry here serves: Builder.build() gives a
// player that holds its media items, position, play state and listeners and decodes nothing.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public interface ExoPlayer extends Player {
    int getAudioSessionId();

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    void setVideoScalingMode(int videoScalingMode);

    int getVideoScalingMode();

    void setSeekParameters(SeekParameters seekParameters);

    SeekParameters getSeekParameters();

    TrackSelector getTrackSelector();

    final class Builder {
        private final Context context;
        private boolean built;
        private TrackSelector trackSelector;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            if (built) {
                throw new IllegalStateException("build() has already been called on this Builder");
            }
            this.trackSelector = trackSelector;
            return this;
        }

        public ExoPlayer build() {
            if (built) {
                throw new IllegalStateException("build() has already been called on this Builder");
            }
            built = true;
            // With no selector set, the player gets null here, unlike media3, whose builder makes
            // a DefaultTrackSelector by default.
            return new ExoPlayerImpl(context, trackSelector);
        }
    }
}
