/*
 * Drives a floating overlay player: it inflates a window layout, wires the window's buttons, and
 * plays local video or audio paths through an I_2 player that is rebuilt for every item.
 * playAdjacentMedia moves currentIndex through whichever list sourceType selects, skips missing or
 * non-.mp4/.mp3 entries, calls playMedia, and then updateButtonVisibility toggles the arrow
 * buttons. applyLayoutMode switches the window among three size modes through mWindowManager.
 * Audio focus ties the parts together: requestAudioFocus registers this object as the listener,
 * and pausedByFocus, set by onAudioFocusChange, also decides whether playMedia starts playback.
 * The init block must finish before applyLayoutMode runs, because it sets layoutParams and
 * mWindowManager.
 */
package app.fentadex

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.OpenableColumns
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView

import com.airbnb.lottie.LottieAnimationView

import B0.I_2
import B0.s0_2
import B0.s_2

import f2.B_2
import f2.e_2
import f2.g_2
import f2.z_2

import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.model.VideoDetailsBucket
import free.video.downloader.statussaver.player.FentaDexService

import java.io.File

import s0.C_2
import s0.t_2

import x4.H_2

import app.ads.AppUtils
import android.media.AudioFocusRequest
import app.callbacks.PlayerSeekBarListener

/**
 * Also acts as its own audio-focus listener; its state lives in public mutable fields because
 * ControlClickListener, DragTouchListener, BatchBinder and PlayerSeekBarListener are all handed
 * this instance.
 */
class FentaDexView(val context: Context) : AudioManager.OnAudioFocusChangeListener {

    /**
     * Inflated without a parent, so the view properties below are looked up once when the object
     * is built, and each is null if rootView or its id is missing.
     */
    val rootView: View? = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.float_window_7, null)

    val bottomSheet = rootView?.findViewById<ConstraintLayout>(R.id.bottomSheet)

    val playPauseBtn = rootView?.findViewById<AppCompatImageView>(R.id.exo_play_pause)
    val exoFullScreen = rootView?.findViewById<AppCompatImageView>(R.id.exo_full_screen)
    val exoAudioIcon = rootView?.findViewById<LottieAnimationView>(R.id.exo_audio_icon)
    val videoView = rootView?.findViewById<PlayerView>(R.id.playerVwd)

    val icPrevious = rootView?.findViewById<AppCompatImageView>(R.id.img_previous)
    val icNext = rootView?.findViewById<AppCompatImageView>(R.id.img_next)
    val icRewind = rootView?.findViewById<AppCompatImageView>(R.id.icRewindad)
    val icForward = rootView?.findViewById<AppCompatImageView>(R.id.icForward)

    /**
     * Replaced on each playMedia call; S() is called on the previous instance before the new one
     * is built.
     */
    var player: I_2? = null

    var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Only a starting value: the init block always overwrites it before any layout params are
     * created.
     */
    var windowType: Int = WindowManager.LayoutParams.TYPE_PHONE
    /**
     * Copied into layoutParams by the init block and by every applyLayoutMode call, so a mode
     * change keeps the window where these fields say it is.
     */
    var positionX: Int = 0
    var positionY: Int = 0

    lateinit var mWindowManager: WindowManager

    /**
     * Time of the last accepted next/previous tap, from SystemClock.elapsedRealtime; only
     * playAdjacentMedia reads and writes it.
     */
    var lastClickTime: Long = 0
    var dataSourceFactory: P0.q_2? = null
    /**
     * Passed to the player as the last step of playMedia; playAdjacentMedia zeroes it so a newly
     * chosen item starts from the beginning.
     */
    var startPosition: Long = 0L
    /**
     * True only while a pause came from onAudioFocusChange; it keeps playMedia from auto-starting
     * and lets a focus regain resume just those pauses.
     */
    var pausedByFocus: Boolean = false
    var isAudioMode: Boolean = false
    /**
     * Set true by playMedia for audio paths; this class never clears it.
     */
    var wasAudioPlayback: Boolean = false

    var whatsappFiles: List<String>? = null
    var downloadedVideos: List<VideoDetailsBucket>? = null
    /**
     * Index into downloadedVideos when sourceType is "downloaded" and into whatsappFiles when it
     * is "whatsapp"; with any other sourceType advanceIndex leaves it unchanged.
     */
    var currentIndex: Int = 0
    var sourceType: String = ""
    /** The mode the size button moves to: the window opens at mode 0's size, so the first tap makes it mode 1. */
    var sizeMode: Int = 1
    /**
     * The mode most recently passed to applyLayoutMode, even when that mode is not 0, 1 or 2.
     */
    var layoutMode: Int = 0
    var currentPath: String = ""

    var resumeOnShow: Boolean = false

    private var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Kept so the next playMedia call can detach it from the time bar before attaching a new one.
     */
    private var seekBarListener: PlayerSeekBarListener? = null


    /**
     * Builds a fresh player for path each time: it updates the audio-mode flags and the audio
     * icon, creates the I_2 and its media item, attaches BatchBinder, a new LoudnessEnhancer and a
     * new seek-bar listener, binds the player to exoPlayerView, and starts playback unless a focus
     * loss is pending. A null path becomes the text "null" through toString.
     */
    fun playMedia(path: String?, exoPlayerView: PlayerView?, state: Boolean) {
        this.player?.S()
        this.currentPath = path.toString()
        this.dataSourceFactory = P0.q_2(context)


        val mediaPath = path.toString()
        // The suffix checks are case-sensitive but the "Audio" check is not. For example,
        // "/Music/song.mp3" gives audio mode, "/Audio/clip.mp4" gives video mode because of the
        // .mp4 suffix, and "SONG.MP3" gives video mode unless the path contains "audio" in any
        // case.
        val isAudio = mediaPath.endsWith(".mp3", false) || mediaPath.contains("Audio", true)
        val isNotVideo = !mediaPath.endsWith(".mp4", false)

        if (isAudio && isNotVideo) {
            isAudioMode = true
            wasAudioPlayback = true
            exoAudioIcon?.setVisibility(View.VISIBLE)
            exoAudioIcon?.e()
        } else {
            isAudioMode = false
            exoAudioIcon?.setVisibility(View.GONE)
            exoAudioIcon?.a()
        }

        val batchSave = s_2(context)
        v0.b_2.j(!batchSave.t)
        batchSave.e = B0.q_2(dataSourceFactory!!, 0)
        v0.b_2.j(!batchSave.t)
        batchSave.t = true

        this.player = I_2(batchSave)

        exoPlayerView?.setResizeMode(3)

        this.player?.h0()
        this.player?.q0 = 2
        this.player?.V(2, 4, 2)

        val mediaItem = t_2.a(path.toString())
        this.player?.let {
            val mediaList = H_2.p(mediaItem)
            it.h0()
            val mediaSources = it.w(mediaList)
            it.h0()
            it.W(mediaSources, -1, -9223372036854775807L, true)
        }
        val transitionSelector = this.player

        if (transitionSelector != null) {
            transitionSelector.h0()
            transitionSelector.Y(C_2(1.0f, transitionSelector.A0.o.b))
        }

        this.player?.R()
        this.player?.Z(2)

        // The state argument is used only here, where it is handed to BatchBinder together with
        // the view, the media item and this object.
        this.player?.G?.a(BatchBinder(exoPlayerView, mediaItem, state, this))

        this.player?.let {
            it.h0()
            val sessionId = it.Z.get() as Int
            // The previous enhancer is released before a new one is made on the new player's
            // session id, so only one is held at a time.
            loudnessEnhancer?.release()
            loudnessEnhancer = LoudnessEnhancer(sessionId).also { enhancer -> enhancer.setEnabled(true) }
            it.a0(s0_2.c)
        }

        val timeBar = rootView?.findViewById<DefaultTimeBar>(R.id.exo_progress)
        // Removing the old listener first stops repeated playMedia calls from piling several
        // listeners from this view onto the same time bar.
        seekBarListener?.let { timeBar?.removeListener(it) }
        val newSeekBarListener = PlayerSeekBarListener(this, 2)
        seekBarListener = newSeekBarListener
        timeBar?.addListener(newSeekBarListener)

        exoPlayerView?.setPlayer(this.player)

        // While a focus loss is pending the new item is loaded but not started; a later focus gain
        // resumes it through onAudioFocusChange. When playback is started here, resumePlayback
        // requests focus again.
        if (!this.pausedByFocus) {
            this.player?.h0()
            this.player?.e0(1, true)
            resumePlayback()
        }

        this.player?.p(5, this.startPosition)
    }

    /**
     * Shows exactly one of previous/next and one of rewind/forward. For a list of 4: index 0 shows
     * previous and forward, index 3 shows next and rewind, and indexes 1 and 2 show next and
     * forward. A one-item list shows previous and rewind.
     */
    fun updateButtonVisibility(listSize: Int, currentIndex: Int) {
        if (listSize == 1) {
            setNextPrevVisibility(true)
            setSkipVisibility(true)
        } else {
            if (currentIndex == 0) {
                setNextPrevVisibility(true)
                setSkipVisibility(false)
            } else if (currentIndex == listSize - 1) {
                setNextPrevVisibility(false)
                setSkipVisibility(true)
            } else {
                setNextPrevVisibility(false)
                setSkipVisibility(false)
            }
        }
    }

    /**
     * A true argument shows icPrevious and hides icNext; false does the reverse.
     */
    fun setNextPrevVisibility(prev: Boolean) {
        if (prev) {
            icPrevious?.setVisibility(View.VISIBLE)
            icNext?.setVisibility(View.GONE)
        } else {
            icPrevious?.setVisibility(View.GONE)
            icNext?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * A true argument shows icRewind and hides icForward; false does the reverse.
     */
    fun setSkipVisibility(prev: Boolean) {
        if (prev) {
            icRewind?.setVisibility(View.VISIBLE)
            icForward?.setVisibility(View.GONE)
        } else {
            icRewind?.setVisibility(View.GONE)
            icForward?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Sizes in dp for landscape, with portrait when someBoolean is true: mode 0 is 240x135
     * (135x240) with the bottom sheet hidden, mode 1 is 280x150 (165x280), and mode 2 is full
     * width by 210 (200x340). Each mode stores the next mode in sizeMode, cycling 0→1→2→0. Any
     * other mode keeps the previous layoutParams and sizeMode, but the window is still updated.
     */
    fun applyLayoutMode(mode: Int , someBoolean: Boolean) {
        layoutMode = mode
        val bottomSheet = bottomSheet
        val btnSize = exoFullScreen
        var wParam: Int
        var hParam: Int

        when (mode) {
            0 -> {
                wParam = AppUtils.dpToPx(240 ,this.context)
                hParam = AppUtils.dpToPx(135, context)
                if (someBoolean) {
                    wParam = AppUtils.dpToPx(135 ,context)
                    hParam = AppUtils.dpToPx(240 , context)
                }

                layoutParams = WindowManager.LayoutParams(wParam, hParam, windowType, 8, -3)
                sizeMode = 1
                btnSize?.setImageResource(R.drawable.outline_settings_frame_1_24)
                bottomSheet?.setVisibility(View.GONE)
            }
            1 -> {
                wParam = AppUtils.dpToPx(280, context)
                hParam = AppUtils.dpToPx(150, context)
                if (someBoolean) {
                    wParam = AppUtils.dpToPx(165 , context)
                    hParam = AppUtils.dpToPx(280 , context)
                }

                layoutParams = WindowManager.LayoutParams(wParam, hParam, windowType, 8, -3)
                sizeMode = 2
                btnSize?.setImageResource(R.drawable.outline_settings_frame_1_24)
                bottomSheet?.setVisibility(View.VISIBLE)
            }

            2 -> {
                hParam = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210f, context.resources.displayMetrics).toInt()
                if (someBoolean) {
                    wParam = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, context.resources.displayMetrics).toInt()
                    hParam = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 340f, context.resources.displayMetrics).toInt()
                } else {
                    // full screen width
                    wParam = -1
                }

                layoutParams = WindowManager.LayoutParams(wParam, hParam, windowType, 8, -3)
                sizeMode = 0
                btnSize?.setImageResource(R.drawable.outline_settings_frame_2_24)
                bottomSheet?.setVisibility(View.VISIBLE)
            }
        }

        // The new params object would otherwise start at x and y of 0, so the stored position is
        // copied onto it.
        layoutParams?.apply {
            x = positionX
            y = positionY
        }

        val transitionSet = B_2()
        transitionSet.O(0)
        transitionSet.N(e_2())
        transitionSet.N(g_2(1))
        z_2.a(rootView as ViewGroup, transitionSet)

        // Needs rootView to be non-null and already added to the window manager; updateViewLayout
        // throws for a view that is not attached.
        mWindowManager.updateViewLayout(rootView, layoutParams)
    }

    /**
     * Returns early if the system service is not an AudioManager. On API 26 and up it sends an
     * AudioFocusRequest with music content attributes and this object as listener; below that it
     * uses the older listener overload. The result of the request is not read.
     */
    fun requestAudioFocus() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            val focusRequest = (com.google.android.gms.ads.internal.util.a_2.i().setAudioAttributes(audioAttributes) as AudioFocusRequest.Builder)
                .setOnAudioFocusChangeListener(this)
                .build()

            audioManager.requestAudioFocus(focusRequest)
        } else {
            audioManager.requestAudioFocus(this, 3, 1)
        }
    }

    /**
     * Pauses on the -2 and -1 codes only when player.m() returns true, and marks the pause as
     * focus-driven. On code 1 it resumes only if that flag is set, so a pause made by the user
     * stays paused. Any other code is ignored.
     */
    override fun onAudioFocusChange(newFocus: Int) {
        when (newFocus) {
            -2, -1 -> {
                if (player?.m() == true) {
                    pausePlayback()
                    pausedByFocus = true
                }
            }
            1 -> {
                if (pausedByFocus) {
                    resumePlayback()
                    pausedByFocus = false
                }
            }
        }
    }

    /**
     * Sets the play icon, then makes the h0/e0(1, false) calls twice; the audio icon's a() is
     * called only in audio mode.
     */
    fun pausePlayback() {
        playPauseBtn?.setImageResource(R.drawable.baseline_play_arrow_24)

        player?.apply {
            h0()
            e0(1, false)
            h0()
            e0(1, false)
        }

        if (isAudioMode) {
            exoAudioIcon?.a()
        }
    }

    /**
     * Sets the pause icon and requests focus again before the player calls, so each resume
     * registers this listener anew; the audio icon's e() is called only in audio mode.
     */
    fun resumePlayback() {
        playPauseBtn?.setImageResource(R.drawable.baseline_pause_24)
        requestAudioFocus()

        player?.apply {
            h0()
            e0(1, true)
            h0()
            e0(1, true)
        }

        if (isAudioMode) {
            exoAudioIcon?.e()
        }
    }

    /**
     * Moves one step through the list chosen by sourceType and plays the first usable entry,
     * wrapping at the ends. If nothing usable is found after the retries, it closes the player.
     */
    fun playAdjacentMedia(isNext: Boolean) {
        val now = SystemClock.elapsedRealtime()
        // Debounce: with taps at 1000 ms and 1400 ms the second is ignored, because 400 <= 500; a
        // tap at 1501 ms is accepted.
        if (now - lastClickTime <= 500) return
        lastClickTime = SystemClock.elapsedRealtime()

        advanceIndex(isNext)
        startPosition = 0L

        // The first candidate only has to exist on disk; candidates tried inside the loop must
        // also end in .mp4 or .mp3, case-sensitively.
        if (sourceType == "downloaded" && downloadedVideos != null) {
            val target = downloadedVideos!![currentIndex].videoPath
            if (File(target).exists()) {
                videoView?.let { playMedia(downloadedVideos!![currentIndex].videoPath, it, true) }
                updateButtonVisibility(downloadedVideos!!.size, currentIndex)
                return
            }
            // The loop ends on a playable file or when tries reaches size - 1. For example, with 4
            // items, starting at index 0 and moving next, it checks 1 before the loop, then 2, 3
            // and 0, the item that was playing, before showing the toast and closing. A one-item
            // list closes after its single retry.
            var tries = 0
            while (currentIndex >= 0) {
                tries++
                advanceIndex(isNext)
                val f = File(downloadedVideos!![currentIndex].videoPath)
                if (f.exists()) {
                    val p = f.absolutePath
                    if (p.endsWith(".mp4", false) || p.endsWith(".mp3", false)) {
                        videoView?.let { playMedia(downloadedVideos!![currentIndex].videoPath, it, true) }
                        updateButtonVisibility(downloadedVideos!!.size, currentIndex)
                        return
                    }
                }
                if (tries >= downloadedVideos!!.size - 1) {
                    Toast.makeText(context, context.getString(R.string.no_loadded_video), Toast.LENGTH_SHORT).show()
                    closePlayer()
                    return
                }
            }
        } else if (sourceType == "whatsapp" && whatsappFiles != null) {
            // An entry may be a document Uri or a plain file path, so it is tested both ways.
            val f = File(whatsappFiles!![currentIndex])
            val uri: Uri = Uri.parse(whatsappFiles!![currentIndex])

            // a document Uri exists when its provider returns a row for it
            val queryResolver = context.contentResolver
            var cursor: Cursor? = null
            var isTree = false
            try {
                // Any failure, including a missing cursor that makes the !! throw, is caught and
                // leaves isTree false, which sends the entry to the plain-file check.
                cursor = queryResolver.query(uri, arrayOf("document_id"), null, null, null)
                isTree = cursor!!.count > 0
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                C4.b_2.i(cursor)
            }

            val resolver: ContentResolver = context.contentResolver

            // A document entry plays only if the provider gives a display name ending in .mp4 or
            // .mp3; otherwise control falls through to the retry loop.
            if (isTree) {
                var displayName: String? = null
                var metaCursor: Cursor? = null
                try {
                    metaCursor = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    if (metaCursor!!.moveToFirst() && !metaCursor.isNull(0)) {
                        displayName = metaCursor.getString(0)
                    }
                } catch (e: Exception) {
                    Log.w("DocumentFile", "Failed query: $e")
                } finally {
                    C4.b_2.i(metaCursor)
                }
                if (displayName != null && (displayName.endsWith(".mp4", false) || displayName.endsWith(".mp3", false))) {
                    videoView?.let { playMedia(whatsappFiles!![currentIndex], it, true) }
                    updateButtonVisibility(whatsappFiles!!.size, currentIndex)
                    return
                }
            } else {
                if (f.exists()) {
                    val p = f.absolutePath
                    if (p.endsWith(".mp4", false) || p.endsWith(".mp3", false)) {
                        videoView?.let { playMedia(whatsappFiles!![currentIndex], it, true) }
                        updateButtonVisibility(whatsappFiles!!.size, currentIndex)
                        return
                    }
                }
            }

            // Same retry rules as the downloaded branch, with each candidate accepted through
            // either a provider row or an existing file.
            var tries = 0
            while (currentIndex >= 0) {
                tries++
                advanceIndex(isNext)
                val errFile = File(whatsappFiles!![currentIndex])
                val errUri = Uri.parse(whatsappFiles!![currentIndex])

                val errResolver = context.contentResolver
                var errCursor: Cursor? = null
                var errIsTree = false
                try {
                    errCursor = errResolver.query(errUri, arrayOf("document_id"), null, null, null)
                    errIsTree = errCursor!!.count > 0
                } catch (e: Exception) {
                    Log.w("DocumentFile", "Failed query: $e")
                } finally {
                    C4.b_2.i(errCursor)
                }

                if (errIsTree || errFile.exists()) {
                    var curName: String? = null
                    var nameCursor: Cursor? = null
                    try {
                        nameCursor = errResolver.query(errUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        if (nameCursor!!.moveToFirst() && !nameCursor.isNull(
                                0
                            )
                        ) {
                            curName = nameCursor.getString(0)
                        }
                    } catch (e: Exception) {
                        Log.w("DocumentFile", "Failed query: $e")
                    } finally {
                        C4.b_2.i(nameCursor)
                    }
                    // When no display name is available, the file path is checked for the suffix
                    // instead.
                    if (curName == null) curName = errFile.absolutePath

                    if (curName!!.endsWith(".mp4", false) || curName.endsWith(".mp3", false)) {
                        videoView?.let { playMedia(whatsappFiles!![currentIndex], it, true) }
                        updateButtonVisibility(whatsappFiles!!.size, currentIndex)
                        return
                    }
                }

                // Unlike the downloaded branch, running out of candidates here closes the player
                // without a toast.
                if (tries >= whatsappFiles!!.size - 1) {
                    closePlayer(); return
                }
            }
        }
    }

    /**
     * Wraps around the list. With 3 items, next from 2 gives 0 and previous from 0 gives 2. With a
     * null list or an unknown sourceType the index stays the same.
     */
    fun advanceIndex(isNext: Boolean) {
        if (isNext) {
            when (sourceType) {
                "downloaded" -> {
                    if (downloadedVideos != null) {
                        currentIndex = if (currentIndex == downloadedVideos!!.size - 1) 0 else currentIndex + 1
                    }
                }
                "whatsapp" -> {
                    if (whatsappFiles != null) {
                        currentIndex = if (currentIndex == whatsappFiles!!.size - 1) 0 else currentIndex + 1
                    }
                }
            }
        } else {
            when (sourceType) {
                "downloaded" -> {
                    if (downloadedVideos != null) {
                        currentIndex = if (currentIndex == 0) downloadedVideos!!.size - 1 else currentIndex - 1
                    }
                }
                "whatsapp" -> {
                    if (whatsappFiles != null) {
                        currentIndex = if (currentIndex == 0) whatsappFiles!!.size - 1 else currentIndex - 1
                    }
                }
            }
        }
    }

    /**
     * Calls S() on the current player, then stops FentaDexService.
     */
    fun closePlayer() {
        player?.S()

        context.stopService(Intent(context, FentaDexService::class.java))
    }

    /**
     * Runs after every property initializer above, so rootView and the view fields are already
     * resolved. Each control gets a ControlClickListener with its own code from 0 to 5.
     */
    init {
        val playerCard = rootView?.findViewById<CardView>(R.id.playerCard)
        val shrinkButton = rootView?.findViewById<AppCompatImageView>(R.id.exo_close)
        val shareButton = rootView?.findViewById<AppCompatImageView>(R.id.exo_share)
        playerCard?.setBackgroundResource(R.drawable.rounded_button)
        icRewind?.setOnClickListener(ControlClickListener(this, 0))
        icForward?.setOnClickListener(ControlClickListener(this,1))
        shrinkButton?.setOnClickListener(ControlClickListener(this,2))
        exoFullScreen?.setOnClickListener(ControlClickListener(this,3))
        playPauseBtn?.setOnClickListener(ControlClickListener(this,4))
        shareButton?.setOnClickListener(ControlClickListener(this,5))

        // TYPE_TOAST is used below API 26, and TYPE_APPLICATION_OVERLAY from API 26 on.
        this.windowType = WindowManager.LayoutParams.TYPE_TOAST
        if (Build.VERSION.SDK_INT >= 26) this.windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY


        // The starting window is 240x135 dp, the same size as landscape mode 0 in applyLayoutMode,
        // but with flags 264 where applyLayoutMode passes 8, so the flags change once any mode is
        // applied.
        val wmLayoutParams = WindowManager.LayoutParams(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240f, context.resources.displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135f, context.resources.displayMetrics).toInt(),
            this.windowType,
            264,
            -3
        )

        wmLayoutParams.x = this.positionX
        wmLayoutParams.y = this.positionY
        this.layoutParams = wmLayoutParams

        // Focus is requested as soon as the view is built, before any media has been played.
        requestAudioFocus()

        videoView?.setOnTouchListener(DragTouchListener(this))
        // The window's own row (float_window_7) holds the controls, so the player view shows none of its own.
        videoView?.useController = false

        // Set last; applyLayoutMode relies on this lateinit field, so it cannot run before
        // construction completes.
        this.mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

}
