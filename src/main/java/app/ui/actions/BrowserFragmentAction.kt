/*
 * Routes the home screen's UI callbacks: each instance holds the fragment and a case number, and
 * `invoke` runs the branch for that number on whatever value it is given. Many branches act as
 * LiveData observers: they act on a `true` or non-empty value, then post `false`, `null` or `""`
 * back to the same LiveData so the event is not handled twice. Several branches chain by building
 * new instances with other case numbers: 3 leads to 17 and then 18 for the visited-site list, and
 * 7 leads to 13–16 and then 19 or 20 for status-folder access. Delayed work goes through a
 * `Handler` on the main looper, and all state lives in the fragment, its view model and its
 * preferences.
 */
package app.ui.actions

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import android.widget.RadioGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.AdHelper
import app.ads.AppUtils
import app.ads.CountClickListener
import app.ads.DismissClickListener
import app.ads.MultiActionClickListener
import app.binding.RadioDialogBinding
import app.common.ActionRunnable
import app.dialogs.DialogUtils
import app.dispatch2.CallbackDispatcher
import app.dispatch2.DetailsListLoader
import app.dispatch2.ObserverFunctionWrapper
import app.home.PinKeyHolder as OnSuggestionClickInterface
import strings.PathJoiner
import com.google.android.material.bottomsheet.BottomSheetDialog
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.activity.MainActivity
import free.video.downloader.statussaver.activity.WhatsappPermission
import free.video.downloader.statussaver.model.NewTabs
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * `caseId` picks the branch in `invoke`; any number without its own branch falls through to the
 * final `else`, which treats the value as an `ArrayList<String>`. Because the class is a
 * `Function1`, instances can be handed to observers, `AppUtils.isLive`, dialogs and observer
 * wrappers as plain callbacks.
 */
class BrowserFragmentAction(private val fragment: HomeFragment, private val caseId: Int) : Function1<Any?, Unit> {
    /**
     * The type of `p1` depends on the case: a Boolean flag, a String, a list, a `LiveData`, a
     * `NewTabs` or an `Activity`. The unchecked `as` casts throw when a caller passes the wrong
     * type.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> if (p1 == true) {
                val scrollView = fragment.binding?.tertiaryButton as NestedScrollView?
                if (scrollView != null) {
                    // Scrolls by the negative of the current offset so the view ends at the
                    // top-left over 1000 ms; for example, at scrollY 640 it scrolls by -640.
                    scrollView.smoothScrollBy(0 - scrollView.scrollX, 0 - scrollView.scrollY, 1000)
                }
                // Posting `false` resets the trigger so a later `true` fires again; `postValue`
                // delivers on the main thread at a later point.
                fragment.viewModel.errorLiveData.postValue(false)
            }

            1 -> if (p1 == true) {
                // The static editing flag is cleared on every `true` event, even when the query
                // field has no focus.
                HomeFragment.isEditingQuery = false
                // The query text is cleared and suggestions are dismissed only when the field has
                // focus; `videoLiveData` is reset in both cases.
                if ((fragment.binding != null) && fragment.binding!!.playerView.hasFocus()) {
                    fragment.binding?.playerView?.clearFocus()
                    (fragment.binding?.playerView as AppCompatEditText?)?.setText("")
                    fragment.dismissSuggestions()
                }
                fragment.viewModel.videoLiveData.postValue(false)
            }

            2 -> if (p1 == true) {
                val mainHandler = Handler(Looper.getMainLooper())
                // Runs reset variant 2 one second later; unlike its neighbours, this branch does
                // not reset the LiveData that triggered it.
                mainHandler.postDelayed(ViewStateResetRunnable(fragment, 2), 1000)
            }

            3 -> {
                // p1 is the LiveData itself, not its value: Room's LiveData holds no value until it
                // is observed, so it is observed here, and each non-empty list chains to case 17.
                val liveData = p1 as LiveData<*>
                // Observing with `viewLifecycleOwner` ties the observer to the fragment's view, so
                // it stops when the view is destroyed. Each run of case 3 adds another observer.
                liveData.observe(fragment.viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { lst ->
                    if (lst is List<*> && !lst.isEmpty()) BrowserFragmentAction(fragment, 17).invoke(lst)
                })
            }

            4 -> {
                // A zero count is shown as "1", so the label never reads 0. A null count leaves the
                // label as it is.
                val size = p1 as Int?
                if (size == 0) {
                    if (fragment.binding != null) {
                        fragment.binding!!.titleText?.text = "1"
                    }
                } else if (fragment.binding != null && size != null) {
                    fragment.binding!!.titleText?.text = size.toString()
                }
            }

            5 -> if (p1 == true) {
                // `setValue` is synchronous and must run on the main thread, which holds here
                // because LiveData observers are called there.
                fragment.requestStoragePermissions()
                fragment.viewModel.playLiveData.setValue(false)
            }

            6 -> {
                // A null value makes this non-null cast throw. An empty string is ignored, and in
                // that case `bioLiveData` is not reset.
                val text = p1 as String
                if (text.length > 0) {
                    (fragment.binding?.playerView as AppCompatEditText?)?.setText(text)
                    // After the text is copied into the query field, the LiveData is reset to
                    // `null` so the text is not applied again.
                    fragment.viewModel.bioLiveData.setValue(null)
                }
            }

            7 -> {
                val url = p1 as String
                if (url.length > 0 && url != "") {
                    // While the "appRestart" preference is true, the whole branch is skipped,
                    // including the reset at the end.
                    if (fragment.preferences.prefs?.getBoolean("appRestart", false) != true) {
                        (fragment.binding?.playerView as AppCompatEditText?)?.setText("")
                        // The query field and the suggestion popup are cleared before the value is
                        // dispatched, for every keyword and for plain URLs.
                        fragment.dismissSuggestions()
                        when (url) {
                            "whatsapp" -> {
                                // Before Android 11 the four folder paths are probed in order and
                                // the first that exists wins. The two Business paths also store
                                // "wb" in preferences before asking for permissions. If none
                                // exists, case 13 shows a message through `isLive`.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                    when {
                                        AppUtils.statusFolderExists("WhatsApp/Media/.Statuses") -> fragment.requestStoragePermissions()
                                        AppUtils.statusFolderExists("WhatsApp Business/Media/.Statuses") -> {
                                            fragment.preferences.putString("whatsapp", "wb")
                                            fragment.requestStoragePermissions()
                                        }

                                        AppUtils.statusFolderExists("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") -> fragment.requestStoragePermissions()
                                        AppUtils.statusFolderExists("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses") -> {
                                            fragment.preferences.putString("whatsapp", "wb")
                                            fragment.requestStoragePermissions()
                                        }

                                        else -> AppUtils.isLive(fragment, BrowserFragmentAction(fragment, 13))
                                    }
                                } else {
                                    // On Android 11 and later only the two scoped-storage paths
                                    // are checked. A stored boolean per folder decides the route:
                                    // if it is true, permissions are requested directly; if it is
                                    // false, case 14 or 15 opens the folder-access dialog. If
                                    // neither folder exists, case 16 shows a message.
                                    if (AppUtils.statusFolderExists("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")) {
                                        if (fragment.preferences.prefs!!.getBoolean("WHATSAPP_STATUS", false)) {
                                            fragment.requestStoragePermissions()
                                        } else {
                                            AppUtils.isLive(fragment, BrowserFragmentAction(fragment, 14))
                                        }
                                    } else if (AppUtils.statusFolderExists("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                                        if (fragment.preferences.prefs!!.getBoolean("WHATSAPP_BUSINESS_STATUS", false)) {
                                            fragment.requestStoragePermissions()
                                        } else {
                                            AppUtils.isLive(fragment, BrowserFragmentAction(fragment, 15))
                                        }
                                    } else {
                                        AppUtils.isLive(fragment, BrowserFragmentAction(fragment, 16))
                                    }
                                }
                            }

                            "Facebook" -> {
                                // The named pages open inside the app, the footer is shown and the
                                // view-model flag is cleared; "Facebook" and "History" follow
                                // identical steps.
                                fragment.viewModel.openUrl("Facebook")
                                fragment.viewModel.footerLiveData.postValue(true)
                                fragment.viewModel.setFlag(false)
                            }

                            "History" -> {
                                fragment.viewModel.openUrl("History")
                                fragment.viewModel.footerLiveData.postValue(true)
                                fragment.viewModel.setFlag(false)
                            }

                            "Feedback" -> {
                                // This branch and the "Bookmark" branch only post `true`; the
                                // observers of those LiveData do the actual work.
                                fragment.viewModel.saveLiveData.postValue(true)
                            }

                            "Bookmark" -> {
                                fragment.viewModel.cancelLiveData.postValue(true)
                            }

                            else -> {
                                // Any other value is treated as a URL or search text, and it is
                                // acted on only when the device is online.
                                if (AppUtils.isInternetConnected(fragment.requireActivity())) {
                                    AppUtils.hideKeyboard(fragment.binding?.playerView)
                                    fragment.preferences.putBoolean("linkSearch", false)
                                    // Clears `openUrlLiveData` before navigation so that stale tab
                                    // requests are not replayed.
                                    fragment.viewModel.openUrlLiveData.postValue(null)
                                    // The URL is handed to `ActionRunnable` case 18, which is
                                    // passed to the interstitial helper together with the ads
                                    // flag.
                                    AdHelper.showInterstitial(fragment.requireActivity(), ActivitySplash.enableAds, ActionRunnable(18, fragment, url))
                                    // When a search is in progress or `isFlagL` is set, view state
                                    // is reset through variant 0 after 500 ms.
                                    if (fragment.isSearching || HomeFragment.isFlagL) {
                                        val mainHandler = Handler(Looper.getMainLooper())
                                        mainHandler.postDelayed(ViewStateResetRunnable(fragment, 0), 500)
                                    }
                                } else {
                                    // When offline, only the dialog appears; nothing is opened and
                                    // the "linkSearch" preference is left as it was.
                                    DialogUtils.showNoInternetDialog(fragment.requireActivity())
                                }
                            }
                        }
                        // Posting `""` resets the trigger. Case 7 ignores empty strings, so this
                        // reset cannot start the branch again.
                        fragment.viewModel.renameLiveData.postValue("")
                    }
                }
            }

            8 -> {
                val clipboardText = p1 as String?
                if (clipboardText != null && clipboardText.length > 0) {
                    // The browser fragment's presence, found by its "loadWebView" tag, decides
                    // which delayed runnable variant is used below.
                    val loadFragment = fragment.activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? BrowserFragment
                    // Text with this prefix is written back to the clipboard and saved under
                    // "copiedTextSaved"; clipboard failures are ignored.
                    if (clipboardText.startsWith("https://twitter.com/", false)) {
                        val context = fragment.requireActivity()
                        try {
                            val copyClipboard = context.getSystemService("clipboard") as? ClipboardManager
                            val copyClip = ClipData.newPlainText("label", clipboardText)
                            copyClipboard?.setPrimaryClip(copyClip)
                        } catch (e: Exception) {
                            // do nothing
                        }
                        fragment.preferences.putString("copiedTextSaved", clipboardText)
                    }
                    fragment.viewModel.selectionLiveData.setValue(true)
                    // `pendingQuery` is set before the delayed runnables are posted, so it is
                    // already in place when they run 400 ms later.
                    fragment.pendingQuery = clipboardText
                    // With no browser open, variant 1 runs. With a browser open, tabs are
                    // reloaded, the tab count is raised and published, and variant 2 runs.
                    if (loadFragment == null) {
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.postDelayed(FragmentActionRunnable(fragment, clipboardText, 1), 400)
                    } else {
                        fragment.viewModel.reloadTabs()
                        // The stored tab count is incremented; for example, 2 becomes 3. A missing
                        // key counts as 0, so the first value written is 1.
                        val number = fragment.preferences.prefs!!.getInt("num_of_tabs", 0) + 1
                        fragment.preferences.putInt(number, "num_of_tabs")
                        fragment.viewModel.suggestionsLiveData.postValue(number)
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.postDelayed(FragmentActionRunnable(fragment, clipboardText, 2), 400)
                    }
                    // Resets the trigger whichever route was taken above.
                    fragment.viewModel.bookmarkLiveData.postValue(null)
                    val context = fragment.requireContext()
                    try {
                        val clipboard = context.getSystemService("clipboard") as? ClipboardManager
                        // Replaces the clipboard with an empty plain-text clip, including just
                        // after the branch above copied a link into it.
                        val clip = ClipData.newPlainText("", "")
                        clipboard?.setPrimaryClip(clip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            9 -> {
                // The value sits in a `Ref.ObjectRef` so that `CallbackDispatcher` case 22
                // receives the same mutable holder that this branch rewrites.
                val clipboardText = Ref.ObjectRef<String?>()
                clipboardText.element = p1 as String?
                if (clipboardText.element != null) {
                    if (clipboardText.element!!.length > 0) {
                        if ((clipboardText.element!!).contains("https://", false)) {
                            val text = clipboardText.element!!
                            clipboardText.element = "https://" + text.substringAfter("https://", text)
                        }
                        try {
                            // Malformed text makes the `URL` constructor throw; the outer catch
                            // then skips both routes, but `statusLiveData` is still reset.
                            val hostUrl = URL(clipboardText.element).host
                            if (hostUrl.contains("facebook.com", false) || hostUrl.contains("fb.watch", false) || hostUrl.contains("instagram.com", false)) {
                                fragment.viewModel.selectionLiveData.setValue(true)
                                fragment.viewModel.openLiveData.postValue(clipboardText.element)
                            } else {
                                val callback = CallbackDispatcher(22, fragment, clipboardText)
                                val activity = fragment.activity
                                // The callback runs only while the fragment is attached and its
                                // activity is neither finishing nor destroyed.
                                if (activity != null && fragment.isAdded && !fragment.isDetached) {
                                    try {
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            callback.invoke(activity)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Resets the trigger for any non-null value, including an empty string.
                    fragment.viewModel.statusLiveData.postValue(null)
                }
            }

            10 -> {
                val tabName = p1 as String?
                if (!(tabName == null || tabName.isEmpty() == true)) {
                    val fragmentManager = fragment.requireActivity().supportFragmentManager
                    val loadFragment = fragmentManager.findFragmentByTag("loadWebView") as? BrowserFragment
                    val loadSettingFragment = fragmentManager.findFragmentByTag("loadSettings") as? SettingsFragment
                    val loadBookmarkFragment = fragmentManager.findFragmentByTag("loadBookmark") as? BookmarksFragment
                    val loadHistoryFragment = fragmentManager.findFragmentByTag("loadHistory") as? HistoryFragment
                    val loadFacebookFragment = fragmentManager.findFragmentByTag("loadFacebook") as? FacebookFragment
                    val loadTwitterFragment = fragmentManager.findFragmentByTag("loadTwitter") as? TwitterLinkFragment
                    // With no browser fragment, every tab name except "Home" hides the keyboard
                    // and opens the tab.
                    if (loadFragment == null) {
                        if (tabName != "Home") {
                            try {
                                // Any failure here, including a null binding hitting `!!`, is
                                // caught and logged, and the tab still opens.
                                val imm = fragment.binding?.playerView?.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(fragment.binding?.playerView!!.windowToken, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            fragment.openUrl(tabName)
                        }
                    } else {
                        // With a browser open and at least one of the five tagged fragments
                        // missing, only the six listed names open; any other name is ignored.
                        if ((loadSettingFragment == null) || (loadBookmarkFragment == null) || (loadHistoryFragment == null) || (loadFacebookFragment == null) || (loadTwitterFragment == null)) {
                            when (tabName) {
                                "History" -> fragment.openUrl(tabName)
                                "Facebook" -> fragment.openUrl(tabName)
                                "Twitter" -> fragment.openUrl(tabName)
                                "Settings" -> fragment.openUrl(tabName)
                                "Whatsapp" -> fragment.openUrl(tabName)
                                "Bookmark" -> fragment.openUrl(tabName)
                            }
                        } else {
                            // When all five tagged fragments exist, only this one tab name is
                            // opened.
                            if (tabName == "Whatsapp") {
                                fragment.openUrl(tabName)
                            }
                        }
                    }
                    // Reset with `setValue`, which is synchronous, so the same name is not handled
                    // twice.
                    fragment.viewModel.openUrlLiveData.setValue(null)
                }
            }

            11 -> {
                val activity = p1 as Activity
                val actionHandler = UiActionHandler(fragment, 3)
                val bottomSheetDialog = BottomSheetDialog(activity)
                // Inflates with no parent, so the root carries no parent layout params until
                // `setContentView` attaches it.
                val view = activity.layoutInflater.inflate(2131558563, null, false)

                // Every listed child must exist, as in a generated view binding
                fun requireChild(id: Int): View = androidx.viewbinding.ViewBindings.findChildViewById(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Children that are only checked for existence: a missing one throws here, before
                // the dialog is shown.
                requireChild(2131362543)
                requireChild(2131362544)
                requireChild(2131362545)
                requireChild(2131362546)
                requireChild(2131362547)
                requireChild(2131362548)
                requireChild(2131362549)
                val secondActionText = requireChild(2131362919) as AppCompatTextView
                val fifthActionText = requireChild(2131362925) as AppCompatTextView
                val eighthActionText = requireChild(2131362926) as AppCompatTextView
                val thirdActionText = requireChild(2131362927) as AppCompatTextView
                val firstActionText = requireChild(2131362928) as AppCompatTextView
                val fourthActionText = requireChild(2131362938) as AppCompatTextView
                val seventhActionText = requireChild(2131362940) as AppCompatTextView
                val sixthActionText = requireChild(2131362942) as AppCompatTextView
                requireChild(2131363368)

                // The layout root must be a `ConstraintLayout`, or this cast throws.
                bottomSheetDialog.setContentView(view as ConstraintLayout)
                bottomSheetDialog.show()
                // All eight options share one `UiActionHandler` (case 3) and the dialog; the index
                // 0–7 is what tells the clicks apart.
                firstActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 0))
                secondActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 1))
                thirdActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 2))
                fourthActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 3))
                fifthActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 4))
                sixthActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 5))
                seventhActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 6))
                eighthActionText.setOnClickListener(CountClickListener(actionHandler, bottomSheetDialog, 7))
            }

            12 -> {
                val newTab = p1 as NewTabs?
                if (newTab != null) {
                    // When the repository is enabled, the tab is not opened; reset variant 1 runs
                    // 800 ms later instead.
                    if (!fragment.viewModel.repository.enabled) {
                        val manager = fragment.activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? BrowserFragment
                        val flag = manager == null
                        if (!flag) {
                            // An open browser is closed before a tab other than "Home" is opened
                            // in its place.
                            manager!!.closeBrowser(true)
                            if (newTab.hostUrl != "Home") {
                                fragment.openUrl(newTab.hostUrl)
                            }
                        } else {
                            if (newTab.hostUrl != "Home") {
                                // With no browser open, `CallbackDispatcher` case 23 receives the
                                // URL and runs only while the activity is alive.
                                val openTab = CallbackDispatcher(23, newTab.hostUrl, fragment)
                                val activity = fragment.activity
                                if (activity != null && fragment.isAdded && !fragment.isDetached) {
                                    try {
                                        if (!activity.isFinishing && !activity.isDestroyed) {
                                            openTab.invoke(activity)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // `openUrlLiveData` is reset only on this no-browser path; the other
                            // two paths leave it unchanged.
                            fragment.viewModel.openUrlLiveData.setValue(null)
                        }
                    } else {
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.postDelayed(ViewStateResetRunnable(fragment, 1), 800)
                    }
                }
            }

            13 -> {
                // Case 16 shows this same message.
                DialogUtils.showMessage(p1 as Activity, fragment.getString(R.string.download))
            }

            14 -> {
                // Case 14 shows the dialog with `true` and continues to case 20; case 15 shows it
                // with `false` and continues to case 19.
                DialogUtils.showPermissionDialog(p1 as Activity, true, BrowserFragmentAction(fragment, 20))
            }

            15 -> {
                DialogUtils.showPermissionDialog(p1 as Activity, false, BrowserFragmentAction(fragment, 19))
            }

            16 -> {
                DialogUtils.showMessage(p1 as Activity, fragment.getString(R.string.download))
            }

            17 -> {
                // The list is loaded only while the web view is not loaded.
                if (!fragment.isWebViewLoaded) {
                    val viewModel = fragment.viewModel
                    // A fresh LiveData replaces the old one before the loader starts, so observers
                    // of the old instance receive nothing from this load.
                    viewModel.captionsLiveData = androidx.lifecycle.H_2<Any?>()
                    // The loader runs on the `Default` dispatcher, off the main thread, and the
                    // new LiveData is observed right after the launch.
                    coroutines.CoroutineBuilders.launch(coroutines.CoroutineBuilders.createScope(kotlinx.coroutines.Dispatchers.Default), null, DetailsListLoader(viewModel, null), 3)
                    val liveData = viewModel.captionsLiveData
                    // Each emission is wrapped as observer variant 7 and passed on to case 18.
                    liveData.observe(fragment.viewLifecycleOwner, ObserverFunctionWrapper(7, BrowserFragmentAction(fragment, 18)))
                }
            }

            18 -> {
                val urls = p1 as List<Any?>
                if (urls.isEmpty() == false) {
                    if (fragment.binding != null) {
                        // The panel becomes visible for any non-empty list; an empty list hides
                        // the views through `hideSeeMoreViews` instead.
                        fragment.binding!!.rightPanel.visibility = View.VISIBLE
                    }
                    // Three or more items show the subtitle and set "seeMoreVisited" to true.
                    // Fewer hide the subtitle and set it to false. The list is shown in both
                    // cases.
                    if (urls.size >= 3) {
                        if (fragment.binding != null) {
                            fragment.binding!!.subtitleText.visibility = View.VISIBLE
                        }
                        if (fragment.binding != null) {
                            fragment.binding!!.recyclerView!!.visibility = View.VISIBLE
                        }
                        fragment.preferences.putBoolean("seeMoreVisited", true)
                    } else {
                        fragment.preferences.putBoolean("seeMoreVisited", false)
                        if (fragment.binding != null) {
                            fragment.binding!!.subtitleText.visibility = View.GONE
                        }
                        if (fragment.binding != null) {
                            fragment.binding!!.recyclerView!!.visibility = View.VISIBLE
                        }
                    }
                    val clickHandler = OnSuggestionClickInterface(fragment)
                    // The adapter must already exist, or `!!` throws.
                    val adapter = fragment.suggestionAdapter!!
                    adapter.listener = clickHandler
                    // The adapter's own list is replaced in place, and `notifyDataSetChanged` then
                    // redraws every row. For example, two URLs hide the subtitle and show two
                    // rows.
                    val items = adapter.items as ArrayList<Any?>
                    items.clear()
                    items.addAll(urls)
                    adapter.notifyDataSetChanged()
                } else {
                    fragment.hideSeeMoreViews()
                }
            }

            19 -> {
                if (p1 == true) {
                    val activity = fragment.requireActivity() as? MainActivity
                    if (activity != null) {
                        val sm = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                        // Despite its name, `targetSdkVersion` holds the URL-encoded scoped folder
                        // path.
                        val targetSdkVersion = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
                        // Get whatsapp business status dir
                        var whatsapp_business_dir = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
                        // If the scoped folder exists under external storage, its encoded path is
                        // used; otherwise the encoded legacy path is used.
                        val wdir = PathJoiner.join(StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, whatsapp_business_dir)
                        whatsapp_business_dir = if ((File(wdir).isDirectory)) {
                            targetSdkVersion
                        } else {
                            "WhatsApp%20Business%2FMedia%2F.Statuses"
                        }
                        val whatsapp_business_dir_intent: Intent
                        whatsapp_business_dir_intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android 10 and later, the initial URI is taken from the volume's
                            // own tree intent, "/root/" is changed to "/document/", and "%3A" (an
                            // encoded colon) plus the encoded path is appended. For example,
                            // ".../root/primary" becomes ".../document/primary%3A<path>".
                            val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                            var scheme = (intent.getParcelableExtra<Parcelable>(DocumentsContract.EXTRA_INITIAL_URI) as Uri).toString()
                            scheme = scheme.replace("/root/", "/document/", false)
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("$scheme%3A$whatsapp_business_dir"))
                            intent
                        } else {
                            // Below Android 10, a plain tree-picker intent is used, with the bare
                            // encoded relative path as its initial URI.
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(whatsapp_business_dir))
                            intent
                        }
                        // The persistable and prefix grant flags are requested together with read
                        // and write access.
                        whatsapp_business_dir_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                        try {
                            // The result returns to the activity under its Business request code;
                            // a launch failure is only logged.
                            activity.startActivityForResult(whatsapp_business_dir_intent, activity.whatsappBusinessRequestCode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The permission activity is started right after the picker, with a "call"
                        // extra that case 20 does not set.
                        val intent = Intent(activity, WhatsappPermission::class.java)
                        intent.putExtra("call", "whatsapp")
                        activity.startActivity(intent)
                    }
                }
            }

            20 -> {
                if (p1 == true) {
                    val activity = fragment.requireActivity() as? MainActivity
                    if (activity != null) {
                        val sm = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                        // Mirrors case 19 with the standard folder paths and
                        // `whatsappRequestCode`; the only other difference is the missing "call"
                        // extra.
                        val targetSdkVersion = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                        // Get whatsapp status dir
                        var whatsapp_dir = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
                        val wdir = PathJoiner.join(StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, whatsapp_dir)
                        // Chooses between the encoded scoped path and the encoded legacy path,
                        // depending on whether the scoped folder exists.
                        whatsapp_dir = if (File(wdir).isDirectory == true) {
                            targetSdkVersion
                        } else {
                            "WhatsApp%2FMedia%2F.Statuses"
                        }
                        val whatsapp_dir_intent: Intent
                        // The same "/root/" to "/document/" rewrite as case 19, followed by "%3A"
                        // and the chosen encoded path.
                        whatsapp_dir_intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                            var scheme = (intent.getParcelableExtra<Parcelable>(DocumentsContract.EXTRA_INITIAL_URI) as Uri).toString()
                            scheme = scheme.replace("/root/", "/document/", false)
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("$scheme%3A$whatsapp_dir"))
                            intent
                        } else {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(whatsapp_dir))
                            intent
                        }
                        whatsapp_dir_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                        try {
                            // A launch failure is logged, and the permission activity still
                            // starts.
                            activity.startActivityForResult(whatsapp_dir_intent, activity.whatsappRequestCode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val intent = Intent(activity, WhatsappPermission::class.java)
                        activity.startActivity(intent)
                    }
                }
            }

            21 -> if (p1 == true) {
                val permissions = listOf(
                    *arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ).toTypedArray()
                // Requests read and write external storage together; the launcher's own callback
                // handles the result.
                fragment.permissionLauncher.launch(permissions)
            }
            22 -> {
                val activity = p1 as Activity
                val bottomSheetDialog = BottomSheetDialog(activity)
                // Inflated with the fragment's inflater, while the dialog itself is built on the
                // activity passed in.
                val binding = RadioDialogBinding.inflate(fragment.layoutInflater)
                bottomSheetDialog.setContentView(binding.autoPlaySetting as ConstraintLayout)
                bottomSheetDialog.show()
                val rawCode = Ref.ObjectRef<String?>()
                // A missing "selectedEngine" key reads as "", and the current engine is
                // preselected only when the stored value is non-null.
                rawCode.element = fragment.preferences.prefs?.getString("selectedEngine", "")
                rawCode.element?.let { code ->
                    UiActionHandler.selectSearchEngine(rawCode, fragment, binding, code)
                }

                (binding.bitrateSetting as RadioGroup).setOnCheckedChangeListener(SearchEngineCheckListener(rawCode, fragment, binding))

                (binding.saveSetting as View).setOnClickListener(SearchEngineClickListener(rawCode, fragment, binding, 0))

                (binding.languageChoice as View).setOnClickListener(SearchEngineClickListener(rawCode, fragment, binding, 1))

                (binding.volumeSetting as View).setOnClickListener(SearchEngineClickListener(rawCode, fragment, binding, 2))

                (binding.downloadSetting as View).setOnClickListener(MultiActionClickListener(rawCode, fragment, bottomSheetDialog, 6))

                (binding.notifySetting as View).setOnClickListener(DismissClickListener(bottomSheetDialog, 9))
            }

            else -> {
                // The fallback branch for every case number without its own branch: it builds and
                // shows the suggestion list.
                val urls = p1 as ArrayList<String>
                val filteredUrls = ArrayList<String>()

                val query = (fragment.binding?.playerView as AppCompatEditText?)?.text?.toString() ?: ""
                for (url in fragment.pendingLinks) {
                    if (url.contains(".$query", false)) {
                        filteredUrls.add(url)
                    }
                }
                // Matching pending links come first, and the incoming URLs are appended after
                // them.
                filteredUrls.addAll(urls)
                // The scroll helper is updated only when there are two or more items.
                if (filteredUrls.size > 1) {
                    fragment.scrollHelper.setItems(filteredUrls)
                }
                if (fragment.popupWindow == null) {
                    // With no popup, one is shown even when the list is empty. With a popup, an
                    // empty list dismisses it, clears the field and hides the shared view.
                    DialogUtils.showSuggestionsPopup(fragment.requireActivity(), fragment.binding?.playerView, MultiActionLambda(fragment, 1))
                } else {
                    if (filteredUrls.isEmpty() == true) {
                        fragment.popupWindow?.dismiss()
                        fragment.popupWindow = null
                        HomeFragment.suggestionsView?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
