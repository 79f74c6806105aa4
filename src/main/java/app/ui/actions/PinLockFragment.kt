/*
 * Runs a four-digit PIN lock in front of a list of media items, and covers first-time PIN setup
 * with a recovery email or question, changing the PIN, unlocking with a warning after three wrong
 * tries, and checking recovery input. onPinComplete is the hub: it reads the stored "dbPin"
 * preference and uses isSettingPin, pinStep and firstPin to decide whether an entry verifies,
 * starts or confirms a PIN, and hands some steps to runnables delayed on the main looper.
 * completeSetup shows the list once setup is done. refreshPinState, run from onResume, puts the
 * pad back unless skipNextResume was set when an item was opened. All view access goes through the
 * nullable binding built in onCreateView.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.ads.AppPrefs
import app.ads.MediaActionListener
import app.binding.PinSetupBinding
import app.dispatch2.ActionInvoker
import app.dispatch2.CallbackDispatcher
import app.dispatch2.HomeViewModel
import app.dispatch2.ObserverFunctionWrapper
import tasks.DelayedTask as DeferredTask
import app.ui.actions.ActionLambda as ItemViewHolder
import app.db.query.LazyInitializer
import app.download.ui.VideoListAdapter
import app.gallery.FragmentActivityProvider
import app.pin.PinListener
import app.navigation.ViewModelFactoryLambda
import app.tasks.TaskExecutor
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.activity.PlayerActivity
import free.video.downloader.statussaver.activity.ShowWhatsappData
import free.video.downloader.statussaver.model.VideoDetailsBucket
import free.video.downloader.statussaver.pinlockview.IndicatorDots
import free.video.downloader.statussaver.pinlockview.PinLockView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

class PinLockFragment : Fragment(), PinListener, MediaActionListener {
    // Fields the Java click listeners and runnables of this screen read and write directly.
    @JvmField
    var isVerified: Boolean = false
    /** Whether one of the recovery text fields has focus (FocusStateListener). */
    @JvmField
    var hasInputFocus: Boolean = false
    /**
     * Set after the third wrong PIN in unlock mode. Cleared by refreshPinState and by a confirmed
     * PIN change. Together with isSettingPin it decides whether onResume refreshes the pad.
     */
    var isLockedOut: Boolean = false
    /**
     * One-shot flag that onItemSaved sets before leaving the screen. The next refreshPinState
     * consumes it and returns early, so coming back from the player or viewer does not reset the
     * pad.
     */
    var skipNextResume: Boolean = false
    /**
     * Becomes true on any checkbox change, including an uncheck, and stays true. completeSetup
     * reads it to choose between the action buttons and the info card.
     */
    @JvmField
    var hasSelection: Boolean = false
    /**
     * Selects the change-PIN branch of onPinComplete. When false, the stored "dbPin" decides
     * between first-time setup (empty) and unlock (non-empty).
     */
    @JvmField
    var isSettingPin: Boolean = false
    /**
     * Null until onCreateView runs. Every use goes through a safe call, so calls made before the
     * view exists change nothing on screen.
     */
    @JvmField
    var binding: PinSetupBinding? = null
    /**
     * Its meaning depends on the mode. In change mode, 0 means the old PIN is expected and 2 means
     * the entry is compared with firstPin. In setup mode, 1 means confirm. In unlock mode it
     * counts wrong entries: the third failure makes it 3, which passes the > 2 check.
     */
    @JvmField
    var pinStep: Int = 0
    /** Key presses since the pin was last empty or complete (ViewClickListener keeps it). */
    @JvmField
    var pinChangeCount: Int = 0
    @JvmField
    var timestamp: Long = 0
    var isRecovering: Boolean = false
    @JvmField
    val pinMaxLength: Int = 1000
    /**
     * The first entry of a new PIN, held until it is confirmed. The submit methods write it to
     * "dbPin", and a failed confirmation resets it to empty.
     */
    @JvmField
    var firstPin: String = ""
    /**
     * The list that adapter positions index into. setItemChecked and onItemSaved read it with
     * get(position), which throws for a position outside it.
     */
    @JvmField
    var items = ArrayList<Any>()
    /**
     * Holds the checked items in the order they were checked. Checking the same position twice
     * adds the item twice, and remove drops only the first equal entry.
     */
    @JvmField
    val selectedItems = ArrayList<Any>()
    val adapterLazy = lazy(LazyInitializer(12))
    /**
     * Uses LazyThreadSafetyMode.NONE, so the view model is created without synchronisation.
     * getViewModel must only be called from the main thread.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(24, this, FragmentActivityProvider(this, 13)))
    val prefsLazy = lazy(LazyInitializer(13))

    /**
     * Updates the selection from a list checkbox and rewrites the toolbar title as the count
     * followed by a string resource. For example, two checks give a title starting with "2 ".
     */
    override fun setItemChecked(position: Int, isChecked: Boolean) {
        hasSelection = true
        val selectedList = selectedItems
        if (isChecked) {
            selectedList.add(items.get(position))
        } else {
            selectedList.remove(items.get(position))
        }
        binding?.let {
            it.toolbar.setTitle("${selectedList.size} ${getString(2132017780)}")
        }
        // When the selection is non-empty, the delete and help icons are shown and the info card
        // is hidden. When it empties, only the help icon is hidden; the delete icon keeps whatever
        // visibility it had.
        if (!selectedList.isEmpty()) {
            binding?.deleteButton?.visibility = View.VISIBLE
            binding?.helpIcon?.visibility = View.VISIBLE
            binding?.let { it.infoCard.visibility = View.GONE }
        } else {
            binding?.helpIcon?.visibility = View.GONE
        }
    }

    /**
     * Opens a tapped item. The branch is chosen by its name and batch flag, and the on-disk file
     * is checked before anything is launched. skipNextResume is set first, even when the file
     * turns out to be missing.
     */
    override fun onItemSaved(i: Int, details: VideoDetailsBucket, file: File) {
        skipNextResume = true
        // Any name containing ".jpg", ".png" or ".jpeg", ignoring case and at any position, is
        // treated as an image. A batch value of null counts as not a batch, so such an item goes
        // down the video path.
        if (!details.videoName.contains(".jpg", true) && !details.videoName.contains(".png", true)
            && !details.videoName.contains(".jpeg", true) && (details.batch != true)) {
            if (file.exists()) {
                // The whole items list is serialized with Gson and passed along with the position,
                // so the player can page through the same list.
                val str = com.google.gson.Gson().toJson(items)
                val intent = Intent(getActivity(), PlayerActivity::class.java)
                intent.putExtra("url", details.videoPath)
                intent.putExtra("id", "")
                intent.putExtra("position", i)
                intent.putExtra("list", str)
                intent.putExtra("show_share", false)
                startActivity(intent)
                return
            }
            val videoPath = details.videoPath
            // Shows the folder rather than the file. For "/a/b/c.mp4" this is "/a/b"; a path with
            // no "/" is shown whole. Cleanup of the missing entry then runs on the IO dispatcher,
            // tied to the fragment's lifecycle scope.
            val toastMessage = "Cannot open, video not found in " + videoPath.substringBeforeLast("/", videoPath)
            Toast.makeText(requireActivity(), toastMessage, Toast.LENGTH_SHORT).show()
            lifecycleScope.launch(Dispatchers.IO, block = MissingVideoCleanup(this, details))
            return
        }
        if (file.exists()) {
            // Images and batch items go to the second viewer. Only the position and the type
            // "private" are passed; the list itself is not sent.
            val intent = Intent(getActivity(), ShowWhatsappData::class.java)
            intent.putExtra("position", i)
            intent.putExtra("type", "private")
            startActivity(intent)
            return
        }
        val videoPath = details.videoPath
        val toastMessage2 = "Cannot open, Image not found in " + videoPath.substringBeforeLast("/", videoPath)
        Toast.makeText(requireActivity(), toastMessage2, Toast.LENGTH_SHORT).show()
        lifecycleScope.launch(Dispatchers.IO, block = MissingImageCleanup(this, details))
    }

    /**
     * Runs the thumbnail binder with the host activity, but only while the fragment is added, not
     * detached and the activity is neither finishing nor destroyed. In any other case the
     * thumbnail is left as it is, and exceptions from the binder are printed and swallowed.
     */
    override fun showThumbnail(file: File, details: VideoDetailsBucket, position: Int, imageView: ImageView) {
        val block = ItemViewHolder(file, details, this, position)
        val host = getActivity()
        if (host != null && isAdded && !isDetached) {
            try {
                if (!host.isFinishing && !host.isDestroyed) {
                    block.invoke(host)
                    return
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    fun getViewModel(): HomeViewModel {
        return viewModelLazy.value as HomeViewModel
    }

    // Binds the layout's views in order and fails on the first required view that is missing.
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // The inflated view is not attached to the container; the fragment manager attaches the
        // returned root.
        val inflated = inflater.inflate(2131558554, viewGroup, false)
        // Builds the same error a generated view binding raises, naming the resource of the first
        // required id that cannot be found.
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(inflated.resources.getResourceName(id)))

        // Some lookups discard their result but still throw when the view is missing, so the
        // layout must contain every listed id, not just the ones kept.
        ViewBindings.findChildViewById<AppCompatTextView>(inflated, 2131361894) ?: throw missingView(2131361894)
        val continueButton = ViewBindings.findChildViewById<MaterialButton>(inflated, 2131362011) ?: throw missingView(2131362011)
        val infoCard = ViewBindings.findChildViewById<CardView>(inflated, 2131362012) ?: throw missingView(2131362012)
        val skipButton = ViewBindings.findChildViewById<MaterialButton>(inflated, 2131362018) ?: throw missingView(2131362018)
        val etAnswer = ViewBindings.findChildViewById<TextInputEditText>(inflated, 2131362201) ?: throw missingView(2131362201)
        val etAnswerLayout = ViewBindings.findChildViewById<TextInputLayout>(inflated, 2131362202) ?: throw missingView(2131362202)
        val etCode = ViewBindings.findChildViewById<TextInputEditText>(inflated, 2131362204) ?: throw missingView(2131362204)
        val etCodeInputlayout = ViewBindings.findChildViewById<TextInputLayout>(inflated, 2131362203) ?: throw missingView(2131362203)
        val etEmail = ViewBindings.findChildViewById<TextInputEditText>(inflated, 2131362205) ?: throw missingView(2131362205)
        val etEmailLayout = ViewBindings.findChildViewById<TextInputLayout>(inflated, 2131362206) ?: throw missingView(2131362206)
        val header_hint_layout = ViewBindings.findChildViewById<ConstraintLayout>(inflated, 2131362207) ?: throw missingView(2131362207)
        val pinlocklayout = ViewBindings.findChildViewById<ConstraintLayout>(inflated, 2131362208) ?: throw missingView(2131362208)
        val tvHeader = ViewBindings.findChildViewById<AppCompatTextView>(inflated, 2131362209) ?: throw missingView(2131362209)
        val etQuestion = ViewBindings.findChildViewById<TextInputEditText>(inflated, 2131362210) ?: throw missingView(2131362210)
        val etQuestionLayout = ViewBindings.findChildViewById<TextInputLayout>(inflated, 2131362211) ?: throw missingView(2131362211)
        ViewBindings.findChildViewById<AppCompatTextView>(inflated, 2131362212) ?: throw missingView(2131362212)
        val root = inflated as ConstraintLayout
        val leftFrame = ViewBindings.findChildViewById<FrameLayout>(inflated, 2131362292) ?: throw missingView(2131362292)
        val rightFrame = ViewBindings.findChildViewById<FrameLayout>(inflated, 2131362298) ?: throw missingView(2131362298)
        val tvWarning2 = ViewBindings.findChildViewById<AppCompatTextView>(inflated, 2131362308) ?: throw missingView(2131362308)
        ViewBindings.findChildViewById<AppCompatImageView>(inflated, 2131362434) ?: throw missingView(2131362434)
        val pinDots = ViewBindings.findChildViewById<IndicatorDots>(inflated, 2131362473) ?: throw missingView(2131362473)
        val backIcon = ViewBindings.findChildViewById<AppCompatImageView>(inflated, 2131362496) ?: throw missingView(2131362496)
        val deleteButton = ViewBindings.findChildViewById<AppCompatImageView>(inflated, 2131362502) ?: throw missingView(2131362502)
        val helpIcon = ViewBindings.findChildViewById<AppCompatImageView>(inflated, 2131362503) ?: throw missingView(2131362503)
        ViewBindings.findChildViewById<LinearLayout>(inflated, 2131362552) ?: throw missingView(2131362552)
        ViewBindings.findChildViewById<LinearLayout>(inflated, 2131362586) ?: throw missingView(2131362586)
        ViewBindings.findChildViewById<LinearLayout>(inflated, 2131362593) ?: throw missingView(2131362593)
        val pinLockView = ViewBindings.findChildViewById<PinLockView>(inflated, 2131362812) ?: throw missingView(2131362812)
        ViewBindings.findChildViewById<AppBarLayout>(inflated, 2131362843) ?: throw missingView(2131362843)
        val spinner = ViewBindings.findChildViewById<Spinner>(inflated, 2131362864) ?: throw missingView(2131362864)
        val etForgotEmail = ViewBindings.findChildViewById<TextInputEditText>(inflated, 2131362897) ?: throw missingView(2131362897)
        val etForgotEmailLayout = ViewBindings.findChildViewById<TextInputLayout>(inflated, 2131362898) ?: throw missingView(2131362898)
        val recoveryLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflated, 2131362899) ?: throw missingView(2131362899)
        val tvRecoveryTitle = ViewBindings.findChildViewById<AppCompatTextView>(inflated, 2131362900) ?: throw missingView(2131362900)
        val llActionButton = ViewBindings.findChildViewById<LinearLayout>(inflated, 2131362934) ?: throw missingView(2131362934)
        val itemList = ViewBindings.findChildViewById<RecyclerView>(inflated, 2131362979) ?: throw missingView(2131362979)
        val tvListInfo = ViewBindings.findChildViewById<AppCompatTextView>(inflated, 2131362988) ?: throw missingView(2131362988)
        val divider = ViewBindings.findChildViewById<View>(inflated, 2131362989) ?: throw missingView(2131362989)
        val tvWarning = ViewBindings.findChildViewById<AppCompatTextView>(inflated, 2131363025) ?: throw missingView(2131363025)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(inflated, 2131363171) ?: throw missingView(2131363171)
        // The root ConstraintLayout fills two constructor slots, so both binding fields refer to
        // the same view.
        this.binding = PinSetupBinding(
            root,
            continueButton,
            infoCard,
            skipButton,
            etAnswer,
            etAnswerLayout,
            etCode,
            etCodeInputlayout,
            etEmail,
            etEmailLayout,
            header_hint_layout,
            pinlocklayout,
            tvHeader,
            etQuestion,
            etQuestionLayout,
            root,
            leftFrame,
            rightFrame,
            tvWarning2,
            pinDots,
            backIcon,
            deleteButton,
            helpIcon,
            pinLockView,
            spinner,
            etForgotEmail,
            etForgotEmailLayout,
            recoveryLayout,
            tvRecoveryTitle,
            llActionButton,
            itemList,
            tvListInfo,
            divider,
            tvWarning,
            toolbar
        )
        return root
    }

    /**
     * Hides the soft keyboard when leaving the screen. If the view or its context is already gone,
     * the non-null cast throws and the catch below swallows it.
     */
    override fun onPause() {
        super.onPause()
        val root = getView()
        try {
            val imm = root?.context?.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(root?.windowToken, 0)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pad is refreshed on every resume except when a PIN change is under way and the
        // screen is locked out.
        if (!isSettingPin || !isLockedOut) {
            refreshPinState()
        }
    }

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)
        // Adds an adaptive anchored banner to leftFrame when the splash settings enable it. The
        // width is passed in dp: 1080 px at density 2.75 gives 392.7, which toInt truncates to
        // 392.
        if (ActivitySplash.videoLockBannerAd.enableAds) {
            val context = getActivity()
            val adsContainer = binding?.leftFrame
            val adId = ActivitySplash.videoLockBannerAd.idAds
            if (context != null) {
                val adView = AdView(context)
                adView.adUnitId = adId
                adsContainer?.addView(adView)

                val displayMetrics = DisplayMetrics()
                context.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val density = displayMetrics.density
                val adWidth = (displayMetrics.widthPixels / density).toInt()
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth))
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            }
        }

        // A repository task is queued through TaskExecutor with a callback bound to this fragment
        // and the view model.
        val vm = getViewModel()
        val callback = CallbackDispatcher(0, this, vm)
        val repo = vm.repository
        TaskExecutor.execute(repo, ActionInvoker(12, repo, callback))
        val b = binding
        if (b != null) {
            val pinLockView = b.pinLockView
            pinLockView.indicatorDots = b.pinDots
            // The pad takes four digits and reports back to this fragment, so onPinComplete fires
            // on the fourth key.
            pinLockView.setPinLength(4)
            pinLockView.setPinLockListener(this)
            val drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), 2131231347)
            pinLockView.setButtonBackgroundDrawable(drawable)
            b.itemList.setAdapter(getAdapter())
            val savedPin = getPrefs().prefs.getString("dbPin", "")
            // The loading observer is attached here only when a PIN already exists. During
            // first-time setup, completeSetup attaches it once the PIN is stored.
            if (!savedPin.equals("", false)) {
                val handler = FragmentResultHandler(this, 0)
                getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), ObserverFunctionWrapper(10, handler))
            }
            // Attaches to the toolbar's second child view, so this relies on the toolbar's child
            // order at this point; a toolbar with fewer children throws here.
            b.toolbar.getChildAt(1).setOnClickListener(ClickActionListener2(this, 0))
            // Each recovery field gets its own focus listener, error-clearing watcher and
            // editor-action listener. The integer passed with each differs per field, so keep each
            // pairing with the field it is on.
            val focusQuestion = FocusStateListener(this, 1)
            b.etQuestion.setOnFocusChangeListener(focusQuestion)
            b.etQuestion.addTextChangedListener(EditTextErrorWatcher(b, 2))
            b.etQuestion.setOnEditorActionListener(EditorActionListener(this, 1))
            val focusAnswer = FocusStateListener(this, 2)
            b.etAnswer.setOnFocusChangeListener(focusAnswer)
            b.etAnswer.addTextChangedListener(EditTextErrorWatcher(b, 3))
            b.etAnswer.setOnEditorActionListener(EditorActionListener(this, 2))
            val focusEmail = FocusStateListener(this, 3)
            b.etEmail.setOnFocusChangeListener(focusEmail)
            b.etEmail.addTextChangedListener(EditTextErrorWatcher(b, 4))
            b.etEmail.setOnEditorActionListener(EditorActionListener(this, 0))
            val focusForgotEmail = FocusStateListener(this, 4)
            b.etForgotEmail.setOnFocusChangeListener(focusForgotEmail)
            b.etForgotEmail.addTextChangedListener(EditTextErrorWatcher(b, 0))
            // The two recovery-check fields (forgot email and code) use
            // SearchEditorActionListener2, while the setup fields use EditorActionListener.
            b.etForgotEmail.setOnEditorActionListener(SearchEditorActionListener2(this, 0))
            val focusCode = FocusStateListener(this, 0)
            b.etCode.setOnFocusChangeListener(focusCode)
            b.etCode.addTextChangedListener(EditTextErrorWatcher(b, 1))
            b.etCode.setOnEditorActionListener(SearchEditorActionListener2(this, 1))
            val clickTvWarning = ViewActionClickListener(this, b, 0)
            b.tvWarning2.setOnClickListener(clickTvWarning)
            val clickBackIcon = ViewActionClickListener(this, b, 1)
            b.backIcon.setOnClickListener(clickBackIcon)
            val clickContinue = ViewActionClickListener(b, this)
            b.continueButton.setOnClickListener(clickContinue)
            val clickSkip = ClickActionListener2(this, 1)
            b.skipButton.setOnClickListener(clickSkip)
            val clickInfoCard = ViewActionClickListener(this, b, 3)
            b.infoCard.setOnClickListener(clickInfoCard)
            val clickDelete = ViewActionClickListener(this, b, 4)
            b.deleteButton.setOnClickListener(clickDelete)
            val clickHelp = ViewActionClickListener(this, b, 5)
            b.helpIcon.setOnClickListener(clickHelp)
        }
    }

    fun getAdapter(): VideoListAdapter {
        return adapterLazy.value as VideoListAdapter
    }

    fun getPrefs(): AppPrefs {
        return prefsLazy.value as AppPrefs
    }

    /**
     * Ends setup or unlock: marks the view model unlocked, swaps the PIN pad and hint header for
     * the list, and hides the keyboard. Called by the submit methods after the PIN is written to
     * preferences.
     */
    fun completeSetup() {
        getViewModel().pinUnlocked.g(true)
        binding?.let {
            it.header_hint_layout.visibility = View.GONE
            it.pinlocklayout.visibility = View.GONE
        }
        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), ObserverFunctionWrapper(10, FragmentResultHandler(this, 0)))
        binding?.let { it.itemList.visibility = View.VISIBLE }
        // If items were already checked, the delete and help icons return instead of the info
        // card.
        val isSelected = hasSelection
        if (isSelected) {
            showActionButtons()
        } else {
            binding?.let { it.infoCard.visibility = View.VISIBLE }
        }
        binding?.let {
            it.backIcon.visibility = View.VISIBLE
            it.tvHeader.text = getString(2132017737)
            it.toolbar.title = getString(2132017737)
        }

        val root = getView()
        if (root != null) {
            try {
                val imm = root.context?.getSystemService("input_method") as InputMethodManager
                val token = root.windowToken
                imm.hideSoftInputFromWindow(token, 0)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * Called by the pad with each complete four-digit entry. pinChangeCount is reset, then the
     * branch is chosen in this order: change mode (isSettingPin), first-time setup (no stored
     * PIN), then unlock.
     */
    override fun onPinComplete(query: String) {
        pinChangeCount = 0
        val savedPin = getPrefs().prefs.getString("dbPin", "")
        if (isSettingPin) {
            when (pinStep) {
                // Step 0 of a change checks the current PIN. On a match the step moves to 1 and
                // the pad is cleared for the new PIN. On a mismatch the step stays at 0.
                0 -> {
                    if (savedPin == query) {
                        binding?.let { it.tvHeader.text = getString(2132017337) }
                        clearPin()
                        pinStep = 1
                    } else {
                        Toast.makeText(requireActivity(), getString(2132017876), Toast.LENGTH_SHORT).show()
                        clearPin()
                    }
                }
                // Step 2 confirms the new PIN. On a match it is saved straight away, every flag is
                // reset and a runnable is posted after 200 ms. On a mismatch the whole change
                // restarts at step 0 with firstPin cleared.
                2 -> {
                    if (query == firstPin) {
                        getPrefs().setString("dbPin", query)
                        pinStep = 0
                        isSettingPin = false
                        isLockedOut = false
                        Toast.makeText(requireActivity(), "pin set $query", Toast.LENGTH_SHORT).show()
                        Handler(Looper.getMainLooper()).postDelayed(FragmentActionRunnable2(this, 0), 200)
                    } else {
                        Toast.makeText(requireActivity(), getString(2132017711), Toast.LENGTH_SHORT).show()
                        firstPin = ""
                        pinStep = 0
                        binding?.let { it.tvHeader.text = getString(2132017336) }
                        clearPin()
                    }
                }
                else -> {
                    // Any other step, including 1, is handed to TitleUpdateRunnable after 100 ms,
                    // with the entered PIN and the change-mode value 0.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(TitleUpdateRunnable(this, query, 0), 100)
                }
            }
        } else if (savedPin == "") {
            when {
                // In setup, step 1 confirms the first entry. On a match nothing is stored yet: the
                // pad is replaced by the recovery header, and the PIN is written later by
                // submitEmail, submitQuestionAnswer or submitPin.
                pinStep == 1 -> {
                    if (firstPin == query) {
                        pinStep = 0
                        isSettingPin = false
                        binding?.let {
                            it.pinlocklayout.visibility = View.GONE
                            it.header_hint_layout.visibility = View.VISIBLE
                        }
                        val host = getActivity()
                        if (host != null) {
                            val countries = getResources().getStringArray(2130903043)
                            val adapter = android.widget.ArrayAdapter<String>(host, 2131558694, countries)
                            binding?.let { it.select_spinner.adapter = adapter }
                            binding?.let { it.select_spinner.onItemSelectedListener = SpinnerSelectionListener(countries, this) }
                        }
                        clearPin()
                        // Shows the chosen PIN after a leading space in the recovery header, then
                        // focuses the email field and asks for the keyboard so typing can start at
                        // once.
                        binding?.let { it.tvWarning.text = " ".plus(query) }
                        binding?.let { it.etEmail.requestFocus() }

                        val imm = getContext()?.getSystemService("input_method") as? InputMethodManager
                        if (imm != null) {
                            val target = binding?.etEmail
                            imm.showSoftInput(target, 1)
                        }
                    } else {
                        Toast.makeText(requireActivity(), getString(2132017710), Toast.LENGTH_SHORT).show()
                        firstPin = ""
                        pinStep = 0
                        binding?.let { it.tvHeader.text = getString(2132017338) }
                        clearPin()
                    }
                }
                else -> {
                    // Step 0 of setup goes to TitleUpdateRunnable after 100 ms with the setup
                    // value 1.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(TitleUpdateRunnable(this, query, 1), 100)
                }
            }
        } else {
            // In unlock mode a match posts the unlock runnable after 200 ms. Each mismatch clears
            // the pad and adds one to pinStep, which here counts failures.
            if (savedPin == query) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(FragmentActionRunnable2(this, 0), 200)
            } else {
                pinStep++
                Toast.makeText(requireActivity(), getString(2132017876), Toast.LENGTH_SHORT).show()
                clearPin()
                // After three wrong entries (pinStep 3) the warning text appears and isLockedOut
                // is set. Only refreshPinState resets the count to 0.
                if (pinStep > 2) {
                    binding?.let { it.tvWarning2.visibility = View.VISIBLE }
                    isLockedOut = true
                }
            }
        }
    }

    fun clearPin() {
        // Resetting clears the entered digits and the indicator dots. The length is set to four
        // again so the pad stays a four-digit pad.
        binding?.pinLockView?.resetPin()
        binding?.pinLockView?.setPinLength(4)
    }

    /**
     * ClickHandler kind 24: after its sheet is dismissed (the recovered PIN was shown), the screen
     * goes back to a fresh PIN pad, with the wrong-PIN lockout and its warning cleared.
     */
    fun onConfirmed() {
        binding?.let { it.tvWarning2.visibility = View.GONE }
        refreshPinState()
    }

    /**
     * Puts the screen back to a fresh pad. The header and title depend on whether a PIN is stored,
     * and pinStep, isSettingPin and isLockedOut are cleared. A DeferredTask is posted after 300
     * ms.
     */
    fun refreshPinState() {
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        val noPin = getPrefs().prefs.getString("dbPin", "") == ""
        binding?.let {
            if (noPin) {
                it.tvHeader.text = getString(2132017781)
                it.toolbar.title = getString(2132017781)
            } else {
                it.tvHeader.text = getString(2132017344)
                it.toolbar.title = getString(2132017338)
            }
        }
        pinStep = 0
        isSettingPin = false
        isLockedOut = false
        val handler = Handler(Looper.getMainLooper())
        val runnable = DeferredTask(3, this, true)
        handler.postDelayed(runnable, 300)
    }

    /**
     * Checks recovery input against what setup stored. "QuestionAnswer" compares the code field
     * with "forgetAnswer"; any other type compares the forgot-email field with "dbEmail". Both
     * comparisons are exact and case-sensitive.
     */
    fun verifyRecovery() {
        try {
            if (getPrefs().prefs.getString("passwordRetrieveType", "") == "QuestionAnswer") {
                val answer = binding?.etCode?.text?.toString() ?: ""
                // A matching answer or email goes on through runWhenAttached. A wrong one puts an
                // error on the matching input layout.
                if (answer == getPrefs().prefs.getString("forgetAnswer", "")) {
                    runWhenAttached()
                } else {
                    binding?.let {
                        it.etCodeInputlayout.error = getString(2132017203)
                    }
                }
            } else {
                // Also reached when "passwordRetrieveType" was never written. Errors while reading
                // are printed and swallowed, leaving the screen unchanged.
                val string = getPrefs().prefs.getString("dbEmail", "")
                val value = binding?.etForgotEmail?.text?.toString() ?: ""
                if (string == value) {
                    runWhenAttached()
                } else {
                    binding?.let {
                        it.etForgotEmailLayout.error = getString(2132017334)
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Accepts the email only if it is non-empty and matches the platform's EMAIL_ADDRESS pattern.
     * The address, the confirmed PIN and the type "email" are then stored before setup completes.
     */
    fun submitEmail() {
        val email = binding?.etEmail?.text?.toString() ?: ""

        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding?.etEmail?.setText(null)
            getPrefs().setString("dbEmail", email)
            getPrefs().setString("dbPin", firstPin)
            getPrefs().setString("passwordRetrieveType", "email")
            completeSetup()
        } else {
            binding?.etEmailLayout?.error = getString(2132017493)
        }
    }

    /**
     * The question is checked first and needs at least four characters. For example, "Pet?"
     * passes, but an answer of "cat" (three characters) puts an error on the answer layout.
     */
    fun submitQuestionAnswer() {
        val question = binding?.etQuestion?.text?.toString() ?: ""
        val answer = binding?.etAnswer?.text?.toString() ?: ""

        if (question.length < 4) {
            binding?.etQuestionLayout?.error = getString(2132017212)
        } else if (answer.length >= 4) {
            binding?.etQuestion?.setText(null)
            binding?.etAnswer?.setText(null)
            // The type is stored as "QuestionAnswer", the exact string verifyRecovery compares
            // against, so the two must stay identical.
            getPrefs().setString("passwordRetrieveType", "QuestionAnswer")
            getPrefs().setString("forgetQuestion", question)
            getPrefs().setString("forgetAnswer", answer)
            getPrefs().setString("dbPin", firstPin)
            completeSetup()
        } else {
            binding?.etAnswerLayout?.error = getString(2132017212)
        }
    }

    /**
     * Skip on the recovery step (ClickActionListener2 kind 1): the new PIN is kept without a
     * recovery email or question.
     */
    fun submitPin() {
        getPrefs().setString("dbPin", firstPin)
        completeSetup()
    }

    /**
     * Shows the same icon state as a non-empty selection in setItemChecked.
     */
    fun showActionButtons() {
        binding?.let {
            it.deleteButton.visibility = View.VISIBLE
            it.helpIcon.visibility = View.VISIBLE
            it.infoCard.visibility = View.GONE
        }
    }

    /**
     * Runs the handler only while the fragment is added, not detached and its activity is neither
     * finishing nor destroyed. Otherwise a correct recovery answer leads to nothing, and
     * exceptions from the handler are printed and swallowed.
     */
    fun runWhenAttached() {
        val onHostCreated = FragmentResultHandler(this, 2)
        val host = getActivity()
        if (host != null && isAdded && !isDetached) {
            try {
                if (!host.isFinishing && !host.isDestroyed) {
                    onHostCreated.invoke(host)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
