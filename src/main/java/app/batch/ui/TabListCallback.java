/*
 * Three callbacks for the tab sheet, selected by kind. Kind 0 receives a new tab list and pushes
 * it into the sheet's fields, adapter, stored count and menu button. Kind 1 receives an Activity
 * and shows a close-tabs confirmation sheet, and any other kind receives an Integer choice and
 * acts on it. Kind 1 creates a kind-2 instance and hands it to the choice buttons, so the path
 * runs menu button, confirmation sheet, then the default case. The sheet wraps kind 0 and
 * registers it on resultLiveData, so kind 0 sets owner.tabs, which the default case reads.
 */
package app.batch.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import free.video.downloader.statussaver.model.NewTabs;

import java.util.ArrayList;

import app.ads.AppPrefs;
import app.ads.DismissClickListener;
import app.ads.IntegerChoiceClickListener;
import app.adapter.MultiViewAdapter;
import app.binding.ActivityPreviewBinding;
import status.HomeTabSetter;
import status.MissingVideoPruner;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import app.ui.actions.BrowserFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabListCallback implements Function1 {
    public final int kind;
    public final TabsBottomSheet owner;

    public TabListCallback(TabsBottomSheet tabsBottomSheet, int i) {
        this.kind = i;
        this.owner = tabsBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {

            // Tab list changed: refreshes the adapter, the stored tab count and the menu button
            case 0: {
                // A null list throws here, and the cast needs an ArrayList, not just any List.
                ArrayList tabList = (ArrayList) obj;
                Intrinsics.checkNotNull(tabList);
                TabsBottomSheet owner = this.owner;
                // owner.tabs now refers to the received list, which the default case later reads
                // by index.
                owner.tabs = tabList;
                MultiViewAdapter rowAdapter = owner.adapter;

                // The adapter's own list is cleared and refilled in place, so getItems() must
                // return an ArrayList. The adapter set up in the sheet's constructor starts with
                // one.
                ArrayList itemsList = (ArrayList) rowAdapter.getItems();
                itemsList.clear();
                itemsList.addAll(tabList);
                rowAdapter.notifyDataSetChanged();
                ActivityPreviewBinding activityPreviewBinding;
                // An empty list still stores 1, while suggestionsLiveData below gets the real
                // size. For 0 tabs the pref holds 1 and 0 is passed on; for 4 tabs both are 4.
                if (tabList.isEmpty()) {
                    Object lazyValue = owner.lazyDelegate.getValue();
                    Intrinsics.checkNotNullExpressionValue(lazyValue, "getValue(...)");
                    AppPrefs appPrefs = (AppPrefs) lazyValue;
                    appPrefs.putInt(1, "num_of_tabs");
                } else {
                    Object lazyValue2 = owner.lazyDelegate.getValue();
                    Intrinsics.checkNotNullExpressionValue(lazyValue2, "getValue(...)");
                    AppPrefs appPrefs2 = (AppPrefs) lazyValue2;
                    appPrefs2.putInt(tabList.size(), "num_of_tabs");
                }

                owner.getViewModel().suggestionsLiveData.g(tabList.size());
                // The menu is hidden only for exactly one item and shows for zero as well as for
                // two or more. A null binding, as before the view exists, skips the change.
                if (itemsList.size() == 1) {
                    activityPreviewBinding = owner.binding;
                    if (activityPreviewBinding != null) {
                        AppCompatImageView appCompatImageView = (AppCompatImageView) activityPreviewBinding.menuButton;
                        appCompatImageView.setVisibility(View.GONE);
                    }
                } else {
                    ActivityPreviewBinding activityPreviewBinding3 = owner.binding;
                    if (activityPreviewBinding3 != null) {
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) activityPreviewBinding3.menuButton;
                        appCompatImageView3.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }

            // Shows a confirmation sheet whose choice is handled by the default case
            case 1: {
                Activity openWebPage = (Activity) obj;
                Intrinsics.checkNotNullParameter(openWebPage, "isLive");
                TabsBottomSheet owner = this.owner;
                // Kind 2 falls into the default case, so the buttons below feed their integer
                // choice there.
                TabListCallback copyIcon = new TabListCallback(owner, 2);

                final BottomSheetDialog dialog = new BottomSheetDialog(openWebPage);
                LayoutInflater layoutInflater = openWebPage.getLayoutInflater();
                View root = layoutInflater.inflate(2131558487, null, false);
                // As in the sheet's own layout, i tracks the ID being checked so the exception
                // below names the first one that came back null. All seven IDs must be present,
                // though only three views are used.
                int i = 2131361982;
                MaterialButton btnKeepIt = (MaterialButton) v2.f_2.j(root, 2131361982);
                if (btnKeepIt != null) {
                    i = 2131361983;
                    MaterialButton btnYesClose = (MaterialButton) v2.f_2.j(root, 2131361983);
                    if (btnYesClose != null) {
                        i = 2131362396;
                        AppCompatImageView btnCancelDialog = (AppCompatImageView) v2.f_2.j(root, 2131362396);
                        if (btnCancelDialog != null) {
                            i = 2131362540;
                            if (v2.f_2.j(root, 2131362540) != null) {
                                i = 2131363328;
                                if (((AppCompatTextView) v2.f_2.j(root, 2131363328)) != null) {
                                    i = 2131363337;
                                    if (((AppCompatTextView) v2.f_2.j(root, 2131363337)) != null) {
                                        i = 2131363368;
                                        if (v2.f_2.j(root, 2131363368) != null) {
                                            dialog.setContentView((ConstraintLayout) root);
                                            dialog.show();
                                            // Keep-it sends choice 0 and yes-close sends 1. The
                                            // cancel icon gets a DismissClickListener and never
                                            // reaches copyIcon.
                                            btnKeepIt.setOnClickListener(new IntegerChoiceClickListener(copyIcon, dialog, 0));
                                            btnYesClose.setOnClickListener(new IntegerChoiceClickListener(copyIcon, dialog, 1));
                                            btnCancelDialog.setOnClickListener(new DismissClickListener(dialog, 6));
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Resources resources = root.getResources();
                String resourceName = resources.getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Acts on the option chosen in the confirmation sheet
            default: {
                // Unboxing the argument throws if it is null.
                int selectedTab = (Integer) obj;
                TabsBottomSheet owner = this.owner;

                // Choice 1 acts only when there are two or more tabs. For each tab it queues a
                // MissingVideoPruner and a HomeTabSetter with that tab's id, one after another, so the
                // last setter turns the last tab into Home. After the last tab it posts a mode-2
                // DelayedTabAction (dismiss only) 80 ms later. With 0 or 1 tab nothing happens.
                if (selectedTab == 1) {
                    if (!owner.tabs.isEmpty()) {
                        int size = owner.tabs.size();
                        if (size > 1) {
                            int count = owner.tabs.size();
                            for (int index = 0; index < count; index++) {
                                int id = ((NewTabs) owner.tabs.get(index)).getTabId();
                                StatusRepository repository = owner.getViewModel().repository;
                                // getClass() throws a NullPointerException here if the repository
                                // is null, before any task is queued.
                                repository.getClass();
                                TaskExecutor.inOrder(repository, new MissingVideoPruner(repository, 2));
                                StatusRepository repository2 = owner.getViewModel().repository;
                                repository2.getClass();
                                TaskExecutor.inOrder(repository2, new HomeTabSetter(repository2, id, 0));
                                if (index == size - 1) {
                                    // One Home tab is left: its count is stored and shown now, since the sheet is
                                    // dismissed before its tab list is read again.
                                    ((AppPrefs) owner.lazyDelegate.getValue()).putInt(1, "num_of_tabs");
                                    owner.getViewModel().suggestionsLiveData.g(1);
                                    Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.postDelayed(new DelayedTabAction(owner, 2), 80L);
                                }
                            }
                        }
                    }
                }
                else if (!owner.tabs.isEmpty() && (selectedTab == 2 || owner.tabs.size() > 1)) {
                    // The second tab's host URL is the page to show next. With a single tab there
                    // is none, so the marker "Home" is used and compared against below.
                    String url = owner.tabs.size() > 1 ? ((NewTabs) owner.tabs.get(1)).getHostUrl() : "Home";
                    StatusRepository repository3 = owner.getViewModel().repository;
                    repository3.getClass();
                    // Here the prune and Home-setter tasks go through TaskExecutor.execute, not
                    // inOrder, and only the first tab's id is passed. Example: for tabs A, B and
                    // C, A's id goes to HomeTabSetter and B's host URL is loaded.
                    TaskExecutor.execute(repository3, new MissingVideoPruner(repository3, 2));
                    int id2 = ((NewTabs) owner.tabs.get(0)).getTabId();
                    StatusRepository repository4 = owner.getViewModel().repository;
                    repository4.getClass();
                    TaskExecutor.execute(repository4, new HomeTabSetter(repository4, id2, 0));
                    FragmentActivity activityX = owner.getActivity();
                    BrowserFragment web = null;
                    FragmentManager browserHost = activityX != null ? activityX.getSupportFragmentManager() : null;

                    Fragment webPage;
                    if (browserHost != null) {
                        webPage = browserHost.findFragmentByTag("loadWebView");
                    } else {
                        webPage = null;
                    }
                    if (webPage instanceof BrowserFragment) {
                        web = (BrowserFragment) webPage;
                    }
                    // The URL is loaded only if a BrowserFragment is registered under
                    // "loadWebView" and a real URL was picked. Otherwise a mode-0 DelayedTabAction
                    // runs 200 ms later, which keeps the sheet open and starts a reload.
                    if (web != null && !Intrinsics.areEqual(url, "Home")) {
                        web.loadUrlWithHeaders(url);
                    } else {
                        Handler mainHandler2 = new Handler(Looper.getMainLooper());
                        mainHandler2.postDelayed(new DelayedTabAction(owner, 0), 200L);
                    }

                }
                return Unit.INSTANCE;
            }

        }
    }
}
