/*
 * Shows a second page of eight home tiles, five site links followed by History, Bookmark and
 * Feedback entries, in a MediaAdapter2. Taps go through a RecyclerTapListener given a
 * SecondItemClickHandler bound to this fragment. The companion's openVideoSite forwards to
 * showOnboardingIfNeeded. That method shows PageThreeSheet when the genericVisitedLg preference is
 * unset and the active network has internet capability, setting the flag at the same time. The
 * whole check sits in a try block, so a detached fragment or a failed cast is printed rather than
 * thrown to the caller.
 */
package free.video.downloader.statussaver.fragment

import app.ads.AppPrefs
import app.ads.RecyclerTapListener
import app.download.ui.MediaAdapter2
import app.dispatch2.HomeViewModel
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.batch.ui.PageThreeSheet
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.model.HomeItems
import app.firestore.FirestoreValueDecoder as SecondItemClickHandler
import app.binding.FragmentHomeItemsBinding

class HomeItemsSecondBreak : Fragment() {

    /**
     * Set in onCreateView and read in onViewCreated; null before the view exists.
     */
    var binding: FragmentHomeItemsBinding? = null
    var items = ArrayList<HomeItems>()
    /**
     * One adapter per fragment instance, reused when the view is recreated.
     */
    val adapter = MediaAdapter2(0)
    var lastClickTime = 0L
    val delayMillis = 1000
    /**
     * First access calls requireContext, which throws on a detached fragment; inside
     * showOnboardingIfNeeded that throw is caught.
     */
    val prefsLazy = lazy {
        AppPrefs(requireContext())
    }

    /**
     * Created on first use without locking (LazyThreadSafetyMode.NONE).
     */
    val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE, app.navigation.ViewModelFactoryLambda(21, this, app.gallery.FragmentActivityProvider(this, 10)) as () -> HomeViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeItemsBinding.inflate(inflater, container)

        return binding?.root as ConstraintLayout?

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding?.recyclerView as RecyclerView?)?.adapter = adapter
        val items = arrayListOf<HomeItems>()


        // Adapter positions follow this order: 0 to 4 are web links, and 5 to 7 are History,
        // Bookmark and Feedback, whose second value is a plain word rather than a URL.
        items.add(HomeItems("IMDb", "https://www.imdb.com/trailers/", R.drawable.ic_imdb))
        items.add(HomeItems("Pinterest", "https://www.pinterest.com/search/pins/?rs=typed&q=video", R.drawable.ic_pinterest))
        items.add(HomeItems("LinkedIn", "https://www.linkedin.com/", R.drawable.ic_linkedin))

        items.add(HomeItems("Fandom", "https://www.fandom.com/video", R.drawable.ic_fandom))
        items.add(HomeItems("9gag", "https://9gag.com/search?query=videos", R.drawable.ic_9gag))


        items.add(HomeItems("History", "History", R.drawable.ic_history_home))
        items.add(HomeItems("Bookmark", "Bookmark", R.drawable.ic_bookmark_home))
        items.add(HomeItems("Feedback", "Feedback", R.drawable.ic_feedback_home))


        this.items = items


        // Clear before adding, or a recreated view would show sixteen tiles instead of eight.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()


        val currentBinding = binding
        if (currentBinding != null) {
            val recyclerView = currentBinding.recyclerView as RecyclerView
            // The RecyclerView comes from a fresh inflation on each onCreateView, so listeners do
            // not stack on one view.
            recyclerView.addOnItemTouchListener(
                RecyclerTapListener(requireContext(), binding?.recyclerView as RecyclerView?, SecondItemClickHandler(this))
            )
        }

    }



    companion object {

        // A tapped video-site tile: the first online visit shows the generic onboarding sheet.
        @JvmStatic
        fun openVideoSite(homeItemsSecondBreak: HomeItemsSecondBreak) = showOnboardingIfNeeded(homeItemsSecondBreak)

        @JvmStatic
        fun showOnboardingIfNeeded(homeItemsSecondBreak: HomeItemsSecondBreak) {

            // Any Exception raised inside, such as IllegalStateException from requireContext, is
            // caught here and printed, and the sheet is not shown.
            try{
                val prefs = homeItemsSecondBreak.prefsLazy.value
                var isInternetConnected = false

                // Once genericVisitedLg is true, both the network lookup and the sheet are
                // skipped.
                if(!prefs.prefs.getBoolean("genericVisitedLg", false)) {

                    val context = homeItemsSecondBreak.requireContext()
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: Network? = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null) {
                            // Stays false without an active network or its capabilities; only the
                            // internet capability is tested, not validation.
                            isInternetConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        }
                    }

                    if (isInternetConnected) {

                        // prefsLazy.value returns the same AppPrefs read above, because a Lazy
                        // caches its first value.
                        homeItemsSecondBreak.prefsLazy.value.setBoolean("genericVisitedLg", true)


                        // Uses the same onBoardingGeneric_fragment tag as the first-page fragment.
                        PageThreeSheet().show(
                            homeItemsSecondBreak.requireActivity().supportFragmentManager,
                            "onBoardingGeneric_fragment"
                        )
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

}
