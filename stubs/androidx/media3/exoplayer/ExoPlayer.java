// Stand-in for media3 (androidx.media3.exoplayer.ExoPlayer), which no registry here serves: Builder.build() gives a
// player that holds its media items, position, play state and listeners and decodes nothing.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
    int getAudioSessionId();

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    void setVideoScalingMode(int videoScalingMode);

    final class Builder {
        private final Context context;
        private boolean built;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            if (built) {
                throw new IllegalStateException("build() has already been called on this Builder");
            }
            built = true;
            return new ExoPlayerImpl(context);
        }
    }
}
