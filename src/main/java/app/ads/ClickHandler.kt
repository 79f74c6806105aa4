/*
 * Routes clicks from many screens, sheets and list rows through one View.OnClickListener. The
 * integer kind chosen at construction picks the branch, and each branch casts target and argument
 * to the types it expects. Nothing checks that kind and objects match, so a wrong pairing fails
 * with a ClassCastException when the view is clicked, not when the handler is built. Many branches
 * increment the shared SharedState.clickCount, and kind 9 compares that counter with a stored
 * limit to decide whether an interstitial ad is shown before its action runs. Any kind not matched
 * by 0 to 24, including negative values, falls to the final branch.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.adapter.MultiViewAdapter
import app.api.ApiInterceptor
import app.api.ApiService
import app.batch.ui.DelayedAction
import app.batch.ui.MultiDispatch
import app.batch.ui.PostPreviewSheet
import app.batch.ui.ProgressDialogListener
import app.batch.ui.VideoSelectSheet
import app.binding.AnimationSheetBinding
import app.callbacks.ReportCallback
import app.callbacks.SuggestionCountCoroutine
import app.dispatch2.CallbackDispatcher
import app.download.ui.MaterialCardHolder
import app.download.ui.MediaAdapter
import app.download.ui.MediaListAdapter
import app.download.ui.PlainViewHolder2
import app.download.ui.MultiViewAdapter as SuggestionOptionsAdapter
import app.download.ui.VideoDetailsAdapter
import app.download.ui.VideoListAdapter
import app.download.ui.VideoViewHolder
import app.listeners.DownloadCompleteListener
import app.location.LocationSelection
import app.network.NetworkHelper
import app.tasks.LoaderTask
import app.ui.actions.BrowserFragment
import app.ui.actions.FacebookFragment
import app.ui.actions.InProgressRunnable
import app.ui.actions.NoOpBooleanLambda
import app.ui.actions.PinLockFragment
import app.ui.actions.PrivateMediaFragment
import app.ui.actions.moveSelected
import app.ui.actions.TabActionHandler
import app.ui.actions.TwitterLinkFragment
import app.ui.actions.UrlInputFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as j
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import free.video.downloader.statussaver.MyApp
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ActivityAdultSite
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.activity.ActivityUserSuggestion
import free.video.downloader.statussaver.activity.ActivityViewImage
import free.video.downloader.statussaver.activity.ActivityXLogin
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.activity.MediaActivity
import free.video.downloader.statussaver.activity.PlayerActivity
import free.video.downloader.statussaver.fragment.InProgressFragment
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagSubCategory
import free.video.downloader.statussaver.model.AdultModel
import free.video.downloader.statussaver.model.Directory
import free.video.downloader.statussaver.model.HashtagSubCategory
import free.video.downloader.statussaver.model.fbDownloader.ModelFacebookStory
import free.video.downloader.statussaver.model.twitterGraph.ImageStream
import java.io.File
import downloader.PRDownloader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.ads.AdRunnable as PendingAction
import app.ads.StoriesStore as AppPreferences
import app.ads.AdHelper as InterstitialAdHolder
import app.ads.ActivityAdCallback as AdDismissCallback

// Shared click listener; [kind] selects which action runs.
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    /**
     * Convenience form for dialog-bound handlers. The sheet dialog becomes argument, which the
     * dismissing branches cast back to the sheet type. The parameter order (dialog, target, kind)
     * differs from the primary constructor.
     */
    constructor(dialog: j, target: Any?, kind: Int) : this(
        kind = kind,
        target = target,
        argument = dialog
    )

    /**
     * Reads target and argument into locals once, so each branch casts a stable value.
     */
    override fun onClick(view: View) {
        val t = target
        val a = argument
        when (kind) {
            0 -> {
                // Counts this click toward the shared total that kind 9 compares with the
                // interstitial limit. Here the callback runs before the dialog is dismissed, while
                // kind 1 dismisses first.
                SharedState.clickCount++
                (t as NoOpBooleanLambda).invoke(true)
                (a as j).dismiss()
            }

            1 -> {
                SharedState.clickCount++
                (a as j).dismiss()
                (t as TabActionHandler).invoke(true)
            }

            2 -> {
                // The clicked view's tag must hold its own child index in the parent layout; a
                // missing or non-Int tag throws.
                val idx = (view.tag as? Int)
                    ?: throw IllegalStateException("Tag is not an integer")
                // Keeps the clicked child and every child before it, and drops all later children.
                // Example: tag 1 in a layout of 5 children removes 3 children starting at index 2,
                // leaving 2. Clicking the last child removes a count of 0.
                val target2 = idx + 1
                val parentLayout = t as LinearLayout
                parentLayout.removeViews(target2, parentLayout.childCount - target2)
                val inst = LocationSelection.listener
                if (inst != null) {
                    // Passes the path string and whether only the first child remains. Nothing is
                    // reported when no listener is registered.
                    inst.invoke(a as String, parentLayout.childCount == 1)
                }
            }

            3 -> {
                SharedState.clickCount++
                (a as j).dismiss()
                (t as ActivityAdultSite).finish()
            }

            4 -> {
                // The adapter's items are cast to a list of chosen option strings; an empty list
                // only shows a toast.
                SharedState.clickCount++
                val adapterItems = (t as SuggestionOptionsAdapter).items as List<String>
                val activity = a as ActivityUserSuggestion
                if (adapterItems.isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.choose_one_overlap),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Choosing "Others" requires free text, and a null or whitespace-only field
                    // blocks sending. Without "Others" the field may be empty, and it is then sent
                    // as an empty string.
                    val hasOthers = adapterItems.contains("Others")
                    val textInputEditText =
                        (activity.binding?.v as TextInputEditText?)?.text
                    val otherText = textInputEditText?.toString()
                    if (hasOthers && (otherText == null || otherText.isBlank())) {
                        Toast.makeText(
                            activity,
                            "Enter text for 'Others'",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Starts on a new IO scope that is not tied to the activity, passing a
                        // copied list, so later changes to the adapter's items do not alter what
                        // is sent.
                        CoroutineScope(Dispatchers.IO).launch {
                            SuggestionCountCoroutine(ArrayList(adapterItems), activity, otherText ?: "")
                        }
                    }
                }
            }

            5 -> {
                // String.valueOf turns a null argument into the text "null", so the path handed to
                // File is never null.
                val path = java.lang.String.valueOf(a)
                AppUtils.shareFile((t as ActivityViewImage), File(path))
            }

            6 -> {
                SharedState.clickCount++
                // The new-folder sheet's binding (ChangeLocationClickListener), whose root holds the name field.
                val cl: View? = (t as app.viewbinding.BindingHolder).root
                // Hides the keyboard before dismissing. If the root or its context is null, the
                // cast to InputMethodManager throws, and the catch lets the dismiss below still
                // run.
                try {
                    (cl?.context?.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(cl?.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (a as j).dismiss()
            }

            7 -> {
                ((t as MultiViewAdapter).listener as (Directory) -> Unit).invoke(a as Directory)
            }

            8 -> {
                // A null app id is interpolated as the text "null" into the store page address.
                val appId = a as String?
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                )
                (t as MainActivity).startActivity(intent)
            }

            9 -> {
                val subCat = a as HashtagSubCategory
                val tagName = subCat.tagName
                val tagDetail = subCat.tagDetail
                val activity = (t as MultiViewAdapter).listener as ActivityHashTagSubCategory
                SharedState.clickCount++
                val enableAds = ActivitySplash.config.enableAds
                // Wraps the navigation for this subcategory so it can run either at once or later
                // through the ad callback.
                val action = PendingAction(activity, tagName, tagDetail, 14)
                if (enableAds) {
                    // An interstitial is shown only once enough clicks have been counted
                    val limit = AppPreferences.prefs?.getInt("interstitialAdCountInstaDownload", 3) ?: 3
                    // Example: with the limit at 3, the third counted click from any incrementing
                    // kind reaches it. The ad shows and the count resets to 0, so the next ad
                    // needs 3 more counted clicks.
                    if (SharedState.clickCount >= limit) {
                        val ad = InterstitialAdHolder.interstitialAd
                        // With no ad loaded, the action runs at once and the counter is left
                        // unchanged, so the next click checks again.
                        if (ad == null) {
                            action.proceed()
                        } else {
                            // The action is not run here; it is handed to the full-screen callback
                            // set below instead.
                            ad.show(activity)
                            val manager = MyApp.appManager
                            if (manager != null) {
                                manager.isAdShowing = true
                            }
                            SharedState.clickCount = 0
                            // Reads the holder field again rather than using ad, so if the holder
                            // was cleared after show, no callback is attached.
                            InterstitialAdHolder.interstitialAd?.setFullScreenContentCallback(
                                AdDismissCallback(action, activity, 0))
                        }
                    } else {
                        action.proceed()
                    }
                } else {
                    action.proceed()
                }
            }

            10 -> {
                val target = (t as MultiViewAdapter).listener as FacebookFragment
                val story = a as ModelFacebookStory
                val storyId = story.id
                // Shows the progress bar, then starts a background thread that runs LoaderTask
                // with this story id, but only if the fragment has a loader. The loaded flag is
                // set to true either way.
                val indicator = target.binding?.progressIndicator as LinearProgressIndicator?
                indicator?.visibility = View.VISIBLE
                target.loader?.let { loader ->
                    Thread(LoaderTask(4, loader, storyId)).start()
                }
                target.loaded = true
            }

            11 -> {
                val activity = (t as MediaListAdapter).host as ActivityAdultSite
                // The site address opens in a new BrowserFragment placed in the activity's web
                // container under the tag "loadWebView".
                val url = (a as AdultModel).adtUrl
                val parentView = activity.binding?.webContainer as FrameLayout?
                AppUtils.openWebFragment(
                    activity,
                    parentView,
                    BrowserFragment(),
                    false,
                    url,
                    "loadWebView"
                )
            }

            12 -> {
                // Reports the card's bindingAdapterPosition to the dispatcher. RecyclerView
                // returns NO_POSITION (-1) for a holder that is not bound, and that value is
                // passed on unchanged.
                SharedState.clickCount++
                ((t as MultiViewAdapter).listener as CallbackDispatcher).invoke(
                    (a as MaterialCardHolder).bindingAdapterPosition
                )
            }

            13 -> {
                // Toggles the checked state of the row at this holder's current adapter position,
                // not a position captured at bind time.
                SharedState.clickCount++
                val pos = (a as PlainViewHolder2).bindingAdapterPosition
                (t as VideoDetailsAdapter).toggleItemChecked(pos)
            }

            14 -> {
                val activity = (t as MediaAdapter).extra as MediaActivity
                val path = (a as File).absolutePath
                // The suffix check is case-sensitive, so only a lowercase ".mp4" opens the player.
                // Every other file, including ".MP4", opens the image viewer with its path.
                if (path.endsWith(".mp4", false)) {
                    // The player gets the path under "url", a fixed id "0", and show_share set to
                    // true.
                    Intent(activity, PlayerActivity::class.java).apply {
                        putExtra("url", path)
                        putExtra("id", "0")
                        putExtra("show_share", true)
                        activity.startActivity(this)
                    }
                } else {
                    Intent(activity, ActivityViewImage::class.java).apply {
                        putExtra("path", path)
                        activity.startActivity(this)
                    }
                }
            }

            15 -> {
                // Uses the holder's position at click time, so rows shifted since binding still
                // toggle the right item.
                val pos = (a as VideoViewHolder).bindingAdapterPosition
                (t as VideoListAdapter).toggleSelection(pos)
            }

            16 -> {
                val c = t as VideoSelectSheet
                // Hides the keyboard using the sheet container's window. A null container makes
                // the cast throw, which is caught so the post below still runs. Posting to the
                // argument view runs DelayedAction after this click returns.
                val cl: View? = c.binding?.container as LinearLayout?
                try {
                    (cl?.context?.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(cl?.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (a as View).post(DelayedAction(c, 0))
            }

            17 -> {
                val c = t as PostPreviewSheet
                val adapterHolder = c.imageAdapter
                // selectedPositions is a LinkedHashSet, so images are collected in the order they
                // were selected, each read by index from the adapter's currentList.
                val indices = adapterHolder.selectedPositions as LinkedHashSet<Int>
                val selectedImages = ArrayList<ImageStream>(indices.size)
                for (idx in indices) {
                    val imageObj = adapterHolder.currentList[idx]
                    selectedImages.add(imageObj as ImageStream)
                }
                if (selectedImages.isEmpty()) {
                    Toast.makeText(
                        a as Activity,
                        "Please select one image to download",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Files go to a fixed "Download/Story Downloader" folder under external
                    // storage, and mkdirs creates it with any missing parents.
                    val folderPath =
                        Environment.getExternalStorageDirectory().absolutePath + "/Download/Story Downloader/"
                    val outDir = File(folderPath)
                    if (!outDir.exists()) outDir.mkdirs()
                    // The sheet's progress counters are reset before any request starts, so the
                    // listeners count this batch from zero. totalCount equals the number of images
                    // queued.
                    c.totalCount = selectedImages.size
                    c.currentPosition = 0
                    c.lastPosition = 0
                    for (img in selectedImages) {
                        val url = img.url
                        // The file name is guessed from the URL alone, with no content disposition
                        // or MIME type given.
                        val guessedName = URLUtil.guessFileName(url, null, null)
                        val uniqueName =
                            AppUtils.getUniqueFileName(guessedName, outDir.absolutePath)
                        // Each image gets its own request and listeners. Every request is started
                        // inside this loop without waiting for the previous one to finish.
                        val request = PRDownloader.download(url, outDir.absolutePath, uniqueName).build()
                        request.startListener = ProgressDialogListener(c, 3)
                        request.pauseListener = MultiDispatch(0)
                        request.progressListener = ProgressDialogListener(c, 0)
                        request.start(DownloadCompleteListener(c, 24))
                    }
                }
            }

            18 -> {
                // The delegate listener handles the click first, and only after it returns is a(1)
                // called on the holder.
                val holder = t as k4.j
                val delegate = a as View.OnClickListener
                delegate.onClick(view)
                holder.a(1)
            }

            19 -> {
                SharedState.clickCount++
                val privFrag = t as PrivateMediaFragment
                privFrag.showSearchView()
                val selectedSet = privFrag.selectedItems
                // Copies the selection before clearing the set, so the background move works on a
                // fixed list while the UI selection empties at once. Nothing is launched when
                // nothing is selected.
                val paths = selectedSet.toMutableList()
                if (paths.isNotEmpty()) {
                    selectedSet.clear()
                    val itemView = a as View
                    // The move runs on the IO dispatcher inside the fragment's lifecycleScope, so
                    // it is cancelled if that lifecycle is destroyed.
                    privFrag.lifecycleScope.launch(Dispatchers.IO) {
                        privFrag.moveSelected(paths, itemView)
                    }
                }
            }

            20 -> {
                (a as j).dismiss()
                // The dialog is dismissed first, then a VIEW intent for the privacy page is
                // started from the fragment.
                val frag = t as FacebookFragment
                frag.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://privacy.example/privacy.html")
                    )
                )
            }

            21 -> {
                // Pauses and clears the animation before dismissing, so the view stops playing
                // once the sheet closes.
                val lottieView = (t as AnimationSheetBinding).animationView
                lottieView.pauseAnimation()
                lottieView.clearAnimation()
                (a as j).dismiss()
            }

            22 -> {
                SharedState.clickCount++
                val now = SystemClock.elapsedRealtime()
                val frag = t as UrlInputFragment
                // Ignore clicks that come too soon after the previous one
                if (now - frag.timestamp > frag.timeoutMillis) {
                    // The timestamp is updated before the input is validated, so even a rejected
                    // short input starts a new waiting window.
                    frag.timestamp = SystemClock.elapsedRealtime()
                    val txt = frag.binding?.inputField?.text
                    val trimmed = txt?.trim()
                    // A null field becomes the four-character text "null" here, so it is handled
                    // like any input under 15 characters: the title text is shown and nothing is
                    // sent.
                    if (trimmed.toString().length < 15) {
                        frag.binding?.titleText?.setVisibility(View.VISIBLE)
                        return
                    } else {
                        val cm =
                            frag.requireContext().getSystemService("connectivity") as ConnectivityManager
                        val network = cm.activeNetwork
                        val caps = network?.let { cm.getNetworkCapabilities(it) }
                        // Requires capability 12 on the active network. With no active network or
                        // no capabilities, no report is sent and the no-internet dialog appears
                        // instead.
                        val online = caps?.hasCapability(12) ?: false
                        if (online) {
                            val binding = frag.binding
                            // This order fixes where each checkbox's state sits in the sent array.
                            // A missing binding or view contributes id 0.
                            val ids = listOf<Int>(
                                binding?.firstCheckBox?.id ?: 0,
                                binding?.optionViewF?.id ?: 0,
                                binding?.optionViewC?.id ?: 0,
                                binding?.optionViewE?.id ?: 0,
                                binding?.optionViewB?.id ?: 0,
                                binding?.optionViewA?.id ?: 0,
                                binding?.secondCheckBox?.id ?: 0,
                                binding?.optionViewD?.id ?: 0
                            )
                            // Example: with only the first and last boxes checked, Gson encodes
                            // the list as [true,false,false,false,false,false,false,true]. A box
                            // that is not found counts as false.
                            val selections = ArrayList<Boolean>(8)
                            for (i in 0 until 8) {
                                selections.add(
                                    (a as View).findViewById<MaterialCheckBox>(ids[i])
                                        ?.isChecked ?: false
                                )
                            }
                            // A missing package entry is logged and leaves pkgInfo null, so the
                            // version is sent as an empty string.
                            val pkgInfo = try {
                                frag.context?.packageManager?.getPackageInfo(
                                    frag.context?.packageName.toString(), 0
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                null
                            }
                            val sdk = Build.VERSION.SDK_INT.toString()
                            val version = pkgInfo?.versionName ?: ""
                            val fakeId = frag.resources.getString(R.string.fake)
                            val pkg = frag.context?.packageName.toString()
                            val encoded = Gson().toJson(selections)
                            // A null field converts to the text "null" and is sent as is. Only an
                            // empty field is replaced by the R.string.fake text.
                            val otherCause = frag.binding?.inputField?.text.toString().let {
                                if (it.isEmpty()) frag.getString(R.string.fake) else it
                            }
                            // The Retrofit client is built once and cached in NetworkHelper. Later
                            // reports reuse it with the same base URL (the setting "reportBaseUrl"
                            // when set), interceptor and 100-second timeouts.
                            if (NetworkHelper.retrofit == null) {
                                val retrofitBuilder = Retrofit.Builder()
                                retrofitBuilder.baseUrl(AppPreferences.prefs?.getString("reportBaseUrl", null) ?: "https://api.example/api/")
                                val clientBuilder = OkHttpClient.Builder()
                                clientBuilder.addInterceptor(ApiInterceptor())
                                clientBuilder.connectTimeout(100L, TimeUnit.SECONDS)
                                clientBuilder.readTimeout(100L, TimeUnit.SECONDS)
                                retrofitBuilder.client(clientBuilder.build())
                                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
                                NetworkHelper.retrofit = retrofitBuilder.build()
                            }
                            // The cached instance is non-null here, because the block above builds
                            // it when absent.
                            val service = NetworkHelper.retrofit!!.create(ApiService::class.java)
                            val call =
                                service.sendReport(
                                    fakeId,
                                    pkg,
                                    encoded,
                                    otherCause,
                                    Build.MODEL,
                                    sdk,
                                    version
                                )
                            // The request is sent asynchronously, and its outcome goes to
                            // ReportCallback, which holds the fragment.
                            call.enqueue(ReportCallback(frag, 4))
                        } else {
                            // Reached only when the length and debounce checks pass but no network
                            // with capability 12 is found.
                            NetworkHelper.showNoInternetDialog(frag.requireActivity())
                        }
                    }
                }
            }

            23 -> {
                // Posting defers InProgressRunnable until this click returns, running it on the
                // target view's UI thread.
                SharedState.clickCount++
                val runnable = InProgressRunnable(a as InProgressFragment, 0)
                (t as View).post(runnable)
            }

            // The dialog is dismissed before the fragment's onConfirmed runs.
            24 -> {
                (a as j).dismiss()
                (t as PinLockFragment).onConfirmed()
            }

            else -> {
                (a as j).dismiss()
                // After the dialog is dismissed, starts ActivityXLogin using the fragment's
                // context.
                val fragment = t as TwitterLinkFragment
                fragment.startActivity(Intent(fragment.context, ActivityXLogin::class.java))
            }
        }
    }
}
