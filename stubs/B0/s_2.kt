// Stands for media3's ExoPlayer.Builder under its compiled name B0.s_2 (FentaDexView): t = build() was
// called, e = the media source factory; B0.I_2 builds the player from its context.
package B0

import android.content.Context

class s_2(@JvmField val context: Context) {
    @JvmField var t: Boolean = false
    @JvmField var e: Any? = null
}
