/*
 * Runs the full-screen media player: one ExoPlayer at a time plays a single url, one entry of a
 * VideoDetailsBucket list, or one entry of a path list, with previous/next stepping through the
 * list and wrapping at the ends. onCreate builds the view binding by hand, looks up the controller
 * views, reads the url, position and JSON list extras, and calls playVideo, which releases and
 * rebuilds the player, track selector, loudness enhancer and time-bar listener on every call.
 * Touch arrives through the GestureDetector callbacks: a horizontal drag scrubs, and a vertical
 * drag on the right or left half goes to PlayerVolumeBrightnessSetter. The @JvmField flags and
 * public methods are shared with the Java helpers in app/callbacks, and the lateinit views must be
 * set in onCreate before playVideo, resumePlayback or adjustLayoutMargins runs. Handing off to
 * FentaDexService writes the same extras onCreate reads, releases the player and finishes the
 * activity.
 */
package free.video.downloader.statussaver.activity

import androidx.media3.exoplayer.ExoPlayer as I_2
import androidx.media3.exoplayer.SeekParameters as s0_2
import androidx.media3.exoplayer.ExoPlayer.Builder as s_2
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector as q_2
import androidx.core.view.WindowInsetsControllerCompat as a_2
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.callbacks.PlayerClickHandler
import callbacks.PlayerControllerListener
import app.callbacks.PlayerDelayedAction
import app.callbacks.PlayerSeekBarListener
import app.callbacks.PlayerTouchHandler
import app.callbacks.PlayerVideoSizeListener
import app.callbacks.PlayerVolumeBrightnessSetter
import com.airbnb.lottie.LottieAnimationView
import app.binding.SettingsBinding
import app.ui.actions.UrlInputFragment
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.model.VideoDetailsBucket
import free.video.downloader.statussaver.player.FentaDexService
import androidx.core.view.GestureDetectorCompat as GestureHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dispatch2.HomeViewModel
import androidx.media3.common.PlaybackParameters as C_2
import androidx.media3.common.MediaItem as t_2
import tasks.DelayedTask
import androidx.core.view.WindowCompat as WindowUtils
import app.ads.AppPrefs
import app.ads.AppUtils
import android.provider.MediaStore
import kotlin.math.abs
import kotlin.math.min

class PlayerActivity : AppCompatActivity(), AudioManager.OnAudioFocusChangeListener, GestureDetector.OnGestureListener {

    /**
     * Created on first access with no locking (LazyThreadSafetyMode.NONE), so it must first be
     * read from one thread; playAdjacent uses its repository.
     */
    val homeViewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        app.shared.OwnerRef(this, 8).invoke() as HomeViewModel
    }
    lateinit var binding: SettingsBinding
    /**
     * Set by onDown and cleared by the first onScroll of that gesture.
     */
    var isTouchDown = false
    var isFullscreen = false
    /**
     * Set in onPause and cleared in onResume once playback restarts.
     */
    var wasPaused: Boolean = false
    var videoBuckets: List<VideoDetailsBucket>? = null
    /**
     * Fixed at the first onScroll of a gesture: true when the sideways motion was at least as
     * large as the vertical one.
     */
    var isHorizontalScroll: Boolean = false
    /**
     * True after an ACTION_VIEW uri; the set*ButtonVisibility methods then keep both blur buttons
     * visible.
     */
    var isExternalIntent: Boolean = false
    /**
     * Position that playVideo seeks to after starting; it comes from the "seekPosition" extra and
     * is reset to 0 for next/previous, new intents and ACTION_VIEW.
     */
    var seekPosition = 0L
    var wasPlaying: Boolean = false
    var isRightSide: Boolean = false
    /**
     * Player position when the current scrub began; every move of that scrub offsets from it.
     */
    var scrollStartPosition: Long = 0
    /**
     * Last scrub target in ms; -1 while no scrub is running, and seekHandler sets it back to -1.
     */
    var scrollTargetPosition: Long = -1
    /**
     * Both indexes are read from the same "position" extra in onCreate. launchFentaDex
     * writes one "position" for whichever list is in use.
     */
    var whatsappIndex: Int = 0
    var videoIndex: Int = 0
    /**
     * Built in onCreate with this activity as its listener.
     */
    var gestureHelper: GestureHelper? = null
    val mainLooperHandler = Handler(Looper.getMainLooper())
    /**
     * onDestroy removes delayedAction from this handler.
     */
    val handler = Handler(Looper.getMainLooper())
    var delayedAction: PlayerDelayedAction? = null
    /**
     * Holds the DefaultTrackSelector built for the current player; replaced on every playVideo.
     */
    var playerListener: q_2? = null
    /**
     * Null before the first playVideo and after launchFentaDex; each playVideo releases the old
     * one before building the next.
     */
    var player: I_2? = null
    var isFirstLaunch: Boolean = true
    /**
     * True until the first move of a scrub captures scrollStartPosition; seekHandler sets it back
     * after the finger lifts.
     */
    var isScrollStart: Boolean = true
    lateinit var prevBtnBlur: AppCompatImageButton
    lateinit var nextBtnBlur: AppCompatImageButton
    lateinit var controllerPlayPauseBtn: AppCompatImageButton
    lateinit var playPauseBtn: AppCompatImageButton
    lateinit var fullScreenBtn: AppCompatImageButton
    lateinit var orientationBtn: AppCompatImageButton
    lateinit var exoControls: ConstraintLayout
    lateinit var videoTitle: AppCompatTextView
    @JvmField
    var audioManager: AudioManager? = null
    /**
     * Set by refreshLayout when the requested orientation is landscape; exitPlayer then rotates
     * back instead of leaving.
     */
    var landscapeRequested = false
    var whatsappPaths: List<String>? = null
    /**
     * refreshLayout adds the bar offsets only while this is false; showControllerUi clears it.
     */
    var isControllerHidden = false
    var isMuted = false
    @JvmField var startBrightness = -1.0f
    @JvmField var startVolume = -1

    // State the Java player helpers in app/callbacks read and write (size listener, seek bar,
    // click and touch handlers).
    @JvmField var videoSizeHandled = false
    @JvmField var initialLayoutPosted = false
    @JvmField var pausedByUser = false
    @JvmField var screenLocked = false
    @JvmField var touchReleased = false
    @JvmField var orientationChanged = false
    var unlockedLockIcon: android.graphics.drawable.Drawable? = null

    /**
     * Message 3 is sent by the touch handler when the finger lifts after a horizontal seek: the
     * seek label goes away, the next drag measures from the new position, and playback resumes
     * unless the user had paused it.
     */
    @JvmField
    val seekHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 3) {
            binding.secondaryButton.visibility = View.GONE
            isScrollStart = true
            scrollTargetPosition = -1
            if (!pausedByUser) resumePlayback()
        }
        // Every message is reported as handled; those other than 3 are ignored.
        true
    }

    /** After a rotate tap: records which orientation was asked for and lays the controls out again. */
    fun refreshLayout(z: Boolean) {
        landscapeRequested = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Bar offsets are used only when z is true and the controller is showing.
        adjustLayoutMargins(z && !isControllerHidden)
    }

    /** Undoes the lock of the lock button: the controller shows again and the button gets its first icon back. */
    fun unlockScreen() {
        screenLocked = false
        (binding.playerView as PlayerView).setUseController(true)
        (binding.playerView as PlayerView).showController()
        (binding.lockButton as? AppCompatImageButton)?.setImageDrawable(unlockedLockIcon)
    }

    /** Skips 10 s ahead, no further than the end of the item. */
    fun seekForward() {
        // An unknown or zero duration skips the clamp. Example: at 55 s in a 60 s item the seek
        // lands at 60 s, not 65 s.
        player?.let { p -> p.seekTo(if (p.duration > 0) min(p.currentPosition + 10000L, p.duration) else p.currentPosition + 10000L) }
    }

    companion object
    {
        const val DEFAULT_POSITION = 0
        @JvmField val classInitMarker = 0
    }

    val prefs by lazy { AppPrefs.getInstance(this) }

    /**
     * Reset to 1.0 by each playVideo and applied together with the player's current pitch.
     */
    var playbackSpeed = 1.0f
    /**
     * Sent to FentaDexService as "url"; playVideo sets it to the path it plays.
     */
    var currentUrl = ""
    /**
     * One enhancer per player session, built on that player's audio session id.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Kept so playVideo can remove the previous listener and leave exactly one on the time bar.
     */
    private var timeBarListener: PlayerSeekBarListener? = null

    /**
     * Sets the blur buttons over previous/next from the item's place in the list: both shown for a
     * one-item list; at the first item prev is shown and next depends on item 1; in the middle
     * each depends on its neighbour; at the last item next is shown and prev depends on the one
     * before.
     */
    fun updateNavigationForVideo(index: Int, list: List<VideoDetailsBucket>) {
        when {
            list.size == 1 -> showNavButtons()
            index == 0 -> {
                prevBtnBlur.visibility = View.VISIBLE
                setNextButtonVisibility(list[1].videoPath)
            }
            // Example: with three items at index 1, next follows list[2] and prev follows list[0].
            index > 0 && index < list.size - 1 -> {
                prevBtnBlur.visibility = View.GONE
                setNextButtonVisibility(list[index + 1].videoPath)
                setPrevButtonVisibility(list[index - 1].videoPath)
            }
            else -> {
                setPrevButtonVisibility(list[index - 1].videoPath)
                nextBtnBlur.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same rules as updateNavigationForVideo, applied to bare paths.
     */
    fun updateNavigationForWhatsapp(index: Int, list: List<String>) {
        when {
            list.size == 1 -> showNavButtons()
            index == 0 -> {
                prevBtnBlur.visibility = View.VISIBLE
                setNextButtonVisibility(list[1])
            }
            index > 0 && index < list.size - 1 -> {
                prevBtnBlur.visibility = View.GONE
                setNextButtonVisibility(list[index + 1])
                setPrevButtonVisibility(list[index - 1])
            }
            else -> {
                setPrevButtonVisibility(list[index - 1])
                nextBtnBlur.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the previous blur button unless the neighbour's path ends in .mp4 or .mp3; the match
     * is case-sensitive, so "clip.MP4" still shows it. Playback from an external intent shows it
     * in every case.
     */
    fun setPrevButtonVisibility(s: String) {
        prevBtnBlur.visibility =
            if ((!s.endsWith(".mp4", false) && !s.endsWith(".mp3", false)) || isExternalIntent)
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Same test as setPrevButtonVisibility, for the next button.
     */
    fun setNextButtonVisibility(s: String) {
        nextBtnBlur.visibility =
            if ((!s.endsWith(".mp4", false) && !s.endsWith(".mp3", false)) || isExternalIntent)
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Set by updateControlsForMedia (true for audio) and sent to FentaDexService.
     */
    var isPortrait = false

    /**
     * Starts item s from scratch: releases the old player, builds a new one with a new track
     * selector, loads the item, restores speed 1.0, the fullscreen mode, the loudness enhancer and
     * the time-bar and touch listeners, then resumes and seeks to seekPosition. Exceptions are
     * printed and not rethrown, so a failure midway leaves the steps before it in place.
     */
    fun playVideo(s: String)
    {
        try
        {
            isLoading = false
            player?.release()
            updateControlsForMedia(s)
            currentUrl = s
            playbackSpeed = 1.0f
            playerListener = q_2(this)
            // Titles come only from videoBuckets, indexed by videoIndex; path-list and url
            // playback keep whatever title was there.
            if (!videoBuckets.isNullOrEmpty())
            {
                videoTitle.text = videoBuckets?.get(videoIndex)?.videoName
            }
            videoTitle.isSelected = true
            // builds the player around the track selector created above
            val builder = s_2(this)
            val selector = playerListener!!
            builder.setTrackSelector(selector)
            player = builder.build()
            (binding.playerView as PlayerView).player = player
            player?.let { p ->
                val mediaItems = listOf(t_2.fromUri(s))
                // true resets the position to the item's default start; seekPosition is applied at
                // the end instead.
                p.setMediaItems(mediaItems, true)
                val speed = playbackSpeed
                val parameters = p.playbackParameters
                p.playbackParameters = C_2(speed, parameters.pitch)
                p.prepare()
                p.playWhenReady = true
                // Seeks, scrubbing included, land on the nearest sync frame.
                p.setSeekParameters(s0_2.CLOSEST_SYNC)
                p.repeatMode = 1
                // Each new player gets its own size listener.
                p.addListener(PlayerVideoSizeListener(this))
            }
            // The scaling mode lives on the player, so fullscreen is reapplied to the new one.
            setFullscreen(isFullscreen)
            player?.let { p ->
                // LoudnessEnhancer takes an audio session id, so p.audioSessionId must hold that int here,
                // after the player is built.
                try {
                    // The previous session's enhancer is released first; if creating a new one
                    // throws, the error is printed and playback goes on without it.
                    loudnessEnhancer?.release()
                    loudnessEnhancer = null
                    val intVal = p.audioSessionId
                    val enhancer = LoudnessEnhancer(intVal)
                    enhancer.enabled = true
                    loudnessEnhancer = enhancer
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val timeBar: DefaultTimeBar = findViewById(R.id.time_bar)
            timeBarListener?.let { timeBar.removeListener(it) }
            val seekBarListener = PlayerSeekBarListener(this, 0)
            timeBar.addListener(seekBarListener)
            timeBarListener = seekBarListener

            (binding.playerView as PlayerView).player = player
            binding.playerView.setOnTouchListener(PlayerTouchHandler(this, 0))

            resumePlayback()
            // The seek comes after resume so a stored start position, such as one passed back from
            // FentaDexService, takes effect; it is 0 for a fresh item.
            player?.seekTo(seekPosition)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    fun showNavButtons() {
        prevBtnBlur.visibility = View.VISIBLE
        nextBtnBlur.visibility = View.VISIBLE
    }

    /**
     * Audio when s ends in .mp3, or contains "Audio" and does not end in .mp4 (&& binds before
     * ||), both case-sensitive: "/Music/Audio/a.m4a" counts as audio, "/Audio/v.mp4" as video.
     * Audio forces portrait, shows the animation and hides the floating-player, fullscreen and
     * rotate buttons; video shows them and stops the animation.
     */
    fun updateControlsForMedia(s: String) {
        when {
            s.endsWith(".mp3", false) || s.contains("Audio", false) && !s.endsWith(".mp4", false) -> {
                binding.tertiaryButton.visibility = View.GONE
                isPortrait = true
                setOrientation(true)
                binding.animationView.visibility = View.VISIBLE
                fullScreenBtn.visibility = View.GONE
                orientationBtn.visibility = View.GONE
            }
            else -> {
                binding.animationView.visibility = View.GONE
                binding.tertiaryButton.visibility = View.VISIBLE
                isPortrait = false
                fullScreenBtn.visibility = View.VISIBLE
                orientationBtn.visibility = View.VISIBLE
                (binding.animationView as LottieAnimationView).cancelAnimation()
            }
        }
    }

    var isLoading = false

    /**
     * Hands playback to FentaDexService when the overlay permission is granted: the current list
     * as JSON with its index, the url, orientation and position go into the service intent, then
     * the player is released and the activity finishes. Without the permission it only undoes
     * landscape and pauses unless wasPlaying is set.
     */
    fun launchFentaDex()
    {
        if (Settings.canDrawOverlays(this))
        {
            val intent = Intent(this, FentaDexService::class.java)
            // The "type" extra names the source: "downloaded" when videoBuckets is set (it wins
            // over whatsappPaths), "whatsapp" for a path list, "intent" when neither list exists.
            when {
                videoBuckets == null -> when {
                    whatsappPaths == null -> intent.putExtra("type", "intent")
                    else ->
                    {
                        val json = j6.m_2().g(whatsappPaths)
                        intent.putExtra("position", whatsappIndex)
                        intent.putExtra("whatsapplist", json)
                        intent.putExtra("type", "whatsapp")
                    }
                }
                else ->
                {
                    val json = j6.m_2().g(videoBuckets)
                    intent.putExtra("position", videoIndex)
                    intent.putExtra("list", json)
                    intent.putExtra("type", "downloaded")
                }
            }
            intent.putExtra("url", currentUrl)
            intent.putExtra("isPortrait", isPortrait)
            // Read before the release on the next line, since the player is cleared right after;
            // with no player the value passed is null.
            intent.putExtra("seekPosition", player?.currentPosition)
            player?.release()
            player = null
            finish()
            startService(intent)
            return
        }
        if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) setOrientation(true)
        if(!wasPlaying) pausePlayback()
    }

    /**
     * Turns the vertical distance from the drag's start into a fraction of half the view height,
     * positive when the finger moved up, and passes it to the callback. Example: in a 1000 px
     * view, 250 px above the start gives 250 / 500 = 0.5; 600 px below gives -1.2, so values are
     * not clamped here.
     */
    fun handleVerticalDrag(e1: MotionEvent, e2: MotionEvent, onDragUpdate: (Float) -> Any?)
    {
        val dragY: Float = (e1.y - e2.y)
        val viewHeight: Int = binding.playerView.height / 2
        val proportion: Float = dragY.div(viewHeight)
        onDragUpdate(proportion)
    }

    /**
     * Wires each control to a PlayerClickHandler whose integer tells it which control it serves;
     * across this file the codes 0 to 10 are each used once, with 6 given to the share button in
     * onCreate. Views looked up with ?. are skipped when absent; the button given code 8 is used
     * without ?. and must exist in the layout.
     */
    fun setupControls() {
        binding.playerView.findViewById<AppCompatImageButton>(R.id.orientationBtn)
            ?.setOnClickListener(PlayerClickHandler(this, 7))
        binding.playerView.findViewById<AppCompatImageButton>(2131361936)
            ?.setOnClickListener(PlayerClickHandler(this, 9))
        playPauseBtn.setOnClickListener(PlayerClickHandler(this, 10))
        controllerPlayPauseBtn.setOnClickListener(PlayerClickHandler(this, 0))
        controllerPlayPauseBtn.visibility = View.VISIBLE
        findViewById<AppCompatImageButton>(2131362714)?.setOnClickListener(PlayerClickHandler(this, 1))
        findViewById<AppCompatImageButton>(2131362836)?.setOnClickListener(PlayerClickHandler(this, 2))
        fullScreenBtn.setOnClickListener(PlayerClickHandler(this, 3))
        binding.lockButton.setOnClickListener(PlayerClickHandler(this, 4))
        // The contentPanel overlay shows until the "playerDemo" preference is true; its tap
        // handler has code 5.
        if(!prefs.prefs.getBoolean("playerDemo", false)) binding.contentPanel.visibility = View.VISIBLE
        binding.contentPanel.setOnClickListener(PlayerClickHandler(this, 5))
        (binding.playerView as PlayerView).setControllerVisibilityListener(PlayerControllerListener(this, 1))
        findViewById<AppCompatImageButton>(2131362662).setOnClickListener(PlayerClickHandler(this, 8))
        // The floating-player button (hidden for audio): asks for the overlay permission first (request 200).
        binding.tertiaryButton.setOnClickListener { if (Settings.canDrawOverlays(this)) launchFentaDex()
            else startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")), 200) }
    }

    /**
     * Steps every non-null list one item forward or back, wrapping around, then plays the new item
     * from the start and refreshes the neighbour buttons. Example: five items at index 4, next
     * gives (4 + 1) % 5 = 0; at index 0, previous gives 4.
     */
    fun playAdjacent(next: Boolean) {
        val buckets = videoBuckets
        if (buckets != null) {
            var index = videoIndex
            if (next) {
                index++
                index %= buckets.size
            } else if (index == 0) {
                index = buckets.size - 1
            } else {
                index--
            }
            videoIndex = index
        }
        val paths = whatsappPaths
        if (paths != null) {
            val index: Int
            if (next) {
                index = (whatsappIndex + 1) % paths.size
            } else {
                var previous = whatsappIndex
                if (previous == 0) {
                    previous = paths.size
                }
                index = previous - 1
            }
            whatsappIndex = index
        }
        // Cleared before playVideo, whose final seekTo(seekPosition) would otherwise put the new
        // item at the old stored position.
        seekPosition = 0L
        videoBuckets?.let {
            playVideo(it[videoIndex].videoPath)
            updateNavigationForVideo(videoIndex, it)
            // Only bucket items are reported to the repository as played; path-list items are not.
            homeViewModel.repository.markAsPlayed(it[videoIndex].id)
        }
        whatsappPaths?.let {
            playVideo(it[whatsappIndex])
            updateNavigationForWhatsapp(whatsappIndex, it)
        }
    }

    /**
     * Requests portrait or landscape, then posts DelayedTask with code 2 and the same flag.
     */
    fun setOrientation(isPortrait: Boolean)
    {
        requestedOrientation = if(isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The follow-up runs on the main thread 300 ms after the request, through a new Handler
        // made on each call.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTask(2, this, isPortrait), 300)
    }

    /**
     * Shows or hides the system bars along with the control margins: showing adds the bar-height
     * offsets through adjustLayoutMargins(true) and fits the content inside the bars again, while
     * hiding lets the content draw beneath them.
     */
    fun setSystemBarsVisible(z: Boolean) {
        adjustLayoutMargins(z)
        WindowUtils.setDecorFitsSystemWindows(window, z)
        val currentWindow: Window = window
        val sdkInt = Build.VERSION.SDK_INT
        val controller: a_2
        if (sdkInt >= 30) {
            val impl = a_2(currentWindow, binding.root)
            controller = impl
        } else if (sdkInt >= 26) {
            controller = a_2(currentWindow, binding.root)
        } else {
            controller = a_2(currentWindow, binding.root)
        }
        // 7 covers the status, navigation and caption bars
        if (z) {
            controller.show(7)
        } else {
            controller.hide(7)
        }
        // With the bars hidden, a swipe from the edge brings them back briefly without changing
        // this state.
        controller.systemBarsBehavior = a_2.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Handles the return from the overlay-permission screen that setupControls opens with request
     * 200: the floating player starts only if the permission is now granted, otherwise the
     * activity stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 200)
        {
            if(Build.VERSION.SDK_INT == 26)
            {
                // Android 8.0 may report the overlay permission late, so check again after a short wait
                lifecycleScope.launch {
                    delay(1000)
                    if(Settings.canDrawOverlays(this@PlayerActivity)) launchFentaDex()
                }
                return
            }
            if(Settings.canDrawOverlays(this)) launchFentaDex()
        }
    }

    /**
     * Any non-positive focus change pauses; focus gains are positive, so only losses reach
     * pausePlayback. Nothing here resumes when focus comes back.
     */
    override fun onAudioFocusChange(p0: Int) { if(p0 <= 0) pausePlayback() }

    override fun onBackPressed()
    {
        // A fragment from this activity's fragment manager has this activity as its host, so back
        // then finishes directly and skips exitPlayer's orientation reset and MainActivity launch.
        val fragment = supportFragmentManager.findFragmentByTag("loadFeedback")
        val feedbackFragment = if (fragment is UrlInputFragment) fragment else null
        if (feedbackFragment != null)
        {
            feedbackFragment.activity?.finish()
            return
        }
        exitPlayer()
    }

    /**
     * Sets up the window, builds the binding, captures the controller views, stops any running
     * FentaDexService, reads the extras and starts playback from whichever source is present; an
     * ACTION_VIEW intent then replaces that with the viewed uri from position 0.
     */
    public override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        // Window flags and the no-title feature come before setContentView; requestFeature throws
        // once content has been added, so this order is required.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setTheme(R.style.Theme_Player)
        val view = layoutInflater.inflate(2131558446, null, false)
        // missingId always holds the id about to be checked, so when a lookup returns null the
        // exception below names that view.
        var missingId = 2131361923
        val inflated: SettingsBinding? = run {
            val textView1 = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361923) ?: return@run null
            missingId = 2131361924
            // Some views are checked but not kept; the layout must still contain them or onCreate
            // throws.
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361924) ?: return@run null
            missingId = 2131361925
            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361925) ?: return@run null
            missingId = 2131361926
            val textView2 = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361926) ?: return@run null
            missingId = 2131361950
            val firstView = ViewBindings.findChildViewById<View>(view, 2131361950) ?: return@run null
            missingId = 2131361960
            val secondView = ViewBindings.findChildViewById<View>(view, 2131361960) ?: return@run null
            missingId = 2131361966
            val button1 = ViewBindings.findChildViewById<Button>(view, 2131361966) ?: return@run null
            val rootLayout = view as ConstraintLayout
            missingId = 2131362296
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362296) ?: return@run null
            missingId = 2131362468
            val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362468) ?: return@run null
            missingId = 2131362520
            ViewBindings.findChildViewById<LinearLayout>(view, 2131362520) ?: return@run null
            missingId = 2131362521
            ViewBindings.findChildViewById<LinearLayout>(view, 2131362521) ?: return@run null
            missingId = 2131362582
            val constraintLayout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362582) ?: return@run null
            missingId = 2131362600
            val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362600) ?: return@run null
            missingId = 2131362603
            val imageButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131362603) ?: return@run null
            missingId = 2131362830
            val constraintLayout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362830) ?: return@run null
            missingId = 2131362831
            ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362831) ?: return@run null
            missingId = 2131362829
            val playerView = ViewBindings.findChildViewById<PlayerView>(view, 2131362829) ?: return@run null
            missingId = 2131362856
            val progressBar1 = ViewBindings.findChildViewById<ProgressBar>(view, 2131362856) ?: return@run null
            missingId = 2131362861
            val progressBar2 = ViewBindings.findChildViewById<ProgressBar>(view, 2131362861) ?: return@run null
            missingId = 2131362909
            val thirdView = ViewBindings.findChildViewById<View>(view, 2131362909) ?: return@run null
            missingId = 2131363179
            val fourthView = ViewBindings.findChildViewById<View>(view, 2131363179) ?: return@run null
            missingId = 2131363383
            val button2 = ViewBindings.findChildViewById<Button>(view, 2131363383) ?: return@run null
            SettingsBinding(
                rootLayout, textView1, linearLayout, textView2, firstView, secondView, button1, frameLayout,
                lottieView, constraintLayout1, constraintLayout2, imageButton, constraintLayout3, playerView,
                progressBar1, progressBar2, thirdView, fourthView, button2
            )
        }
        if (inflated == null)
        {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflated
        // Taken before any tap can change it, so unlockScreen restores the layout's own icon.
        unlockedLockIcon = (binding.lockButton as? AppCompatImageButton)?.drawable
        setContentView(binding.root)
        // These lateinit views live inside the PlayerView's controller and must be assigned before
        // playVideo, resumePlayback or adjustLayoutMargins touches them.
        controllerPlayPauseBtn = binding.playerView.findViewById(R.id.controllerPlayPauseBtn)
        exoControls = binding.playerView.findViewById(R.id.exoControls)
        fullScreenBtn = binding.playerView.findViewById(R.id.fullscreenBtn)
        nextBtnBlur = binding.playerView.findViewById(R.id.nextBtnBlur)
        orientationBtn = binding.playerView.findViewById(R.id.orientationBtn)
        playPauseBtn = binding.playerView.findViewById(R.id.playPauseBtn)
        prevBtnBlur = binding.playerView.findViewById(R.id.prevBtnBlur)
        videoTitle = binding.playerView.findViewById(R.id.videoTitle)
        // Any running FentaDexService is stopped, so only this activity plays.
        if(AppUtils.isServiceRunning(this, FentaDexService::class.java))
            stopService(Intent(this, FentaDexService::class.java))
        // Lays out for visible system bars; it needs exoControls from the lookups above.
        adjustLayoutMargins(true)
        // A missing extra becomes the four-letter text "null" through toString.
        currentUrl = intent.getStringExtra("url").toString()
        seekPosition = intent.getLongExtra("seekPosition", 0L)
        gestureHelper = GestureHelper(this, this)
        videoIndex = intent.getIntExtra("position", 0)
        whatsappIndex = intent.getIntExtra("position", 0)
        val gson = j6.m_2()
        val taskName = VideoDetailsListType().type
        // The lists come from the JSON extras that launchFentaDex writes. The TypeTokens
        // supply the element types lost to erasure.
        videoBuckets = gson.d(intent.getStringExtra("list"), taskName) as List<VideoDetailsBucket>?
        val gson2 = j6.m_2()
        val taskName2 = StringListType().type
        whatsappPaths = gson2.d(intent.getStringExtra("whatsapplist"), taskName2) as List<String>?
        when
        {
            // isFirstLaunch starts true on each new instance, so onCreate takes this branch and
            // clears the flag.
            isFirstLaunch ->
            {
                isFirstLaunch = false
                videoBuckets?.let {
                    playVideo(it[videoIndex].videoPath)
                    updateNavigationForVideo(videoIndex, it)
                } ?: whatsappPaths?.let {
                    playVideo(it[videoIndex])
                    updateNavigationForWhatsapp(videoIndex, it)
                } ?: run {
                    playVideo(currentUrl)
                    showNavButtons()
                    showControllerUi()
                }
                if(intent.getBooleanExtra("show_share",false))
                {
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.imgShare).visibility = View.VISIBLE
                }
                else
                {
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.imgShare).visibility = View.GONE
                }
                // Checked after show_share, so "dont_show_share_online" hides the share button
                // even when show_share is true.
                if(intent.getBooleanExtra("dont_show_share_online",false))
                {
                    binding.playerView.findViewById<AppCompatImageButton>(R.id.imgShare).visibility = View.GONE
                }
                setupControls()
            }
            // Reattaches this.player to the view instead of building a new one and adds a time-bar
            // listener with code 1; the title shows the item's path rather than its name.
            intent.getStringExtra("class") == "NowPlaying" -> {
                playbackSpeed = 1.0f
                videoBuckets?.let {
                    videoTitle.text = it[videoIndex].videoPath
                    videoTitle.isSelected = true
                }
                (binding.playerView as PlayerView).player = this.player
                binding.playerView.setOnTouchListener(PlayerTouchHandler(this, 0))
                resumePlayback()
                setFullscreen(isFullscreen)
                val timeBar: DefaultTimeBar = findViewById(R.id.time_bar)
                timeBar.addListener(PlayerSeekBarListener(this, 1))
                setupControls()
            }
            else -> setupControls()
        }
        // Playback restarts on the viewed uri from position 0, replacing whatever the branch above
        // started; isExternalIntent keeps both blur buttons visible on later navigation updates.
        if(Intent.ACTION_VIEW == intent.action)
        {
            val uriString = intent.data.toString()
            isExternalIntent = true
            seekPosition = 0L
            // Plays the file path when one can be resolved, otherwise the uri text itself.
            val realUri = realPathOf(Uri.parse(uriString)) ?: uriString
            playVideo(realUri)
            showNavButtons()
            showControllerUi()
        }
        binding.playerView.findViewById<AppCompatImageButton>(R.id.imgShare).setOnClickListener(PlayerClickHandler(this, 6))
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Releases in order the pending delayedAction, the player and the enhancer, then gives up
        // audio focus; the enhancer reference is cleared after release.
        delayedAction?.let { handler.removeCallbacks(it) }
        player?.release()
        loudnessEnhancer?.release()
        loudnessEnhancer = null
        audioManager?.abandonAudioFocus(this)
    }

    override fun onDown(e: MotionEvent): Boolean
    {
        // Marks a new gesture so the next onScroll decides its direction and side afresh;
        // returning false leaves the down event unclaimed.
        isTouchDown = true

        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean { return false }

    override fun onLongPress(e: MotionEvent) {}

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean { return false }

    /**
     * A new intent reuses this instance: ACTION_VIEW with data plays the viewed file, anything
     * else plays the "url" extra, or nothing when it is absent. Both start from 0 and show both
     * blur buttons and the controller.
     */
    override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        when
        {
            intent.data != null && Intent.ACTION_VIEW == intent.action ->
            {
                val uriString = intent.data.toString()
                isExternalIntent = true
                seekPosition = 0L
                playVideo(realPathOf(Uri.parse(uriString)) ?: uriString)
                showNavButtons()
                showControllerUi()
            }
            else ->
            {
                val url = intent.getStringExtra("url") ?: ""
                currentUrl = url
                seekPosition = 0L
                playVideo(url)
                showNavButtons()
                showControllerUi()
            }
        }
    }

    override fun onPause()
    {
        // wasPaused lets onResume restart playback after any pause, whatever wasPlaying holds.
        wasPaused = true
        pausePlayback()
        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        // The manager is fetched once and focus is requested again on every resume.
        if(audioManager == null) (getSystemService("audio") as AudioManager).also { audioManager = it }
        audioManager?.requestAudioFocus(this, 3, 1)
        // Returns before resuming only when neither flag is set; since onPause always sets
        // wasPaused, coming back from the background resumes playback.
        if(!wasPlaying && !wasPaused) return
        wasPaused = false
        resumePlayback()
    }

    /**
     * Called for each move of a drag. Horizontal drags pause and scrub; vertical drags show one
     * side panel and pass the drag fraction to PlayerVolumeBrightnessSetter, with code 0 for the
     * right half and 1 for the left. Always returns true, claiming the scroll.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean
    {
        val deltaX = (e1!!.x - e2.x)
        val screenWidth = resources.displayMetrics.widthPixels
        // isTouchDown is set by onDown, so direction and side are fixed once per gesture and later
        // moves keep them even if the finger turns.
        if(isTouchDown) {
            isHorizontalScroll = abs(distanceX) >= abs(distanceY)
            isRightSide = e1.x > (0.5f * screenWidth)
            isTouchDown = false
        }
        if(isHorizontalScroll)
        {
            pausePlayback()
            player?.let { p ->
                val seekSensitivity = -deltaX /
                        if(p.duration < 20000L) binding.playerView.width / 3 else binding.playerView.width
                p.playWhenReady = false
                // Only the first move of a scrub stores the start position, so every later move
                // measures from that fixed point rather than from the last seek.
                if (isScrollStart) {
                    scrollStartPosition = p.currentPosition
                    isScrollStart = false
                }
                val totalDuration = p.duration
                // The span is the time left after the scrub's start, capped at 100 s. Example: 60
                // s clip, scrub starting at 10 s, view 1080 px wide, finger moved 540 px right:
                // fraction 0.5, span min(100000, 50000) = 50000, offset 25000, target 35000 ms.
                var seekOffset = (min(100000L, totalDuration - scrollStartPosition) * seekSensitivity).toLong()
                val startPosition = scrollStartPosition
                val rawTarget = seekOffset + startPosition
                scrollTargetPosition = rawTarget
                // Targets past the end clamp to the duration. Targets at or before zero clamp to
                // 0, and the offset becomes minus the start so the label shows the distance
                // actually moved: starting at 15 s and dragging back 30 s gives target 0 and label
                // -00:15.
                if (rawTarget > totalDuration) {
                    scrollTargetPosition = totalDuration
                } else if (rawTarget <= 0L) {
                    scrollTargetPosition = 0L
                    seekOffset = -startPosition
                }
                val seekSec = (seekOffset / 1000).toInt()
                val target = scrollTargetPosition
                val newPosSec = (target / 1000).toInt() * 1000L
                p.seekTo(target)
                // The label appears only once the offset reaches 10 whole seconds either way;
                // offsets from -9 to 9 s leave it as it was. In the example above seekSec is 25,
                // giving "[+00:25]" and a clock of 00:35.
                if(seekSec != 0 && (1 > seekSec || seekSec >= 10) && seekSec !in (-1 downTo -9))
                {
                    val prefix = String.format("%02d:", abs(seekSec) / 60)
                    binding.secondaryButton.apply { if(visibility == View.GONE) visibility = View.VISIBLE }
                    val seekLabel = StringBuilder().append(if(seekSec >= 0) '+' else '-').append(prefix)
                        .append(String.format("%02d", abs(seekSec) % 60)).toString()
                    // Once the label shows, the stored target drops to a whole second (35400
                    // becomes 35000); the seek above already used the exact value.
                    scrollTargetPosition = newPosSec
                    binding.titleText.text = "[$seekLabel]"
                    // The clock shows the rounded target as mm:ss, or hh:mm:ss from one hour up,
                    // with minutes wrapping at 60: 3725 s shows 01:02:05.
                    val totalSeconds = (scrollTargetPosition / 1000).toInt()
                    val seconds = totalSeconds % 60
                    val minutes = totalSeconds / 60 % 60
                    val hours = totalSeconds / 3600
                    binding.subtitleText.text = if (hours > 0)
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    else
                        String.format("%02d:%02d", minutes, seconds)
                }
            }
        }
        else if(isRightSide)
        {
            binding.leftPanel.visibility = View.GONE
            binding.rightPanel.visibility = View.VISIBLE
            handleVerticalDrag(e1, e2, PlayerVolumeBrightnessSetter(this, 0))
        }
        else
        {
            binding.leftPanel.visibility = View.VISIBLE
            binding.rightPanel.visibility = View.GONE
            handleVerticalDrag(e1, e2, PlayerVolumeBrightnessSetter(this, 1))
        }
        return true
    }

    /**
     * Places the control groups against the system bars. With z true the top controls and close
     * button sit one status-bar height minus 5 px down; in portrait the back buttons rise above
     * the navigation bar, in landscape the settings and list views move clear of it on the right.
     * With z false only fullscreen sets margins (1 or 0 px), otherwise they keep their last
     * values. Example: a 72 px status bar gives a 67 px top margin.
     */
    fun adjustLayoutMargins(z: Boolean) {
        val playerContainer = findViewById<View>(R.id.exoBasicControls)
        val linearLayout = findViewById<View>(R.id.exoBackButtons)
        val imageView = findViewById<View>(R.id.exoMoreSettings)
        val imageButton = binding.closeButton
        val imageView2 = binding.listView

        val playerContainerParams = playerContainer.layoutParams as ConstraintLayout.LayoutParams
        val linearLayoutParams = linearLayout.layoutParams as ConstraintLayout.LayoutParams
        val imageViewParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        val imageButtonParams = imageButton.layoutParams as ConstraintLayout.LayoutParams
        val imageView2Params = imageView2.layoutParams as ConstraintLayout.LayoutParams

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (z) {
                playerContainerParams.apply {
                    val statusBarHeight = AppUtils.getStatusBarHeight(this@PlayerActivity)
                    topMargin = statusBarHeight - 5
                }

                linearLayoutParams.apply {
                    // The navigation-bar offset applies from API 26 up, and on the model named
                    // here at any API level.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ||
                        Build.MODEL == "NEM-L21"
                    ) {
                        val navigationBarHeight = AppUtils.getNavigationBarHeight(this@PlayerActivity)
                        bottomMargin = navigationBarHeight - 5
                    }
                }

                imageViewParams.rightMargin = 0
                imageButtonParams.topMargin = AppUtils.getStatusBarHeight(this@PlayerActivity) - 5
                imageView2Params.rightMargin = 0
            } else if (isFullscreen) {
                playerContainerParams.topMargin = 1
                linearLayoutParams.bottomMargin = 1
                imageViewParams.rightMargin = 0
                imageButtonParams.topMargin = 1
                imageView2Params.rightMargin = 0
            }
        } else {
            if (z) {
                playerContainerParams.apply {
                    val statusBarHeight1 = AppUtils.getStatusBarHeight(this@PlayerActivity)
                    topMargin = statusBarHeight1 - 5
                }
                linearLayoutParams.bottomMargin = 0

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ||
                    Build.MODEL == "NEM-L21"
                ) {
                    imageViewParams.rightMargin = AppUtils.getNavigationBarHeight(this@PlayerActivity) - 5
                    imageView2Params.rightMargin = AppUtils.getNavigationBarHeight(this@PlayerActivity) - 5
                }

                imageButtonParams.topMargin = AppUtils.getStatusBarHeight(this@PlayerActivity) - 5
            } else if (isFullscreen) {
                playerContainerParams.topMargin = 1
                linearLayoutParams.bottomMargin = 0
                imageViewParams.rightMargin = 1
                imageButtonParams.topMargin = 1
                imageView2Params.rightMargin = 1
            }
        }

        // exoControls and the changed views are asked to lay out again so the new margins take
        // effect.
        exoControls.requestLayout()
        playerContainer.requestLayout()
        linearLayout.requestLayout()
        imageView.requestLayout()
        imageButton.requestLayout()
    }


    /**
     * Back in landscape after a rotate request only returns to portrait; the next back leaves.
     * Leaving as the root of its task stores "taskRoot" and opens MainActivity with a slide
     * animation, so the task does not simply close; an exception on the way still finishes.
     */
    fun exitPlayer()
    {
        if (landscapeRequested && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setOrientation(true)
            return
        }
        try
        {
            if(isTaskRoot)
            {
                prefs.setBoolean("taskRoot",true)
                try {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.slide_out_right)
                    finish()
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
            else finish()
        }
        catch(e: Exception)
        {
            finish()
        }
    }

    /**
     * Java code calls this as applyFullscreen. It switches the view's resize mode, the player's
     * scaling mode and the button icon together; the scaling mode lives on the player, so
     * playVideo reapplies it to each new player.
     */
    @JvmName("applyFullscreen")
    fun setFullscreen(z: Boolean) {
        if (z) {
            (binding.playerView as PlayerView).resizeMode = 3
            player?.apply {
                videoScalingMode = 2
            }
            fullScreenBtn.setImageResource(R.drawable.ic_fullscreen_exit)

        } else {
            (binding.playerView as PlayerView).resizeMode = 0
            player?.apply {
                videoScalingMode = 1
            }
            fullScreenBtn.setImageResource(R.drawable.ic_fullscreen_enter)

        }
    }

    /**
     * Shows the pause icons and sets playWhenReady; the Lottie animation plays only while it is
     * visible, which is the audio layout.
     */
    fun resumePlayback()
    {
        playPauseBtn.setImageResource(R.drawable.ic_pause_big)
        controllerPlayPauseBtn.setImageResource(R.drawable.ic_pause_big)
        player?.apply {
        playWhenReady = true }
        val currentPosition = player?.currentPosition
        // Needs a non-null player, since the position is read with !!. When a stored start
        // position is nonzero and the player is past 0, it issues a seek to the current position
        // again.
        if (currentPosition!! > 0L && seekPosition.toInt() != 0) player?.let { it.seekTo(it.currentPosition) }
        if(binding.animationView.visibility == View.VISIBLE)
        {
            (binding.animationView as LottieAnimationView).playAnimation()
        }
    }

    /**
     * Mirror of resumePlayback: play icons, playWhenReady false, and the animation paused if
     * shown; the player stays prepared at its position.
     */
    fun pausePlayback() {
        playPauseBtn.setImageResource(R.drawable.exo_icon_play)
        controllerPlayPauseBtn.setImageResource(R.drawable.exo_icon_play)
        player?.apply {
            playWhenReady = false
        }
        if(binding.animationView.visibility == View.VISIBLE)
        {
            (binding.animationView as LottieAnimationView).pauseAnimation()
        }
    }

    /**
     * Clears isControllerHidden, which refreshLayout reads, turns the controller back on and gives
     * the close button the toolbar arrow icon.
     */
    fun showControllerUi() {
        isControllerHidden = false
        (binding.playerView as PlayerView).setUseController(true)
        (binding.playerView as PlayerView).showController()
        (binding.closeButton as AppCompatImageView).setImageResource(R.drawable.ic_toolbar_arrow)
    }

    /**
     * The file behind an ACTION_VIEW uri: the path of a file uri, or MediaStore's _data column of
     * a content uri; null when the provider gives none.
     */
    fun realPathOf(uri: Uri): String? {
        // A file uri already carries the path.
        if (uri.scheme == "file") return uri.path
        return try {
            // Asks the provider for the data column; use closes the cursor. A null cursor, an
            // empty result or any exception gives null, and the caller then falls back to the uri
            // text.
            contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
