/*
 * Function object run against an activity, with its behaviour picked by mode. Mode 0 inflates the
 * tweet-link bottom sheet, checks that every required view exists, shows the sheet and wires the
 * paste button to a ClickHandler. Any other mode reads the clipboard's first item, rewrites x.com
 * to twitter.com, drops the text before the first "https:" and hands the result, possibly null, to
 * handleSharedLink.
 */
package app.ui.actions

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import free.video.downloader.statussaver.R

internal class PasteLinkAction(
    private val mode: Int,
    private val fragment: TwitterLinkFragment
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        if (mode == 0) {
            val view = fragment.layoutInflater.inflate(R.layout.dialog_twitterlink, null, false)
            // Each listed id must be found in the inflated layout; the first missing one throws
            // with its resource name in the message.
            val requiredIds = intArrayOf(
                R.id.btnTwitterLTT, R.id.editTweetOnline,
                R.id.rbtnBoth, R.id.rbtnCaptions, R.id.rbtnVideos,
                R.id.switchWBackground, R.id.switchWInFilename,
                R.id.tvDesc1, R.id.tvDesc2
            )
            for (id in requiredIds) {
                if (view.findViewById<View>(id) == null) {
                    val name = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $name")
                }
            }

            val btnPaste = view.findViewById<MaterialButton>(R.id.btnTwitterLTT)
            val dialog = BottomSheetDialog(activity)
            // The cast requires the layout's root view to be a ConstraintLayout.
            dialog.setContentView(view as ConstraintLayout)
            dialog.show()

            btnPaste?.setOnClickListener(ClickHandler(dialog, fragment, 25))

        } else {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboard.primaryClip
            var pasted: String? = null
            if (clip != null) {
                pasted = clip.getItemAt(0)?.text?.toString()
            }
            if (pasted != null && !TextUtils.isEmpty(pasted) && pasted.contains("x.com")) {
                pasted = pasted.replace("x.com", "twitter.com")
            }
            var cleanUrl: String? = null
            if (pasted != null && pasted.contains("https:")) {
                val startIndex = pasted.indexOf("https:")
                cleanUrl = pasted.substring(startIndex)
            }
            fragment.handleSharedLink(activity, cleanUrl)
        }
    }
}
