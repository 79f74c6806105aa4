/*
 * Inflates a fixed layout, confirms that five child views exist before touching any of them, and
 * only then builds a BioItemBinding and shows it. The root view and the button each get a
 * PermissionCloseClickListener bound to this activity, with selectors 0 and 1 so the two clicks
 * can be handled apart. If any checked child is absent, onCreate throws instead of showing a
 * partial screen.
 */
package free.video.downloader.statussaver.activity;

import app.callbacks.PermissionCloseClickListener;

import app.binding.BioItemBinding;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class WhatsappPermission extends AppCompatActivity {
    public static final int STABILITY;
    public BioItemBinding binding;

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558455, null, false);
        // id of the view reported when a required child is missing
        int missingId = 2131362130;
        // Each level stores the id it is about to test in missingId before the lookup, so when any
        // lookup returns null the code falls through to the end and reports exactly that id.
        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362130) != null) {
            missingId = 2131362606;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131362606) != null) {
                missingId = 2131363354;
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363354) != null) {
                    missingId = 2131363361;
                    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131363361);
                    if (button != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363394) != null) {
                            // The root ConstraintLayout fills two constructor slots, as the root
                            // and as a layout field; children checked only for presence are not
                            // kept.
                            this.binding = new BioItemBinding(root, button, root, 22);
                            setContentView(root);
                            BioItemBinding bioItemBinding = this.binding;
                            if (bioItemBinding != null) {
                                View rootView = (ConstraintLayout) bioItemBinding.root;
                                if (rootView != null) {
                                    rootView.setOnClickListener(new PermissionCloseClickListener(this, 0));
                                }
                            }
                            BioItemBinding currentBinding = this.binding;
                            if (currentBinding != null) {
                                ((MaterialButton) currentBinding.button).setOnClickListener(new PermissionCloseClickListener(this, 1));
                            }
                            return;
                        }
                        // Reached only when the button exists but the last child does not, so the
                        // error names that last id.
                        missingId = 2131363394;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // an id with no resource entry would make this call throw NotFoundException instead.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
