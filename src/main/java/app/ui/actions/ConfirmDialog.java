package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import free.video.downloader.statussaver.activity.ActivityXLogin;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The X (Twitter) sign-in prompt of TwitterLinkFragment, run with the fragment's activity. Kind 0
 * (androidx.work.e_2 kind 20): a status link was pasted but there is no session token yet, so the
 * user is asked to sign in first. Kind 1 (the settings button): the user may sign in again with
 * another account. "Sign in" opens ActivityXLogin, which stores the new session.
 */
public final class ConfirmDialog implements Function1 {
    public final TwitterLinkFragment fragment;
    public final int kind;

    public ConfirmDialog(TwitterLinkFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        final Activity activity = (Activity) arg;
        String message = kind == 0
                ? "Sign in to X to download videos from its posts."
                : "Sign in to X again to use another account.";
        new AlertDialog.Builder(activity)
                .setTitle("X account")
                .setMessage(message)
                .setPositiveButton("Sign in", (dialog, which) -> activity.startActivity(new Intent(activity, ActivityXLogin.class)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
        return Unit.INSTANCE;
    }
}
