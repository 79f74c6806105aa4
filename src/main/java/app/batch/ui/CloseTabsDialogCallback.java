/*
 * Builds and shows the options sheet for one tab when invoked with an Activity. The callback
 * captures the sheet that owns the tab list, the tab, its index and a single-tab flag. On invoke
 * it takes the owner's tab count once and wraps the captured values and the activity in a
 * TabMenuActionHandler. It then wires four option buttons to that handler through
 * OptionClickListener codes 0 to 3. Which buttons stay visible depends on the flag and that count.
 */
package app.batch.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import free.video.downloader.statussaver.model.NewTabs;

import app.ads.OptionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CloseTabsDialogCallback implements Function1 {
    public final boolean singleTabMode;
    public final TabsBottomSheet owner;
    public final NewTabs tab;
    public final int tabIndex;

    /**
     * Arguments arrive as owner, flag, index, tab, which is not the order of the field
     * declarations, so callers must pass them in this order.
     */
    public CloseTabsDialogCallback(TabsBottomSheet tabsBottomSheet, boolean z, int i, NewTabs newTabs) {
        this.singleTabMode = z;
        this.owner = tabsBottomSheet;
        this.tabIndex = i;
        this.tab = newTabs;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        Intrinsics.checkNotNullParameter(activity, "isLive");
        TabsBottomSheet owner = this.owner;
        // The count is read once per invoke. It decides visibility below and is not read again, so
        // a change to owner.tabs while the sheet is open does not update the buttons.
        final int tabs = owner.tabs.size();
        NewTabs tab = this.tab;
        int tabIndex = this.tabIndex;
        boolean singleTab = this.singleTabMode;
        TabMenuActionHandler handler = new TabMenuActionHandler(tabIndex, tab, owner, singleTab, activity);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(2131558698, null, false);
        int i = 2131362545;
        // Every view ID of the inflated layout is checked, outermost first. i is set to each ID
        // just before its check, so if any call returns null, the fall-through below throws with
        // the resource name of the ID that failed.
        if (v2.f_2.j(view, 2131362545) != null) {
            i = 2131362548;
            if (v2.f_2.j(view, 2131362548) != null) {
                i = 2131362549;
                if (v2.f_2.j(view, 2131362549) != null) {
                    i = 2131362923;
                    AppCompatTextView btnOptionOne = (AppCompatTextView) v2.f_2.j(view, 2131362923);
                    if (btnOptionOne != null) {
                        i = 2131362924;
                        AppCompatTextView btnOptionTwo = (AppCompatTextView) v2.f_2.j(view, 2131362924);
                        if (btnOptionTwo != null) {
                            i = 2131362935;
                            AppCompatTextView btnOptionThree = (AppCompatTextView) v2.f_2.j(view, 2131362935);
                            if (btnOptionThree != null) {
                                i = 2131362941;
                                AppCompatTextView btnOptionFour = (AppCompatTextView) v2.f_2.j(view, 2131362941);
                                if (btnOptionFour != null) {
                                    i = 2131363368;
                                    if (v2.f_2.j(view, 2131363368) != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element must be one.
                                        dialog.setContentView((ConstraintLayout) view);
                                        dialog.show();
                                        boolean z = singleTab;
                                        // Option two is hidden whenever the count is exactly one,
                                        // in either mode, and option one is hidden only in
                                        // single-tab mode. Example: single mode with 3 tabs shows
                                        // options two, three and four, while normal mode with 1
                                        // tab shows one, three and four.
                                        if (z) {
                                            btnOptionOne.setVisibility(View.GONE);
                                            if (tabs == 1) {
                                                btnOptionTwo.setVisibility(View.GONE);
                                            }
                                        } else if (tabs == 1) {
                                            btnOptionTwo.setVisibility(View.GONE);
                                        }
                                        // Codes do not follow button order: three gives 0, four
                                        // gives 1, one gives 2 and two gives 3. Hidden buttons
                                        // still get listeners, but being GONE they cannot be
                                        // tapped.
                                        btnOptionThree.setOnClickListener(new OptionClickListener(handler, dialog, 0));
                                        btnOptionFour.setOnClickListener(new OptionClickListener(handler, dialog, 1));
                                        btnOptionOne.setOnClickListener(new OptionClickListener(handler, dialog, 2));
                                        btnOptionTwo.setOnClickListener(new OptionClickListener(handler, dialog, 3));
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
