package app.dpcreator

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.ui.ClickHandler
import com.bumptech.glide.Glide
import free.video.downloader.statussaver.model.DpCreatorImage

/**
 * The frames of one DP gallery category (CategoryListFragment): items are the category's
 * DpCreatorImages, shown three to a row by their preview. A tapped frame goes through
 * ClickHandler kind 5, which opens the DP editor for it (CaptionAdAction kind 3).
 * The companion keeps what the editor reads later: categories, the last loaded list of
 * DpCreatorCategory, and activeItems, the frames of the category last tapped.
 */
class DpHolder : RecyclerView.Adapter<DpViewHolder>() {
    @JvmField var listener: Any? = null
    @JvmField var category: String? = null
    @JvmField var items: List<*> = emptyList<Any>()

    companion object {
        @JvmField var categories: List<*> = emptyList<Any>()
        @JvmField var activeItems: List<*> = emptyList<Any>()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DpViewHolder {
        val image = AppCompatImageView(parent.context)
        val size = parent.resources.displayMetrics.widthPixels / 3
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        val margin = (4 * parent.resources.displayMetrics.density).toInt()
        params.setMargins(margin, margin, margin, margin)
        image.layoutParams = params
        image.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        return DpViewHolder(image)
    }

    override fun onBindViewHolder(holder: DpViewHolder, position: Int) {
        val item = items[position] as DpCreatorImage
        Glide.with(holder.itemView.context).load(item.preview).into(holder.image)
        holder.itemView.setOnClickListener(ClickHandler(this, holder, position, 5))
    }

    override fun getItemCount(): Int = items.size
}
