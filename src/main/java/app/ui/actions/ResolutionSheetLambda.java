/*
 * One-argument callback with two behaviours, chosen by which constructor is used. The (String,
 * MainFragment) constructor sets type 0: given an Activity, it shows a bottom sheet for the URL.
 * The (MainFragment, String) constructor sets type 1: given a list of resolutions, it launches
 * FacebookResolutionCoroutine on the fragment's lifecycle scope using the IO dispatcher. In type 0
 * the URL's host picks the sheet. Hosts containing facebook.com, fb.watch or instagram.com get a
 * two-button layout wired to ChoiceClickListener. Other hosts get a one-button layout wired to
 * ConfirmClickListener. Checked exceptions escape unwrapped through rethrow.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.ActionClickListener;
import app.ads.ChoiceClickListener;
import app.ads.ConfirmClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import free.video.downloader.statussaver.fragment.MainFragment;

import java.net.URL;
import java.util.ArrayList;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

public final class ResolutionSheetLambda implements Function1 {
    /**
     * Set only by the constructors: 1 for (MainFragment, String) and 0 for (String, MainFragment).
     * Swapping the argument order therefore swaps the behaviour.
     */
    public final int type;
    public final MainFragment fragment;
    public final String url;

    public ResolutionSheetLambda(MainFragment mainFragment, String str) {
        this.type = 1;
        this.fragment = mainFragment;
        this.url = str;
    }

    public ResolutionSheetLambda(String str, MainFragment mainFragment) {
        this.type = 0;
        this.url = str;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            String str = this.url;
            MainFragment mainFragment = this.fragment;
            switch (this.type) {
                case 0:
                    Activity activity = (Activity) obj;
                    // A null activity throws here, before the URL is examined.
                    Intrinsics.checkNotNullParameter(activity, "isLive");
                    // A URL that fails this check shows no sheet and returns Unit.
                    if (URLUtil.isValidUrl(String.valueOf(str))) {
                        // The host must be non-null; otherwise checkNotNull throws and the failure
                        // escapes through rethrow.
                        String host = new URL(String.valueOf(str)).getHost();
                        Intrinsics.checkNotNull(host);
                        // The matches are case-sensitive substring tests. A host of m.facebook.com
                        // contains facebook.com and skips this block, going to the two-button
                        // sheet. A host of example.com enters this block. URL.getHost keeps the
                        // original case, so an upper-case host fails all three tests and also
                        // lands here.
                        if (!StringsKt.contains(host, "facebook.com", false) && !StringsKt.contains(host, "fb.watch", false) && !StringsKt.contains(host, "instagram.com", false)) {
                            String str2 = String.valueOf(str);
                            // Its arguments run activity, fragment, url. In the other branch they
                            // run fragment, activity, url, which selects a different
                            // DownloadOptionCallback constructor.
                            DownloadOptionCallback callback = new DownloadOptionCallback(activity, mainFragment, str);
                            BottomSheetDialog dialog = new BottomSheetDialog(activity);
                            View inflate = activity.getLayoutInflater().inflate(2131558491, null, false);
                            // i always holds the id being looked up, so the exception after this
                            // chain names the first view that was not found.
                            int i = 2131361998;
                            MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131361998);
                            if (materialButton != null) {
                                i = 2131362396;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362396);
                                if (appCompatImageView != null) {
                                    i = 2131362540;
                                    // This view and the two after the text view are only checked
                                    // for presence and are not used afterwards.
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131362540) != null) {
                                        i = 2131363255;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363255);
                                        if (appCompatTextView != null) {
                                            i = 2131363337;
                                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363337)) != null) {
                                                i = 2131363368;
                                                if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131363368) != null) {
                                                    // The content is set and the sheet shown first. The
                                                    // text and click listeners are attached to the
                                                    // already visible views.
                                                    dialog.setContentView((ConstraintLayout) inflate);
                                                    dialog.show();
                                                    appCompatTextView.setText(str2);
                                                    // The button and the image share the dialog and
                                                    // callback and differ only by tag, 0 and 1.
                                                    materialButton.setOnClickListener(new ConfirmClickListener(dialog, callback, 0));
                                                    appCompatImageView.setOnClickListener(new ConfirmClickListener(dialog, callback, 1));
                                                    return unit;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when one of the looked-up views is missing. The message
                            // uses the resource name of id i.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                        }
                        String str3 = String.valueOf(str);
                        DownloadOptionCallback callback2 = new DownloadOptionCallback(mainFragment, activity, str);
                        BottomSheetDialog dialog2 = new BottomSheetDialog(activity);
                        // This is a different layout resource from the one-button branch and is
                        // checked against its own list of required ids, starting with two buttons.
                        View inflate2 = activity.getLayoutInflater().inflate(2131558486, null, false);
                        int i2 = 2131361991;
                        MaterialButton materialButton3 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131361991);
                        if (materialButton3 != null) {
                            i2 = 2131361992;
                            MaterialButton materialButton4 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131361992);
                            if (materialButton4 != null) {
                                i2 = 2131362396;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131362396);
                                if (appCompatImageView2 != null) {
                                    i2 = 2131362540;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131362540) != null) {
                                        i2 = 2131363255;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131363255);
                                        if (appCompatTextView2 != null) {
                                            i2 = 2131363337;
                                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131363337)) != null) {
                                                i2 = 2131363368;
                                                if (androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131363368) != null) {
                                                    dialog2.setContentView((ConstraintLayout) inflate2);
                                                    dialog2.show();
                                                    appCompatTextView2.setText(str3);
                                                    // The two buttons share the dialog and callback with
                                                    // tags 0 and 1.
                                                    materialButton3.setOnClickListener(new ChoiceClickListener(dialog2, callback2, 0));
                                                    materialButton4.setOnClickListener(new ChoiceClickListener(dialog2, callback2, 1));
                                                    // The image gets the activity, not the download
                                                    // callback, so tapping it does not go through
                                                    // DownloadOptionCallback.
                                                    appCompatImageView2.setOnClickListener(new ActionClickListener(dialog2, activity, 1));
                                                    return unit;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a required view is missing; i2 names the first one not
                        // found.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                    }
                    return unit;
                default:
                    // The argument must be an ArrayList; any other List type throws
                    // ClassCastException here.
                    ArrayList list = (ArrayList) obj;
                    Intrinsics.checkNotNullParameter(list, "resolutions");
                    // An empty list launches nothing and returns Unit.
                    if (!list.isEmpty()) {
                        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment);
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // The coroutine is tied to the fragment's lifecycleScope, so it is
                        // cancelled when that lifecycle is destroyed. It receives the fragment,
                        // the list and the URL.
                        CoroutineBuilders.launch(lifecycleScope, Dispatchers.getIO(), new FacebookResolutionCoroutine(mainFragment, list, str, null), 2);
                    }
                    return unit;
            }
        } catch (Throwable throwable) {
            // Any Throwable from either branch, such as a MalformedURLException, is thrown again
            // unchanged.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
