/*
 * Holds the child views of one grid row and flips a bucket's checked state. The constructor looks
 * up each view by id on the root view of the binding it is given. The check box and menu icon are
 * stored as found and may be null, while the other six views go through Intrinsics checks that
 * make construction throw if one is absent. toggleSelection is static and works only on the bucket
 * and listener passed in, so it needs no holder instance.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.MediaActionListener2;
import kotlin.jvm.internal.Intrinsics;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import app.viewbinding.BindingHolder;

public final class GridVideoViewHolder extends RecyclerView.ViewHolder {

    public final CheckBox selectionCheckBox;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView thumbnailIcon;
    public final AppCompatImageView newBadge;
    public final LottieAnimationView animationView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView sizeText;
    public final AppCompatImageView mediaImageView;
    public final int clickDelayMs = 800;
    public long lastClickTime;

    public GridVideoViewHolder(BindingHolder binding) {
        super(binding.getRoot());
        View view = itemView;
        // Unlike the views below, these two are not null-checked, so VideoGridAdapter tests
        // selectionCheckBox and menuIcon for null before each use.
        selectionCheckBox = view.findViewById(R.id.cbVideo);
        menuIcon = view.findViewById(R.id.ivVideoMore);

        View findViewById = view.findViewById(R.id.ivThumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        thumbnailIcon = (AppCompatImageView) findViewById;

        View findViewById2 = view.findViewById(R.id.ivFileTypeOverlay);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        newBadge = (AppCompatImageView) findViewById2;

        View findViewById3 = view.findViewById(R.id.animationView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        animationView = (LottieAnimationView) findViewById3;

        View findViewById4 = view.findViewById(R.id.tvVideoName);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        nameText = (AppCompatTextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.tvVideoDuration);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        sizeText = (AppCompatTextView) findViewById5;

        View findViewById6 = view.findViewById(R.id.ivVideo);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        mediaImageView = (AppCompatImageView) findViewById6;
    }

    /**
     * A null isChecked counts as unchecked, so it becomes TRUE. Example: a bucket at position 4
     * with isChecked TRUE gets setChecked(FALSE), then onItemChecked(4, false), then
     * onSelectionCleared; onSelectionCleared is called after either branch.
     */
    public static void toggleSelection(int position, VideoDetailsBucket bucket, MediaActionListener2 clickInterface) {
        Boolean checked = bucket.isChecked();
        if (Intrinsics.areEqual(checked, Boolean.TRUE)) {
            bucket.setChecked(Boolean.FALSE);
            clickInterface.onItemChecked(position, false);
        } else {
            bucket.setChecked(Boolean.TRUE);
            clickInterface.onItemChecked(position, true);
        }
        clickInterface.onSelectionCleared();
    }
}
