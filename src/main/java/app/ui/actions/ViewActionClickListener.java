/*
 * Handles clicks on PinLockFragment's PIN and private-media screens, with mode choosing the
 * action: showing PIN recovery, restarting PIN setup, submitting the recovery form, opening the
 * private-media picker, toggling select-all, or passing the selected items on. Every branch reads
 * or writes fields of the fragment and the views of the shared PinSetupBinding. The two-argument
 * constructor fixes mode 2, the recovery submit.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.ArrayList;

import app.ads.AppUtils;
import app.binding.PinSetupBinding;
import app.adapter.DispatchRunnable;
import tasks.DelayedTask;
import app.callbacks.ActionLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewActionClickListener implements android.view.View.OnClickListener {
    public final  int mode;
    public final /* synthetic */ PinLockFragment fragment;
    public final /* synthetic */ PinSetupBinding binding;

    public /* synthetic */ ViewActionClickListener(PinLockFragment fragment, PinSetupBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    public ViewActionClickListener(PinSetupBinding binding, PinLockFragment fragment) {
        this.mode = 2;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager inputMethodManager;
        long currentTime;

        switch (mode) {
            case 0:
                // Mode 0 switches the screen to recovery and clears any confirm text before
                // choosing the recovery form from the stored preference.
                fragment.isVerified = false;
                binding.toolbar.setTitle(fragment.getString(2132017430));
                binding.footerLayout.setVisibility(View.GONE);
                binding.confirmInput.setText("");
                String ruleType = fragment.getPrefs().prefs.getString("passwordRetrieveType", "");
                // Only the exact value "QuestionAnswer" shows the stored question with a "Q. "
                // prefix; any other value, including the empty default, shows the confirm input.
                if (Intrinsics.areEqual(ruleType, "QuestionAnswer")) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.codeInputLayout.setVisibility(View.VISIBLE);
                    binding.dividerView.setVisibility(View.VISIBLE);
                    binding.emptyText.setVisibility(View.VISIBLE);
                    binding.confirmInputLayout.setVisibility(View.GONE);
                    binding.emptyText.setText("Q. " + fragment.getPrefs().prefs.getString("forgetQuestion", ""));
                    binding.footerText.setText(fragment.getString(2132017438));
                } else {
                    binding.footerText.setText(fragment.getString(2132017343));
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.confirmInputLayout.setVisibility(View.VISIBLE);
                    binding.dividerView.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(View.GONE);
                    binding.codeInputLayout.setVisibility(View.GONE);
                    binding.confirmInput.requestFocus();
                    // getContext is null once the fragment is detached, in which case focus still
                    // moves but no keyboard is requested.
                    Context context = fragment.getContext();
                    if (context != null) {
                        Object systemService = context.getSystemService("input_method");
                        inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    } else {
                        inputMethodManager = null;
                    }

                    InputMethodManager imm = inputMethodManager;
                    if (imm != null) {
                        imm.showSoftInput(binding.confirmInput, 1);
                    }
                }

                return;
            case 1:
                // Mode 1 restarts PIN setup at step 0, then posts two tasks to the main thread,
                // each 300 ms later.
                fragment.isSettingPin = true;
                fragment.pinStep = 0;
                (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(29, binding, fragment), 300L);
                (new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask(3, fragment, false), 300L);

                return;

            case 2:
                // Spinner position 1 submits the question and answer; every other position submits
                // the email form.
                if (binding.recoveryTypeSpinner.getSelectedItemPosition() == 1) {
                    fragment.submitQuestionAnswer();
                } else {
                    fragment.submitEmail();
                }
                return;

            case 3:
                currentTime = SystemClock.elapsedRealtime();
                // Debounces repeated taps. For example, with timestamp 5000 and pinMaxLength 1000,
                // a click at 5800 is ignored, while one at 6200 opens the picker and stores 6200.
                if (currentTime - fragment.timestamp > fragment.pinMaxLength) {
                    PrivateMediaFragment hostFragment = new PrivateMediaFragment();
                    binding.rightFrame.setVisibility(View.VISIBLE);
                    binding.infoCard.setVisibility(View.GONE);
                    FragmentActivity localObject = fragment.getActivity();
                    MainActivity mainActivity;
                    if (localObject instanceof MainActivity) {
                        mainActivity = (MainActivity) localObject;
                    } else {
                        mainActivity = null;
                    }
                    // The picker opens only when the host activity is a MainActivity, but the
                    // frame visibility changes and the timestamp update happen either way.
                    if (mainActivity != null) {
                        AppUtils.openWebFragment(
                                mainActivity,
                                binding.rightFrame,
                                hostFragment,
                                true,
                                "addprivate",
                                "loadAddPrivate"
                        );
                    }
                    fragment.timestamp = SystemClock.elapsedRealtime();
                    return;
                } else {
                    return;
                }
            case 4:
                // Each tap flips hasSelection. For example, with 8 items, the first tap selects
                // all 8 and titles the toolbar "8 " plus a label, and the next tap empties the
                // selection and shows 0.
                if (!fragment.items.isEmpty()) {
                    ArrayList selectedItems = fragment.selectedItems;
                    selectedItems.clear();

                    // Toggle selection mode
                    fragment.hasSelection = !fragment.hasSelection;

                    // If enabled, add all items; else keep it empty
                    if (fragment.hasSelection) {
                        selectedItems.addAll(fragment.items);
                    }

                    // Set toolbar title to number of selected items
                    binding.toolbar.setTitle(selectedItems.size() + " " + fragment.getString(2132017780));
                    // Refresh adapter
                    fragment.getAdapter().setSelectionMode(fragment.hasSelection);
                    fragment.getAdapter().selectAll(fragment.hasSelection);
                } else {
                    // Show toast when no items
                    Activity activity = fragment.requireActivity();
                    String message = fragment.getString(2132017726);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                return;

            default:
                // A copy is taken so the callback works on a fixed list even if selectedItems
                // changes later; an empty selection does nothing.
                ArrayList<VideoDetailsBucket> list = new ArrayList(fragment.selectedItems);
                if (list.size() > 0) {
                    ActionLambda callback = new ActionLambda(fragment, list, binding, 5);
                    FragmentActivity activity = fragment.getActivity();
                    // The callback runs only while the fragment is added and attached and its
                    // activity is neither finishing nor destroyed.
                    if (activity == null ||
                            !fragment.isAdded() || fragment.isDetached()) {
                        return;
                    }
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callback.invoke(activity);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }

    }
}
