/*
 * Adapts one RecyclerView to fourteen kinds of lists. The int `viewType` is fixed by the
 * constructor and picks the list kind. `onCreateViewHolder` and `onBindViewHolder` each switch on
 * that mode rather than on RecyclerView's per-row type. The only exception is mode 0, which also
 * uses the per-row type to add a footer row. Creation checks each required child view and throws
 * if one is missing. Binding fills the holder from `items[position]` and attaches listeners that
 * receive this adapter and either a position or holder, the item and an action code.
 * `getItemCount`, `getItemId` and `getItemViewType` change their results only for modes 0, 10 and
 * 11.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ListRowBinding as r1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityPreviewBinding
import app.binding.CreatorItemBinding
import app.binding.CaptionBinding
import captions.CaptionViewHolder
import app.hashtag.HashTagCategoryListener
import app.download.ui.MediaViewHolder as HashTagCategoryViewHolder
import app.ui.dialogs.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.binding.IconRowBinding as q_2
import app.callbacks.LocationViewHolder
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.model.Bookmark
import free.video.downloader.statussaver.model.Directory
import free.video.downloader.statussaver.model.GenericModel
import free.video.downloader.statussaver.model.HashTagCategory
import free.video.downloader.statussaver.model.HashtagSubCategory
import free.video.downloader.statussaver.model.History
import free.video.downloader.statussaver.model.LanguageModel
import free.video.downloader.statussaver.model.MenuItems
import free.video.downloader.statussaver.model.ModelCaption
import free.video.downloader.statussaver.model.NewTabs
import free.video.downloader.statussaver.model.fbDownloader.ModelFacebookStory
import app.ads.ClickHandler
import helpers.SiteIconHelper
import app.binding.ItemSearchSubcategoryBinding
import lists.NameList
import app.webview.compat.TypedDelegate
import app.binding.ItemHistoryBinding
import saved.SavedItemClickListener
import saved.SavedItemViewHolder
import app.binding.ItemHashtagCategoryBinding
import timeformat.TimeFormatter
import app.ads.AppUtils
import app.download.ui.ActionViewHolder
import app.download.ui.BookmarkClickListener
import app.download.ui.ConstraintBindingHolder
import app.download.ui.ConstraintBindingViewHolder
import app.download.ui.ConstraintViewHolder
import app.download.ui.HashtagSubCategoryListener
import app.download.ui.HeaderViewHolder
import app.download.ui.HistoryItemClickListener as HistoryClickListener
import viewholders.HistoryViewHolder
import app.adapter.RowClickListener as ItemClickListener
import app.download.ui.LinearBindingHolder
import app.download.ui.MaterialCardHolder
import app.download.ui.PlainViewHolder
import app.download.ui.HistoryClickListener as RecentClickListener
import app.binding.CaptionItemBinding
import app.binding.ItemLanguageBinding
import views.ViewFinder
import app.binding.ItemHistoryCardBinding
import java.io.IOException

/**
 * Each instance serves exactly one mode, chosen by the constructor. `onCreateViewHolder`,
 * `onBindViewHolder` and the count, id and type methods must agree on that mode, so a new list
 * kind needs a matching branch in each `when` that reads it.
 */
class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which kind of list this adapter instance shows
    val viewType: Int
    /**
     * Holds whatever row objects the current mode expects. Each bind branch casts its element to
     * one concrete type, so a list with the wrong element type fails with a `ClassCastException`
     * at bind time, not at construction. The list object is kept as passed, not copied.
     */
    var items: List<*>
    /**
     * Typed as `Any?` because every constructor stores something different here. It may be a
     * listener interface, a function, null, or, for the notifications list, the adapter's class
     * name string, which mode 0 reads back when it logs errors.
     */
    var listener: Any? = null

    @SuppressLint("StaticFieldLeak")
    companion object {
        /**
         * Only the notifications constructor assigns this. Mode 0 inflates its rows with it, so
         * any adapter in mode 0 needs that constructor to have run at least once before inflation.
         * Otherwise the `lateinit` read throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    // Hashtag subcategories
    constructor(items: List<*>, listener: HashtagSubCategoryListener?) {
        // Mode 2 binds each element as a `HashtagSubCategory`.
        this.viewType = 2
        this.items = items
        this.listener = listener
    }

    // For general HashTagCategories
    constructor(items: List<*>, listener: HashTagCategoryListener?) {
        // No `when` branch in this class is labelled 13, so this mode always falls through to the
        // `else` branches, which bind `HashTagCategory` items.
        this.viewType = 13
        this.items = items
        this.listener = listener
    }

    /**
     * Lets the caller pick any mode directly. The listener is stored untyped, so the chosen mode's
     * bind branch and its click classes decide how it is used.
     */
    constructor(items: ArrayList<*>, listener: Function1<*, *>?, viewType: Int) {
        this.viewType = viewType
        this.items = items
        this.listener = listener
    }

    // Notifications list with a trailing footer row
    constructor(context: Context, items: ArrayList<*>) {
        this.viewType = 0
        // The class name stands in the listener slot so the outer catch in mode 0 can pass it to
        // `AppUtils.logError` as the source name.
        this.listener = MultiViewAdapter::class.java.name
        this.items = items
        appContext = context
    }

    // Directories
    constructor(listener: Function1<*, *>?) {
        this.viewType = 1
        this.listener = listener
        // Directories start with an empty, mutable list. Rows appear once `submitItems` or the
        // caller fills `items` and notifies the adapter.
        this.items = ArrayList<Any>()
    }

    constructor(items: NameList) {
        // Mode 11 reads `items` only through the `NameList` type (its `itemCount()` and indexing).
        // Listener stays null.
        this.viewType = 11
        this.items = items
    }

    constructor(viewType: Int) {
        this.viewType = viewType
        // Starts empty with a null listener, so rows come only from later `submitItems` calls.
        this.items = ArrayList<Any>()
    }

    /**
     * Switches on the adapter's mode, not on the `viewType` argument. The argument matters only in
     * mode 0, where it separates notification rows from the footer. Most branches fetch each
     * required child by id in a fixed order and update `missingId` before each lookup. If a lookup
     * returns null, the thrown `NullPointerException` names the resource of the first missing
     * child.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Type 0 is an ordinary notification row. Type 1 comes from `getItemViewType` only
                // for the one extra position after the last item.
                if (viewType == 0) {
                    // Notification item
                    val view = LayoutInflater.from(appContext).inflate(R.layout.notification_item, parent, false)
                    CampaignViewHolder(view)
                } else {
                    /// Title item
                    val view = LayoutInflater.from(appContext).inflate(R.layout.title_notifications_item, parent, false)
                    TitleCampaignHolder(view)
                }
            }

            1 -> {
                val view = a_2.e(parent, 2131558575, parent, false)
                val layout = view as ConstraintLayout
                var missingId = 2131362373
                // This child is checked for presence only and never kept. A layout without it
                // still fails here, even though the binding does not hold it.
                if ((ViewFinder.findChildViewById(view, 2131362373) as AppCompatImageView?) != null) {
                    missingId = 2131362402
                    val storyIcon = ViewFinder.findChildViewById(view, 2131362402) as AppCompatImageView?
                    if (storyIcon != null) {
                        missingId = 2131363258
                        val nameText = ViewFinder.findChildViewById(view, 2131363258) as AppCompatTextView?
                        if (nameText != null) {
                            missingId = 2131363259
                            val detailsText = ViewFinder.findChildViewById(view, 2131363259) as AppCompatTextView?
                            if (detailsText != null) {
                                // The root layout is passed twice, once as the root and once as
                                // the clickable container, which `onBindViewHolder` mode 1 later
                                // reads as `binding.delete`.
                                val binding = CreatorItemBinding(layout, layout, storyIcon, nameText, detailsText, 17)
                                return LocationViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558585, parent, false)
                val layout = view as ConstraintLayout
                // Only one child is required here, so its id is used directly in the message
                // instead of tracking `missingId`.
                val tagName = ViewFinder.findChildViewById(view, 2131363294) as AppCompatTextView?
                if (tagName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363294)
                    )
                }
                ConstraintBindingViewHolder(ItemSearchSubcategoryBinding(14, layout, tagName))
            }

            3 -> {
                val view = a_2.e(parent, R.layout.history_header_item, parent, false)
                // The two required children are the profile image and the name text that mode 3
                // binding truncates.
                var missingId = 2131362172
                val dp = ViewFinder.findChildViewById(view, 2131362172) as ShapeableImageView?
                if (dp != null) {
                    missingId = 2131363362
                    val storyName = ViewFinder.findChildViewById(view, 2131363362) as TextView?
                    if (storyName != null) {
                        val layout = view as ConstraintLayout
                        return HeaderViewHolder(ItemHistoryCardBinding(layout, dp, storyName, 28))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                // Bookmarks and their headers
                val view = a_2.e(parent, R.layout.action_view_item, parent, false)
                // Six children must all be present, in this order: the item layout, two icons and
                // three texts. `missingId` ends on the first one that is absent.
                var missingId = 2131362083
                val itemLayout = ViewFinder.findChildViewById(view, 2131362083) as ConstraintLayout?
                if (itemLayout != null) {
                    missingId = 2131362391
                    val firstIcon = ViewFinder.findChildViewById(view, 2131362391) as AppCompatImageView?
                    if (firstIcon != null) {
                        missingId = 2131362392
                        val secondIcon = ViewFinder.findChildViewById(view, 2131362392) as AppCompatImageView?
                        if (secondIcon != null) {
                            missingId = 2131363244
                            val firstText = ViewFinder.findChildViewById(view, 2131363244) as AppCompatTextView?
                            if (firstText != null) {
                                missingId = 2131363245
                                val secondText = ViewFinder.findChildViewById(view, 2131363245) as AppCompatTextView?
                                if (secondText != null) {
                                    missingId = 2131363246
                                    val thirdText = ViewFinder.findChildViewById(view, 2131363246) as AppCompatTextView?
                                    if (thirdText != null) {
                                        val rootLayout = view as ConstraintLayout
                                        val binding = r1_2(
                                            rootLayout, itemLayout, firstIcon, secondIcon,
                                            firstText, secondText, thirdText, 5
                                        )
                                        // The holder is built on the root view first, and the
                                        // binding is attached to it afterwards. Binding code reads
                                        // `actionView`, so this assignment must happen before the
                                        // holder is returned.
                                        val actionViewHolder = ActionViewHolder(rootLayout)
                                        actionViewHolder.actionView = binding
                                        return actionViewHolder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Uses the generated `bind` helper rather than manual lookups, so the missing-view
            // check is left to that helper. The root must be a `MaterialCardView`, or the cast
            // throws.
            5 -> MaterialCardHolder(
                ItemLanguageBinding.bind(
                    LayoutInflater.from(parent.context).inflate(2131558607, parent, false)
                ).root as MaterialCardView
            )

            6 -> {
                val view = a_2.e(parent, R.layout.main, parent, false)
                // Same six-child check as mode 4, with the history row's own ids.
                var missingId = 2131362087
                val itemLayout = ViewFinder.findChildViewById(view, 2131362087) as ConstraintLayout?
                if (itemLayout != null) {
                    missingId = 2131362418
                    val firstIcon = ViewFinder.findChildViewById(view, 2131362418) as AppCompatImageView?
                    if (firstIcon != null) {
                        missingId = 2131362419
                        val secondIcon = ViewFinder.findChildViewById(view, 2131362419) as AppCompatImageView?
                        if (secondIcon != null) {
                            missingId = 2131363279
                            val firstText = ViewFinder.findChildViewById(view, 2131363279) as AppCompatTextView?
                            if (firstText != null) {
                                missingId = 2131363280
                                val secondText = ViewFinder.findChildViewById(view, 2131363280) as AppCompatTextView?
                                if (secondText != null) {
                                    missingId = 2131363281
                                    val thirdText = ViewFinder.findChildViewById(view, 2131363281) as AppCompatTextView?
                                    if (thirdText != null) {
                                        val rootLayout = view as ConstraintLayout
                                        val binding = ItemHistoryBinding(
                                            rootLayout, itemLayout, firstIcon, secondIcon,
                                            firstText, secondText, thirdText, 6
                                        )
                                        // As in mode 4, the binding is set on the holder after
                                        // construction, so mode 6 binding can read
                                        // `historViewHolder.binding`.
                                        val historyViewHolder = HistoryViewHolder(rootLayout)
                                        historyViewHolder.binding = binding
                                        return historyViewHolder
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            7 -> {
                val view = a_2.e(parent, 2131558589, parent, false)
                var missingId = 2131362415
                // The root is cast to `LinearLayout` only after the icon is found, and it is
                // passed twice so mode 7 can set its background as `secondaryView`.
                val languageIcon = ViewFinder.findChildViewById(view, 2131362415) as AppCompatImageView?
                if (languageIcon != null) {
                    val layout = view as LinearLayout
                    missingId = 2131363286
                    val nameText = ViewFinder.findChildViewById(view, 2131363286) as AppCompatTextView?
                    if (nameText != null) {
                        val binding = ItemLanguageBinding(layout, languageIcon, layout, nameText, 11)
                        return LinearBindingHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            8 -> {
                val view = a_2.e(parent, 2131558588, parent, false)
                val layout = view as ConstraintLayout
                var missingId = 2131362450
                // The icon is required to exist but is not stored. Only the name text reaches the
                // binding that mode 8 fills.
                if ((ViewFinder.findChildViewById(view, 2131362450) as AppCompatImageView?) != null) {
                    missingId = 2131363286
                    val nameText = ViewFinder.findChildViewById(view, 2131363286) as AppCompatTextView?
                    if (nameText != null) {
                        val binding = app.binding.ConstraintBinding(17, layout, nameText)
                        return ConstraintBindingHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            9 -> {
                val view = a_2.e(parent, 2131558632, parent, false)
                // Two icons and a URL text are required. Mode 9 binding uses one icon for the site
                // icon, the other for delete, and the text for the URL.
                var missingId = 2131362424
                val firstIcon = ViewFinder.findChildViewById(view, 2131362424) as AppCompatImageView?
                if (firstIcon != null) {
                    missingId = 2131362426
                    val secondIcon = ViewFinder.findChildViewById(view, 2131362426) as AppCompatImageView?
                    if (secondIcon != null) {
                        missingId = 2131363291
                        val urlText = ViewFinder.findChildViewById(view, 2131363291) as AppCompatTextView?
                        if (urlText != null) {
                            val layout = view as ConstraintLayout
                            val binding = q_2(layout, firstIcon, secondIcon, urlText, 13)
                            val recentHolder = PlainViewHolder(layout)
                            recentHolder.binding = binding
                            return recentHolder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            10 -> {
                val view = a_2.e(parent, R.layout.activity_preview, parent, false)
                val layout = view as ConstraintLayout
                // Requires two icons and two texts. Mode 10 binding later reads them as the site
                // icon, delete button, URL text and tab label.
                var missingId = 2131362454
                val firstIcon = ViewFinder.findChildViewById(view, 2131362454) as AppCompatImageView?
                if (firstIcon != null) {
                    missingId = 2131362455
                    val secondIcon = ViewFinder.findChildViewById(view, 2131362455) as AppCompatImageView?
                    if (secondIcon != null) {
                        missingId = 2131363330
                        val firstText = ViewFinder.findChildViewById(view, 2131363330) as AppCompatTextView?
                        if (firstText != null) {
                            missingId = 2131363331
                            val secondText = ViewFinder.findChildViewById(view, 2131363331) as AppCompatTextView?
                            if (secondText != null) {
                                val binding = ActivityPreviewBinding(
                                    layout, layout, firstIcon, secondIcon, firstText, secondText, 16
                                )
                                return ConstraintViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            11 -> {
                val view = a_2.e(parent, 2131558570, parent, false)
                // Three icons plus a name are required. Mode 11 attaches separate delete, rename
                // and share listeners to those icons.
                var missingId = 2131362398
                val firstIcon = ViewFinder.findChildViewById(view, 2131362398) as AppCompatImageView?
                if (firstIcon != null) {
                    missingId = 2131362404
                    val secondIcon = ViewFinder.findChildViewById(view, 2131362404) as AppCompatImageView?
                    if (secondIcon != null) {
                        missingId = 2131362451
                        val thirdIcon = ViewFinder.findChildViewById(view, 2131362451) as AppCompatImageView?
                        if (thirdIcon != null) {
                            missingId = 2131363197
                            val nameText = ViewFinder.findChildViewById(view, 2131363197) as AppCompatTextView?
                            if (nameText != null) {
                                val layout = view as ConstraintLayout
                                val binding = CreatorItemBinding(layout, firstIcon, secondIcon, thirdIcon, nameText, 16)
                                return SavedItemViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            12 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558574, parent, false)
                // A single image child is required. The root must be a `RelativeLayout`, since
                // mode 12 sets its click listener through that cast.
                val image = ViewFinder.findChildViewById(view, 2131362481) as ShapeableImageView?
                if (image == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362481)
                    )
                }
                val layout = view as RelativeLayout
                CaptionViewHolder(CaptionItemBinding(16, layout, image))
            }

            else -> {
                // Reached for mode 13 and for any mode number without its own branch. An icon and
                // a title text are required.
                val view = a_2.e(parent, 2131558584, parent, false)
                var missingId = 2131362416
                val icon = ViewFinder.findChildViewById(view, 2131362416) as AppCompatImageView?
                if (icon != null) {
                    val layout = view as ConstraintLayout
                    val nameText = ViewFinder.findChildViewById(view, 2131363274) as AppCompatTextView?
                    if (nameText != null) {
                        val binding = ItemHashtagCategoryBinding(layout, icon, nameText, 0)
                        val categoryHolder = HashTagCategoryViewHolder(layout)
                        categoryHolder.binding = binding
                        return categoryHolder
                    }
                    // Set only after the name lookup has failed, so the message below names the
                    // title text rather than the icon.
                    missingId = 2131363274
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Each branch casts the holder to the class its `onCreateViewHolder` branch produced. The two
     * `when` blocks must therefore stay paired by mode. Listeners are attached on every bind
     * because recycled holders keep those of their previous row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                try {
                    // Everything in mode 0 sits inside this try, so any exception while binding is
                    // logged through the outer catch and the row is left partly filled instead of
                    // crashing the list.
                    val typedDelegate = TypedDelegate.getInstance(appContext)
                    // The row type decides whether `items[position]` may be read at all. The
                    // footer position equals `items.size`, so indexing there would be out of
                    // range.
                    val item = getItemViewType(position)
                    when (item) {
                        0 -> {
                            val notificationItem = items[position] as CampaignData
                            holder as CampaignViewHolder
                            holder.title.text = notificationItem.title

                            // Fetched on every bind, so a publisher name saved later shows up on
                            // the next bind without rebuilding the adapter.
                            val publisherName = typedDelegate.getStringData("pubName")
                            val time: TextView = holder.timestamp
                            // The comma moves with the text direction. With a name of "News" in
                            // left-to-right layout, the label reads "News," and the time follows
                            // bare. In right-to-left layout the label reads "News" and the comma
                            // goes after the time instead. A null or empty name uses a fixed
                            // fallback label in the same way.
                            if (!publisherName.isNullOrEmpty()) {
                                if (AppUtils.isRtl()) {
                                    time.text = publisherName
                                } else {
                                    time.text = "$publisherName,"
                                }
                            } else {
                                if (AppUtils.isRtl()) {
                                    time.text = "iZooto"
                                } else {
                                    time.text = "iZooto,"
                                }
                            }
                            try {
                                // `createdDate` must parse as a whole-number string. Otherwise
                                // `toLong` throws, the error is logged by the catch below, and the
                                // description keeps whatever text the recycled view had.
                                val ts = notificationItem.createdDate.toLong()
                                if (AppUtils.isRtl()) {
                                    holder.description.setText(TimeFormatter.format(ts) + ",")
                                } else {
                                    holder.description.setText(TimeFormatter.format(ts))
                                }

                            } catch (e: java.lang.Exception) {
                                AppUtils.logError(App.context, e.toString(), "NewsHubAdapter", "XMLParsing")
                            }

                            // The whole row reports action 0 and the thumbnail reports action 1,
                            // both with the same notification item.
                            holder.itemView.setOnClickListener(
                                NewsClickListener(
                                    this, notificationItem,
                                    0
                                )
                            )
                            holder.thumbnail.setOnClickListener(
                                NewsClickListener(
                                    this, notificationItem,
                                    1
                                )
                            )
                        }

                        1 -> {
                            try {
                                // The type check guards the cast, so a holder of another class
                                // simply leaves the footer unset instead of throwing.
                                if (holder is TitleCampaignHolder) {
                                    val titleViewHolder = holder as TitleCampaignHolder?
                                    titleViewHolder!!.title.text = "You're all caught up!"
                                }
                            } catch (e: java.lang.Exception) {
                                AppUtils.logError(App.context, e.toString(), "NewsHubAdapter", "onBindView")
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Relies on `listener` holding the class name set by the notifications
                    // constructor. Any non-String value would make this cast fail inside the catch
                    // block itself.
                    val className = this.listener as String?
                    AppUtils.logError(appContext, e.toString(), className, "onBindViewHolder");
                }
            }

            1 -> {
                val directoryHolder = holder as LocationViewHolder
                val directory = items[position] as Directory
                val binding = directoryHolder.binding
                (binding.rename as AppCompatTextView).text = directory.name
                (binding.name as AppCompatTextView).text = directory.extraDetailsLine
                // Exact, case-sensitive match on the directory's name. Only that one directory
                // shows the extra icon, and every other row hides it so recycled views do not keep
                // it.
                val isStoryDownloader = directory.name == "Story Downloader"
                val storyIcon = binding.share as AppCompatImageView
                if (isStoryDownloader) {
                    storyIcon.visibility = View.VISIBLE
                } else {
                    storyIcon.visibility = View.GONE
                }
                // The click handler gets code 7 plus the directory object itself, so it does not
                // depend on the row's position at tap time.
                val directoryListener = ClickHandler(7, this@MultiViewAdapter, directory)
                (binding.delete as ConstraintLayout).setOnClickListener(directoryListener)
            }

            2 -> {
                val subCategoryHolder = holder as ConstraintBindingViewHolder
                val item = items[position] as HashtagSubCategory
                val binding = subCategoryHolder.binding
                (binding.name as AppCompatTextView).text = item.tagName
                // Code 9 with the subcategory object. Taps are handled against the item, not its
                // index.
                val favListener = ClickHandler(9, this@MultiViewAdapter, item)
                (binding.mainLayout as ConstraintLayout).setOnClickListener(favListener)
            }

            3 -> {
                val headerHolder = holder as HeaderViewHolder
                val item = (items[position] as ModelFacebookStory)
                val binding = headerHolder.binding
                Glide.with(headerHolder.itemView.context).load(item.dp).into(binding.dp as ShapeableImageView)
                // A null name becomes empty text. Names over 10 characters keep their first 9 and
                // gain "...", so "abcdefghijk" shows as "abcdefghi...".
                var text = item.name ?: ""

                if (text.length > 10) {
                    text = text.substring(0, 9) + "..."
                }
                (binding.storyName as TextView).text = text
                // Only the profile image is clickable. It passes code 10 with the story model.
                val listener = ClickHandler(10, this@MultiViewAdapter, item)
                (binding.dp as ShapeableImageView).setOnClickListener(listener)
            }

            4 -> {

                val actionViewHolder = holder as ActionViewHolder
                val item = items[position]
                val binding = actionViewHolder.actionView
                // A String entry shows only its text and hides the row layout. A `Bookmark` does
                // the reverse, filling the title, URL and site icon. Any other element type
                // changes neither, so the recycled row keeps its previous contents.
                if (item is String) {
                    (binding.y as AppCompatTextView).text = item
                    (binding.y as AppCompatTextView).visibility = View.VISIBLE
                    (binding.v as ConstraintLayout).visibility = View.GONE
                } else if (item is Bookmark) {
                    (binding.y as AppCompatTextView).visibility = View.GONE
                    (binding.v as ConstraintLayout).visibility = View.VISIBLE
                    (binding.z as AppCompatTextView).text = item.tabHostName
                    (binding.A as AppCompatTextView).text = item.hostUrl
                    SiteIconHelper.setSiteIcon(binding.x as AppCompatImageView, item.hostUrl)
                }
                (binding.v as ConstraintLayout).setOnClickListener(
                    BookmarkClickListener(
                        this,
                        actionViewHolder,
                        0
                    )
                )

                // Action 0 on the row layout and action 1 on the other icon both receive the
                // holder. The handler can therefore read the holder's current position when
                // tapped.
                val blahh = BookmarkClickListener(this, holder, 1)
                (holder.actionView.w as AppCompatImageView).setOnClickListener(blahh)
            }

            5 -> {
                val materialCardHolder = holder as MaterialCardHolder
                // Reads by `bindingAdapterPosition` instead of the `position` argument. Both give
                // the same value during a normal bind.
                val menuItem = items[materialCardHolder.bindingAdapterPosition] as MenuItems
                val binding = materialCardHolder.binding
                (binding.primaryView as AppCompatTextView).text = menuItem.itemName
                // `itemIcon` is converted to an int resource id. A null value skips
                // `setImageResource` entirely.
                val icon = menuItem.itemIcon?.toInt()
                icon?.let { (binding.secondaryView as AppCompatImageView).setImageResource(it) }
                val func = ClickHandler(12, this@MultiViewAdapter, materialCardHolder)
                (binding.tertiaryView as MaterialCardView).setOnClickListener(func)
            }

            6 -> {
                val historViewHolder = holder as HistoryViewHolder
                val binding = historViewHolder.binding
                // String entries are shown as headings with the row layout hidden. Any other
                // element must be a `History`, or the cast below throws.
                if (items[position] is String) {
                    (binding.generalHistory as AppCompatTextView).visibility = View.VISIBLE
                    (binding.itemLayout as ConstraintLayout).visibility = View.GONE
                    (binding.generalHistory as AppCompatTextView).text = items[position].toString()
                } else {
                    val item = items[position] as History
                    (binding.generalHistory as AppCompatTextView).visibility = View.GONE
                    (binding.itemLayout as ConstraintLayout).visibility = View.VISIBLE
                    (binding.hostUrl as AppCompatTextView).text = item.tabHostName
                    (binding.detailedUrl as AppCompatTextView).text = item.hostUrl
                    SiteIconHelper.setSiteIcon(binding.ivSiteIcon as AppCompatImageView, item.hostUrl)
                }
                (binding.itemLayout as ConstraintLayout).setOnClickListener(
                    HistoryClickListener(
                        this,
                        position,
                        0
                    )
                )
                (historViewHolder.binding.ivDelete as AppCompatImageView).setOnClickListener(
                    HistoryClickListener(
                        this,
                        position,
                        1
                    )
                )
            }

            7 -> {
                val languageViewHolder = holder as LinearBindingHolder
                val item = items[position] as LanguageModel
                val binding = languageViewHolder.binding
                (binding.tertiaryView as AppCompatTextView).text = item.name
                val languageLayout = binding.secondaryView as LinearLayout
                // The background is chosen fresh on every bind so a recycled row never keeps the
                // previous language's selected look.
                if (item.isSelected) {
                    languageLayout.setBackgroundResource(R.drawable.selected_language_back)
                } else {
                    languageLayout.setBackgroundResource(R.drawable.dot_back)
                }
                // `flag` is used as an int drawable id. A null flag leaves the icon as it was.
                val icon = item.flag?.toInt()
                icon?.let { (binding.primaryView as AppCompatImageView).setImageResource(it) }
                // Passes the bind-time position, the language model and code 0, so the handler can
                // mark the tapped entry selected.
                val listener = ItemClickListener(this, position, item, 0)
                languageViewHolder.itemView.setOnClickListener(listener)
            }

            8 -> {
                val captionModel = holder as ConstraintBindingHolder
                // The item comes from the holder's current adapter position, while the click
                // listener below gets the bind-time `position` with code 4.
                val model = items[captionModel.bindingAdapterPosition] as GenericModel
                (captionModel.binding.name as AppCompatTextView).text = model.name
                val listener = ActionClickListener(this, position, 4)
                captionModel.itemView.setOnClickListener(listener)
            }

            9 -> {
                val recentHolder = holder as PlainViewHolder
                val item = items[position] as History
                val binding = recentHolder.binding
                // The site icon and text both come from `hostUrl`. This mode ignores
                // `tabHostName`.
                SiteIconHelper.setSiteIcon(binding.x as AppCompatImageView, item.hostUrl)
                (binding.u as AppCompatTextView).text = item.hostUrl
                // Delete (action 0) and open (action 1) receive the holder, not an index, so the
                // handler can look up the row's position at tap time.
                val deleteRecentListener = RecentClickListener(this, recentHolder, 0)
                (binding.w as AppCompatImageView).setOnClickListener(deleteRecentListener)
                val listener = RecentClickListener(this, recentHolder, 1)
                recentHolder.itemView.setOnClickListener(listener)
            }

            10 -> {
                val tabsHistoryHolder = holder as ConstraintViewHolder
                val item = items[position] as NewTabs
                val binding = tabsHistoryHolder.binding
                (binding.name as AppCompatTextView).text = item.hostUrl
                SiteIconHelper.setSiteIcon(binding.ivSiteIcon as AppCompatImageView, item.hostUrl)
                val tabName = binding.tabName as AppCompatTextView

                // Checks substrings in this order and takes the first hit. A URL with none of them
                // falls back to `tabHostName`. Matching is case-sensitive, so only a URL
                // containing "Home" with that capital gets the main-screen label.
                val hostingUrl = if (item.hostUrl.contains("facebook.com")) {
                    "Facebook"
                } else if (item.hostUrl.contains("dailymotion.com")) {
                    "Dailymotion"
                } else if (item.hostUrl.contains("vimeo.com")) {
                    "Vimeo"
                } else if (item.hostUrl.contains("twitter.com")) {
                    "Twitter"
                } else if (item.hostUrl.contains("instagram.com")) {
                    "Instagram"
                } else if (item.hostUrl.contains("pinterest.com")) {
                    "Pinterest"
                } else if (item.hostUrl.contains("tiktok.com")) {
                    "Tiktok"
                } else if (item.hostUrl.contains("likee.com")) {
                    "Likee"
                } else if (item.hostUrl.contains("www.imdb.com")) {
                    "IMDb"
                } else if (item.hostUrl.contains("ted.com")) {
                    "TED"
                } else if (item.hostUrl.contains("9gag.com")) {
                    "9GAG"
                } else if (item.hostUrl.contains("linkedin.com")) {
                    "LinkedIn"
                } else if (item.hostUrl.contains("fandom.com")) {
                    "Fandom"
                } else if (item.hostUrl.contains("reddit.com")) {
                    "Reddit"
                } else if (item.hostUrl.contains("Home")) {
                    // The "Home" text written here is replaced a few lines down by the branch's
                    // result, so the label finally reads "Main Screen".
                    tabName.text = "Home"
                    "Main Screen"
                } else {
                    item.tabHostName
                }

                tabName.text = hostingUrl
                // The delete button gets both the holder and the bind-time position with action 1.
                // The row tap below instead reads the holder's position only when pressed.
                val deleteTabListener = ItemClickListener(this, tabsHistoryHolder, position, 1)
                (tabsHistoryHolder.binding.ivDelete as AppCompatImageView).setOnClickListener(deleteTabListener)
                // The position is read at tap time, as a closed tab above moves this row up.
                (tabsHistoryHolder.binding.cordinatorlayout as ConstraintLayout).setOnClickListener { view ->
                    ActionClickListener(this, tabsHistoryHolder.bindingAdapterPosition, 5).onClick(view)
                }
            }

            11 -> {
                val viewHolder = holder as SavedItemViewHolder
                // Indexes the list through its `NameList` type. This must match `getItemCount`,
                // which also counts through `NameList.itemCount()`.
                val item = (items as NameList)[viewHolder.bindingAdapterPosition] as String
                val binding = viewHolder.binding
                (binding.name as AppCompatTextView).text = item
                // Four listeners share the saved name and bind-time position and differ only by
                // code: 0 on delete, 1 on rename, 2 on share and 3 on the whole row.
                val deleteListener = SavedItemClickListener(this, position, item, 0)
                (binding.delete as AppCompatImageView).setOnClickListener(deleteListener)
                val renameListener = SavedItemClickListener(this, position, item, 1)
                (binding.rename as AppCompatImageView).setOnClickListener(renameListener)
                val shareListener = SavedItemClickListener(this, position, item, 2)
                (binding.share as AppCompatImageView).setOnClickListener(shareListener)
                val openFolderListener = SavedItemClickListener(this, position, item, 3)
                viewHolder.itemView.setOnClickListener(openFolderListener)
            }

            12 -> {
                val cardViewHolder = holder as CaptionViewHolder
                val view = cardViewHolder.itemView
                val categoryName = items[position] as ModelCaption
                val binding = cardViewHolder.binding
                try {
                    val assets = view.context.assets
                    // `iamge` is a file name under the app's "caption" assets folder. A missing
                    // file throws `IOException`, handled by the catch below.
                    val stream = assets.open("caption/" + categoryName.iamge)
                    // `use` closes the asset stream once the drawable is decoded, including when
                    // decoding throws.
                    val drawable = stream.use { Drawable.createFromStream(it, null) }
                    // Glide receives an already decoded drawable. The later
                    // `diskCacheStrategy(NONE)` call comes after `apply`, so it replaces the
                    // `DATA` setting from the options.
                    Glide.with(view.context)
                        .load(drawable)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.ic_error_img)
                        .into(binding.image as ShapeableImageView)
                    // Set only after the image loaded without an `IOException`, so a caption whose
                    // asset is missing gets no new click listener on this bind.
                    val closedlistener = ItemClickListener(this, position, categoryName, 4)
                    (binding.root as RelativeLayout).setOnClickListener(closedlistener)
                } catch (e: IOException) {
                    // The failure is only printed, and the row keeps whatever image and listener
                    // the recycled holder already had.
                    e.printStackTrace()
                }
            }

            else -> {
                val hashtagCategoryHolder = holder as HashTagCategoryViewHolder
                // Loads the category's remote `url` into the icon and sets the title. The tap
                // sends code 11 with the bind-time position.
                val item = items[position] as HashTagCategory
                Glide.with(hashtagCategoryHolder.itemView.context).load(item.url)
                    .into(hashtagCategoryHolder.binding.icon)
                hashtagCategoryHolder.binding.title.text = item.categoryName
                hashtagCategoryHolder.itemView.setOnClickListener(
                    ActionClickListener(
                        this,
                        position,
                        11
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = when (viewType) {
        // One extra row at the end holds the "all caught up" footer. Three notifications give a
        // count of 4, and position 3 is the footer.
        0 -> items.size + 1
        // Mode 11 counts through `NameList` rather than `List.size`, matching how its bind branch
        // reads items.
        11 -> (items as NameList).itemCount()
        else -> items.size
    }

    override fun getItemId(position: Int): Long = when (viewType) {
        // In mode 11 each row's id is simply its index, so an id changes whenever rows above it
        // are added or removed.
        11 -> position.toLong()
        else -> super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int = when (viewType) {
        // Only the position just past the last item returns 1. With 3 items, positions 0 to 2
        // return 0 and position 3 returns 1.
        0 -> if (items.size == position) {
            1
        } else {
            0
        }
        // Every row gets its own type, so RecyclerView pools holders per position and never reuses
        // one row's holder for another. `onCreateViewHolder` still builds the same layout for all
        // of them.
        10 -> position
        else -> super.getItemViewType(position)
    }

    /** Replaces the rows with the given list and redraws them all (the browser's suggestion popup). */
    fun submitItems(list: List<*>) {
        // Mutates the list object already held in `items`, so it must be a mutable `ArrayList`.
        // Because constructors store the caller's list as is, the caller's list changes too.
        val rows = items as ArrayList<Any?>
        // If `list` is the same object as `items`, this clear empties it before `addAll` runs,
        // leaving no rows.
        rows.clear()
        rows.addAll(list)
        // Notifies for the whole data set rather than for individual changes, so every visible row
        // is rebound.
        notifyDataSetChanged()
    }

}
