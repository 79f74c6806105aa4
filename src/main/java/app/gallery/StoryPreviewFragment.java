/*
 * Shows the image from ActivityPreview.imageUrl in a ShapeableImageView. onCreateView inflates its
 * layout and confirms three child views exist, throwing with the first missing resource name if
 * one is absent. When all are found it wraps the root and image view in a binding. onViewCreated
 * uses Glide to load that static URL into the binding's image.
 */
package app.gallery;

import app.binding.ImageBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.zenvolio.activity.ActivityPreview;

public final class StoryPreviewFragment extends Fragment {

    public ImageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558559, container, false);
        // Tracks which ID is being checked and is reassigned before each lookup; if 2131362913
        // alone is missing, the exception names 2131362913.
        int missingId = 2131362459;
        // Both AppCompatImageViews are only checked for presence and never kept.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362459)) != null) {
            missingId = 2131362460;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362460)) != null) {
                missingId = 2131362913;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362913);
                if (shapeableImageView != null) {
                    // Casting the root assumes the layout's top element is a ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    this.binding = new ImageBinding(16, constraintLayout, shapeableImageView);
                    return constraintLayout;
                }
            }
        }
        // Any failed lookup ends here with the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The request follows this fragment's lifecycle through Glide.with(this); the static URL
        // is read at this moment, not when the fragment was created.
        RequestBuilder requestManager = com.bumptech.glide.Glide.with(this)
                .asDrawable()
                .load(ActivityPreview.imageUrl);

        // binding cannot be null here, since onCreateView either assigned it or threw.
        requestManager.into((ShapeableImageView) binding.image);
    }
}
