// Stands for media3's MediaItem factory under its compiled name s0.t_2: a(uri) = MediaItem.fromUri.
package s0

import androidx.media3.common.MediaItem

object t_2 {
    @JvmStatic fun a(uri: String): MediaItem = MediaItem.fromUri(uri)
}
