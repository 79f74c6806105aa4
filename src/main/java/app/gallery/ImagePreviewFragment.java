/*
 * Shows the image whose address is held in ActivityPreview.imageUrl. onCreateView inflates the
 * layout, checks that six child views exist, and throws naming the first missing one. When all six
 * are present it builds a binding from the root, one ShapeableImageView and the top view.
 * onViewCreated then loads the static URL through Glide into the binding's image. The URL is read
 * when the view is created, so it must already be set by then.
 */
package app.gallery;

import app.binding.BioItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.zenvolio.activity.ActivityPreview;

public final class ImagePreviewFragment extends Fragment {

    public BioItemBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(2131558544, container, false);
        // Holds the ID being checked; it is updated just before each lookup, so on failure it
        // names the first view not found. If the first four are found but 2131362911 is not, the
        // message names 2131362911.
        int missingId = 2131362327;
        // The Guideline, both AppCompatImageViews and the second ShapeableImageView are only
        // checked for presence; none of them is kept.
        if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362327)) != null) {
            missingId = 2131362407;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362407)) != null) {
                missingId = 2131362408;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362408)) != null) {
                    missingId = 2131362482;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362482);
                    if (shapeableImageView != null) {
                        missingId = 2131362911;
                        if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362911)) != null) {
                            missingId = 2131363178;
                            View topView = ViewBindings.findChildViewById(inflate, 2131363178);
                            if (topView != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new BioItemBinding(constraintLayout, shapeableImageView, topView, 25);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Passing the fragment to Glide.with ties the request to this fragment's lifecycle, so the
        // load is paused or cleared along with it.
        RequestBuilder requestManager = com.bumptech.glide.Glide.with(this)
                .asDrawable()
                .load(ActivityPreview.imageUrl);

        // binding is set here because onCreateView either assigned it or threw before this method
        // could run.
        requestManager.into((ShapeableImageView) binding.image);
    }
}
