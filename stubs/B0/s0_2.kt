// Stands for media3's AudioAttributes constants under the compiled name B0.s0_2: c = the default attributes.
package B0

import androidx.media3.common.AudioAttributes

object s0_2 {
    @JvmField val c: AudioAttributes = AudioAttributes.DEFAULT
}
