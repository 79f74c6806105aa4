package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.ClickHandler;
import app.ads.DismissClickListener;
import app.ads.SharedState;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivityAdultSite;

import androidx.viewbinding.ViewBindings;

/**
 * Click handler for ActivityAdultSite. Kind 0 runs the back handler, and any other kind opens a
 * bottom-sheet confirmation dialog. Both count the click in SharedState.
 */
public final class AdultSiteClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityAdultSite site;

    public AdultSiteClickListener(ActivityAdultSite activityAdultSite, int i) {
        this.kind = i;
        this.site = activityAdultSite;
    }

    @Override
    public final void onClick(View view) {
        ActivityAdultSite activityAdultSite = this.site;
        switch (this.kind) {
            case 0:
                int i = ActivityAdultSite.DEFAULT_VALUE;
                // The counter is shared app-wide and bumped before the action, so the click is
                // counted even if the action then fails.
                SharedState.clickCount++;
                activityAdultSite.backPressedCallback.handleOnBackPressed();
                return;
            default:
                int i2 = ActivityAdultSite.DEFAULT_VALUE;
                SharedState.clickCount++;
                // A new dialog is created on every click, so nothing here stops a second tap from
                // opening a second sheet.
                BottomSheetDialog dialog = new BottomSheetDialog(activityAdultSite);
                View inflate = activityAdultSite.getLayoutInflater().inflate(R.layout.dialog_delete_duplicate_or_start_download, null, false);
                // i3 tracks the ID being checked, so when a lookup returns null the thrown message
                // names exactly that missing view.
                int i3 = R.id.btnCancel;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
                if (materialButton != null) {
                    i3 = R.id.btnDelete;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnDelete);
                    if (materialButton2 != null) {
                        i3 = R.id.imageView66;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView66);
                        if (imageView != null) {
                            i3 = R.id.textView21;
                            // The two text views and the two plain views are only checked for
                            // presence and never kept. They ensure the inflated layout has every
                            // view this code expects.
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textView21)) != null) {
                                i3 = R.id.textView22;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textView22)) != null) {
                                    i3 = R.id.view67;
                                    if (ViewBindings.findChildViewById(inflate, R.id.view67) != null) {
                                        i3 = R.id.view69;
                                        if (ViewBindings.findChildViewById(inflate, R.id.view69) != null) {
                                            // Listeners are attached after show(). Cancel and the
                                            // close image use DismissClickListener with codes 7
                                            // and 8, and delete uses ClickHandler with code 3,
                                            // which also receives the activity.
                                            dialog.setContentView((ConstraintLayout) inflate);
                                            dialog.show();
                                            materialButton.setOnClickListener(new DismissClickListener(dialog, 7));
                                            materialButton2.setOnClickListener(new ClickHandler(dialog, activityAdultSite, 3));
                                            imageView.setOnClickListener(new DismissClickListener(dialog, 8));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing. The resource name makes the
                // layout mismatch readable in the crash.
                String resourceName = inflate.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
