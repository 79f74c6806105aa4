/*
 * One click handler shared by several buttons of a TwitterLinkFragment, with the mode fixed at
 * construction picking the branch. Every click first bumps the shared click counter, then closes
 * the fragment, runs an app-opening or paste action, hands the typed link to the fragment, or
 * shows an onboarding sheet. Branches 1 to 3 act only when the fragment is added, not detached,
 * and its activity is neither finishing nor destroyed, and they print and swallow any exception.
 */
package app.ui.actions;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import app.ads.SharedState;
import app.batch.ui.OnboardingSheet;
import app.binding.BindingHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Mode selects the button: 0 close, 1 open app, 2 paste, 3 download, anything else onboarding.
 */
public final class ClickActionListener implements android.view.View.OnClickListener{
    public final int mode;
    public final TwitterLinkFragment fragment;

    public ClickActionListener(TwitterLinkFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Counted before the switch, so every mode adds one, including clicks where a guarded
        // branch then does nothing.
        SharedState.clickCount++;
        switch (mode) {
            case 0: {
                fragment.closeFragment();
                return;
            }
            case 1: {
                // click open
                OpenSocialAppAction action = new OpenSocialAppAction(4);
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()){
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()){
                            action.invoke(activity);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                // click paste
                PasteLinkAction dialog = new PasteLinkAction(1, fragment);
                Activity activity1 = fragment.getActivity();
                if(activity1 != null && fragment.isAdded() && !fragment.isDetached()){
                    try {
                        if (!activity1.isFinishing() && !activity1.isDestroyed()){
                            dialog.invoke(activity1);
                        }
                    }

                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3: {
                // Paste
                Activity activity2 = fragment.getActivity();
                if(activity2 != null && fragment.isAdded() && !fragment.isDetached()){
                    try{
                        if(!activity2.isFinishing() && !activity2.isDestroyed()){
                            BindingHolder binding = fragment.binding;
                            // String.valueOf turns a missing binding or null text into the word
                            // "null", so the emptiness test only catches a field that is present
                            // and empty.
                            String linkURL = String.valueOf(binding != null ? ((AppCompatEditText) binding.linkInput).getText() : null);
                            // When the text contains the first host string (case-sensitive), every
                            // occurrence is replaced with the second before the link is handled;
                            // any other text, including "null", is passed unchanged.
                            fragment.handleSharedLink(activity2,
                                    !TextUtils.isEmpty(linkURL) && StringsKt.contains(linkURL, "x.com", false)
                                    ? StringsKt.replace(linkURL, "x.com", "twitter.com", false) : linkURL);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                androidx.fragment.app.DialogFragment sheet = new OnboardingSheet();
                androidx.fragment.app.FragmentActivity hostActivity = this.fragment.getActivity();
                androidx.fragment.app.FragmentManager fragmentManager;
                if (hostActivity != null) {
                   fragmentManager = hostActivity.getSupportFragmentManager();
                } else {
                   fragmentManager = null;
                }

                // Intrinsics.checkNotNull throws a NullPointerException when the fragment has no
                // activity, so this branch has no attachment check and fails rather than skipping.
                Intrinsics.checkNotNull(fragmentManager);
                sheet.show(fragmentManager, "onBoardingTwitter_fragment");
                return;
            }
        }
    }
}
