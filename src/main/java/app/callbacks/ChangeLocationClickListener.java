/*
 * Handles clicks on the download-location screen, picking one of four behaviours from an integer
 * code fixed at construction. Codes 0 and 1 leave the screen, and code 2 saves the current
 * download location to preferences and then finishes. Any other code opens a bottom sheet dialog,
 * binds its views and wires listeners to its close icon, clear icon, text field and button. Each
 * branch first increments the shared SharedState.clickCount.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.ads.AppPrefs;
import app.ads.CarouselUpdateRunnable;
import app.ads.ClickHandler;
import app.ads.MultiActionClickListener;
import app.ads.SharedState;
import app.ads.StoragePaths;
import app.binding.CreatorItemBinding;
import app.ui.dialogs.ViewClickListener;
import app.views.ViewFinder;

import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;

public final class ChangeLocationClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1 and 2 have fixed meanings, and every other value opens the
     * bottom sheet dialog.
     */
    public final int action;
    public final ChangeDownloadLocationActivity activity;
    public ChangeLocationClickListener(ChangeDownloadLocationActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }
    @Override
    public final void onClick(View view) {
        ChangeDownloadLocationActivity activity = this.activity;
        switch (action) {
            // Goes through onBackPressed, so the activity's own back handling runs, whereas code 1
            // calls finish directly.
            case 0:
                SharedState.clickCount++;
                activity.onBackPressed();
                return;
            case 1:
                SharedState.clickCount++;
                activity.finish();
                return;
            case 2:
                SharedState.clickCount++;
                ((AppPrefs) activity.preferences.getValue()).putString("downloadLocation", StoragePaths.getDownloadLocation().toString());
                activity.finish();
                return;
            default:
                SharedState.clickCount++;
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View dialogView = activity.getLayoutInflater().inflate(2131558482, null, false);
                // missingId is set to each id just before that id is looked up. When a lookup
                // returns null the nested checks fall through with missingId naming that view, and
                // the exception below reports it.
                int missingId = 2131361975;
                MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(dialogView, 2131361975);
                if (button != null) {
                    missingId = 2131362192;
                    TextInputEditText text = (TextInputEditText) ViewFinder.findChildViewById(dialogView, 2131362192);
                    if (text != null) {
                        missingId = 2131362395;
                        AppCompatImageView clearIcon = (AppCompatImageView) ViewFinder.findChildViewById(dialogView, 2131362395);
                        if (clearIcon != null) {
                            missingId = 2131362396;
                            AppCompatImageView closeIcon = (AppCompatImageView) ViewFinder.findChildViewById(dialogView, 2131362396);
                            if (closeIcon != null) {
                                missingId = 2131362540;
                                View dividerView = ViewFinder.findChildViewById(dialogView, 2131362540);
                                if (dividerView != null) {
                                    missingId = 2131363340;
                                    if ((AppCompatTextView) ViewFinder.findChildViewById(dialogView, 2131363340) != null) {
                                        missingId = 2131363368;
                                        View spacerView = ViewFinder.findChildViewById(dialogView, 2131363368);
                                        if (spacerView != null) {
                                            // The inflated root must be a ConstraintLayout; it
                                            // serves as both the binding root and the dialog
                                            // content.
                                            ConstraintLayout layout = (ConstraintLayout) dialogView;
                                            CreatorItemBinding binding = new CreatorItemBinding(layout, button, text,
                                                    clearIcon, closeIcon, dividerView, spacerView);
                                            // Content is set before show so the sheet opens with
                                            // its layout. The runnable is posted only after the
                                            // sheet is shown and runs 200 ms later on the
                                            // activity's handler.
                                            dialog.setContentView(layout);
                                            dialog.show();
                                            activity.handler.postDelayed(new CarouselUpdateRunnable(binding, 25), 200L);
                                            closeIcon.setOnClickListener(new ClickHandler(6, binding, dialog));
                                            // SearchTextWatcher mode 0 shows the clear icon while
                                            // the field has text and hides it when the field is
                                            // empty.
                                            text.addTextChangedListener(new SearchTextWatcher(binding, 0));
                                            clearIcon.setOnClickListener(new ViewClickListener(binding, 7));
                                            // The button gets a separate AddFolderDialogBinding
                                            // over the same layout and text field, together with
                                            // the activity and the dialog, under code 2.
                                            button.setOnClickListener(new MultiActionClickListener(new app.binding.AddFolderDialogBinding(layout, text, 0), activity, dialog, 2));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The numeric id is turned into its
                // resource name for the NullPointerException message.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
