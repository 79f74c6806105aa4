package app.fentadex

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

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
            else -> {
                val path = owner.currentPath
                if (path.isEmpty()) return
                val uri = if (path.startsWith("content://")) Uri.parse(path)
                else FileProvider.getUriForFile(owner.context, owner.context.packageName + ".provider", File(path))
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = if (path.endsWith(".mp3")) "audio/*" else "video/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                owner.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
