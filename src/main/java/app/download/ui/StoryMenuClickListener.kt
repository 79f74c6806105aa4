/*
 * Handles the clicks on one story row, with the position fixed when the listener is built and the
 * mode choosing the action. Every story file sits in the directory held in owner.extra, named
 * "story_" plus the model's fileName, and each mode builds that path the same way. Mode 0 always
 * starts a download when a network is up. Mode 1 opens a bottom sheet with the file name and a
 * delete button. Any other mode opens the local copy in a player or image viewer, and falls back
 * to downloading when the file does not exist yet. A missing connection shows the no-internet
 * dialog in place of a download.
 */
package app.download.ui

import android.content.Intent
import android.view.View
import app.ads.BooleanIntentClickListener
import app.ads.SharedState
import app.binding.DialogItemBinding
import app.dialogs.DialogUtils
import app.dispatch2.HomeActionLambda
import free.video.downloader.statussaver.activity.ActivityViewImage
import free.video.downloader.statussaver.activity.PlayerActivity
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes
import java.io.File

class StoryMenuClickListener(private val owner: MultiViewAdapter, private val position: Int, private val callback: ConstraintPanelHolder, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                SharedState.clickCount++
                val context = owner.dataSource as androidx.fragment.app.FragmentActivity
                val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                val network = connectivityManager.activeNetwork
                // The check passes only when there is an active network and its capabilities
                // include NET_CAPABILITY_INTERNET. A null capabilities result compares unequal to
                // true, so it also counts as offline.
                val internetAvailable = network != null && connectivityManager.getNetworkCapabilities(network)?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                if (internetAvailable) {
                    // The holder is passed along with the position so that downloadStory can
                    // update this row.
                    owner.downloadStory(position, callback)
                } else {
                    DialogUtils.showNoInternetDialog(owner.dataSource as androidx.fragment.app.FragmentActivity)
                }
                return
            }
            1 -> {
                SharedState.clickCount++
                val fileItems = owner.items as ArrayList<ModelStoryRes>
                // For example, with extra "/x/stories" and fileName "a.jpg", the target is
                // "/x/stories/story_a.jpg".
                val targetFile = File(owner.extra as String, "story_${fileItems[position].fileName}")
                val fileName = targetFile.name

                // The action object combines the file, the row holder and the owner adapter. The
                // sheet's two listeners below forward to it, each with its own mode.
                val target = HomeActionLambda(targetFile, callback, owner, 3)
                val host = owner.dataSource as androidx.fragment.app.FragmentActivity
                val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(host)
                val itemBinding = DialogItemBinding.inflateFirst(host.layoutInflater)

                dialog.setContentView(itemBinding.root)
                // The sheet is shown before its views are filled, but all of this runs in one
                // main-thread call, so the content is set before the sheet is drawn.
                dialog.show()

                itemBinding.titleText.text = fileName
                // The action button is labelled delete, and its click passes mode 1 to the shared
                // action together with the dialog.
                itemBinding.actionButton.setText(free.video.downloader.statussaver.R.string.label_delete)
                itemBinding.actionButton.setOnClickListener(BooleanIntentClickListener(target, dialog, 1))
                // The icon uses the same action and dialog with mode 4, so both controls act on
                // the same file.
                itemBinding.iconView.setOnClickListener(BooleanIntentClickListener(target, dialog, 4))
                return
            }
            else -> {
                SharedState.clickCount++
                val fileItems = owner.items as ArrayList<ModelStoryRes>
                val fileName = fileItems[position].fileName
                // The video test looks for ".mp4" anywhere in the name, not only at the end. A
                // name such as "clip.mp4.jpg" is therefore treated as video.
                val isVideo = fileName.contains(".mp4")
                val context = owner.dataSource as androidx.fragment.app.FragmentActivity
                val directoryPath = owner.extra as String

                if (isVideo) {
                    // An existing local copy is played at once. The player receives the full path
                    // as "url", the id "0" and show_share set to true.
                    if (File(directoryPath, "story_${fileItems[position].fileName}").exists()) {
                        val intent = Intent(context, PlayerActivity::class.java)
                        intent.putExtra("url", "$directoryPath/story_${fileItems[position].fileName}")
                        intent.putExtra("id", "0")
                        intent.putExtra("show_share", true)
                        context.startActivity(intent)
                    } else {
                        // This is the same connectivity check as in mode 0. Here it runs only when
                        // the video has not been saved yet.
                        val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                        val network = connectivityManager.activeNetwork
                        val internetAvailable = network != null && connectivityManager.getNetworkCapabilities(network)?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                        if (internetAvailable) {
                            owner.downloadStory(position, callback)
                        } else {
                            DialogUtils.showNoInternetDialog(context)
                        }
                    }
                } else if (File(directoryPath, "story_${fileItems[position].fileName}").exists()) {
                    val intent = Intent(context, ActivityViewImage::class.java)
                    intent.putExtra("path", "$directoryPath/story_${fileItems[position].fileName}")
                    context.startActivity(intent)
                } else {
                    // A missing image follows the same download-or-offline path as a missing
                    // video.
                    val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val internetAvailable = network != null && connectivityManager.getNetworkCapabilities(network)?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                    if (internetAvailable) {
                        owner.downloadStory(position, callback)
                    } else {
                        DialogUtils.showNoInternetDialog(context)
                    }
                }
                return
            }
        }
    }
}
