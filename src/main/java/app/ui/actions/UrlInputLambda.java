/*
 * One-argument callback that works on an Activity for a FacebookFragment, with three behaviours
 * chosen by type. Type 0 builds and shows a bottom sheet with three click handlers. Type 1 fills
 * the URL field from the launching intent's "CopyIntent" extra or the fragment's shareText when
 * that text contains facebook.com or fb.watch, and shows a toast otherwise. Every other type
 * checks the connection and the URL field's text, and calls submitUrl only for https text that
 * names an accepted host, answering with a toast or a no-internet dialog otherwise.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.ActionClickListener;
import app.ads.AppUtils;
import app.ads.ClickHandler;
import app.ads.MultiActionClickListener;
import app.binding.SettingsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlInputLambda implements Function1 {
    /**
     * 0 shows the sheet, 1 fills the URL field, and any other value validates and submits.
     */
    public final int type;
    public final FacebookFragment fragment;

    public UrlInputLambda(FacebookFragment facebookFragment, int i) {
        this.type = i;
        this.fragment = facebookFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                FacebookFragment facebookFragment = this.fragment;
                // Inflated with the fragment's inflater, but the dialog below is built on the
                // activity passed in.
                View inflate = facebookFragment.getLayoutInflater().inflate(2131558499, null, false);
                // each required view is looked up in turn; the first missing one is reported below
                int i = 2131361994;
                // i records the id under check, so the exception further down names the first view
                // that is missing.
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361994);
                if (materialButton != null) {
                    i = 2131363272;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363272) != null) {
                        i = 2131363273;
                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363273) != null) {
                            i = 2131363302;
                            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363302) != null) {
                                i = 2131363309;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363309);
                                if (textView != null) {
                                    i = 2131363336;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363336) != null) {
                                        i = 2131363343;
                                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363343) != null) {
                                            i = 2131363351;
                                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363351);
                                            if (textView2 != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                                                dialog.setContentView((View) constraintLayout);
                                                dialog.show();
                                                // Every handler gets the sheet's dialog. The second
                                                // text view and the button also get the activity,
                                                // and the button's handler gets both fragment and
                                                // activity.
                                                textView.setOnClickListener(new ClickHandler(dialog, facebookFragment, 20));
                                                textView2.setOnClickListener(new ActionClickListener(dialog, activity, 2));
                                                materialButton.setOnClickListener(new MultiActionClickListener(dialog, facebookFragment, activity));
                                                return Unit.INSTANCE;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the eight required views is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 1:
                FacebookFragment facebookFragment2 = this.fragment;
                Activity activity2 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity2, "isLive");
                try {
                    // shareText is read once here, while the catch block further down reads the
                    // field afresh.
                    SettingsBinding binding = facebookFragment2.binding;
                    String shareText = facebookFragment2.shareText;
                    if (binding != null) {
                        ((AppCompatEditText) binding.urlInput).setText("");
                    }
                    // getStringExtra returns null when the extra is absent. null is not equal to
                    // "", so that case goes to the else branch and ends in the toast.
                    facebookFragment2.currentUrl = activity2.getIntent().getStringExtra("CopyIntent");
                    if (Intrinsics.areEqual(facebookFragment2.currentUrl, "")) {
                        if (!Intrinsics.areEqual(shareText, "")) {
                            if (StringsKt.contains(shareText, "facebook.com", false) || StringsKt.contains(shareText, "fb.watch", false)) {
                                SettingsBinding binding2 = facebookFragment2.binding;
                                if (binding2 != null) {
                                    ((AppCompatEditText) binding2.urlInput).setText(shareText);
                                }
                            }
                        } else {
                            Toast.makeText(activity2, "Please enter valid URL for download facebook posts, try different URL.", 0).show();
                        }
                    } else {
                        String currentUrl = facebookFragment2.currentUrl;
                        if (currentUrl != null && (StringsKt.contains(currentUrl, "facebook.com", false) || StringsKt.contains(currentUrl, "fb.watch", false))) {
                            SettingsBinding binding3 = facebookFragment2.binding;
                            if (binding3 != null) {
                                ((AppCompatEditText) binding3.urlInput).setText(facebookFragment2.currentUrl);
                            }
                        } else {
                            Toast.makeText(activity2, "Please enter valid URL for download facebook posts, try different URL.", 0).show();
                        }
                    }
                } catch (Exception e) {
                    // On any exception the field falls back to shareText without the host check,
                    // and shows the toast only when shareText is empty.
                    e.printStackTrace();
                    if (!Intrinsics.areEqual(facebookFragment2.shareText, "")) {
                        SettingsBinding binding4 = facebookFragment2.binding;
                        if (binding4 != null) {
                            ((AppCompatEditText) binding4.urlInput).setText(facebookFragment2.shareText);
                        }
                    } else {
                        Toast.makeText(activity2, "Please enter valid URL for download facebook posts, try different URL.", 0).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                Activity activity3 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity3, "isLive");
                // The connection is checked first. Offline, the field is not read at all.
                if (AppUtils.isInternetConnected(activity3)) {
                    FacebookFragment facebookFragment3 = this.fragment;
                    SettingsBinding binding5 = facebookFragment3.binding;
                    // With no binding, String.valueOf yields "null". That is not empty and lacks
                    // "https", so it ends in the second toast.
                    String url = String.valueOf(binding5 != null ? ((AppCompatEditText) binding5.urlInput).getText() : null);
                    if (url.equals("")) {
                        String string = activity3.getString(2132017341);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AppUtils.showToast(activity3, string);
                    } else if (!StringsKt.contains(url, "https", false)) {
                        String string2 = activity3.getString(2132017342);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        AppUtils.showToast(activity3, string2);
                    } else if (StringsKt.contains(url, "m.facebook", false) ||
                               StringsKt.contains(url, "www.facebook", false) ||
                               StringsKt.contains(url, "i.facebook", false) ||
                               StringsKt.contains(url, "mbasic.facebook", false) ||
                               StringsKt.contains(url, "fb.watch", false)) {
                        facebookFragment3.submitUrl();
                    } else {
                        String string3 = activity3.getString(2132017342);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        AppUtils.showToast(activity3, string3);
                    }
                } else {
                    AppUtils.showNoInternetDialog(activity3);
                }
                return Unit.INSTANCE;
        }
    }
}
