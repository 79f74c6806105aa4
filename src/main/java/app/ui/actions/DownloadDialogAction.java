/*
 * Two Activity callbacks share this class, with kind choosing the behaviour and the five generic
 * fields holding different things in each. Kind 0 inflates a bottom sheet for a media item, binds
 * its views, loads a preview image and works out a display file name. It also wires click
 * listeners that share one selection holder with the download button. Any other kind checks
 * storage permission, the stored network type and the wifi-only setting, then either queues the
 * download on the main fragment or shows a permission, mobile-data or no-network dialog. A shared
 * BooleanRef stops the wifi-only dialogs from appearing twice.
 */
package app.ui.actions;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AppUtils;
import kotlin.Unit;
import app.binding.FacebookBinding;
import app.binding.SettingsBinding;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.binding.CreatorItemBinding;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DownloadDialogAction implements Function1 {
    /**
     * 0 for the bottom-sheet constructor, 1 for the network constructor; invoke treats every value
     * other than 0 as the network case.
     */
    public final int kind;
    /**
     * Image URL (String) for kind 0; wifi-only setting (Boolean, possibly null) for kind 1.
     */
    public final Object value;
    /**
     * Initial selection for kind 0; current network type ("wifi", "mobileData" or another value)
     * for kind 1.
     */
    public final String label;
    /**
     * Description text for kind 0; the main fragment for kind 1.
     */
    public final Object description;
    /**
     * Info text for kind 0; the video details to queue for kind 1.
     */
    public final Object info;
    /**
     * Owning fragment for kind 0; shared dialog-shown flag for kind 1.
     */
    public final Object holder;

    /**
     * Network-check constructor; argument order differs from the fields it fills, e.g. the String
     * becomes label and the fragment becomes description.
     */
    public DownloadDialogAction(Boolean bool, String str, MainFragment mainFragment, GeneralVideoInfo generalVideoInfo, BooleanRef booleanRef) {
        this.kind = 1;
        this.value = bool;
        this.label = str;
        this.description = mainFragment;
        this.info = generalVideoInfo;
        this.holder = booleanRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                // The holder starts with the label and is passed to both panel listeners and to
                // the download button, so all three work on the same selection.
                ObjectRef selectionRef = new ObjectRef();
                selectionRef.element = this.label;
                // Fixed target folder under the external storage root, handed to the download
                // button.
                String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Story Downloader/";
                FacebookFragment facebookFragment = (FacebookFragment) this.holder;
                View inflate = facebookFragment.getLayoutInflater().inflate(2131558495, null, false);
                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                // Holds the id of the lookup under way; each step sets it before looking up, so a
                // failed lookup leaves the first missing view's id for the exception below.
                int missingId = 2131361988;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361988);
                if (materialButton != null) {
                    missingId = 2131362456;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362456);
                    if (shapeableImageView != null) {
                        missingId = 2131362531;
                        LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362531);
                        if (leftPanel != null) {
                            missingId = 2131362532;
                            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362532);
                            if (rightPanel != null) {
                                missingId = 2131362874;
                                // These three views are only checked for presence and are not kept
                                // in the binding.
                                if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362874) != null) {
                                    missingId = 2131362875;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362875) != null) {
                                        missingId = 2131363131;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363131) != null) {
                                            missingId = 2131363236;
                                            AppCompatTextView infoTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363236);
                                            if (infoTextView != null) {
                                                missingId = 2131363237;
                                                AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363237);
                                                if (labelTextView != null) {
                                                    missingId = 2131363348;
                                                    AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363348);
                                                    if (descriptionTextView != null) {
                                                        missingId = 2131363349;
                                                        AppCompatTextView fileNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363349);
                                                        if (fileNameTextView != null) {
                                                            missingId = 2131363368;
                                                            View separatorView = ViewBindings.findChildViewById(inflate, 2131363368);
                                                            if (separatorView != null) {
                                                                // Every required child was found, so the binding is
                                                                // built from the root and the looked-up views.
                                                                CreatorItemBinding creatorItemBinding = new CreatorItemBinding(rootLayout, materialButton, shapeableImageView, leftPanel, rightPanel, infoTextView, labelTextView, descriptionTextView, fileNameTextView, separatorView);
                                                                // The dialog is shown first; image and texts are
                                                                // then filled in on the sheet that is already
                                                                // visible.
                                                                final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                                                                dialog.setContentView(rootLayout);
                                                                dialog.show();
                                                                String imageUrl = (String) this.value;
                                                                // Glide shows the placeholder resource until the
                                                                // image from the URL arrives; the application
                                                                // context ties the request to the app's lifecycle
                                                                // rather than this activity's.
                                                                com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(Uri.parse(imageUrl)).placeholder(2131231084).into(shapeableImageView);
                                                                SettingsBinding facebookBinding = facebookFragment.binding;
                                                                String fileName;
                                                                // The fragment's input text is tested for a fixed
                                                                // host substring; with no binding, String.valueOf
                                                                // gives "null", which fails the test and takes the
                                                                // decoding branch.
                                                                if (StringsKt.contains(String.valueOf(facebookBinding != null ? ((AppCompatEditText) facebookBinding.inputField).getText() : null), "fb.watch", false)) {
                                                                    fileName = FacebookFragment.getFileName(imageUrl);
                                                                } else {
                                                                    fileName = FacebookFragment.getFileName(imageUrl);
                                                                    // Outside that case five percent-escapes are decoded
                                                                    // in turn: %3A to ":", %2F to "/", %3F to "?", %3D
                                                                    // to "=" and %26 to "&". For example "a%3Fb%3Dc"
                                                                    // becomes "a?b=c". Matching is case-sensitive, so
                                                                    // "%2f" and every other escape stay as they are.
                                                                    Pattern compile = Pattern.compile("%3A");
                                                                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                                                                    Intrinsics.checkNotNullParameter(fileName, "input");
                                                                    Matcher matcher = compile.matcher(fileName);
                                                                    String replaceAll = matcher.replaceAll(":");
                                                                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                                                                    Pattern compile2 = Pattern.compile("%2F");
                                                                    Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                                                                    Matcher matcher2 = compile2.matcher(replaceAll);
                                                                    String replaceAll2 = matcher2.replaceAll("/");
                                                                    Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
                                                                    Pattern compile3 = Pattern.compile("%3F");
                                                                    Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
                                                                    Matcher matcher3 = compile3.matcher(replaceAll2);
                                                                    String replaceAll3 = matcher3.replaceAll("?");
                                                                    Intrinsics.checkNotNullExpressionValue(replaceAll3, "replaceAll(...)");
                                                                    Pattern compile4 = Pattern.compile("%3D");
                                                                    Intrinsics.checkNotNullExpressionValue(compile4, "compile(...)");
                                                                    Matcher matcher4 = compile4.matcher(replaceAll3);
                                                                    String replaceAll4 = matcher4.replaceAll("=");
                                                                    Intrinsics.checkNotNullExpressionValue(replaceAll4, "replaceAll(...)");
                                                                    Pattern compile5 = Pattern.compile("%26");
                                                                    Intrinsics.checkNotNullExpressionValue(compile5, "compile(...)");
                                                                    Matcher matcher5 = compile5.matcher(replaceAll4);
                                                                    fileName = matcher5.replaceAll("&");
                                                                    Intrinsics.checkNotNullExpressionValue(fileName, "replaceAll(...)");
                                                                }
                                                                // Either way the computed name is shown here and
                                                                // also handed to the download button.
                                                                fileNameTextView.setText(fileName);
                                                                final String descriptionText = (String) this.description;
                                                                descriptionTextView.setText(descriptionText);
                                                                String infoText = (String) this.info;
                                                                // The info text is set only when the image URL is
                                                                // not the empty string.
                                                                if (!Intrinsics.areEqual(imageUrl, "")) {
                                                                    infoTextView.setText(infoText);
                                                                }
                                                                // With a non-empty label, this view receives the
                                                                // description text.
                                                                if (!Intrinsics.areEqual(this.label, "")) {
                                                                    labelTextView.setText(descriptionText);
                                                                }
                                                                // Right panel gets the info text, the image URL and
                                                                // mode 0; left panel gets the description, the label
                                                                // and mode 1; both receive the same selection
                                                                // holder.
                                                                rightPanel.setOnClickListener(new SelectionClickListener(creatorItemBinding, infoText, selectionRef, imageUrl, 0));
                                                                leftPanel.setOnClickListener(new SelectionClickListener(creatorItemBinding, descriptionText, selectionRef, this.label, 1));
                                                                // The download button receives folder, file name,
                                                                // fragment, selection holder and dialog.
                                                                materialButton.setOnClickListener(new BottomSheetClickListener(downloadDir, fileName, facebookFragment, selectionRef, dialog));
                                                                return Unit.INSTANCE;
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
                // Reached only when a lookup returned null; the message names the missing view by
                // its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            // Network case; every kind other than 0 lands here.
            default:
                Activity currentActivity = (Activity) obj;
                // Without storage permission nothing is queued now; the permission dialog's
                // callback gets every value this branch uses.
                boolean hasStoragePermission = AppUtils.hasStoragePermission(currentActivity);
                String networkType = (String) this.label;
                MainFragment mainFragment = (MainFragment) this.description;
                BooleanRef dialogShown = (BooleanRef) this.holder;
                Boolean wifiOnly = (Boolean) this.value;
                GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) this.info;
                if (!hasStoragePermission) {
                    app.ads.AppUtils.showPermissionDialog(currentActivity, new NetworkPermissionCallback(currentActivity, wifiOnly, networkType, mainFragment, generalVideoInfo, dialogShown));
                } else if (!Intrinsics.areEqual(wifiOnly, Boolean.TRUE)) {
                    if (!networkType.equals("wifi") && !networkType.equals("mobileData")) {
                        androidx.fragment.app.FragmentActivity requireActivity = mainFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        app.ads.AppUtils.showNoNetworkDialog(requireActivity);
                    } else {
                        mainFragment.queueDownload(generalVideoInfo);
                    }
                } else if (networkType.equals("wifi")) {
                    mainFragment.queueDownload(generalVideoInfo);
                } else if (networkType.equals("mobileData")) {
                    if (!dialogShown.element) {
                        app.ads.AppUtils.showMobileDataDialog(currentActivity, new WifiConfirmCallback(mainFragment, generalVideoInfo, 1));
                        dialogShown.element = true;
                    }
                } else if (!dialogShown.element) {
                    app.ads.AppUtils.showNoNetworkDialog(currentActivity);
                    dialogShown.element = true;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Bottom-sheet constructor; the first String is the label and the next three fill value,
     * description and info, so the second argument becomes the image URL.
     */
    public DownloadDialogAction(String str, FacebookFragment facebookFragment, String str2, String str3, String str4) {
        this.kind = 0;
        this.label = str;
        this.holder = facebookFragment;
        this.value = str2;
        this.description = str3;
        this.info = str4;
    }
}
