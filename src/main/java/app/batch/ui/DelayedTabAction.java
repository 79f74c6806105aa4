/*
 * Posted with a delay, this Runnable finishes a tab action on the owning sheet. The mode picks the
 * work, and every mode passes true to setRefreshing.
 */
package app.batch.ui;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DelayedTabAction implements Runnable {
    public final int mode;
    public final TabsBottomSheet owner;

    public DelayedTabAction(TabsBottomSheet tabsBottomSheet, int i) {
        this.mode = i;
        this.owner = tabsBottomSheet;
    }

    @Override
    public final void run() {
        TabsBottomSheet owner = this.owner;
        switch (mode) {
            // Keeps the sheet open and reloads the tabs in a coroutine
            case 0:
                owner.setRefreshing(true);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new TabsReloadCoroutine(owner, null), 3);
                return;
            case 1:
                owner.getViewModel().reloadTabs();
                owner.setRefreshing(true);
                owner.dismiss();
                return;
            // Any mode other than 0 or 1, such as the 2 posted by the refresh button and by the
            // close-all choice, only refreshes and dismisses, with no reload.
            default:
                owner.setRefreshing(true);
                owner.dismiss();
                return;
        }
    }
}
