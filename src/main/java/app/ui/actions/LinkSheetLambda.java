/*
 * Shows a confirm sheet for a NewTabs link and then opens it in HomeFragment, using one Function1
 * in two modes. The constructor argument order sets the mode. (tabs, owner) gives mode 0, which
 * takes an Activity, shows a bottom sheet with the link and wires two of its views to
 * ToggleClickListener with a mode-1 instance. (owner, tabs) gives mode 1, which takes a Boolean
 * and calls owner.openUrl with the tab's host URL only when it is true.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.ads.ToggleClickListener;
import free.video.downloader.statussaver.model.NewTabs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkSheetLambda implements Function1 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ NewTabs tabs;
    public final /* synthetic */ HomeFragment owner;

    public /* synthetic */ LinkSheetLambda(HomeFragment owner, NewTabs tabs) {
        this.mode = 1;
        this.owner = owner;
        this.tabs = tabs;
    }

    public /* synthetic */ LinkSheetLambda(NewTabs tabs, HomeFragment owner) {
        this.mode = 0;
        this.tabs = tabs;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        int viewId;
        switch (mode) {
            case 0:
                Activity activity = (Activity) p0;
                String link = tabs.getHostUrl();
                // Opens the link once the sheet's buttons confirm it
                LinkSheetLambda openAction = new LinkSheetLambda(owner, tabs);
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View inflate = activity.getLayoutInflater().inflate(2131558505, null, false);
                // i always holds the ID being looked up, so a failed lookup leaves the missing
                // view's ID here for the exception message.
                int i = 2131361997;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361997);
                if (materialButton != null) {
                    i = 2131362396;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362396);
                    if (appCompatImageView != null) {
                        i = 2131362540;
                        if (ViewBindings.findChildViewById(inflate, 2131362540) != null) {
                            i = 2131363313;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363313);
                            if (appCompatTextView != null) {
                                i = 2131363337;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363337) != null) {
                                    i = 2131363368;
                                    if (ViewBindings.findChildViewById(inflate, 2131363368) != null) {
                                        ConstraintLayout outerLayout = (ConstraintLayout) inflate;
                                        // Content is set and the dialog shown only after all six
                                        // required views are found; otherwise the method throws
                                        // instead of returning.
                                        dialog.setContentView(outerLayout);
                                        dialog.show();
                                        // The text view shows the raw host URL before any choice
                                        // is made.
                                        appCompatTextView.setText(link);
                                        // Both clickable views receive the same dialog and
                                        // openAction, told apart only by the ToggleClickListener
                                        // flag 0 or 1.
                                        materialButton.setOnClickListener(new ToggleClickListener(dialog, openAction, 0));
                                        appCompatImageView.setOnClickListener(new ToggleClickListener(dialog, openAction, 1));
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                }
                viewId = i;
                String missingId = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            default:
                // Mode 1 argument: true opens the tab's link, and false leaves everything
                // unchanged.
                Boolean isLive = (Boolean) p0;
                if (isLive) {
                    String link1 = tabs.getHostUrl();
                    owner.openUrl(link1);
                }
                return Unit.INSTANCE;
        }
    }
}
