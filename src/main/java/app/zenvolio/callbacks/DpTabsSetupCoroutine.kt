/*
 * Fills the DP tabs screen from a list of items. An empty list shows the empty view; otherwise a
 * ScreenPagerAdapter backs the pager, a TabLayoutMediator labels each tab with its item's
 * toString, and every tab view gets fixed margins. Either way it then waits one second and hides
 * the loading container and the Lottie animation.
 */
package app.zenvolio.callbacks

import app.download.ui.ScreenPagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs
import kotlinx.coroutines.delay
import com.google.android.material.tabs.TabLayoutMediator as TabsMediator

suspend fun setupTabs(items: List<Any?>, activity: ActivityDpTabs) {

    val binding = activity.binding

    // Only the empty view is shown; the pager and tabs stay unset, but the loading views are still
    // hidden below.
    if (items.isEmpty()) {
        (binding?.emptyView as RelativeLayout?)?.visibility = View.VISIBLE
    } else {
        val adapter = ScreenPagerAdapter(activity.supportFragmentManager, activity.lifecycle, 1)
        // The offscreen limit set below keeps every other page alive: 4 items give 3, while a
        // single item still gives 1.
        adapter.data = items
        (binding?.pager as ViewPager2?)?.adapter = adapter
        (binding?.pager as ViewPager2?)?.offscreenPageLimit =
            if (items.size > 1) items.size - 1 else 1

        // The !! on tabLayout and pager throws if the binding or either view is missing.
        val tabLayout = binding?.tabLayout as TabLayout?
        val pager = binding?.pager as ViewPager2?
        TabsMediator(tabLayout!!, pager!!) { tab, position ->
            tab.text = items[position].toString()
        }.attach()

        // Read after attach, which creates one tab per adapter page.
        val tabCount = (binding?.tabLayout as TabLayout?)?.tabCount
        for (i in 0 until tabCount!!) {
            // The tab views are the children of the TabLayout's first child
            val tabStrip = (binding?.tabLayout as TabLayout?)?.getChildAt(0) as ViewGroup
            val tabView = tabStrip.getChildAt(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are in pixels: 15 on the left and right, 25 on the top and bottom.
            layoutParams.setMargins(15, 25, 15, 25)
            tabView.requestLayout()
        }
    }
    // delay suspends for 1000 ms without blocking, so this function must run inside a coroutine.
    delay(1000)
    (activity.binding?.container as ConstraintLayout?)?.visibility = View.GONE
    (activity.binding?.lottie as LottieAnimationView?)?.visibility = View.GONE
    (activity.binding?.lottie as LottieAnimationView?)?.cancelAnimation()

}

/**
 * The coroutine body that ActionHandler kind 10 launches on the main dispatcher: sets up the DP tabs
 * of the activity with the loaded items (no items when the list is null).
 */
@Suppress("FunctionName")
fun DpTabsSetupCoroutine(items: List<*>?, activity: ActivityDpTabs): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { setupTabs(items?.toList() ?: emptyList<Any?>(), activity) }
