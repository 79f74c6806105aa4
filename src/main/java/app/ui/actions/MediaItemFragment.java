/*
 * Shows one row with a title, a subtitle, an image and an optional extra text. onCreate copies the
 * title, subtitle and image resource from the arguments, and the Fragment lifecycle runs it before
 * onCreateView. onCreateView looks up the five required children, builds an IconRowBinding and
 * fills it. When the subtitle equals one specific string resource, it shows the extra text and
 * hides the image; otherwise it does the reverse. Missing arguments leave the defaults below in
 * place.
 */
package app.ui.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import app.binding.IconRowBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class MediaItemFragment extends Fragment {

    /**
     * These are the defaults used when the fragment has no arguments bundle.
     */
    public String title = "";
    public String subtitle = "";
    public int imageRes = 0;
    public IconRowBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String param1 = args.getString("param1");
            // A null string becomes "", so setText never receives null and the comparison in
            // onCreateView always has a string to compare.
            title = param1 == null ? "" : param1;
            String param2 = args.getString("param2");
            subtitle = param2 == null ? "" : param2;
            // Bundle.getInt returns 0 when the key is absent.
            imageRes = args.getInt("param3");
            args.getBoolean("param4");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131558553, container, false);
        // `id` tracks the current lookup so the exception below names the first missing child.
        int id = 2131362763;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362763);
        if (textView != null) {
            id = 2131362764;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362764);
            if (imageView != null) {
                id = 2131362765;
                // The card view must be present, but it is only checked and is not kept in the
                // binding.
                if ((MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362765) != null) {
                    id = 2131362766;
                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362766);
                    if (titleView != null) {
                        id = 2131362767;
                        AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362767);
                        if (labelView != null) {
                            this.binding = new IconRowBinding((ConstraintLayout) rootView, textView, imageView, titleView, labelView);
                            // The title is set through the local reference. The other views are
                            // reached through the binding's fields with the casts shown.
                            titleView.setText(this.title);
                            IconRowBinding binding = this.binding;
                            if (binding != null) {
                                ((AppCompatTextView) binding.u).setText(this.subtitle);
                            }
                            IconRowBinding binding2 = this.binding;
                            if (binding2 != null) {
                                ((AppCompatImageView) binding2.x).setImageResource(this.imageRes);
                            }
                            String historyDescription = getString(2132017306);
                            Intrinsics.checkNotNullExpressionValue(historyDescription, "getString(...)");
                            // The subtitle is compared with a localized string, so this branch
                            // runs only when the caller passed exactly that resource's text in the
                            // current locale.
                            if (Intrinsics.areEqual(this.subtitle, historyDescription)) {
                                IconRowBinding binding3 = this.binding;
                                if (binding3 != null) {
                                    AppCompatTextView p2 = (AppCompatTextView) binding3.w;
                                    p2.setText(getString(2132017687));
                                    // Each branch sets the visibility of both the extra text and
                                    // the image, so the result does not depend on the visibilities
                                    // declared in the layout.
                                    p2.setVisibility(View.VISIBLE);
                                }
                                IconRowBinding binding4 = this.binding;
                                if (binding4 != null) {
                                    ((AppCompatImageView) binding4.x).setVisibility(View.GONE);
                                }
                            } else {
                                IconRowBinding binding6 = this.binding;
                                if (binding6 != null) {
                                    ((AppCompatTextView) binding6.w).setVisibility(View.GONE);
                                }
                                IconRowBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    ((AppCompatImageView) binding7.x).setVisibility(View.VISIBLE);
                                }
                            }
                            IconRowBinding binding5 = this.binding;
                            if (binding5 != null) {
                                return (ConstraintLayout) binding5.v;
                            }
                            return null;
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // An incomplete layout fails here, before `binding` is set.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
