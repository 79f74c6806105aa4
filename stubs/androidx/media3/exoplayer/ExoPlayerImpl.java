// Stand-in for media3's player (androidx.media3.exoplayer.ExoPlayerImpl): it decodes nothing. Prepared media is READY
// at once, its length the one MediaMetadataRetriever reads from the file (else unknown); while playing, the position
// runs on with the clock and the playback speed.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaItem> mediaItems = new ArrayList<>();
    private final int audioSessionId;
    private int index;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private float volume = 1f;
    private long positionMs;
    private long positionSetAt;
    private boolean released;
    private AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    private int videoScalingMode = 1;
    private SeekParameters seekParameters = SeekParameters.DEFAULT;
    private final TrackSelector trackSelector;
    private MediaItem durationItem; // the item durationMs was read for
    private long durationMs = C.TIME_UNSET;

    ExoPlayerImpl(Context context, TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.audioSessionId = audioManager != null ? audioManager.generateAudioSessionId() : 0;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Player is accessed after release");
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        List<MediaItem> list = new ArrayList<>();
        list.add(mediaItem);
        setMediaItems(list);
    }

    @Override
    public void setMediaItems(List<MediaItem> items) {
        checkNotReleased();
        mediaItems.clear();
        mediaItems.addAll(items);
        index = 0;
        setPosition(0);
        for (Listener listener : listeners) {
            // Reports a transition on every call, even when the current item stays the same;
            // media3 reports one only when the current item changes.
            listener.onMediaItemTransition(getCurrentMediaItem(), 3);
        }
        if (playbackState != STATE_IDLE) {
            changeState(mediaItems.isEmpty() ? STATE_ENDED : STATE_READY);
        }
    }

    @Override
    public void setMediaItems(List<MediaItem> items, boolean resetPosition) {
        if (resetPosition) {
            setMediaItems(items);
            return;
        }
        checkNotReleased();
        long position = getCurrentPosition();
        mediaItems.clear();
        mediaItems.addAll(items);
        index = mediaItems.isEmpty() ? 0 : Math.min(index, mediaItems.size() - 1);
        setPosition(position);
        if (playbackState != STATE_IDLE) {
            changeState(mediaItems.isEmpty() ? STATE_ENDED : STATE_READY);
        }
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        checkNotReleased();
        mediaItems.add(mediaItem);
    }

    @Override
    public int getMediaItemCount() {
        return mediaItems.size();
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItems.isEmpty() ? null : mediaItems.get(index);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return mediaItems.isEmpty() ? C.INDEX_UNSET : index;
    }

    @Override
    public void prepare() {
        checkNotReleased();
        if (playbackState == STATE_IDLE) {
            changeState(mediaItems.isEmpty() ? STATE_ENDED : STATE_READY);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        checkNotReleased();
        boolean wasPlaying = isPlaying();
        setPosition(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        if (wasPlaying != isPlaying()) {
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            // The mode is only stored: the stub never repeats or wraps items, which media3 does on
            // reaching the end of an item.
            this.repeatMode = repeatMode;
            for (Listener listener : listeners) {
                listener.onRepeatModeChanged(repeatMode);
            }
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(index, positionMs);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        checkNotReleased();
        // A negative index is ignored here, whereas media3 ignores only INDEX_UNSET and throws
        // IllegalArgumentException for any other negative index.
        if (mediaItemIndex < 0 || (!mediaItems.isEmpty() && mediaItemIndex >= mediaItems.size())) {
            return;
        }
        boolean transition = mediaItemIndex != index;
        index = mediaItemIndex;
        setPosition(positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs));
        if (transition) {
            for (Listener listener : listeners) {
                listener.onMediaItemTransition(getCurrentMediaItem(), 2);
            }
        }
    }

    private void setPosition(long positionMs) {
        this.positionMs = positionMs;
        this.positionSetAt = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        long elapsed = SystemClock.elapsedRealtime() - positionSetAt;
        // The position grows without bound: the stub never clamps to the duration, moves to the
        // next item or enters STATE_ENDED at the end, as media3 does.
        return positionMs + (long) (elapsed * playbackParameters.speed);
    }

    @Override
    public long getDuration() {
        MediaItem item = getCurrentMediaItem();
        if (item == null || playbackState == STATE_IDLE) {
            return C.TIME_UNSET;
        }
        if (item != durationItem) { // read once an item, not on every progress or gesture query
            durationMs = readDuration(item);
            durationItem = item;
        }
        return durationMs;
    }

    private static long readDuration(MediaItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.localConfiguration.uri.getPath());
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return length == null ? C.TIME_UNSET : Long.parseLong(length);
        } catch (RuntimeException e) {
            return C.TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        setPosition(getCurrentPosition());
        this.playbackParameters = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public VideoSize getVideoSize() {
        // Always UNKNOWN here, since nothing is decoded; media3 reports the size of the rendered
        // video.
        return VideoSize.UNKNOWN;
    }

    @Override
    public int getAudioSessionId() {
        return audioSessionId;
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        checkNotReleased();
        // The handleAudioFocus flag is ignored here, while media3 requests and manages audio focus
        // when it is true.
        this.audioAttributes = audioAttributes;
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
        checkNotReleased();
        this.videoScalingMode = videoScalingMode;
    }

    @Override
    public int getVideoScalingMode() {
        return videoScalingMode;
    }

    @Override
    public void setSeekParameters(SeekParameters seekParameters) {
        checkNotReleased();
        this.seekParameters = seekParameters == null ? SeekParameters.DEFAULT : seekParameters;
    }

    @Override
    public SeekParameters getSeekParameters() {
        return seekParameters;
    }

    @Override
    public TrackSelector getTrackSelector() {
        return trackSelector;
    }

    @Override
    public void stop() {
        setPlayWhenReady(playWhenReady);
        changeState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (!released) {
            setPosition(getCurrentPosition());
            playbackState = STATE_IDLE;
            playWhenReady = false;
            listeners.clear();
            released = true;
        }
    }

    private void changeState(int state) {
        if (playbackState == state) {
            return;
        }
        boolean wasPlaying = isPlaying();
        setPosition(getCurrentPosition());
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
        if (wasPlaying != isPlaying()) {
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }
}
