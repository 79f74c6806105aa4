/*
 * Shows a setup page with two buttons, eight check boxes, a text field, an icon and a title, and
 * wires listeners to them once the view exists. onCreateView finds every required child by id and
 * stores them in one binding object. The other methods reach views only through that binding and
 * null-check it each time, so before onCreateView they do nothing. onViewCreated reads the "url"
 * argument, and closeScreen uses it to choose how to leave. Only the exact string "yes" finishes
 * the hosting activity. Any other value removes this fragment from MainActivity's back stack.
 * resetForm unchecks all eight boxes and empties the text field.
 */
package app.ui.actions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.ads.ClickHandler;
import app.binding.SetupPageBinding;
import app.callbacks.SearchTextWatcher;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UrlInputFragment extends androidx.fragment.app.Fragment {
    /**
     * Assigned only in onCreateView; it stays null until then.
     */
    public SetupPageBinding binding;
    public long timestamp;
    /**
     * Starts as "no" and is replaced in onViewCreated; closeScreen compares it to "yes".
     */
    public String url = "no";
    public final int timeoutMillis = 1000;

    public final void closeScreen() {
        // Opened with "yes": finish the hosting activity; otherwise unwind MainActivity's back stack.
        if (Intrinsics.areEqual(this.url, "yes")) {
            Activity activity = getActivity();
            // If the fragment is not attached, no activity exists and the call does nothing.
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }

        Activity fragmentActivity = getActivity();
        // A host that is not MainActivity is left alone and nothing is closed.
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            androidx.fragment.app.FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // With zero back-stack entries the transaction is begun but never committed, so the
            // fragment stays on screen.
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                beginTransaction.remove(this);
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state. popBackStack then queues a pop of the top entry rather than running it at
                // once.
                beginTransaction.commitAllowingStateLoss();
                supportFragmentManager.popBackStack();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.setup_page, viewGroup, false);
        int i = R.id.primary_view;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.secondary_view;
            MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                i = R.id.first_check_box;
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (materialCheckBox != null) {
                    i = R.id.second_check_box;
                    MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (materialCheckBox2 != null) {
                        i = R.id.option_view_c;
                        MaterialCheckBox materialCheckBox3 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (materialCheckBox3 != null) {
                            i = R.id.option_view_d;
                            MaterialCheckBox materialCheckBox4 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (materialCheckBox4 != null) {
                                i = R.id.option_view_e;
                                MaterialCheckBox materialCheckBox5 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (materialCheckBox5 != null) {
                                    i = R.id.option_view_f;
                                    MaterialCheckBox materialCheckBox6 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (materialCheckBox6 != null) {
                                        i = R.id.option_view_a;
                                        MaterialCheckBox materialCheckBox7 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (materialCheckBox7 != null) {
                                            i = R.id.option_view_b;
                                            MaterialCheckBox materialCheckBox8 = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (materialCheckBox8 != null) {
                                                i = R.id.parent_view;
                                                // parent_view, header_view, footer_view, textView5
                                                // and textView6 are only checked for presence; they
                                                // are not stored in the binding.
                                                if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                    i = R.id.input_field;
                                                    AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (appCompatEditText != null) {
                                                        i = R.id.icon_view;
                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (appCompatImageView != null) {
                                                            i = R.id.header_view;
                                                            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                                i = R.id.footer_view;
                                                                if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                                    i = R.id.textView5;
                                                                    if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                                        i = R.id.title_view;
                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatTextView != null) {
                                                                            i = R.id.textView6;
                                                                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                                                // The inflated root is cast to ConstraintLayout and
                                                                                // kept as the binding's root, alongside the fourteen
                                                                                // child views found above.
                                                                                this.binding = new SetupPageBinding((ConstraintLayout) view, materialButton, materialButton2, materialCheckBox, materialCheckBox2, materialCheckBox3, materialCheckBox4, materialCheckBox5, materialCheckBox6, materialCheckBox7, materialCheckBox8, appCompatEditText, appCompatImageView, appCompatTextView);
                                                                                return view;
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. i still holds that view's id, so the
        // message names the missing resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // String.valueOf means url is never a Java null. A missing bundle or key gives the string
        // "null", which closeScreen treats like any value other than "yes".
        this.url = String.valueOf(arguments != null ? arguments.getString("url") : null);
        SetupPageBinding binding = this.binding;
        if (binding != null) {
            // The same listener class serves the icon and the primary button, which are told apart
            // by the int 0 or 1.
            binding.iconView.setOnClickListener(
                    new NavigationClickListener(this, 0));
        }
        SetupPageBinding binding2 = this.binding;
        if (binding2 != null) {
            // The secondary button's handler gets code 22, this fragment and the root view.
            binding2.secondaryView.setOnClickListener(new ClickHandler(22, this, view));
        }
        SetupPageBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.primaryView.setOnClickListener(
                    new NavigationClickListener(this, 1));
        }
        SetupPageBinding binding4 = this.binding;
        if (binding4 != null) {
            // The watcher is added after the view is created, so it also sees programmatic text
            // changes such as the setText("") in resetForm.
            binding4.inputField.addTextChangedListener(new SearchTextWatcher(this, 3));
        }
    }

    /**
     * Each view is read from the binding again before use, and each step is skipped when the
     * binding is null.
     */
    public final void resetForm() {
        SetupPageBinding binding = this.binding;
        // This stays null when the binding is missing, so the check box step for optionViewD
        // further down is skipped.
        MaterialCheckBox materialCheckBox = null;
        MaterialCheckBox materialCheckBox2 = binding != null ? binding.firstCheckBox : null;
        if (materialCheckBox2 != null) {
            materialCheckBox2.setChecked(false);
        }
        SetupPageBinding binding2 = this.binding;
        MaterialCheckBox materialCheckBox3 = binding2 != null ? (MaterialCheckBox) binding2.optionViewF : null;
        if (materialCheckBox3 != null) {
            materialCheckBox3.setChecked(false);
        }
        SetupPageBinding binding3 = this.binding;
        MaterialCheckBox materialCheckBox4 = binding3 != null ? (MaterialCheckBox) binding3.optionViewC : null;
        if (materialCheckBox4 != null) {
            materialCheckBox4.setChecked(false);
        }
        SetupPageBinding binding4 = this.binding;
        MaterialCheckBox materialCheckBox5 = binding4 != null ? (MaterialCheckBox) binding4.optionViewE : null;
        if (materialCheckBox5 != null) {
            materialCheckBox5.setChecked(false);
        }
        SetupPageBinding binding5 = this.binding;
        MaterialCheckBox materialCheckBox6 = binding5 != null ? (MaterialCheckBox) binding5.optionViewB : null;
        if (materialCheckBox6 != null) {
            materialCheckBox6.setChecked(false);
        }
        SetupPageBinding binding6 = this.binding;
        MaterialCheckBox materialCheckBox7 = binding6 != null ? (MaterialCheckBox) binding6.optionViewA : null;
        if (materialCheckBox7 != null) {
            materialCheckBox7.setChecked(false);
        }
        SetupPageBinding binding7 = this.binding;
        MaterialCheckBox materialCheckBox8 = binding7 != null ? binding7.secondCheckBox : null;
        if (materialCheckBox8 != null) {
            materialCheckBox8.setChecked(false);
        }
        SetupPageBinding binding8 = this.binding;
        if (binding8 != null) {
            materialCheckBox = (MaterialCheckBox) binding8.optionViewD;
        }
        if (materialCheckBox != null) {
            materialCheckBox.setChecked(false);
        }
        SetupPageBinding binding9 = this.binding;
        AppCompatEditText appCompatEditText = binding9 != null ? (AppCompatEditText) binding9.inputField : null;
        if (appCompatEditText != null) {
            // Focus is cleared first and the text emptied afterwards. setText("") notifies the
            // SearchTextWatcher added in onViewCreated, because text watchers fire on programmatic
            // changes as well.
            appCompatEditText.clearFocus();
        }
        SetupPageBinding binding10 = this.binding;
        AppCompatEditText appCompatEditText2 = binding10 != null ? (AppCompatEditText) binding10.inputField : null;
        if (appCompatEditText2 != null) {
            appCompatEditText2.setText("");
        }
    }
}
