package app.fentadex

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import android.util.Log

/**
 * Listener of the floating player's current item (FentaDexView.playMedia): when the item ends, the
 * next one of the playlist plays; a playback error is logged and the next item is tried as well.
 */
class BatchBinder(
    val playerView: PlayerView?,
    val mediaItem: MediaItem,
    val fromUser: Boolean,
    val owner: FentaDexView
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            owner.playAdjacentMedia(true)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.w("FentaDexView", "cannot play $mediaItem", error)
        owner.playAdjacentMedia(true)
    }
}
