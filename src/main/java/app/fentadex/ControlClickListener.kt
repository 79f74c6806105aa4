package app.fentadex

import android.view.View
import app.ads.AppUtils

/**
 * Buttons of the floating player: 0 previous item, 1 next item, 2 close, 3 next window size
 * (FentaDexView.sizeMode holds the mode the button moves to), 4 play or pause, 5 share the file.
 */
class ControlClickListener(val owner: FentaDexView, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> owner.playAdjacentMedia(false)
            1 -> owner.playAdjacentMedia(true)
            2 -> owner.closePlayer()
            3 -> owner.applyLayoutMode(owner.sizeMode, false)
            4 -> if (owner.player?.m() == true) owner.pausePlayback() else owner.resumePlayback()
            else -> if (owner.currentPath.isNotEmpty()) AppUtils.shareFile(owner.context, owner.currentPath)
        }
    }
}
