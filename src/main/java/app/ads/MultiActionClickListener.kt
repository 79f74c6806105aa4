/*
 * Serves as one View.OnClickListener for several screens: the action number picks a branch, and
 * that branch casts the untyped source, host and dialog fields to whatever its screen passed, so a
 * caller that supplies other types gets a ClassCastException on click. Branches 1 and 2 and the
 * default branch increment the shared SharedState.clickCount before doing their work. Several
 * branches end by dismissing a bottom sheet, while branch 2 keeps it open on invalid input. The
 * language branch shares its ad-then-continue steps between the config-loaded and
 * config-not-loaded paths, which differ only in the enableAds check and the mode given to
 * LanguageNextAction.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.ListRowBinding as r1_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.actions.BrowserFragment
import app.ui.actions.FacebookFragment as LoginHostFragment
import app.download.ui.MultiViewAdapter as CategoryAdapter
import app.download.ui.ThumbnailViewHolder as CategoryViewHolder
import com.google.android.material.textfield.TextInputEditText
import app.binding.AddFolderDialogBinding
import free.video.downloader.statussaver.MyApp
import free.video.downloader.statussaver.activity.ActivityFbLogin
import free.video.downloader.statussaver.activity.ActivityLanguage
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.activity.ActivityViewImage
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity
import free.video.downloader.statussaver.activity.PlayerActivity
import free.video.downloader.statussaver.fragment.InProgressFragment
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import navigation.LanguageNextAction
import app.util.CoroutineScopeFactory as FolderRegistry
import app.ads.AppPrefs as PrefsManager
import app.ads.StoriesStore as SharedPrefsHolder
import app.ads.AdHelper as InterstitialAdHolder
import app.ads.ActivityAdCallback as InterstitialContentCallback
import app.ads.StoragePaths as DownloadFolders

/**
 * Click listener shared by several screens, selected by [action]:
 *  - 0 : hides the keyboard, clears the handler and dismisses the sheet
 *  - 1 : applies the chosen language and continues, showing an interstitial when one is loaded
 *  - 2 : creates a new download folder from the entered name
 *  - 3 : toggles the selection of a category
 *  - 4 : dismisses the sheet and opens the Facebook login screen
 *  - 5 : opens a media file in the player or the image viewer
 *  - 6 : saves the selected engine
 *  - otherwise : opens a download in the player
 */
class MultiActionClickListener(
    val source: Any?,
    val host: Any?,
    val dialog: Any?,
    val action: Int
) : View.OnClickListener {

    /**
     * Fixes action to 4 and maps the arguments as dialog to dialog, fragment to source and
     * activity to host.
     */
    constructor(dialog: com.google.android.material.bottomsheet.BottomSheetDialog, source: LoginHostFragment, host: Activity) : this(
        source,
        host,
        dialog,
        4
    ) {
    }
    override fun onClick(view: View?) {
        val contextObj = dialog
        val hostObj = host
        val sourceObj = source

        when (action) {
            0 -> {
                // Action 0 expects a ListRowBinding as source, a Handler as host and a
                // BottomSheetDialog as dialog. The keyboard is hidden before the handler is
                // cleared and the sheet is dismissed.
                val focusedView: View? = (sourceObj as r1_2).u as ConstraintLayout?
                try {
                    val imm = focusedView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    imm as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView!!.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (hostObj as Handler).removeCallbacksAndMessages(null)
                (contextObj as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }

            1 -> {
                SharedState.clickCount++
                val language = sourceObj as ActivityLanguage
                // Only an enabled language screen saves anything. Here host and dialog are
                // ObjectRef holders of strings: the host's element is stored as
                // "selectedLanguage", and the dialog's element sets the locale and is also written
                // to the shared prefs.
                if (language.enabled) {
                    val value = language.languageStore.value as PrefsManager
                    val langCode = (hostObj as Ref.ObjectRef<*>).element as String?
                    value.setString("selectedLanguage", langCode)
                    // A null element falls back to "en", so "hi" gives Locale("hi") and null gives
                    // Locale("en").
                    val selectedLang = Locale(((contextObj as Ref.ObjectRef<*>).element as String?) ?: "en")
                    Locale.setDefault(selectedLang)
                    val config = Configuration()
                    config.locale = selectedLang
                    // The fresh Configuration carries only the new locale, and it is applied to
                    // this activity's resources so later lookups use it.
                    language.resources.updateConfiguration(config, language.resources.displayMetrics)
                    // If SharedPrefsHolder.prefs is null, the safe calls skip the write silently.
                    val selectedLangIdentifier = contextObj.element as String?
                    SharedPrefsHolder.prefs?.edit()?.putString("isLanguageWebBrowserInstaDownload", selectedLangIdentifier)?.apply()
                }

                // Used when the remote config has not loaded: an ad is shown whenever one is
                // loaded, with no enableAds check, and LanguageNextAction gets mode 0.
                val proceedWithAction = {
                    val adHandler = LanguageNextAction(language, 0)
                    val interstitialAd = InterstitialAdHolder.interstitialAd
                    if (interstitialAd == null) {
                        adHandler.proceed()
                    } else {
                        // The ad is shown first and isAdShowing is set. Then the content callback
                        // is attached with the next action, so the flow continues when the ad
                        // closes rather than right away.
                        interstitialAd.show(language)
                        MyApp.appManager?.isAdShowing = true
                        InterstitialAdHolder.interstitialAd?.setFullScreenContentCallback(InterstitialContentCallback(adHandler, language, 1))
                    }
                }

                // Once the config is loaded, enableAds decides whether an ad may appear, and
                // LanguageNextAction gets mode 1.
                if (ActivitySplash.isConfigLoaded) {
                    val enableAds = ActivitySplash.languageDone.enableAds
                    val adHandler = LanguageNextAction(language, 1)
                    if (enableAds) {
                        val interstitialAd = InterstitialAdHolder.interstitialAd
                        if (interstitialAd == null) {
                            adHandler.proceed()
                        } else {
                            interstitialAd.show(language)
                            MyApp.appManager?.isAdShowing = true
                            InterstitialAdHolder.interstitialAd?.setFullScreenContentCallback(InterstitialContentCallback(adHandler, language, 1))
                        }
                    } else {
                        // With ads disabled, the flow continues at once even if an ad is loaded.
                        adHandler.proceed()
                    }
                } else {
                    proceedWithAction()
                }
            }

            2 -> {
                // Action 2 expects an AddFolderDialogBinding as source, a
                // ChangeDownloadLocationActivity as host and a BottomSheetDialog as dialog.
                SharedState.clickCount++
                val binding = sourceObj as AddFolderDialogBinding
                val inputField = binding.nameInput as TextInputEditText
                // Validation uses the F0 result, and the folder path below is built from the same
                // trimmed text.
                val inputText = inputField.text?.let { it.trim() }.toString()
                // A whitespace-only name such as "   " trims to "" and only shows the error,
                // leaving the sheet open.
                if (inputText.length == 0) {
                    inputField.error = "Please enter valid name"
                    inputField.isFocusable = true
                } else {
                    val userInput = inputField.text?.toString() ?: "null"
                    val rootView: View? = binding.rootLayout as ConstraintLayout?
                    if (userInput == "") {
                        try {
                            val imm = rootView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            imm as InputMethodManager
                            imm.hideSoftInputFromWindow(rootView!!.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // The path is the storage root plus the trimmed name, so "  Music "
                        // becomes ".../Music".
                        val directory = File("${DownloadFolders.getStorageFile()}/$inputText")
                        // An existing folder or file with that name is rejected, and nothing is
                        // created.
                        if (directory.exists()) {
                            inputField.error = "Name already exists"
                            inputField.isFocusable = true
                        } else {
                            try {
                                val imm = rootView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                                imm as InputMethodManager
                                imm.hideSoftInputFromWindow(rootView!!.windowToken, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The keyboard is hidden before the directory tree is created.
                            directory.mkdirs()
                            val fragment = hostObj as ChangeDownloadLocationActivity
                            fragment.loadDirectories()
                            // Only the last path segment of the new directory is registered, in
                            // both DownloadFolders.pathSegments and FolderRegistry.
                            directory.name.let { folderName ->
                                DownloadFolders.pathSegments.add(folderName)
                                FolderRegistry.addPathItem(folderName)
                            }
                            // The directories are loaded once before and once after registration,
                            // and the list is refreshed before the sheet closes.
                            fragment.loadDirectories()
                            fragment.refreshDirectoryList()
                            (contextObj as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                        }
                    }
                }
            }

            3 -> {
                // Action 3 expects the adapter as source, the clicked row's holder as host and a
                // View as dialog; that View is used only for its context.
                val adapter = sourceObj as CategoryAdapter
                val holder = hostObj as CategoryViewHolder
                var selectedCategory: String? = (adapter.dataSource as List<String?>)[holder.bindingAdapterPosition]
                val selectedSet = adapter.items as MutableList<String?>
                // Whether the category is in adapter.items is its selection state, and each click
                // flips it.
                val firstSelected = selectedSet.contains(selectedCategory)
                val chipValue = contextObj as View
                val checkbox = holder.icon
                val categoryName = holder.title
                if (firstSelected) {
                    selectedSet.remove(selectedCategory)
                    // Deselected rows get one background, icon and text color resource; selected
                    // rows get the other set below.
                    categoryName.setBackgroundResource(2131231348)
                    checkbox.setImageResource(2131231205)
                    categoryName.setTextColor(chipValue.context.getColor(2131099685))
                    // Deselecting always reports null as the category.
                    selectedCategory = null
                } else {
                    selectedSet.add(selectedCategory)
                    categoryName.setBackgroundResource(2131231349)
                    checkbox.setImageResource(2131231206)
                    categoryName.setTextColor(chipValue.context.getColor(2131099678))
                    // only "Others" is reported back to the caller
                    if (selectedCategory != "Others") {
                        selectedCategory = null
                    }
                }
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                // The callback receives whether any category is still selected, plus the reported
                // category. For example, deselecting the last selected one sends (false, null),
                // and selecting "Others" sends (true, "Others").
                val showTagManualHero = selectedSet.isNotEmpty()
                (adapter.extra as Function2<Any?, Any?, Any?>).invoke(showTagManualHero, selectedCategory)
            }

            // Action 4 dismisses the sheet first, then starts the login screen from the fragment
            // with request code 100, so the result comes back to that fragment under 100.
            4 -> {
                (contextObj as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                val intent = Intent(hostObj as Activity, ActivityFbLogin::class.java)
                (sourceObj as LoginHostFragment).startActivityForResult(intent, 100)
            }

            5 -> {
                val filePath = sourceObj as String
                // The match is a case-sensitive substring anywhere in the path, so "clip.mp4"
                // opens the player while "clip.MP4" opens the image viewer.
                if (filePath.contains(".mp4", false)) {
                    val intent = Intent(hostObj as Activity, PlayerActivity::class.java)
                    intent.putExtra("url", filePath)
                    // The player always receives id "0" from this branch.
                    intent.putExtra("id", "0")
                    intent.putExtra("show_share", true)
                    hostObj.startActivity(intent)
                } else {
                    val intent = Intent(hostObj as Activity, ActivityViewImage::class.java)
                    intent.putExtra("path", filePath)
                    hostObj.startActivity(intent)
                }
                (contextObj as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val engineRef = sourceObj as Ref.ObjectRef<String?>
                // Keeps the text before the first space, or the whole string if there is none, so
                // "Google Search" becomes "Google" and null stays null. The trimmed value is
                // written back into the shared ref, so the caller sees it too.
                engineRef.element = engineRef.element?.let { it.substringBefore(" ", it) }
                (hostObj as app.ui.actions.HomeFragment).preferences.putString("selectedEngine", engineRef.element)
                (contextObj as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }

            else -> {
                // The default branch expects an InProgressFragment as source, the media url String
                // as host and an Int? id as dialog. A null id is sent as the text "null".
                SharedState.clickCount++
                val fragment = sourceObj as InProgressFragment
                val intent = Intent(fragment.activity, PlayerActivity::class.java)
                intent.putExtra("url", hostObj as String)
                intent.putExtra("id", (contextObj as Int?).toString())
                intent.putExtra("show_share", true)
                fragment.startActivity(intent)
            }
        }
    }
}
