/*
 * Shows a bottom sheet in which the user taps one of five images to pick a step; a button then
 * becomes usable and acts on that pick. onCreateView looks up the views by hand and stores them in
 * the binding field. onViewCreated disables and dims the button, starts a pulse on one image, and
 * gives each tappable view a StepClickListener with its own action index. Those listeners write
 * the chosen step into this sheet's step field, and the button's listener later reads it, so the
 * two classes share that field and the binding. The lazily built view model is used only by the
 * button's listener.
 */
package app.batch.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.OwnerRef;
import app.binding.RadioDialogBinding;
import app.navigation.ViewModelFactoryLambda;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public final class ProgressSheet extends BottomSheetDialogFragment {
    /**
     * Set only when every required view was found in onCreateView. StepClickListener reads it
     * before each update and skips the update while it is null.
     */
    public RadioDialogBinding binding;
    // Number of the tapped image, 0 while none was chosen
    public int step;
    /**
     * Holds a Kotlin Lazy rather than the model itself. Callers cast it to Lazy and call getValue,
     * which builds the model on first use.
     */
    public final Object viewModel;

    public ProgressSheet() {
        OwnerRef ownerGetter = new OwnerRef(this, 20);
        // LazyThreadSafetyMode.NONE adds no synchronization, so the first getValue must not race
        // across threads. Its only caller here is a click handler, which runs on the main thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactoryLambda(4, this, ownerGetter));
    }

    /**
     * Builds a new pulse on each call. It shrinks the view to 80% around a point 70% across and
     * 70% down the view itself (pivot type 1, RELATIVE_TO_SELF), then grows it back. Repeat count
     * -1 (INFINITE) with mode 2 (REVERSE) keeps it running until it is cancelled or replaced. Each
     * shrink or grow takes 300 ms, so one full cycle takes 600 ms.
     */
    public static ScaleAnimation createPulseAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.7f, 1, 0.7f);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        return scaleAnimation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());

        // State 3 is BottomSheetBehavior.STATE_EXPANDED. Because of the next line, tapping outside
        // cancels the sheet without running any button action.
        dialog.getBehavior().setState(3);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment returns this view
        // itself.
        View view = inflater.inflate(2131558461, container, false);

        // Id of the view being looked up, reported if it is missing
        int id = 2131362022;
        // Each lookup first stores the id it is about to check in id. When a lookup fails, the
        // chain falls through with id naming the first missing view. Three checked views must
        // exist but are not kept in the binding.
        MaterialButton downloadSetting = (MaterialButton) ViewBindings.findChildViewById(view, 2131362022);
        if (downloadSetting != null) {
            id = 2131362079;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362079) != null) {
                id = 2131362080;
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362080) != null) {
                    id = 2131362374;
                    AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362374);
                    if (image1 != null) {
                        id = 2131362375;
                        AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362375);
                        if (image2 != null) {
                            id = 2131362866;
                            AppCompatImageView image3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362866);
                            if (image3 != null) {
                                id = 2131362867;
                                AppCompatImageView image4 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362867);
                                if (image4 != null) {
                                    id = 2131362868;
                                    AppCompatImageView image5 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362868);
                                    if (image5 != null) {
                                        id = 2131362869;
                                        AppCompatImageView image6 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362869);
                                        if (image6 != null) {
                                            id = 2131362870;
                                            AppCompatImageView image7 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362870);
                                            if (image7 != null) {
                                                id = 2131362872;
                                                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362872);
                                                if (layout != null) {
                                                    id = 2131363138;
                                                    AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363138);
                                                    if (text != null) {
                                                        id = 2131363139;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363139) != null) {
                                                            id = 2131363368;
                                                            View extraView = ViewBindings.findChildViewById(view, 2131363368);
                                                            if (extraView != null) {
                                                                // Passes the root, the button, seven images, the
                                                                // layout, the text view and the last view, in that
                                                                // order. The root is cast to ConstraintLayout, so
                                                                // the layout's root must be of that type.
                                                                this.binding = new RadioDialogBinding(
                                                                    (ConstraintLayout) view,
                                                                    downloadSetting,
                                                                    image1,
                                                                    image2,
                                                                    image3,
                                                                    image4,
                                                                    image5,
                                                                    image6,
                                                                    image7,
                                                                    layout,
                                                                    text,
                                                                    extraView
                                                                );
                                                                return (ConstraintLayout) view;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. getResourceName turns the id into its resource name,
        // so the exception message names the missing view.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starting state before any pick: the rating layout is shown, and the button is disabled
        // and dimmed to 50% alpha. StepClickListener undoes the disable and dimming once an image
        // is tapped.
        RadioDialogBinding bindingIntrin = this.binding;
        if (bindingIntrin != null) {
            ((LinearLayout) bindingIntrin.ratingLayout).setVisibility(View.VISIBLE);
        }
        RadioDialogBinding bindingIntrin2 = this.binding;
        if (bindingIntrin2 != null) {
            ((MaterialButton) bindingIntrin2.downloadSetting).setEnabled(false);
        }
        RadioDialogBinding bindingIntrin3 = this.binding;
        if (bindingIntrin3 != null) {
            ((MaterialButton) bindingIntrin3.downloadSetting).setAlpha(0.5f);
        }
        RadioDialogBinding bindingIntrin5 = this.binding;
        // The pulse draws attention to this image. StepClickListener restarts it after picks 1 to
        // 4 and cancels it after pick 5.
        if (bindingIntrin5 != null) {
            ((AppCompatImageView) bindingIntrin5.themeChoice).startAnimation(createPulseAnimation());
        }
        RadioDialogBinding bindingIntrin6 = this.binding;
        // Indices 0 to 4 map the five images, in this order, to steps 1 to 5. Index 5 is the
        // button. Index 6 falls to the listener's default branch, which only dismisses the sheet.
        // The saveSetting image gets no listener.
        if (bindingIntrin6 != null) {
            ((AppCompatImageView) bindingIntrin6.volumeSetting).setOnClickListener(new StepClickListener(this, 0));
        }
        RadioDialogBinding bindingIntrin7 = this.binding;
        if (bindingIntrin7 != null) {
            ((AppCompatImageView) bindingIntrin7.speedSetting).setOnClickListener(new StepClickListener(this, 1));
        }
        RadioDialogBinding bindingIntrin8 = this.binding;
        if (bindingIntrin8 != null) {
            ((AppCompatImageView) bindingIntrin8.qualitySetting).setOnClickListener(new StepClickListener(this, 2));
        }
        RadioDialogBinding bindingIntrin9 = this.binding;
        if (bindingIntrin9 != null) {
            ((AppCompatImageView) bindingIntrin9.bitrateSetting).setOnClickListener(new StepClickListener(this, 3));
        }
        RadioDialogBinding bindingIntrin10 = this.binding;
        if (bindingIntrin10 != null) {
            ((AppCompatImageView) bindingIntrin10.themeChoice).setOnClickListener(new StepClickListener(this, 4));
        }
        RadioDialogBinding bindingIntrin11 = this.binding;
        if (bindingIntrin11 != null) {
            ((MaterialButton) bindingIntrin11.downloadSetting).setOnClickListener(new StepClickListener(this, 5));
        }
        RadioDialogBinding bindingIntrin12 = this.binding;
        if (bindingIntrin12 != null) {
            ((AppCompatImageView) bindingIntrin12.notifySetting).setOnClickListener(new StepClickListener(this, 6));
        }
    }

}
