/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor: local files with name, size,
 * date and preview, or remote image streams with a checkbox on each row. ListAdapter's currentList
 * holds the items, so callers submit File objects or ImageStream objects to match the mode. In
 * file mode the context field must hold the MediaActivity used for Glide and thumbnails. Each bind
 * in that mode starts background loads that post their results back to the row holder on the main
 * thread. In stream mode every bind reads the set of checked positions to restore the row's
 * checkbox.
 */
package app.download.ui

import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.ClickHandler as MultiClickListener
import app.binding.InProgressBinding
import app.ui.dialogs.ActionClickListener
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.MediaActivity
import free.video.downloader.statussaver.model.twitterGraph.ImageStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.LinkedHashSet
import java.util.Locale

// dp 0 lists downloaded files, dp 1 lists selectable image streams.
class MediaAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Cancels any Glide load still pending for the row's image before the holder is reused, so a
     * late result cannot land in another file's row; stream mode does nothing here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (dp) {
            0 -> {
                val rowHolder = holder as ConstraintRowHolder
                val requestManager = com.bumptech.glide.Glide.with(context as MediaActivity)
                val imageView = rowHolder.binding.imageView as ShapeableImageView
                requestManager.clear(imageView)
            }

            else -> {
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (dp) {
        0 -> {
            // Inflates the file row and checks its three child views; a missing view throws
            // NullPointerException naming its resource id, so a broken layout fails on the first
            // row created.
            val inflated = com.google.android.gms.internal.ads.a_2.e(
                parent,
                R.layout.media_item_card, parent, false)
            val progressBar1 = ViewBindings.findChildViewById<ShapeableImageView>(inflated, R.id.progressbar1)
            if (progressBar1 != null) {
                val imageView = ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.imageView)
                if (imageView != null) {
                    val constraintLayout = ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.constraintLayoutStatus3)
                    if (constraintLayout != null) {
                        val linearLayout1 = inflated as ConstraintLayout
                        val inProgressBinding = InProgressBinding(linearLayout1, progressBar1, imageView, constraintLayout, 11)
                        ConstraintRowHolder(inProgressBinding)
                    } else {
                        throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.constraintLayoutStatus3))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.imageView))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.progressbar1))
            }
        }

        else -> {
            // The stream row follows the same pattern with its checkbox, image and status text,
            // and it also fails fast on a missing view.
            val inflated = com.google.android.gms.internal.ads.a_2.e(
                parent,
                R.layout.grid_media_item_card, parent, false
            )
            val imageView = ViewBindings.findChildViewById<MaterialCheckBox>(inflated, R.id.checkbox2)
            if (imageView != null) {
                val imageView1 = ViewBindings.findChildViewById<ShapeableImageView>(inflated, R.id.imageView2)
                if (imageView1 != null) {
                    val tvDeleteStatus = ViewBindings.findChildViewById<AppCompatTextView>(inflated, R.id.tvDeleteStatus)
                    if (tvDeleteStatus != null) {
                        val constraintLayout1 = inflated as ConstraintLayout
                        val binding = app.binding.IconRowBinding(constraintLayout1, imageView, imageView1, tvDeleteStatus, 12)
                        BindingViewHolder(binding)
                    } else {
                        throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.tvDeleteStatus))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.imageView2))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.checkbox2))
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (dp) {
            0 -> {
                val constraintRowHolder = (holder as ConstraintRowHolder)
                // File mode expects every list item to be a File; any other type fails this cast.
                val file = currentList[position] as File
                val binding = constraintRowHolder.binding
                (binding.textView as AppCompatTextView).text = file.name
                val bg4 = binding.imageView as ShapeableImageView
                // The placeholder is set first so a recycled row does not keep the previous file's
                // picture while the new loads run.
                bg4.setImageResource(R.drawable.bg_4)

                // Size and date are read off the main thread; FileDateLoader posts them back to
                // this holder itself.
                CoroutineScope(Dispatchers.IO).launch {
                    FileDateLoader(
                        this@MediaAdapter,
                        file,
                        constraintRowHolder
                    ).load()
                }
                val context = context as MediaActivity
                val extension = file.extension
                // The extension is lower-cased with the root locale, so "MP4" or "JPG" match the
                // lists below whatever the device language.
                when (extension.lowercase(Locale.ROOT)) {
                    "avi", "mkv", "mp4" -> {
                        // Videos get a frame thumbnail that VideoThumbnailLoader builds on an IO
                        // thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            VideoThumbnailLoader(
                                this@MediaAdapter,
                                file,
                                context,
                                constraintRowHolder
                            ).load()
                        }
                    }

                    "gif", "jpg", "png", "jpeg" -> {
                        // Glide is not started for a finishing activity, and the placeholder set
                        // above stays.
                        if (!context.isFinishing) {
                            // Low-resolution copy shown while the full image loads.
                            val thumbnail = com.bumptech.glide.Glide.with(context)
                                .`as`(Drawable::class.java)
                                .sizeMultiplier(0.1f)
                            (com.bumptech.glide.Glide.with(context)
                                .`as`(Drawable::class.java)
                                .load(file)
                                .thumbnail(thumbnail)
                                .placeholder(R.drawable.bg_4)
                                    ).into(bg4)
                        }
                    }

                    else -> {
                        // Other file types keep the placeholder.
                        bg4.setImageResource(R.drawable.bg_4)
                    }
                }
                // A new listener is set on every bind, so the click always refers to the file this
                // row now shows.
                constraintRowHolder.itemView
                    .setOnClickListener(
                        MultiClickListener(14, this, file)
                    )
            }

            else -> {
                val itemHistoryCardBinding = (holder as BindingViewHolder)
                val imageStream = currentList[position] as ImageStream
                // A row is checked when its position is in the selection set, so selection follows
                // list positions, not the stream itself.
                val containsKey = (context as LinkedHashSet<Int>).contains(position)
                val length = imageStream.length
                val checkbox2 = itemHistoryCardBinding.binding
                val view = itemHistoryCardBinding.itemView
                // Streams with length 0 or less show the placeholder and no size text. Click listeners
                // are still attached.
                if (length > 0L) {
                    (com.bumptech.glide.Glide.with(view.context)
                        .load(imageStream.url)
                        .placeholder(R.drawable.bg_4)
                            )
                        .into(checkbox2.x as ShapeableImageView)
                    // The size text is the stream length formatted by Android's locale-aware byte
                    // formatter.
                    val formatFileSize = Formatter.formatFileSize(
                        view.context,
                        imageStream.length
                    )
                    (checkbox2.u
                        as AppCompatTextView).text = formatFileSize
                } else {
                    // Clearing Glide first stops an earlier load on a recycled row from replacing
                    // the placeholder.
                    com.bumptech.glide.Glide.with(view.context).clear(checkbox2.x as ShapeableImageView)
                    (checkbox2.x as ShapeableImageView).setImageResource(R.drawable.bg_4)
                    (checkbox2.u as AppCompatTextView).text = ""
                }
                (checkbox2.w as MaterialCheckBox).setOnCheckedChangeListener(null)
                (checkbox2.w
                    as MaterialCheckBox).isChecked = containsKey
                // The checkbox listener was removed before isChecked was restored and is attached
                // again only afterwards, so restoring the state does not report a change; both
                // listeners get this adapter and the current position.
                view.setOnClickListener(
                    ActionClickListener(
                        this,
                        position,
                        7
                    )
                )
                (checkbox2.w as MaterialCheckBox).setOnCheckedChangeListener(
                    SelectionCheckListener(
                        this,
                        position
                    )
                )
            }
        }
    }

    @JvmField
    var extra: Any? = null
    /**
     * 0 for file rows and 1 for image streams; it is fixed by the constructor and read by every
     * override.
     */
    val dp: Int
    /**
     * In file mode this must hold the MediaActivity before rows bind or recycle, since those casts
     * fail otherwise. In stream mode the constructor stores the selection set here.
     */
    @JvmField
    var context: Any? = null

    /** dp 1: positions of the checked images, in check order (the same set as context); the checkbox and row clicks update it. */
    @JvmField
    var selectedPositions: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Selects file mode; the caller supplies the diff configuration.
     */
    constructor(
        itemCallback: AsyncDifferConfig<Any>
    ) : super(
        itemCallback
    ) {
        dp = 0
    }

    /**
     * Selects stream mode with ItemDiffCallback(2) and makes context and selectedPositions one
     * shared set, so a change through either field is seen through the other.
     */
    constructor() : super(ItemDiffCallback(2)) {
        dp = 1
        context = LinkedHashSet<Int>()
        selectedPositions = context as LinkedHashSet<Int>
    }
}
