/*
 * Fills a list of eight fixed home tiles, each a label, a target string and an icon, into a
 * MediaAdapter2 and attaches a RecyclerTapListener built with a FirstItemClickHandler for this
 * fragment. onViewCreated puts the same entries in the same order into both the items field and
 * the adapter's list. The companion's showOnboardingIfNeeded reads the lazily created AppPrefs.
 * While the genericVisitedLg flag is unset and the active network reports internet capability, it
 * sets the flag and shows PageThreeSheet. The fragment must be attached for that path, since both
 * AppPrefs creation and the connectivity lookup call requireContext.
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
import p5.FirstItemClickHandler
import app.binding.FragmentHomeItemsBinding

class HomeItemsFirstBreak : Fragment() {

    /**
     * Null until onCreateView inflates the layout; onViewCreated reaches the recycler view through
     * it.
     */
    var binding: FragmentHomeItemsBinding? = null
    var items = ArrayList<HomeItems>()
    /**
     * Created once per fragment instance, so it outlives a destroyed and recreated view.
     */
    val adapter = MediaAdapter2(0)
    var lastClickTime = 0L
    val delayMillis = 1000

    /**
     * The AppPrefs is only built on first access, and that access throws if the fragment is not
     * attached to a context.
     */
    val prefsLazy = lazy {
        AppPrefs(requireContext())
    }

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so initialization takes no lock and is
     * meant for one thread.
     */
    val viewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE, app.navigation.ViewModelFactoryLambda(20, this, app.gallery.FragmentActivityProvider(this, 9)) as () -> HomeViewModel)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeItemsBinding.inflate(inflater, container)

        return binding?.root as ConstraintLayout?

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding?.recyclerView as RecyclerView?)?.adapter = adapter
        val items = arrayListOf<HomeItems>()

        // This order is the adapter position order: position 0 is Facebook and position 7 is
        // Vimeo.
        items.add(HomeItems("Facebook", "Facebook", R.drawable.ic_facebook))
        items.add(HomeItems("IG Save", "https://www.instagram.com", R.drawable.ic_instagram))
        items.add(HomeItems("Google", "https://www.google.com/", R.drawable.ic_google))
        items.add(HomeItems("Whatsapp", "whatsapp", R.drawable.ic_whatsapp))
        items.add(HomeItems("X-Twitter", "Twitter", R.drawable.ic_twitter))
        items.add(HomeItems("Dailymotion", "https://www.dailymotion.com/in", R.drawable.ic_dailymotion))
        items.add(HomeItems("Threads", "https://www.threads.net/", R.drawable.ic_threads))
        items.add(HomeItems("Vimeo", "https://vimeo.com/watch", R.drawable.ic_vimeo))

        this.items = items

        // Clearing first keeps the adapter at exactly these eight entries when onViewCreated runs
        // again for a new view.
        adapter.items.clear()
        adapter.items.addAll(items)
        // A full refresh, because the whole list was replaced.
        adapter.notifyDataSetChanged()

        val currentBinding = binding
        if (currentBinding != null) {
            val recyclerView = currentBinding.recyclerView as RecyclerView
            // Each onViewCreated adds the listener to the RecyclerView just inflated in
            // onCreateView, so a recreated view gets exactly one.
            recyclerView.addOnItemTouchListener(
                RecyclerTapListener(requireContext(), binding?.recyclerView as RecyclerView?, FirstItemClickHandler(this))
            )
        }
    }


   companion object {

       @JvmStatic
       fun showOnboardingIfNeeded(homeItemsFirstBreak: HomeItemsFirstBreak) {
           val prefs = homeItemsFirstBreak.getPrefs()
           val sharedPrefs = prefs.prefs
           var isInternetConnected = false
           // A null SharedPreferences is treated like an unset flag, so the network check still
           // runs.
           if (sharedPrefs == null || !sharedPrefs.getBoolean("genericVisitedLg", false)) {

               val context = homeItemsFirstBreak.requireContext()
               val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
               val activeNetwork: Network? = manager.activeNetwork
               if (activeNetwork != null) {
                   val capabilities = manager.getNetworkCapabilities(activeNetwork)
                   if (capabilities != null) {
                       // With no active network or no capabilities the value stays false. Only
                       // NET_CAPABILITY_INTERNET is checked, not whether the network is validated.
                       isInternetConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                   }
               }

               if (isInternetConnected) {

                   // Offline, nothing is written, so the check repeats on the next call.
                   prefs.setBoolean("genericVisitedLg", true)

                   PageThreeSheet().show(
                       homeItemsFirstBreak.requireActivity().supportFragmentManager,
                       "onBoardingGeneric_fragment"
                   )
               }

           }

       }
   }

    /**
     * Gives the companion the lazy AppPrefs; the first call creates it and needs an attached
     * fragment.
     */
    fun getPrefs(): AppPrefs {
        return prefsLazy.value
    }

}
