/*
 * Click handler shared by several FacebookFragment views; the action code chosen at construction
 * decides what a click does. Code 0 toggles the Facebook login. When the stored login flag is set,
 * it unchecks the switch, clears cookies and the stored cookie id, and hides the right panel;
 * otherwise it opens ActivityFbLogin for a result. The other codes bump SharedState.clickCount
 * first. They then show the onboarding dialog, pop the fragment, open a social app, load the watch
 * page, or post a DelayedFragmentTask to the fragment's view.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.CookieManager;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ads.SharedState;
import app.ads.StoriesStore;
import app.binding.SettingsBinding;
import app.dispatch2.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.batch.ui.TabbedDialogFragment;
import free.video.downloader.statussaver.activity.ActivityFbLogin;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own cases; any other value behaves like the default case.
     */
    public final int action;
    public final FacebookFragment fragment;

    public MainClickListener(FacebookFragment facebookFragment, int i) {
        this.action = i;
        this.fragment = facebookFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Logged in: log out and clear the stored cookies; otherwise open the login screen.
                if (StoriesStore.prefs != null ? StoriesStore.prefs.getBoolean("fbLogInInstaDownload", false) : false) {
                    SwitchMaterial switchView;
                    if (StoriesStore.prefs != null ? !StoriesStore.prefs.getBoolean("fbLogInInstaDownload", false) : true) {
                        SettingsBinding settingsBinding = this.fragment.binding;
                        if (settingsBinding != null && (switchView = (SwitchMaterial) settingsBinding.switchView) != null) {
                            switchView.setChecked(true);
                        }
                    } else {
                        SharedPreferences.Editor editor;
                        SharedPreferences.Editor updated;
                        SettingsBinding settingsBinding2 = this.fragment.binding;
                        if (!(settingsBinding2 == null || (switchView = (SwitchMaterial) settingsBinding2.switchView) == null)) {
                            switchView.setChecked(false);
                        }
                        if (!(StoriesStore.prefs == null || (editor = StoriesStore.prefs.edit()) == null || (updated = editor.putString("fbLogInInstaDownload", "true")) == null)) {
                            updated.apply();
                        }
                        // Removes every cookie in the app's WebView cookie store, ending any web
                        // session that was carried by cookies.
                        CookieManager.getInstance().removeAllCookie();
                        // A null StoriesStore.prefs skips each write silently; with prefs present
                        // the login flag ends false, which routes the next click to the login
                        // screen.
                        if (!(StoriesStore.prefs == null || (editor = StoriesStore.prefs.edit()) == null || (updated = editor.putBoolean("fbLogInInstaDownload", false)) == null)) {
                            updated.apply();
                        }
                        if (!(StoriesStore.prefs == null || (editor = StoriesStore.prefs.edit()) == null || (updated = editor.putString("FbCookiesIdInstaDownload", "")) == null)) {
                            updated.apply();
                        }
                        View panel;
                        SettingsBinding settingsBinding3 = this.fragment.binding;
                        if (settingsBinding3 != null && (panel = settingsBinding3.rightPanel) != null) {
                            // View.GONE, so the panel takes no layout space.
                            panel.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached when the flag is false or StoriesStore.prefs is null; request code 100
                // tags the result returned to this fragment.
                this.fragment.startActivityForResult(new Intent(this.fragment.getContext(), ActivityFbLogin.class), 100);
                return;
            case 1: {
                // Counted for every action except 0.
                SharedState.clickCount++;
                TabbedDialogFragment dialog = new TabbedDialogFragment();
                androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                androidx.fragment.app.FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                // Throws if the fragment is no longer attached to an activity, since then there is
                // no fragment manager to show the dialog on.
                Intrinsics.checkNotNull(fragmentManager);
                // The tag lets the dialog be found later through findFragmentByTag.
                dialog.show(fragmentManager, "onBoardingFb_fragment");
                return;
            }
            case 2:
                SharedState.clickCount++;
                this.fragment.popFragment();
                return;
            case 3: {
                SharedState.clickCount++;
                OpenSocialAppAction activityAction = new OpenSocialAppAction(0);
                FacebookFragment fragment = this.fragment;
                Activity activity = fragment.getActivity();
                // Runs the action only while the fragment is attached and its activity is alive.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activityAction.invoke(activity);
                        }
                    } catch (Exception e) {
                        // An Exception from the action is printed and dropped, so it does not
                        // crash the click handling on the UI thread.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 4:
                SharedState.clickCount++;
                this.fragment.popFragment();
                // postValue hands the URL to urlLiveData observers on a later main-thread pass,
                // after popFragment() has already run.
                this.fragment.getViewModel().urlLiveData.postValue("https://m.facebook.com/watch/");
                return;
            case 5: {
                SharedState.clickCount++;
                View rootView = this.fragment.getView();
                if (rootView != null) {
                    // Deferring through View.post runs the task after the current click has
                    // finished; if the view is already gone, nothing is scheduled.
                    rootView.post(new DelayedFragmentTask(this.fragment, 1));
                    return;
                }
                return;
            }
            default: {
                SharedState.clickCount++;
                View rootView = this.fragment.getView();
                if (rootView != null) {
                    // Same as code 5 but with task action 0, which DelayedFragmentTask maps to
                    // UrlInputLambda code 2.
                    rootView.post(new DelayedFragmentTask(this.fragment, 0));
                    return;
                }
                return;
            }
        }
    }
}
