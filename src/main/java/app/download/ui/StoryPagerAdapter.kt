/*
 * Feeds a ViewPager with one page per string in items. Each page shows the item in a zoomable
 * image view, loaded with Glide. The mediaType passed in at construction decides, from markers and
 * extensions in each string, whether the play and audio overlay icons appear. Pages are created
 * and removed one by one. Because getItemPosition always returns POSITION_NONE, every page is
 * rebuilt whenever the data set changes.
 */
package app.download.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.ui.dialogs.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import free.video.downloader.statussaver.R
import free.video.downloader.statussaver.activity.ShowWhatsappData
import free.video.downloader.statussaver.touchview.TouchImageView

class StoryPagerAdapter(
    @JvmField val context: ShowWhatsappData,
    @JvmField val items: List<String>,
    private val mediaType: String
) : PagerAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    /**
     * The object that instantiateItem returns is the page view itself, so identity is enough to
     * match them.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Every call inflates a new page, and none are reused. The pager removes the page again in
     * destroyItem.
     */
    override fun instantiateItem(pager: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_layout, pager, false)
        val imageView = view.findViewById<TouchImageView>(R.id.imageView)!!
        val playIcon = view.findViewById<ImageView>(R.id.play_icon)!!
        val audioIcon = view.findViewById<ImageView>(R.id.audio_icon)!!
        val urls = items

        // Unknown mediaType values fall to the else branch, which shows the play icon and hides
        // the audio icon.
        when (mediaType) {
            "batch" -> {
                // In "batch" mode, only strings containing "Instagram Image" count as stills;
                // anything else shows the play icon.
                if (urls[position].contains("Instagram Image")) {
                    playIcon.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                } else if (urls[position].endsWith(".mp4")) {
                    playIcon.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                } else {
                    playIcon.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                }
            }
            "all", "download" -> {
                // For example, "a.png" hides both icons and "a.mp4" shows only play. Other
                // extensions, such as ".gif", match no branch, so both icons keep the visibility
                // set in the layout.
                if (urls[position].endsWith(".jpg") || urls[position].endsWith(".JPG") || urls[position].endsWith(".png") || urls[position].endsWith(".jpeg")) {
                    playIcon.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                } else if (urls[position].endsWith(".mp4")) {
                    playIcon.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                } else if (urls[position].endsWith(".mp3") || urls[position].endsWith("_Audio")) {
                    playIcon.visibility = View.VISIBLE
                    audioIcon.visibility = View.VISIBLE
                }
            }
            "private" -> {
                // In "private" mode, strings carrying the Instagram, Reddit or Pinterest image
                // markers count as stills. Every other non-audio item is treated as playable.
                if (urls[position].contains("Instagram Image") || urls[position].contains("Reddit Image") || urls[position].contains("Pinterest Image")) {
                    playIcon.visibility = View.GONE
                    audioIcon.visibility = View.GONE
                } else if (urls[position].endsWith("_Audio")) {
                    playIcon.visibility = View.VISIBLE
                    audioIcon.visibility = View.VISIBLE
                } else {
                    playIcon.visibility = View.VISIBLE
                    audioIcon.visibility = View.GONE
                }
            }
            "image" -> {
                // The "image" and "video" modes set only the play icon; the audio icon stays as
                // the layout defines it.
                playIcon.visibility = View.GONE
            }
            "video" -> {
                playIcon.visibility = View.VISIBLE
            }
            else -> {
                playIcon.visibility = View.VISIBLE
                audioIcon.visibility = View.GONE
            }
        }

        // The play icon's listener gets this adapter, the page position and mode 6, so it can look
        // up the same item in items.
        playIcon.setOnClickListener(ActionClickListener(this, position, 6))

        // This request is built without a load call and passed below as the thumbnail, at a size
        // multiplier of 0.5.
        val listener = Glide.with(context.applicationContext)
            .`as`(android.graphics.drawable.Drawable::class.java)
            .sizeMultiplier(0.5f) as RequestBuilder<Drawable>

        // The application context ties the load to the app rather than the activity.
        // DiskCacheStrategy.ALL caches both the source data and the decoded result. The error
        // drawable is the placeholder until the image arrives.
        Glide.with(context.applicationContext)
            .load(urls[position])
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .thumbnail(listener)
            .skipMemoryCache(false)
            .placeholder(R.drawable.error)
            .into(imageView)

        // The page has to be added to the pager by hand, because the inflate call above did not
        // attach it.
        pager.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // This undoes the addView in instantiateItem, and the cast holds because pages are always
        // returned as views.
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // When the data changes, POSITION_NONE makes the ViewPager drop and recreate every page
        // instead of keeping old ones.
        return PagerAdapter.POSITION_NONE
    }
}
