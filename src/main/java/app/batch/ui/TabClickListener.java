/*
 * Handles clicks on the tab sheet's header buttons. The sheet creates one listener per button:
 * mode 0 for close, 1 for back, 2 for refresh and 3 for the menu, and each mode acts on the owning
 * sheet.
 */
package app.batch.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.actions.HomeFragment;

public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final TabsBottomSheet owner;

    public TabClickListener(TabsBottomSheet tabsBottomSheet, int i) {
        this.mode = i;
        this.owner = tabsBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {

            // Unlike case 1, this case also hands TRUE to selectionLiveData before dismissing. The
            // menu case below does not touch clickCount.
            case 0: {
                app.ads.SharedState.clickCount++;
                TabsBottomSheet owner = this.owner;
                owner.getViewModel().selectionLiveData.g(Boolean.TRUE);
                owner.dismiss();
                return;
            }

            //// Close the tab screen and return
            case 1: {
                app.ads.SharedState.clickCount++;
                TabsBottomSheet owner = this.owner;
                owner.dismiss();
                return;
            }

            case 2: {
                app.ads.SharedState.clickCount++;
                // The flag moves from K to L only when K is set; if K is already false, L keeps
                // its value.
                if (HomeFragment.isFlagK) {
                    HomeFragment.isFlagL = true;
                    HomeFragment.isFlagK = false;
                }
                TabsBottomSheet owner = this.owner;
                owner.getViewModel().reloadTabs();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // Tabs are reloaded at once, but the sheet is dismissed 100 ms later by a mode-2
                // DelayedTabAction on the main looper.
                mainHandler.postDelayed(new DelayedTabAction(owner, 2), 100L);
                return;
            }

            //// Open the confirmation sheet while the activity is alive
            default: {
                TabsBottomSheet owner = this.owner;
                TabListCallback setClicksCallback = new TabListCallback(owner, 1);
                final Activity activity = owner.getActivity();
                // The dialog is built only while the sheet is attached and its activity is neither
                // finishing nor destroyed. Any exception from building it is printed and the click
                // is otherwise ignored.
                if (activity != null && owner.isAdded() && !owner.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            setClicksCallback.invoke(activity);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                return;
            }
        }
    }
}
