/*
 * Serves six different RecyclerView lists from one class: adapterType, fixed by whichever
 * constructor ran, picks the branch in getItemCount, onBindViewHolder and onCreateViewHolder. The
 * untyped fields items, dataSource and extra hold different objects per type, and each branch
 * casts them back to what its constructor stored: downloadable ModelStoryRes entries (0), string
 * paths with a play icon (1), selectable string chips (2), BioList categories (3), DpCreatorImage
 * previews (4) and titled variants of SharedState.thumbnail (5). onCreateViewHolder builds the
 * holder class that the same type's bind branch casts to, so a type and its holder must stay
 * paired. Type 0 rows can start a download through downloadStory, whose target file is the one
 * bind looks for on disk to show a row as downloaded.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import app.dpcreator.ImageFilters;

import free.video.downloader.statussaver.dpcreater.view.MaskableFrameLayout;
import free.video.downloader.statussaver.model.DpCreatorImage;
import free.video.downloader.statussaver.model.ModelBio;
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.SharedState;
import app.binding.BannerBinding;
import app.bio.BioViewHolder;
import app.callbacks.MultiCallback;
import app.callbacks.MultiTargetCallback;
import app.callbacks.SuggestionLambda;
import androidx.core.content.ContextCompat;
import app.dpcreator.CreatorViewHolder;
import app.dpcreator.DpSource;
import app.dpcreator.PreviewLoadListener;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.binding.CreatorItemBinding;
import app.listeners.DownloadCallback;
import downloader.PRDownloader;
import downloader.DownloadRequest;
import app.binding.BioItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.ui.dialogs.ActionClickListener;
import app.views.DocumentTreeObserver;
import app.binding.InProgressBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import statussaver.ui.BioList;

public final class MultiViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    // selects which of the merged adapter variants this instance is
    public final int adapterType;
    /**
     * Holds, per type, an ArrayList of ModelStoryRes (0), the DocumentTreeObserver (1), an
     * ArrayList of selected chip strings (2), the BioList (3), an ArrayList of DpCreatorImage (4)
     * or a String array of row titles (5). The reference is final, so the lists of types 2 and 4
     * can only change in place.
     */
    public final Object items;
    /**
     * Holds the FragmentActivity (0), the list of path strings (1), the list of chip strings (2),
     * the Context whose assets hold category images (3), nothing (4) or the Activity handed to the
     * filter methods (5); types 1 and 2 count their rows from this list.
     */
    public Object dataSource;
    /**
     * Holds the download directory path (0), a string compared with "video" (1), the
     * SuggestionLambda (2), nothing (3), the background Uri, null until assigned (4), or the
     * ImageFilters instance (5).
     */
    public Object extra;
    /**
     * Row-click target the screen sets after construction; for type 3 (bio categories) the
     * category click action that ClickHandler hands each tapped category to.
     */
    public Object listener;

    /**
     * Type 3: rows and their count come from the BioList, and the Context opens each category
     * image from the app assets.
     */
    public MultiViewAdapter(Context context, BioList bioList) {
        this.adapterType = 3;
        this.dataSource = context;
        this.items = bioList;
    }

    /**
     * Type 0: the directory is the external storage Download folder plus a subfolder, ending in a
     * slash; downloadStory writes into it and bind checks it for finished files.
     */
    public MultiViewAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        this.adapterType = 0;
        this.dataSource = fragmentActivity;
        this.items = arrayList;
        this.extra = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Story Downloader/";
    }

    /**
     * Type 1: the list and the observer are checked for null up front with Kotlin's parameter
     * checks; the string is not checked, and a null value only makes the comparison with "video"
     * false.
     */
    public MultiViewAdapter(List list, String str, DocumentTreeObserver documentTreeObserver) {
        this.adapterType = 1;
        Intrinsics.checkNotNullParameter(list, "stringList");
        Intrinsics.checkNotNullParameter(documentTreeObserver, "whatsappHelper");
        this.dataSource = list;
        this.extra = str;
        this.items = documentTreeObserver;
    }

    /**
     * Type 5: one row per string, and the single ImageFilters created here is reused by every
     * bind.
     */
    public MultiViewAdapter(Activity activity, String[] strArr) {
        this.adapterType = 5;
        this.dataSource = activity;
        this.items = strArr;
        this.extra = new ImageFilters(14);
    }

    /**
     * Type 2: items starts as an empty selection list, which ThumbnailViewHolder reads through its
     * adapter reference to style each chip.
     */
    public MultiViewAdapter(List list, SuggestionLambda suggestionLambda) {
        this.adapterType = 2;
        this.dataSource = list;
        this.extra = suggestionLambda;
        this.items = new ArrayList();
    }

    /**
     * Type 4: items starts empty and dataSource and extra stay null, so the list shows no rows
     * until DpCreatorImage entries are added to items.
     */
    public MultiViewAdapter() {
        this.adapterType = 4;
        this.items = new ArrayList();
    }

    // scales the bitmap so that its longer side is 500 px, keeping the aspect ratio
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        // The cast makes this a float division; with integer division a 400x800 bitmap would get
        // ratio 0 and a width of 0.
        float f = (float) bitmap.getWidth() / bitmap.getHeight();
        int width = 500;
        int height;
        // A landscape bitmap keeps width 500 and divides by the ratio: 1000x500 gives f = 2.0 and
        // 500x250, and 700x300 gives 500x214 after the int cast drops the fraction. Portrait and
        // square bitmaps multiply instead: 400x800 gives 250x500 and 300x300 gives 500x500.
        // Smaller bitmaps are scaled up by the same rule, for example 100x50 becomes 500x250.
        if (f > 1) {
            height = (int) (500 / f);
        } else {
            width = (int) (500 * f);
            height = 500;
        }
        // Passing true asks for filtering while scaling, which smooths the resized pixels.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
        return createScaledBitmap;
    }

    /**
     * Only meaningful for type 0, since it casts items to a list of ModelStoryRes and extra to the
     * directory string. The holder and position given to the progress and completion callbacks are
     * fixed at the moment of the call.
     */
    public void downloadStory(int i, final ConstraintPanelHolder constraintPanelHolder) {
        final String url = ((ModelStoryRes) ((ArrayList) this.items).get(i)).getUrl();
        String str = (String) this.extra;
        String str2 = "story_" + ((ModelStoryRes) ((ArrayList) this.items).get(i)).getFileName();
        // The target is the type-0 directory plus "story_" and the entry's file name, the same
        // path onBindViewHolder checks, so a finished download shows as downloaded on the next
        // bind.
        DownloadRequest downloadRequest = PRDownloader.download(url, str, str2).build();
        downloadRequest.startListener = new MultiTargetCallback(12);
        downloadRequest.pauseListener = new MultiTargetCallback(13);
        downloadRequest.progressListener = new MultiCallback(constraintPanelHolder, 4);
        downloadRequest.start(new DownloadCallback(constraintPanelHolder, this, i, 12));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Types 0 and 4 count items, types 1 and 2 count dataSource, type 3 asks the BioList, and
        // any other value, which the constructors only set to 5, counts the String array.
        switch (this.adapterType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((List) this.dataSource).size();
            case 2:
                return ((List) this.dataSource).size();
            case 3:
                return ((BioList) this.items).count();
            case 4:
                return ((ArrayList) this.items).size();
            default:
                return ((String[]) this.items).length;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        // Only type 3 supplies ids, each equal to its position, so an id follows the slot rather
        // than the entry; other types return the base default, RecyclerView.NO_ID.
        switch (this.adapterType) {
            case 3:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, final int i) {
        // Mode values passed to ClickHandler for type 3 and type 5 rows respectively.
        int bioClickType = 3;
        int filterClickType = 6;
        switch (this.adapterType) {
            case 0:
                final ConstraintPanelHolder constraintPanelHolder = (ConstraintPanelHolder) viewHolder;
                BindingHolder bindingHolder = constraintPanelHolder.binding;
                // Errors thrown while starting the Glide load are printed and the rest of the row
                // still binds.
                try {
                    Glide.with(constraintPanelHolder.itemView.getContext()).load(((ModelStoryRes) ((ArrayList) this.items).get(i)).getUrl()).into((ShapeableImageView) bindingHolder.thumbnailImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String fileName = ((ModelStoryRes) ((ArrayList) this.items).get(i)).getFileName();
                Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
                // The play icon is shown only for names ending in lower-case ".mp4", since
                // ignoreCase is false: "a.MP4" hides it.
                if (StringsKt.endsWith(fileName, ".mp4", false)) {
                    ((AppCompatImageView) bindingHolder.playIcon).setVisibility(View.VISIBLE);
                } else {
                    ((AppCompatImageView) bindingHolder.playIcon).setVisibility(View.GONE);
                }
                // Checks the disk on every bind for the file downloadStory would create; if it
                // exists, the downloaded layout replaces the download button, and both views are
                // set either way, so a recycled row keeps no stale state.
                File file = new File((String) this.extra, "story_" + ((ModelStoryRes) ((ArrayList) this.items).get(i)).getFileName());
                if (file.exists()) {
                    ((LinearLayout) bindingHolder.downloadedLayout).setVisibility(View.VISIBLE);
                    ((AppCompatImageView) bindingHolder.downloadButton).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) bindingHolder.downloadedLayout).setVisibility(View.GONE);
                    ((AppCompatImageView) bindingHolder.downloadButton).setVisibility(View.VISIBLE);
                }
                ((AppCompatImageView) bindingHolder.downloadButton).setOnClickListener(new StoryMenuClickListener(this, i, constraintPanelHolder, 0));
                ((AppCompatImageView) bindingHolder.actionButton).setOnClickListener(new ActionClickListener(this, i, 1));
                ((AppCompatImageView) bindingHolder.menuButton).setOnClickListener(new StoryMenuClickListener(this, i, constraintPanelHolder, 1));
                // All four listeners capture position i at bind time, so after rows are inserted
                // or removed above this one they point at the old position until the row is bound
                // again.
                constraintPanelHolder.itemView.setOnClickListener(new StoryMenuClickListener(this, i, constraintPanelHolder, 2));
                return;
            case 1:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
                BannerBinding bannerBinding = bannerViewHolder.binding;
                // Builds a thumbnail request at 0.4 of the target size, which Glide shows while
                // the full image loads; the full request caches both original and transformed data
                // on disk, crops to fill the view and shows the placeholder before either arrives.
                BaseRequestOptions thumbnailOptions = Glide.with(bannerViewHolder.itemView.getContext()).as(Drawable.class).sizeMultiplier(0.4f);
                Intrinsics.checkNotNullExpressionValue(thumbnailOptions, "sizeMultiplier(...)");
                RequestBuilder thumbnailRequest = (RequestBuilder) thumbnailOptions;
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(bannerViewHolder.itemView.getContext()).load((String) ((List) this.dataSource).get(i)).thumbnail(thumbnailRequest).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop()).placeholder(2131231367);
                requestBuilder.into((ShapeableImageView) bannerBinding.image);
                // The icon is hidden only when extra is not "video" and the path contains no
                // ".mp4" anywhere, so with extra "image" a path "a.mp4" still shows it; both
                // branches set the same image click listener.
                if (!Intrinsics.areEqual((String) this.extra, "video") && !StringsKt.contains((String) ((List) this.dataSource).get(i), ".mp4", false)) {
                    ((AppCompatImageView) bannerBinding.playIcon).setVisibility(View.GONE);
                    ((ShapeableImageView) bannerBinding.image).setOnClickListener(new ActionClickListener(this, i, 2));
                    return;
                }
                ((AppCompatImageView) bannerBinding.playIcon).setVisibility(View.VISIBLE);
                ((ShapeableImageView) bannerBinding.image).setOnClickListener(new ActionClickListener(this, i, 2));
                return;
            case 2:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
                String str = (String) ((List) this.dataSource).get(i);
                Intrinsics.checkNotNullParameter(str, "chipText");
                AppCompatTextView appCompatTextView = thumbnailViewHolder.title;
                appCompatTextView.setText(str);
                // A chip counts as selected exactly when its text is in the adapter's items list;
                // both branches set background, icon and text color, so a recycled chip carries
                // nothing from its previous row.
                boolean selected = ((ArrayList) thumbnailViewHolder.adapter.items).contains(str);
                View view = thumbnailViewHolder.itemView;
                AppCompatImageView appCompatImageView = thumbnailViewHolder.icon;
                if (selected) {
                    appCompatTextView.setBackgroundResource(2131231349);
                    appCompatImageView.setImageResource(2131231206);
                    appCompatTextView.setTextColor(view.getContext().getColor(2131099678));
                    return;
                } else {
                    appCompatTextView.setBackgroundResource(2131231348);
                    appCompatImageView.setImageResource(2131231205);
                    appCompatTextView.setTextColor(view.getContext().getColor(2131099685));
                    return;
                }
            case 3:
                BioViewHolder bioViewHolder = (BioViewHolder) viewHolder;
                // The model is looked up by getBindingAdapterPosition while the click handler
                // receives i; both are the same for a row bound at its current position.
                ModelBio modelBio = (ModelBio) ((BioList) this.items).get(bioViewHolder.getBindingAdapterPosition());
                BioItemBinding bioItemBinding = bioViewHolder.binding;
                String catagryName = modelBio.getCatagryName();
                String trimmedName;
                if (catagryName != null) {
                    // trims characters up to ' ' from both ends
                    int end = catagryName.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Moves start past leading characters with codes up to 32, then walks end back
                    // the same way: for "  Love \n" start stops at 2 and end at 5, giving "Love".
                    // An empty or all-blank name leaves start one past end, so subSequence returns
                    // an empty string.
                    while (start <= end) {
                        boolean isSpace = Intrinsics.compare(catagryName.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!isSpace) {
                                break;
                            }
                            end--;
                        }
                    }
                    // A null name skips trimming and sets null text on the title.
                    trimmedName = catagryName.subSequence(start, end + 1).toString();
                } else {
                    trimmedName = null;
                }
                ((AppCompatTextView) bioItemBinding.titleText).setText(trimmedName);
                try {
                    // Opens the category image from the app assets by path; on IOException the
                    // trace is printed and the icon keeps whatever drawable the recycled view
                    // already had.
                    InputStream open = ((Context) this.dataSource).getAssets().open(modelBio.getCatagryImage() != null ? modelBio.getCatagryImage() : "");
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    ((AppCompatImageView) bioItemBinding.iconImage).setImageDrawable(Drawable.createFromStream(open, null));
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // ClickHandler receives the model itself along with position i and mode 3.
                bioViewHolder.itemView.setOnClickListener(new ClickHandler(this, i, modelBio, bioClickType));
                return;
            case 4:
                CreatorViewHolder creatorViewHolder = (CreatorViewHolder) viewHolder;
                CreatorItemBinding creatorItemBinding = creatorViewHolder.binding;
                ((MaskableFrameLayout) creatorItemBinding.maskLayout).setMask(null);
                ((MaskableFrameLayout) creatorItemBinding.maskLayout).setMask(2131231237);
                // The background is optional: while extra is null the load is skipped and the view
                // keeps any image it already showed.
                if (this.extra != null) {
                    Glide.with(creatorViewHolder.itemView.getContext()).load((Uri) this.extra).into((AppCompatImageView) creatorItemBinding.backgroundImage);
                }
                ((ProgressBar) creatorItemBinding.progressBar).setVisibility(View.VISIBLE);
                RequestManager requestManager = Glide.with(creatorViewHolder.itemView.getContext());
                // Glide.with returns the RequestManager tied to the context, shared with other
                // loads there, so its defaults are reset to a blank RequestOptions under its lock,
                // and later loads from it use those defaults.
                synchronized (requestManager) {
                    RequestOptions options = new RequestOptions();
                    requestManager.setDefaultRequestOptions(options);
                }
                // The progress bar was made visible just above; PreviewLoadListener gets the
                // holder so it can act on the row when this preview load succeeds or fails.
                requestManager.load(((DpCreatorImage) ((ArrayList) this.items).get(i)).getPreview()).listener(new PreviewLoadListener(creatorViewHolder, 1)).into((AppCompatImageView) creatorItemBinding.previewImage);
                ((AppCompatImageView) creatorItemBinding.previewImage).setOnClickListener(new ActionClickListener(this, i, 10));
                return;
            default:
                DpSource dpSource = (DpSource) viewHolder;
                InProgressBinding inProgressBinding = dpSource.binding;
                ((AppCompatTextView) inProgressBinding.titleText).setText(((String[]) this.items)[i]);
                // Type 5 reads the static SharedState.thumbnail, so it must be set before the list
                // binds; for positions 1 to 11 the Kotlin null check throws if it is null.
                final ImageFilters imageFilters = (ImageFilters) this.extra;
                AppCompatImageView appCompatImageView2 = (ShapeableImageView) inProgressBinding.filterImage;
                final Activity activity = (Activity) this.dataSource;
                // Position 0 shows the thumbnail as it is; positions 1 to 11 each scale it to 500
                // px on the longer side and pass it to a different ImageFilters method, and this
                // work is repeated on every bind. Positions above 11 set no image, so a recycled
                // view keeps its previous picture.
                switch (i) {
                    case 0:
                        appCompatImageView2.setImageBitmap(SharedState.thumbnail);
                        break;
                    case 1:
                        Bitmap bitmap = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.k(activity, scaleBitmap(bitmap)));
                        break;
                    case 2:
                        Bitmap bitmap2 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap2, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.n(activity, scaleBitmap(bitmap2)));
                        break;
                    case 3:
                        Bitmap bitmap3 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap3, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.o(activity, scaleBitmap(bitmap3)));
                        break;
                    case 4:
                        Bitmap bitmap4 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap4, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.p(activity, scaleBitmap(bitmap4)));
                        break;
                    case 5:
                        Bitmap bitmap5 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap5, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.q(activity, scaleBitmap(bitmap5)));
                        break;
                    case 6:
                        Bitmap bitmap6 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap6, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.r(activity, scaleBitmap(bitmap6)));
                        break;
                    case 7:
                        Bitmap bitmap7 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap7, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.s(activity, scaleBitmap(bitmap7)));
                        break;
                    case 8:
                        Bitmap bitmap8 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap8, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.t(activity, scaleBitmap(bitmap8)));
                        break;
                    case 9:
                        Bitmap bitmap9 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap9, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.u(activity, scaleBitmap(bitmap9)));
                        break;
                    case 10:
                        Bitmap bitmap10 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap10, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.l(activity, scaleBitmap(bitmap10)));
                        break;
                    case 11:
                        Bitmap bitmap11 = SharedState.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(bitmap11, "original");
                        appCompatImageView2.setImageBitmap(imageFilters.m(activity, scaleBitmap(bitmap11)));
                        break;
                }
                // ClickHandler gets the holder, this adapter, position i and mode 6, with no model
                // object.
                dpSource.itemView.setOnClickListener(new ClickHandler(dpSource, this, i, filterClickType));
                // The row is marked when its position equals the static SharedState.selectedIndex;
                // other rows use INVISIBLE, which hides the icon but keeps its space in the
                // layout.
                if (SharedState.selectedIndex == i) {
                    ((AppCompatImageView) inProgressBinding.selectedIcon).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) inProgressBinding.titleText).setTextColor(ContextCompat.getColor(activity, 2131099685));
                    return;
                } else {
                    ((AppCompatImageView) inProgressBinding.selectedIcon).setVisibility(View.INVISIBLE);
                    ((AppCompatTextView) inProgressBinding.titleText).setTextColor(ContextCompat.getColor(activity, 2131100492));
                    return;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch creates its row view, then looks up every required child by id; missingId
        // holds the id being checked, so the first child not found is named by resource name in a
        // NullPointerException.
        switch (this.adapterType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
                View view = com.google.android.gms.internal.ads.a_2.e(viewGroup, 2131558583, viewGroup, false);
                // The lookups nest in order; for the second one missingId is set only in its else
                // branch, and every later id is set just before its lookup.
                int missingId = 2131362399;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362399);
                if (appCompatImageView != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362437);
                    if (appCompatImageView2 != null) {
                        missingId = 2131362451;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362451);
                        if (appCompatImageView3 != null) {
                            missingId = 2131362453;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362453);
                            if (shapeableImageView != null) {
                                missingId = 2131362571;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362571);
                                if (linearLayout != null) {
                                    missingId = 2131362846;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362846);
                                    if (progressBar != null) {
                                        missingId = 2131362936;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362936);
                                        if (relativeLayout != null) {
                                            missingId = 2131363262;
                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363262);
                                            if (appCompatImageView4 != null) {
                                                missingId = 2131363310;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363310);
                                                if (appCompatTextView != null) {
                                                    return new ConstraintPanelHolder(new BindingHolder((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, shapeableImageView, linearLayout, relativeLayout, appCompatImageView4, appCompatTextView, 9));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        missingId = 2131362437;
                    }
                }
                // Reached when any nested lookup returned null; missingId then names the first
                // absent child.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view2 = com.google.android.gms.internal.ads.a_2.e(viewGroup, 2131558595, viewGroup, false);
                int missingId2 = 2131362464;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view2, 2131362464);
                if (shapeableImageView2 != null) {
                    missingId2 = 2131362465;
                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view2, 2131362465);
                    if (appCompatImageView5 != null) {
                        return new BannerViewHolder(new BannerBinding((ConstraintLayout) view2, shapeableImageView2, appCompatImageView5, 0));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId2)));
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Type 2 inflates with LayoutInflater without attaching to the parent and hands
                // the holder this adapter, which bind uses to read the selection list.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558594, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new ThumbnailViewHolder(this, inflate);
            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view3 = com.google.android.gms.internal.ads.a_2.e(viewGroup, 2131558569, viewGroup, false);
                int missingId3 = 2131362480;
                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view3, 2131362480);
                if (appCompatImageView6 != null) {
                    missingId3 = 2131363195;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view3, 2131363195);
                    if (appCompatTextView2 != null) {
                        return new BioViewHolder(new BioItemBinding((MaterialCardView) view3, appCompatImageView6, appCompatTextView2, 26));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(missingId3)));
            case 4:
                Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
                View view4 = com.google.android.gms.internal.ads.a_2.e(viewGroup, 2131558579, viewGroup, false);
                int missingId4 = 2131362384;
                AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view4, 2131362384);
                if (appCompatImageView7 != null) {
                    AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(view4, 2131362626);
                    if (appCompatImageView8 != null) {
                        MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) ViewBindings.findChildViewById(view4, 2131362625);
                        if (maskableFrameLayout != null) {
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view4, 2131362848);
                            if (progressBar2 != null) {
                                CreatorItemBinding creatorItemBinding = new CreatorItemBinding((RelativeLayout) view4, appCompatImageView7, appCompatImageView8, maskableFrameLayout, progressBar2, 18);
                                // The holder constructor takes only the root view, so the binding
                                // is assigned afterwards; bind reads holder.binding, which is why
                                // it is set before the holder is returned.
                                CreatorViewHolder creatorViewHolder = new CreatorViewHolder((RelativeLayout) view4);
                                creatorViewHolder.binding = creatorItemBinding;
                                return creatorViewHolder;
                            }
                            missingId4 = 2131362848;
                        } else {
                            missingId4 = 2131362625;
                        }
                    } else {
                        missingId4 = 2131362626;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(missingId4)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
                View view5 = com.google.android.gms.internal.ads.a_2.e(viewGroup, 2131558580, viewGroup, false);
                int missingId5 = 2131362414;
                AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewBindings.findChildViewById(view5, 2131362414);
                if (appCompatImageView9 != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) view5;
                    missingId5 = 2131363153;
                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view5, 2131363153);
                    if (shapeableImageView3 != null) {
                        missingId5 = 2131363271;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view5, 2131363271);
                        if (appCompatTextView3 != null) {
                            InProgressBinding inProgressBinding = new InProgressBinding(relativeLayout2, appCompatImageView9, shapeableImageView3, appCompatTextView3, 10);
                            // As with type 4, the binding is attached after construction and must
                            // be in place before bind reads it.
                            DpSource dpSource = new DpSource((RelativeLayout) view5);
                            dpSource.binding = inProgressBinding;
                            return dpSource;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view5.getResources().getResourceName(missingId5)));
        }
    }
}
