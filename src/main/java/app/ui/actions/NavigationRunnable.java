/*
 * Runnable tied to a BookmarksFragment. Kind 0 reloads through the repository: TaskExecutor runs
 * ActionInvoker 10 with a BookmarkListObserver of kind 0 as its callback. Any other kind, when the
 * host is a MainActivity with entries on the back stack, removes the fragment and pops the stack;
 * otherwise it does nothing.
 */
package app.ui.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import free.video.downloader.statussaver.activity.MainActivity;

import kotlin.Lazy;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;

public final class NavigationRunnable implements Runnable {
    public final int kind;

    public final BookmarksFragment owner;

    public NavigationRunnable(BookmarksFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BookmarksFragment owner = this.owner;

                // viewModel is the fragment's Lazy; getValue creates the HomeViewModel on first
                // use and shares it after that.
                StatusRepository repo = ((HomeViewModel) ((Lazy) owner.viewModel).getValue()).repository;
                BookmarkListObserver item = new BookmarkListObserver(owner, 0);
                TaskExecutor.execute(repo, new ActionInvoker(10, repo, item));
                break;
            default:
                Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                if (activity != null) {
                    androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    // With an empty back stack no transaction is committed, so the fragment stays
                    // where it is.
                    if (fm.getBackStackEntryCount() > 0) {
                        fragmentTransaction.remove(fragment);
                        // commitAllowingStateLoss lets the removal run even after the activity has
                        // saved its state; the change can then be lost if that state is restored.
                        fragmentTransaction.commitAllowingStateLoss();
                        fm.popBackStack();
                    }
                }
        }
    }
}
