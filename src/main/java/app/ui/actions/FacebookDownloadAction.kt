/*
 * Fetches Facebook post data on the IO dispatcher while the loading animation plays, then chooses
 * a path from the links found. An .mp4 in either the SD or HD link posts a FacebookQualityTask
 * carrying both qualities. A .jpg or .png image is downloaded into Download/Story Downloader
 * unless a file with the same name exists there. Otherwise a saved login flag chooses between an
 * error toast and posting a DelayedFragmentTask.
 */
package app.ui.actions

import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.lottie.LottieAnimationView
import app.ads.ContentFilter
import app.ads.StoriesStore
import app.tasks.FacebookQualityTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FacebookFragment.downloadFacebook(url: String) {
    binding?.leftPanel?.visibility = View.VISIBLE
    (binding?.animationView as LottieAnimationView?)?.playAnimation()
    val p = withContext(Dispatchers.IO) {
        fetchFacebookData(url)
    }

    (binding?.animationView as LottieAnimationView?)?.apply {
        cancelAnimation()
        clearAnimation()
    }
    binding?.leftPanel?.visibility = View.GONE

    if (p.sdLink.contains(".mp4") || p.hdLink.contains(".mp4")
    ) {

        {
            val sd = p.sdSize
            val sdUrl = p.sdLink
            val hd = p.hdSize
            val hdUrl = p.hdLink
            this.view?.post(FacebookQualityTask(this, hdUrl, sdUrl, hd, sd, 1))
        }.invoke()
    } else if (p.imageUrl.isNotEmpty() && (p.imageUrl.contains(".jpg") || p.imageUrl.contains(
            ".png"
        ))
    ) {
        val replacementValue2 = p.imageUrl
            .replace("%3A", ":")
            .replace("%2F", "/")
            .replace("%3F", "?")
            .replace("%3D", "=")
            .replace("%26", "&")


        val basePath =
            Environment.getExternalStorageDirectory().absolutePath + "/Download/Story Downloader/"
        // The file name is the last path segment after the first '?': a?b/c/p.jpg gives p.jpg, and
        // with no '?' the whole string is used.
        val destPath = replacementValue2.substringAfter("?").substringAfterLast("/")
        val appDirectory = File(basePath + destPath)

        if (!appDirectory.exists()) {

            // Both branches store the trimmed input and start the same download.
            if (lastQuery != (binding?.inputField as AppCompatEditText?)?.text.toString().trim().toString()) {
                lastQuery = (binding?.inputField as AppCompatEditText?)?.text.toString().trim().toString()

                downloadStart(p.imageUrl, destPath, "Image")
            } else {
                lastQuery = (binding?.inputField as AppCompatEditText?)?.text.toString().trim().toString()
                downloadStart(p.imageUrl, destPath, "Image")
            }

        } else {
            // The toast shows only while the flag is false, and showing it sets the flag.
            if (!ContentFilter.adultBlockEnabled) {
                ContentFilter.adultBlockEnabled = true
                Toast.makeText(requireActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show()
            }

        }
    } else {
        if (StoriesStore.prefs?.getBoolean("fbLogInInstaDownload", false) == true) {
            Toast.makeText(requireActivity(), "There is issue with this URL. Please try a different URL.", Toast.LENGTH_SHORT).show()

        } else {
            this.view?.post(DelayedFragmentTask(this, 2))
        }


    }
}
