/*
 * TextWatcher for BrowserFragment's URL field. On each text change it builds an ActionLambda with
 * tag 2 from the fragment, the new text and the stored view. It invokes that lambda on the
 * fragment's activity only while the fragment is added and not detached and the activity is
 * neither finishing nor destroyed. beforeTextChanged and afterTextChanged do nothing.
 */
package app.ui.actions;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.callbacks.ActionLambda;

public final class UrlTextWatcher implements TextWatcher {
    public final BrowserFragment fragment;
    public final View view;

    public UrlTextWatcher(BrowserFragment host, View view) {
        this.fragment = host;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // A new lambda is built on every change, even when the checks below then skip it.
        ActionLambda action = new ActionLambda(this.fragment, text, this.view, 2);
        Activity activity = this.fragment.getActivity();
        if (activity != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
            try {
                if (!activity.isFinishing()) {
                    // A destroyed activity returns here, so the lambda never runs against it.
                    if (activity.isDestroyed()) {
                        return;
                    }
                    action.invoke(activity);
                    return;
                }
            } catch (Exception e) {
                // An exception from the checks or the lambda is printed and swallowed, so typing
                // goes on.
                e.printStackTrace();
                return;
            }
        }
    }
}
