package p5

import android.os.SystemClock
import android.view.View
import app.ads.ItemClickListener
import app.ads.SharedState
import free.video.downloader.statussaver.fragment.HomeItemsFirstBreak
import free.video.downloader.statussaver.model.HomeItems

/**
 * Tap handler of the first page of home tiles (the second page's is app.firestore.FirestoreValueDecoder):
 * a tap outside the debounce window posts the tile's link or keyword to the view model, which opens it,
 * and a web tile shows the generic onboarding sheet on the first online visit.
 */
class FirstItemClickHandler(@JvmField val fragment: HomeItemsFirstBreak) : ItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        SharedState.clickCount++
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - fragment.lastClickTime > fragment.delayMillis) {
            val item = fragment.adapter.items.getOrNull(position) as? HomeItems ?: return
            val webViewLink = item.webViewLink
            fragment.viewModel.renameLiveData.g(webViewLink)
            if (webViewLink.startsWith("http")) {
                HomeItemsFirstBreak.showOnboardingIfNeeded(fragment)
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onButtonClick(view: View?) {
    }
}
