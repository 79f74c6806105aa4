// Stands for media3's ExoPlayerImpl under its compiled name B0.I_2 (FentaDexView): an ExoPlayer (the media3
// stand-in made by ExoPlayer.Builder) whose compiled member names hand on to the public player API.
package B0

import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.function.Supplier
import s0.C_2

class I_2 private constructor(private val player: ExoPlayer) : ExoPlayer by player {

    constructor(builder: s_2) : this(ExoPlayer.Builder(builder.context).build())

    /** The video scaling mode that V(2, 4, mode) applies. */
    @JvmField var q0: Int = 1

    /** The listeners: a(listener) adds one. */
    @JvmField val G: Listeners = Listeners()

    /** The audio session id. */
    val Z: Supplier<Int> get() = Supplier { player.audioSessionId }

    /** The playback state (o = the playback parameters). */
    val A0: Info get() = Info(C_2(player.playbackParameters.speed, player.playbackParameters.pitch))

    inner class Listeners {
        fun a(listener: Player.Listener) = player.addListener(listener)
    }

    class Info(@JvmField val o: C_2)

    /** release */
    fun S() = player.release()

    /** The player is used on the main thread only. */
    fun h0() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Player is accessed on the wrong thread" }
    }

    /** A renderer message: track type 2 (video), message 4 (scaling mode) sets the scaling mode. */
    fun V(trackType: Int, messageType: Int, payload: Any?) {
        if (trackType == 2 && messageType == 4) {
            q0 = payload as Int
            player.setVideoScalingMode(q0)
        }
    }

    /** The media sources of the items: the items themselves. */
    fun w(items: List<MediaItem>): List<MediaItem> = items

    /** Sets the items; a start index of -1 keeps the default position. */
    fun W(items: List<MediaItem>, startIndex: Int, startPositionMs: Long, resetPosition: Boolean) {
        player.setMediaItems(items, resetPosition)
        if (startIndex >= 0) {
            player.seekTo(startIndex, startPositionMs)
        }
    }

    fun Y(parameters: C_2) = player.setPlaybackParameters(PlaybackParameters(parameters.a, parameters.b))

    /** prepare */
    fun R() = player.prepare()

    /** setRepeatMode */
    fun Z(repeatMode: Int) = player.setRepeatMode(repeatMode)

    fun a0(attributes: AudioAttributes) = player.setAudioAttributes(attributes, true)

    /** setPlayWhenReady (the first argument is the reason of the change). */
    fun e0(reason: Int, playWhenReady: Boolean) = player.setPlayWhenReady(playWhenReady)

    /** Seeks in the current item (the first argument is the seek command). */
    fun p(command: Int, positionMs: Long) = player.seekTo(positionMs)

    /** Whether the player plays when ready. */
    fun m(): Boolean = player.playWhenReady
}
