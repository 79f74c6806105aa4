/*
 * Feeds a RecyclerView in one of two forms chosen at construction. viewType 0 shows HomeItems rows
 * with a title and an icon picked from the item's name. Other values show GeneralVideoInfo rows
 * labelled with their resolution and with a background that follows their selection flag. Both
 * forms keep their rows in the single items list. setItems casts every element to
 * GeneralVideoInfo, so it suits only the resolution form; its two List wrappers copy their
 * argument before refilling the list and redrawing every row. Each bind of a resolution row also
 * launches a VideoSizeLoader for that row.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import free.video.downloader.statussaver.model.HomeItems;

import app.binding.ItemHashtagCategoryBinding;
import app.binding.ItemLanguageBinding;

import java.util.ArrayList;
import java.util.Iterator;
import coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class MediaAdapter2 extends RecyclerView.Adapter {
    // 0: home items; otherwise video resolution choices.
    public final int viewType;
    public final ArrayList items;

    public MediaAdapter2(int viewType) {
        switch (viewType) {
            case 1:
                this.items = new ArrayList();
                break;
            default:
                this.items = new ArrayList();
                break;
        }
        // viewType never changes after construction, and every override switches on it. Values
        // other than 0 and 1 get the resolution rows but the base class's shared view type.
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 1:
                // Each position gets its own view type, so RecyclerView reuses a holder only at
                // the same position. onCreateViewHolder ignores the type and builds the same
                // layout regardless.
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * The current list is cleared before the argument is read, so passing this.items itself would
     * leave the list empty; the two List forms below pass a copy.
     */
    public void setItems(ArrayList list) {
        ArrayList current = this.items;
        current.clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) next;
            // Rows with resolution -1 are dropped, -2 is relabelled Audio, and all others are kept
            // in order. For example, 720, -1, -2 gives the rows 720 and Audio. Each -2 row is
            // added once, because the first test is false for it.
            if (!Intrinsics.areEqual(generalVideoInfo.videoResolution, "-1") && !Intrinsics.areEqual(generalVideoInfo.videoResolution, "-2")) {
                current.add(generalVideoInfo);
            }
            if (Intrinsics.areEqual(generalVideoInfo.videoResolution, "-2")) {
                // The GeneralVideoInfo object is changed in place. Copying the list copies only
                // references, so the caller's objects read Audio afterwards too.
                generalVideoInfo.videoResolution = "Audio";
                current.add(generalVideoInfo);
            }
        }
        // Every row is redrawn, since no finer change notice is sent.
        notifyDataSetChanged();
    }

    /**
     * The video select sheet's form (viewType 1): fresh tells whether the list is new from the page
     * (true) or the same videos with a changed selection (false). Either way the rows are replaced
     * as in setItems(ArrayList) and all drawn again; the given list is copied first, so it may be
     * any List.
     */
    public void setItems(java.util.List list, boolean fresh) {
        setItems(new ArrayList(list));
    }

    /** The batch download sheet's form: shows the given videos, as setItems(ArrayList) does (the list is copied first). */
    public void submitList(java.util.List list) {
        setItems(new ArrayList(list));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
                // The home form indexes by the holder's adapter position instead of the position
                // argument.
                Object item = this.items.get(mediaViewHolder.getBindingAdapterPosition());
                HomeItems homeItems = (HomeItems) item;
                String itemName = homeItems.getItemName();
                // Default icon, kept for a null name and for any name that matches no case.
                int iconRes = R.drawable.google;
                if (itemName != null) {
                    // The switch is on String.hashCode, and each case's equals check rejects a
                    // different name that shares the hash, leaving the default icon. Several names
                    // map to the same drawable.
                    switch (itemName.hashCode()) {
                        case -2134339857:
                            if (itemName.equals("Dailymotion")) {
                                iconRes = R.drawable.dailymotion;
                                break;
                            }
                            break;
                        case -1866916001:
                            if (itemName.equals("IG Save")) {
                                iconRes = R.drawable.ins;
                                break;
                            }
                            break;
                        case -1703379852:
                            if (itemName.equals("History")) {
                                iconRes = R.drawable.history;
                                break;
                            }
                            break;
                        case -377605503:
                            if (itemName.equals("FB Save")) {
                                iconRes = R.drawable.facebook;
                                break;
                            }
                            break;
                        case -126857307:
                            if (itemName.equals("Feedback")) {
                                iconRes = R.drawable.feedback;
                                break;
                            }
                            break;
                        case 1800180:
                            if (itemName.equals("9gag")) {
                                iconRes = R.drawable._9gag;
                                break;
                            }
                            break;
                        case 2250946:
                            if (itemName.equals("IMDb")) {
                                iconRes = R.drawable.imdb;
                                break;
                            }
                            break;
                        case 82658852:
                            if (itemName.equals("Vimeo")) {
                                iconRes = R.drawable.vimeo;
                                break;
                            }
                            break;
                        case 326716297:
                            if (itemName.equals("Threads")) {
                                iconRes = R.drawable.threads;
                                break;
                            }
                            break;
                        case 561774310:
                            if (itemName.equals("Facebook")) {
                                iconRes = R.drawable.facebook;
                                break;
                            }
                            break;
                        case 1178310933:
                            if (itemName.equals("FB Reels")) {
                                iconRes = R.drawable.facebook;
                                break;
                            }
                            break;
                        case 1259335998:
                            if (itemName.equals("LinkedIn")) {
                                iconRes = R.drawable.linkedin;
                                break;
                            }
                            break;
                        case 1723157982:
                            if (itemName.equals("X-Twitter")) {
                                iconRes = R.drawable.x_twitter;
                                break;
                            }
                            break;
                        case 1999424946:
                            if (itemName.equals("Whatsapp")) {
                                iconRes = R.drawable.whatsap;
                                break;
                            }
                            break;
                        case 2002933626:
                            if (itemName.equals("Pinterest")) {
                                iconRes = R.drawable.pinterest;
                                break;
                            }
                            break;
                        case 2070022486:
                            if (itemName.equals("Bookmark")) {
                                iconRes = R.drawable.bookmark;
                                break;
                            }
                            break;
                        case 2096998767:
                            if (itemName.equals("Fandom")) {
                                iconRes = R.drawable.fandom;
                                break;
                            }
                            break;
                        case 2138589785:
                            if (itemName.equals("Google")) {
                                iconRes = R.drawable.google;
                                break;
                            }
                            break;
                    }
                }
                RequestManager requestManager = Glide.with(mediaViewHolder.itemView.getContext());
                Integer icon = iconRes;
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                // Glide loads the chosen resource id as a Drawable into binding.icon.
                requestBuilder.load(icon).into(mediaViewHolder.binding.icon);
                mediaViewHolder.binding.title.setText(homeItems.getItemName());
                return;
            default:
                LinearItemViewHolder linearItemViewHolder = (LinearItemViewHolder) viewHolder;
                // The resolution form uses the position argument directly.
                Object entry = this.items.get(position);
                GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) entry;
                // A -1 row returns before touching any view. setItems never stores such rows, so
                // this only matters for items put into the list another way.
                if (Intrinsics.areEqual(generalVideoInfo.videoResolution, "-1")) {
                    return;
                }
                boolean selected = generalVideoInfo.selectedVideo;
                ItemLanguageBinding itemLanguageBinding = linearItemViewHolder.binding;
                // Both branches set a background, because a reused holder keeps whatever
                // background its last bind set.
                if (selected) {
                    ((LinearLayout) itemLanguageBinding.container).setBackgroundResource(R.drawable.item_bg_selected);
                } else {
                    ((LinearLayout) itemLanguageBinding.container).setBackgroundResource(R.drawable.linear_doc_icon_bg);
                }
                // Audio and Image are shown unchanged, and any other value gets a p suffix, so 720
                // shows as 720p. Only setItems produces Audio; Image must come from the data
                // itself.
                if (Intrinsics.areEqual(generalVideoInfo.videoResolution, "Audio") || Intrinsics.areEqual(generalVideoInfo.videoResolution, "Image")) {
                    ((AppCompatTextView) itemLanguageBinding.label).setText(generalVideoInfo.videoResolution);
                } else {
                    ((AppCompatTextView) itemLanguageBinding.label).setText(generalVideoInfo.videoResolution + "p");
                }
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Start the per-item task for this row in a new scope.
                new VideoSizeLoader(generalVideoInfo, linearItemViewHolder).launchIn(CoroutineBuilders.createScope(Dispatchers.getIO()));
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (this.viewType) {
            case 0:
                // missingId always holds the id being looked up, so the exception below names the
                // first view that was not found.
                View view = com.google.android.gms.internal.ads.a_2.e(viewGroup, R.layout.item_hashtag_category, viewGroup, false);
                int missingId = R.id.icon;
                AppCompatImageView iconView = (AppCompatImageView) v2.f_2.j(view, R.id.icon);
                if (iconView != null) {
                    missingId = R.id.title;
                    AppCompatTextView titleView = (AppCompatTextView) v2.f_2.j(view, R.id.title);
                    if (titleView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        ItemHashtagCategoryBinding itemHashtagCategoryBinding = new ItemHashtagCategoryBinding(constraintLayout, iconView, titleView, 1);
                        // The binding is set after construction because MediaViewHolder's
                        // constructor takes only a view.
                        MediaViewHolder mediaViewHolder = new MediaViewHolder(constraintLayout);
                        mediaViewHolder.binding = itemHashtagCategoryBinding;
                        return mediaViewHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                View languageView = com.google.android.gms.internal.ads.a_2.e(viewGroup, R.layout.item_language, viewGroup, false);
                LinearLayout linearLayout = (LinearLayout) languageView;
                int missingLanguageId = R.id.label;
                AppCompatTextView labelView = (AppCompatTextView) v2.f_2.j(languageView, R.id.label);
                if (labelView != null) {
                    missingLanguageId = R.id.textView24;
                    AppCompatTextView valueView = (AppCompatTextView) v2.f_2.j(languageView, R.id.textView24);
                    if (valueView != null) {
                        // The LinearLayout root is passed as both root and container, so the
                        // background set in onBindViewHolder covers the whole row.
                        return new LinearItemViewHolder(new ItemLanguageBinding(linearLayout, linearLayout, labelView, valueView, 9));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(missingLanguageId)));
        }
    }
}
