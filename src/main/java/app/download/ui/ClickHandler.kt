/*
 * Runs one of several click behaviours chosen by ownerCount, using two untyped object slots and a
 * fixed row position. Branch 0 moves a single language selection. Branch 1 runs a tab action from
 * a tabs bottom sheet, and branch 2 toggles a video grid selection. Branches 3, 4 and 5 run a bio,
 * caption or picture action, which may wait behind an interstitial ad, and any other value applies
 * an image treatment to a picture editor preview. Branches 2, 4 and 5 increment the shared click
 * counter, and branches 3 to 5 reset it to zero when they show the ad. Each caller must put into
 * the slots the types its branch casts them to.
 */
package app.download.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.ads.ActivityAdCallback
import app.ads.AdHelper
import app.ads.BottomSheetAction
import app.ads.MediaActionListener2
import app.ads.SharedState
import app.ads.StoriesStore
import app.batch.ui.CloseTabsDialogCallback as TabClickAction
import app.batch.ui.TabsBottomSheet
import app.bio.BioHolder
import app.bio.BioAdAction
import app.dispatch.CaptionAdAction
import app.dpcreator.DpHolder
import app.dpcreator.DpSource
import app.dpcreator.DpViewHolder
import app.helpers.GestureHelper
import app.download.ui.MultiViewAdapter as BatchBinder
import app.webview.compat.TypedDelegate
import free.video.downloader.statussaver.MyApp
import free.video.downloader.statussaver.activity.ActivitySplash
import free.video.downloader.statussaver.bio.activity.ActivityBio
import free.video.downloader.statussaver.captions.activity.ActivityCaptions
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor
import free.video.downloader.statussaver.model.LanguageModel
import free.video.downloader.statussaver.model.ModelBio
import free.video.downloader.statussaver.model.ModelCaption
import free.video.downloader.statussaver.model.NewTabs
import free.video.downloader.statussaver.model.VideoDetailsBucket
import java.util.ArrayList

// ownerCount selects which click behaviour this listener performs.
class ClickHandler : View.OnClickListener {
    /**
     * Selects the onClick branch: values 0 to 5 each have their own branch, and any other value
     * falls to the image-treatment branch.
     */
    val ownerCount: Int
    /**
     * Row index of the click; branches use it to index a list, pick a tab or choose the image
     * treatment.
     */
    val position: Int
    /**
     * First object slot; each branch casts it to its own type, so a wrong type fails with a
     * ClassCastException at click time, not at construction, and a null fails later at a non-null
     * assertion.
     */
    val ownerOwnerNullableA: Any?
    val ownerOwnerNullableB: Any?

    constructor(
        delayedTask: GridVideoViewHolder,
        position: Int,
        shortVideoDetailsList: VideoDetailsBucket,
        mediaActionListener: MediaActionListener2
    ) {
        // This constructor is only for the video grid: branch 2 is fixed, and the bucket and
        // listener go to slots A and B.
        ownerCount = 2
        this.position = position
        ownerOwnerNullableA = shortVideoDetailsList
        ownerOwnerNullableB = mediaActionListener
    }

    /**
     * Takes an adapter for slot A and the item for slot B, with position second, unlike the next
     * constructor, which takes position after the item.
     */
    constructor(
        adapter: RecyclerView.Adapter<*>?,
        position: Int,
        item: Any?,
        ownerCount: Int
    ) {
        this.ownerCount = ownerCount
        ownerOwnerNullableA = adapter
        this.position = position
        ownerOwnerNullableB = item
    }

    /**
     * Accepts any type for slot A, unlike the adapter-typed constructor above; branch 5 and the
     * default branch cast slot A to DpHolder and DpSource.
     */
    constructor(
        owner: Any?,
        item: Any?,
        position: Int,
        ownerCount: Int
    ) {
        this.ownerCount = ownerCount
        ownerOwnerNullableA = owner
        ownerOwnerNullableB = item
        this.position = position
    }

    override fun onClick(view: View) {
        when (ownerCount) {
            0 -> {
                // Single-choice selection: every language is cleared first and then only the
                // clicked one is marked, so only that row stays selected.
                val ownerOwnerNullableA1 = ownerOwnerNullableA as MultiViewAdapter?
                for (languageModel in ownerOwnerNullableA1!!.items as ArrayList<LanguageModel?>) {
                    languageModel?.isSelected = false
                }
                val items = ownerOwnerNullableA1.items as ArrayList<LanguageModel?>
                items[position]!!.isSelected = true
                // A null name is passed on as an empty string; the listener must be non-null, or
                // the assertion below throws.
                val name = items[position]!!.name ?: ""
                val listener = ownerOwnerNullableA1.listener as BottomSheetAction?
                listener!!.invoke(name)
                // A full refresh redraws both the newly selected row and the previously selected
                // one, wherever that row was.
                ownerOwnerNullableA1.notifyDataSetChanged()
            }

            1 -> {
                // Nothing happens when the adapter has no GestureHelper listener or when the sheet
                // has no tabs.
                val adapter = (ownerOwnerNullableA as MultiViewAdapter?)!!
                val gestureHelper = adapter.listener as GestureHelper?
                if (gestureHelper != null) {
                    // Slot B must be non-null here, otherwise checkNotNull throws
                    // IllegalStateException before any tab lookup.
                    checkNotNull(ownerOwnerNullableB)
                    val bottomSheet = gestureHelper.host as TabsBottomSheet
                    if (bottomSheet.tabs.isNotEmpty()) {
                        val tabAt = bottomSheet.tabs[position] as NewTabs
                        // A tab counts as the home tab only when its host name equals "Home"
                        // exactly, case included.
                        val isHome = tabAt.tabHostName == "Home"
                        val tabAction = TabClickAction(bottomSheet, isHome, position, tabAt)
                        val activity = bottomSheet.activity
                        // The action runs only while the sheet is added and not detached and its
                        // activity exists and is neither finishing nor destroyed.
                        if (activity != null && bottomSheet.isAdded && !bottomSheet.isDetached) {
                            try {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    tabAction.invoke(activity)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            2 -> {
                // The increment comes before the toggle, so grid taps also count toward the
                // interstitial threshold checked by branches 3 to 5.
                SharedState.clickCount++
                GridVideoViewHolder.toggleSelection(
                    position,
                    ownerOwnerNullableA as VideoDetailsBucket?,
                    ownerOwnerNullableB as MediaActionListener2?
                )
            }

            3 -> {
                // The row holder comes from the binder's listener; with no listener or an empty
                // category list, the click does nothing.
                val viewHolder = (ownerOwnerNullableA as BatchBinder?)!!.listener
                if (viewHolder != null) {
                    val viewHolder1 = viewHolder as BioHolder
                    val modelBio = ownerOwnerNullableB as ModelBio?
                    val catagryName = modelBio!!.catagryName
                    val catagryImage = modelBio.catagryImage

                    if (viewHolder1.catageryList!!.isNotEmpty()) {
                        // This branch reads its ad switch from adConfigSlotUpperM; branches 4 and
                        // 5 read adConfigSlotUpperJ and adConfigSlotUpperX.
                        val cb = ActivitySplash.adConfigSlotUpperM
                        val shouldShowAds = cb.enableAds
                        val context = viewHolder1.activity as ActivityBio?
                        val action = BioAdAction(
                            context,
                            viewHolder1.catageryList,
                            position,
                            catagryName,
                            catagryImage,
                            0
                        )
                        if (shouldShowAds) {
                            // The threshold is the stored interstitialAdCountInstaDownload value,
                            // or 3 when prefs is null or the key is absent. This branch does not
                            // increment clickCount itself. Example: with no stored value, a count
                            // of 2 runs the action directly, and a count of 3 shows the ad.
                            if (SharedState.clickCount >= StoriesStore.prefs?.getInt(
                                    "interstitialAdCountInstaDownload",
                                    3
                                ) ?: 3
                            ) {
                                val interstitialAd = AdHelper.interstitialAd
                                if (interstitialAd == null) {
                                    // With no ad loaded, the action runs at once and clickCount is
                                    // not reset, so the next click that passes the threshold tries
                                    // again.
                                    action.proceed()
                                } else {
                                    // The ad is shown first and the action is handed to
                                    // ActivityAdCallback instead of running here; context must be
                                    // non-null here, or the assertion throws.
                                    interstitialAd.show(context!!)
                                    val app = MyApp.appManager
                                    if (app != null) {
                                        // Marks on the app manager that a full-screen ad is
                                        // showing; this step is skipped when no manager exists.
                                        app.isSplashAdShowing = true
                                    }
                                    // The reset means the next interstitial needs the full
                                    // threshold of counted clicks again.
                                    SharedState.clickCount = 0
                                    // The callback is attached through AdHelper.interstitialAd
                                    // again, so the safe call skips it if that field is null by
                                    // then.
                                    AdHelper.interstitialAd?.setFullScreenContentCallback(
                                        ActivityAdCallback(action, context, 0)
                                    )
                                }
                            } else {
                                action.proceed()
                            }
                        } else {
                            action.proceed()
                        }
                    }
                }
            }

            4 -> {
                val multiViewAdapter = ownerOwnerNullableA as MultiViewAdapter?
                val listener = multiViewAdapter!!.listener as TypedDelegate?
                if (listener != null) {
                    val modelCaption = ownerOwnerNullableB as ModelCaption?
                    val textCategory = modelCaption!!.name.toString()
                    // Unlike branch 3, the count rises before the threshold check. Example: with
                    // threshold 3 and a count of 2, this click raises it to 3 and shows the ad.
                    SharedState.clickCount++
                    val shouldShowAds = ActivitySplash.adConfigSlotUpperJ.enableAds
                    val context = listener.target as ActivityCaptions?
                    val adAction = CaptionAdAction(context, textCategory, position, 2)
                    if (shouldShowAds) {
                        if (SharedState.clickCount >= StoriesStore.prefs
                                ?.getInt("interstitialAdCountInstaDownload", 3) ?: 3
                        ) {
                            val interstitialAd = AdHelper.interstitialAd
                            if (interstitialAd == null) {
                                adAction.proceed()
                            } else {
                                interstitialAd.show(context!!)
                                val app = MyApp.appManager
                                if (app != null) {
                                    app.isSplashAdShowing = true
                                }
                                SharedState.clickCount = 0
                                val fullscreenCallback =
                                    ActivityAdCallback(adAction, context, 0)
                                AdHelper.interstitialAd?.setFullScreenContentCallback(
                                    fullscreenCallback
                                )
                            }
                        } else {
                            adAction.proceed()
                        }
                    } else {
                        adAction.proceed()
                    }
                }
            }

            5 -> {
                SharedState.clickCount++
                val dpHolder1 = ownerOwnerNullableA as DpHolder?
                DpHolder.activeItems = dpHolder1!!.items
                val dpViewHolder = ownerOwnerNullableB as DpViewHolder?
                val model = dpViewHolder!!.itemView.context as Activity?
                val shouldShowAds = ActivitySplash.adConfigSlotUpperX.enableAds
                val adAction = CaptionAdAction(dpViewHolder, dpHolder1, position, 3)
                if (shouldShowAds) {
                    if (SharedState.clickCount >= StoriesStore.prefs?.getInt(
                            "interstitialAdCountInstaDownload",
                            3
                        ) ?: 3
                    ) {
                        val interstitialAd = AdHelper.interstitialAd
                        if (interstitialAd == null) {
                            adAction.proceed()
                        } else if (model != null) {
                            interstitialAd.show(model)
                            val app = MyApp.appManager
                            if (app != null) {
                                app.isSplashAdShowing = true
                            }
                            SharedState.clickCount = 0
                            AdHelper.interstitialAd?.setFullScreenContentCallback(
                                ActivityAdCallback(adAction, model, 0)
                            )
                        }
                    } else {
                        adAction.proceed()
                    }
                } else {
                    adAction.proceed()
                }
            }

            else -> {
                val dpSource = ownerOwnerNullableA as DpSource
                // Records the chosen preview index globally, then refreshes the binder so its rows
                // redraw with the new choice.
                SharedState.selectedIndex = dpSource.currentIndex()
                val dpHolder = ownerOwnerNullableB as BatchBinder
                dpHolder.notifyDataSetChanged()
                val activity = dpHolder.dataSource as Activity
                // The binder's dataSource must be an ActivityDpEditor; its uiHelper supplies the
                // treatment methods called below.
                val bitmapHelper = (activity as ActivityDpEditor).uiHelper
                val binding = activity.binding
                // Without a binding nothing is drawn, although the index and the refresh above
                // have already taken effect.
                if (binding != null) {
                    val img = binding.muteButton
                    // The shared thumbnail is the source for every treatment. Position 0 shows it
                    // unchanged, even when it is null. Positions 1 to 11 each pass it to a
                    // different uiHelper method and require it non-null, and any other position
                    // leaves the image as it is.
                    val bmp = SharedState.thumbnail
                    when (position) {
                        0 -> {
                            img.setImageBitmap(bmp)
                        }

                        1 -> {
                            img.setImageBitmap(bitmapHelper.k(activity, bmp!!))
                        }

                        2 -> {
                            img.setImageBitmap(bitmapHelper.n(activity, bmp!!))
                        }

                        3 -> {
                            img.setImageBitmap(bitmapHelper.o(activity, bmp!!))
                        }

                        4 -> {
                            img.setImageBitmap(bitmapHelper.p(activity, bmp!!))
                        }

                        5 -> {
                            img.setImageBitmap(bitmapHelper.q(activity, bmp!!))
                        }

                        6 -> {
                            img.setImageBitmap(bitmapHelper.r(activity, bmp!!))
                        }

                        7 -> {
                            img.setImageBitmap(bitmapHelper.s(activity, bmp!!))
                        }

                        8 -> {
                            img.setImageBitmap(bitmapHelper.t(activity, bmp!!))
                        }

                        9 -> {
                            img.setImageBitmap(bitmapHelper.u(activity, bmp!!))
                        }

                        10 -> {
                            img.setImageBitmap(bitmapHelper.l(activity, bmp!!))
                        }

                        11 -> {
                            img.setImageBitmap(bitmapHelper.m(activity, bmp!!))
                        }
                    }
                }
            }
        }
    }
}
