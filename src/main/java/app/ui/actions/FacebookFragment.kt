/*
 * Hosts a screen for fetching Facebook video links and showing saved stories, with a login switch,
 * clipboard check, native ad and two lists. onCreateView builds the binding that every later
 * method reads, onViewCreated wires adapters, listeners, the ad and the EventBus registration, and
 * onDestroyView releases them. Stories reach the screen two ways: onActivityResult reloads them
 * from StoriesStore into the horizontal adapter, and onComplete receives a posted list for the
 * grid. A submitted URL goes through SubmitUrlAction, and fetchFacebookData scrapes the SD and HD
 * links, their sizes and a preview image from the page source.
 */
package app.ui.actions

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdHelper
import app.ads.StoriesStore
import app.adapter.MultiViewAdapter
import app.binding.SettingsBinding
import app.dispatch2.HomeViewModel
import app.dispatch3.TaskRunnable
import app.download.ui.MultiViewAdapter as StoryAdapter
import app.gallery.FragmentActivityProvider
import app.helper.DownloadHelper
import app.loader.ProgressLoader
import app.navigation.ViewModelFactoryLambda
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.model.fbDownloader.FacebookData
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup

class FacebookFragment : Fragment() {
    @JvmField
    var currentUrl: String? = null
    /**
     * Gates onComplete: only when true does a posted list replace the grid adapter; otherwise the
     * event only triggers another StoriesStore load.
     */
    var loaded = false
    @JvmField
    var binding: SettingsBinding? = null
    var adapter: MultiViewAdapter? = null
    @JvmField
    var clipboardManager: ClipboardManager? = null
    @JvmField
    var downloadHelper: DownloadHelper? = null
    @JvmField
    val shareText: String? = ""
    var lastQuery: String? = ""
    var loader: ProgressLoader? = null
    /**
     * Refreshed from StoriesStore on each matching activity result, then copied into the adapter's
     * item list.
     */
    var savedItems: List<ModelStoryRes> = mutableListOf()

    /**
     * Created on first access without locking, so it must only be touched from one thread, as the
     * main-thread callbacks here do.
     */
    val viewModel: HomeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryLambda(16, this, FragmentActivityProvider(this, 5)) as () -> HomeViewModel
    )

    /**
     * Sets the view model flag before leaving, then removes this fragment with a slide animation
     * and pops the back stack, but only when the back stack has at least one entry; otherwise only
     * the flag changes.
     */
    fun popFragment() {
        viewModel.setFlag(true)
        val mainActivity = activity as? MainActivity
        mainActivity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            if (fragmentManager.backStackEntryCount > 0) {
                val transaction = fragmentTransaction
                    .setCustomAnimations(
                        R.anim.slide_in_right, R.anim.slide_out_right,
                        0, 0
                    )
                    .remove(this@FacebookFragment)
                // Commits even after state is saved, so the removal is not rejected when the
                // activity is stopping.
                transaction.commitAllowingStateLoss()
                fragmentManager.popBackStack()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (StoriesStore.prefs?.getBoolean("fbLogInInstaDownload", false) == true) {
                val switchMaterial = binding?.switchView
                val checked = switchMaterial as SwitchMaterial?
                checked?.setChecked(true)
                binding?.rightPanel?.setVisibility(View.VISIBLE)
                binding?.progressIndicator?.setVisibility(View.VISIBLE)
            } else {
                val switchMaterial = binding?.switchView
                val unchecked = switchMaterial as SwitchMaterial?
                unchecked?.setChecked(false)
                binding?.rightPanel?.setVisibility(View.GONE)
                binding?.progressIndicator?.setVisibility(View.GONE)
            }
            loader?.reset()
            savedItems = StoriesStore.loadStories() as List<ModelStoryRes>
            adapter?.let {
                // Clears and refills the adapter's own list in place, which works because
                // onViewCreated gave it an ArrayList; notifyDataSetChanged then redraws every row.
                val items = it.items as ArrayList<ModelStoryRes>
                items.clear()
                items.addAll(savedItems)
                it.notifyDataSetChanged()
            }
        }
    }


    /**
     * Runs on the main thread via EventBus. An empty list still shows the grid but also reveals
     * the title text, and each event creates a fresh StoryAdapter rather than updating the old
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onComplete(list: ArrayList<ModelStoryRes>) {
        if (loaded) {
            binding?.facebookLeftContentRV?.setVisibility(View.VISIBLE)
            binding?.submitButton?.setVisibility(View.GONE)
            if (list.size == 0) {
                binding?.titleText?.setVisibility(View.VISIBLE)
            } else {
                binding?.titleText?.setVisibility(View.GONE)
            }
            binding?.let {
                it.facebookLeftContentRV.adapter = StoryAdapter(requireActivity(), list)
            }
            return
        }
        // The loaded stories are discarded here; only the load itself happens.
        StoriesStore.loadStories()
    }

    /**
     * Inflates the layout and builds SettingsBinding by looking up each child with vci, which
     * throws with the resource name if any view is missing, so a layout change fails fast here
     * rather than later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        var inflateLayoutC_change =
            inflater.inflate(R.layout.activity_facebook_downloader, viewGroup, false)

        fun vci(id: Int): View {
            return ViewBindings.findChildViewById<View>(inflateLayoutC_change, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflateLayoutC_change
                        .resources
                        .getResourceName(id)
                )
            )
        }

        val materialButton = vci(R.id.button_messenger) as MaterialButton
        val materialButton2 = vci(R.id.button_copy) as MaterialButton
        val materialButton3 = vci(R.id.scan_button) as MaterialButton
        // Looked up only to verify the view exists; the result is not kept.
        vci(R.id.scan_animation_container) as ConstraintLayout
        val constraintLayout2 = vci(R.id.QRCode_popup_view) as ConstraintLayout
        val constraintLayout3 = vci(R.id.copy_top_bar) as ConstraintLayout
        val materialToolbar = vci(R.id.toolbar) as MaterialToolbar
        val frameLayout = vci(R.id.facebook_scroll_view) as FrameLayout
        val appCompatImageView = vci(R.id.qr_code_icon) as AppCompatImageView
        val appCompatImageView2 = vci(R.id.smile_icon) as AppCompatImageView
        val lottieAnimationView = vci(R.id.qr_scan_animation) as LottieAnimationView
        val linearProgressIndicator2 = vci(R.id.progressIndicator) as LinearProgressIndicator
        val linearProgressIndicator = vci(R.id.progressBar) as LinearProgressIndicator
        val recyclerView2 = vci(R.id.facebook_button_rv) as RecyclerView
        val recyclerView = vci(R.id.facebook_left_content_RV) as RecyclerView
        val appCompatEditText = vci(R.id.edt_facebook_url) as AppCompatEditText
        vci(R.id.scrollView) as ScrollView
        val switchMaterial = vci(R.id.facebook_switch) as SwitchMaterial
        vci(R.id.descriptionTextRight) as AppCompatTextView
        val appCompatTextView2 = vci(R.id.descriptionTextLeft) as AppCompatTextView
        vci(R.id.noData) as AppCompatTextView
        val appCompatTextView4 = vci(2131363310) as AppCompatTextView
        // The root must be a ConstraintLayout or this cast throws.
        val constraintLayout4 = inflateLayoutC_change as ConstraintLayout
        // Arguments are positional and must follow the SettingsBinding constructor order exactly;
        // swapping two views of the same type would compile but bind the wrong view.
        binding = SettingsBinding(
            constraintLayout4,
            materialButton,
            materialButton2,
            materialButton3,
            constraintLayout2,
            constraintLayout3,
            materialToolbar,
            frameLayout,
            appCompatImageView,
            appCompatImageView2,
            lottieAnimationView,
            linearProgressIndicator2,
            linearProgressIndicator,
            recyclerView2,
            recyclerView,
            appCompatEditText,
            switchMaterial,
            appCompatTextView2,
            appCompatTextView4
        )
        return constraintLayout4
    }

    /**
     * Clears focus and the typed URL, destroys the shared native ad, and unregisters from EventBus
     * to balance the registration in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let {
            val editText = it.inputField
            editText.clearFocus()
        }
        (binding?.inputField as AppCompatEditText?)?.text?.clear()


        AdHelper.nativeAd?.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        if (isAdded && !isDetached) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clipboard check runs on an IO scope not tied to the fragment's
                    // lifecycle, so it can outlive the view; the guards above only cover launch
                    // time.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = ClipboardCheckTask(this, activity, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val context = requireContext()

        // Registered once per view creation and unregistered in onDestroyView; EventBus rejects a
        // second registration of the same subscriber, so these two calls must stay paired.
        EventBus.getDefault().register(this)

        // Load native ad
        if (ActivitySplash.adConfigData.enableAds) {
            // The ad setting stored in preferences defaults to 0 when it is absent or prefs is
            // null.
            AdHelper.loadNativeAd(
                activity,
                binding?.container,
                null,
                ActivitySplash.adConfigData,
                StoriesStore.prefs?.getInt("nativeFacebookFragmentAdInstaDownload", 0) ?: 0
            )
        }

        // Initialize helper and loader using the captured `context`
        downloadHelper = DownloadHelper(context)
        // The loader needs the context and a callback back into this fragment, so it is created
        // only once the view exists.
        loader = ProgressLoader(context, ProgressLoaderCallback(this))

        // Set up RecyclerView layouts
        binding?.leftArrow?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Starts with an empty ArrayList, which onActivityResult later casts and refills in place.
        val initialAdapter = MultiViewAdapter(3).apply {
            listener = this@FacebookFragment
            items = arrayListOf<Any?>()
        }

        adapter = initialAdapter
        binding?.leftArrow?.adapter = initialAdapter
        // The stories grid shows two columns; its adapter is assigned only when onComplete runs
        // with loaded set.
        binding?.facebookLeftContentRV?.layoutManager = GridLayoutManager(context, 2)

        // Set initial visibility based on the saved login state
        val prefs = StoriesStore.prefs
        // Same login-state mapping as onActivityResult, so the switch and panels match the saved
        // flag whenever the view is recreated.
        binding?.let {
            if (prefs?.getBoolean("fbLogInInstaDownload", false) == true) {
                (it.switchView as SwitchMaterial).isChecked = true
                it.rightPanel.isVisible = true
                it.progressIndicator.isVisible = true

            } else {
                (it.switchView as SwitchMaterial).isChecked = false
                it.rightPanel.isVisible = false
                it.progressIndicator.isVisible = false
            }
        }

        loader?.reset()

        // Set click listeners
        binding?.let {
            (it.toolbar as MaterialToolbar).getChildAt(1)?.setOnClickListener(MainClickListener(this, 2))
            // Each listener gets a distinct code from 0 to 6 that selects its action inside
            // MainClickListener.
            it.qrCodeIcon.setOnClickListener(MainClickListener(this, 3))
            it.smileIcon.setOnClickListener(MainClickListener(this, 4))
            it.buttonMessenger.setOnClickListener(MainClickListener(this, 5))
            it.buttonCopy.setOnClickListener(MainClickListener(this, 6))
            it.switchView.setOnClickListener(MainClickListener(this, 0))
            it.scanButton.setOnClickListener(MainClickListener(this, 1))
        }
    }

    fun downloadStart(url: String, filename: String, size: String?) {
        // Posted to the view's message queue so the task runs on the main thread; if the view is
        // gone, nothing is posted.
        view?.post(TaskRunnable(this, size, url, filename, 7))
    }

    /**
     * Blank or whitespace-only input is ignored; the trimmed text is handed to SubmitUrlAction in
     * lifecycleScope, so the work is cancelled when the fragment's lifecycle ends.
     */
    fun submitUrl() {
        if ((binding?.inputField as AppCompatEditText?)?.text.toString().trim().isNotEmpty()) {
            val input = (binding?.inputField as AppCompatEditText?)?.text.toString().trim()
            lifecycleScope.launch(
                block = SubmitUrlAction(this, input, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    // Reads the SD/HD video links, their sizes and the preview image from the page source.
    suspend fun fetchFacebookData(url: String): FacebookData {
        // Each field is filled independently, so a failure in one step leaves that field at its
        // default and the rest still populated.
        val facebookData = FacebookData()
        // A mutable holder lets PageSourceTask write the page source back into this function.
        val pageSource = Ref.ObjectRef<String>()
        try {
            val pageUrl = url.replace("https://m.", "https://www.")
                .replace("https://mbasic.", "https://www.")
            // The page is loaded on the main dispatcher, and this call returns only after
            // PageSourceTask finishes.
            withContext(
                Dispatchers.Main,
                PageSourceTask(pageSource, this, pageUrl, null) as suspend CoroutineScope.() -> Any?
            )

            // A separate try keeps a missing SD link from stopping the HD and image steps.
            val sdLink = try {
                // + 24 skips the key and the separator before the value
                val start = pageSource.element.indexOf("browser_native_sd_url\"") + 24
                val link = pageSource.element.substring(start, pageSource.element.indexOf("\"", start))
                    .replace("\\/", "/")
                    .replace("\\u0025", "%")
                // The size is fetched on IO before the link is returned, so if FileSizeTask
                // throws, the whole SD link falls back to an empty string.
                facebookData.SDSize = withContext(
                    Dispatchers.IO,
                    FileSizeTask(link, null) as suspend CoroutineScope.() -> String
                )
                link
            } catch (e: Exception) {
                ""
            }
            facebookData.SDLink = sdLink

            val hdLink = try {
                // This key already includes the `":"` separator and is 24 characters long, so +24
                // lands just past the opening quote; the SD key is 22 characters and relies on +24
                // to skip the two separator characters.
                val start = pageSource.element.indexOf("browser_native_hd_url\":\"") + 24
                val link = pageSource.element.substring(start, pageSource.element.indexOf("\"", start))
                    .replace("\\/", "/")
                    .replace("\\u0025", "%")
                facebookData.HDSize = withContext(
                    Dispatchers.IO,
                    FileSizeTask(link, null) as suspend CoroutineScope.() -> String
                )
                link
            } catch (e: Exception) {
                ""
            }
            facebookData.HDLink = hdLink

            try {
                // The last og:image meta tag wins, and the generic Facebook icon URL is ignored so
                // it never becomes the preview.
                val document = Jsoup.parse(pageSource.element)
                val elements = document.select("meta[property=\"og:image\"]")
                val element = elements.lastOrNull()
                val imageUrl = element?.attr("content")
                if (imageUrl != null && imageUrl != "https://www.facebook.com/images/fb_icon_325x325.png") {
                    facebookData.imageUrl = imageUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return facebookData
        } catch (e: Exception) {
            e.printStackTrace()
            return facebookData
        }
    }

    companion object {
        @JvmStatic
        fun getFileName(url: String): String {
            return try {
                File(URL(url).path).name
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                System.currentTimeMillis().toString()
            }
        }
    }

}
