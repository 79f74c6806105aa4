/*
 * Bundles several unrelated one-argument Kotlin callbacks into one class. caseId picks the branch
 * in invoke, and first, second and third carry the values that branch captured, cast to a
 * different type in each case. Case 0 sends a suggestion through a Firebase callable. Case 1
 * reorders a favourites list before handing it on, case 2 drives the browser suggestion popup,
 * case 3 handles a menu choice for a history entry, and case 4 requests storage permission for a
 * batch download. Case 5 opens a confirmation sheet, and any other id starts audio extraction;
 * every branch returns Unit, so callers rely only on side effects.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;

import app.adapter.MultiViewAdapter;
import app.ads.AppUtils;
import app.ads.BottomSheetAction;
import app.ads.DismissClickListener;
import app.ads.SharedState;
import app.binding.DialogItemBinding;
import app.binding.PinSetupBinding;
import app.binding.SettingsBinding;
import status.MissingVideoPruner;
import status.StatusRepository;
import status.UrlUpdater;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.tasks.TaskExecutor;
import app.ui.actions.AudioExtractCoroutine;
import app.ui.actions.BatchDownloadCallback;
import app.ui.actions.BrowserFragment;
import app.ui.actions.DownloadService;
import app.ui.actions.HomeFragment;
import app.ui.actions.PinLockFragment;
import app.ui.actions.ViewStateResetRunnable;
import app.ui.dialogs.ConfirmDeleteClickListener;
import free.video.downloader.statussaver.activity.ActivityUserSuggestion;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.History;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import coroutines.CoroutineBuilders;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;

public final class ActionLambda implements Function1 {
    /**
     * Selects the branch of invoke; values 0 to 5 have their own case, and any other value falls
     * to the default audio-extraction branch.
     */
    public final int caseId;
    /**
     * Captured values whose runtime types depend on caseId; invoke casts them unchecked, so a
     * value of the wrong type for the chosen case fails with ClassCastException only when the
     * callback runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the three captured values and the branch id without checking that their types fit
     * that branch.
     */
    public ActionLambda(Object first, Object second, Object third, int i) {
        this.caseId = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {

            // The value passed to invoke is ignored here; the callable receives a one-entry map
            // whose itemName is the string in first.
            case 0: {
                Object result = value;
                Map data = MapsKt.mapOf(new Pair("itemName", (String) first));

                com.google.firebase.functions.HttpsCallableReference callable = (com.google.firebase.functions.HttpsCallableReference) second;
                Task newTask = callable.call(data);

                ActivityUserSuggestion activityUserSuggestion = (ActivityUserSuggestion) third;

                // Success notifies the activity; failure goes to FailureCallback with id 1, which
                // posts ClearSearchRunnable case 0 on the main looper to hide the card and clear
                // the search field.
                newTask.addOnSuccessListener(sent -> activityUserSuggestion.onSuggestionsSent()).addOnFailureListener(new FailureCallback(activityUserSuggestion, 1));
                return unit;
            }

            case 1: {
                List<BatchDetailsBucket> favoriteList = (List<BatchDetailsBucket>) value;

                // A null or empty list means there is nothing to open.
                if (favoriteList != null && !favoriteList.isEmpty()) {
                    // Only the first entry's name is compared against the bucket in first; on a
                    // match the list is stored unchanged and handed to storeMediaList with the
                    // flag held in third.
                    String targetVideoName = favoriteList.get(0).getVideoName();
                    VideoDetailsBucket videoBucket = (VideoDetailsBucket) first;
                    ShowWhatsappData showWhatsappData = (ShowWhatsappData) second;
                    BooleanRef position = (BooleanRef) third;
                    if (Intrinsics.areEqual(targetVideoName, videoBucket.getVideoName())) {
                        SharedState.favoriteList = favoriteList;
                        ShowWhatsappData.storeMediaList(showWhatsappData, position.element);
                    } else {
                        // Move the matching item to the front before opening the viewer
                        int swapIndex = 0;

                        // Uses an explicit index alongside the for-each loop; Collections.swap
                        // does not change the list size, so the iterator stays valid. Example:
                        // names [a, b, c] with target c swaps indices 2 and 0, giving [c, b, a],
                        // then stores the list and calls storeMediaList. Each matching entry
                        // triggers its own swap and store.
                        for (Object ob1 : favoriteList) {
                            int size = swapIndex + 1;
                            BatchDetailsBucket batchBucket = (BatchDetailsBucket) ob1;
                            if (Intrinsics.areEqual(batchBucket.getVideoName(), videoBucket.getVideoName())) {
                                Collections.swap(favoriteList, swapIndex, 0);
                                SharedState.favoriteList = favoriteList;
                                ShowWhatsappData.storeMediaList(showWhatsappData, position.element);
                            }
                            swapIndex = size;
                        }
                    }
                }
                return unit;
            }

            // Suggestions are fetched only while the fragment's popup is showing and the text in
            // second is non-null and not blank; every other combination closes the popup.
            case 2: {
                Activity activity = (Activity) value;

                Intrinsics.checkNotNullParameter(activity, "isLive");

                BrowserFragment browserFragment = (BrowserFragment) first;
                boolean displayStatus = browserFragment.popupShowing;

                if (displayStatus) {
                    CharSequence c2 = (CharSequence) second;

                    if (!Intrinsics.areEqual(c2, "") && c2 != null && !StringsKt.isBlank(c2)) {
                        browserFragment.popupDismissed = false;

                        // The returned object gets an ObserverFunctionWrapper around a
                        // BottomSheetAction, which receives the fragment, the query text, the View
                        // in third and the activity; it is attached with the fragment's view
                        // lifecycle owner.
                        androidx.lifecycle.H_2 liveData = browserFragment.getViewModel().fetchSuggestions(activity, c2.toString());

                        androidx.lifecycle.LifecycleOwner lifecycleOwner = browserFragment.getViewLifecycleOwner();

                        ObserverFunctionWrapper observer;

                        observer = new ObserverFunctionWrapper(
                                5,
                                new BottomSheetAction(
                                        browserFragment,
                                        c2,
                                        (View) third,
                                        activity,
                                        3));

                        liveData.d(lifecycleOwner, observer);

                    } else {
                        browserFragment.closePopup();
                    }
                } else {
                    browserFragment.closePopup();
                }

                return unit;
            }

            // Dispatches on a menu option number for the History entry in second: 1 and 2 both
            // open its host URL, 3 shares it, 4 copies it and 5 removes it from the suggestion
            // list; any other number does nothing.
            case 3: {
                int actionOption = (Integer) value;

                HomeFragment homeFragment = (HomeFragment) first;
                History historyItem = (History) second;

                if (actionOption == 1) {
                    homeFragment.openUrl(historyItem.getHostUrl());
                } else if (actionOption == 2) {
                    homeFragment.openUrl(historyItem.getHostUrl());
                } else {
                    if (actionOption == 3) {
                        // Extract the URL to share
                        androidx.fragment.app.FragmentActivity i_2 = homeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(i_2, "requireActivity(...)");
                        String targetUrl = historyItem.getHostUrl();

                        Intrinsics.checkNotNullParameter(targetUrl, "link");

                        // Builds a plain-text ACTION_SEND intent with the URL as text and a
                        // resource string as subject, then shows it through a system chooser.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, i_2.getString(2132017204));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.putExtra(Intent.EXTRA_TEXT, targetUrl);
                        i_2.startActivity(Intent.createChooser(intent, "Choose one"));

                    } else {
                        if (actionOption == 4) {

                            // Get context and URL to copy
                            Context context = homeFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                            String copyUrl = historyItem.getHostUrl();

                            Intrinsics.checkNotNullParameter(copyUrl, "charSequence");

                            // Clipboard failures are swallowed: a missing service or one of the
                            // wrong type leaves the clip unset, and any exception is ignored, yet
                            // the confirmation toast below is still shown.
                            try {
                                Object systemService = context.getSystemService("clipboard");
                                if (!(systemService instanceof ClipboardManager)) {
                                    systemService = null;
                                }
                                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                                ClipData clipData = ClipData.newPlainText("label", copyUrl);
                                if (clipboardManager != null) {
                                    clipboardManager.setPrimaryClip(clipData);
                                }
                            } catch (Exception unused) {
                            }

                            androidx.fragment.app.FragmentActivity i_2 = homeFragment.requireActivity();

                            Intrinsics.checkNotNullExpressionValue(i_2, "requireActivity(...)");
                            String string = homeFragment.getString(2132017286);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(i_2, string, 0).show();
                            return unit;
                        }
                        // Option 5 marks the web view as loaded and passes a UrlUpdater for this
                        // host URL to TaskExecutor on the repository, then removes the row from
                        // the adapter.
                        if (actionOption == 5) {
                            homeFragment.isWebViewLoaded = true;
                            HomeViewModel viewModel = homeFragment.getViewModel();
                            String targetUrl = historyItem.getHostUrl();
                            viewModel.getClass();
                            Intrinsics.checkNotNullParameter(targetUrl, "hostUrl");
                            StatusRepository statusRepository = viewModel.repository;
                            statusRepository.getClass();
                            TaskExecutor.execute(statusRepository, new UrlUpdater(statusRepository, targetUrl, 0));

                            MultiViewAdapter multiViewAdapter = homeFragment.suggestionAdapter;
                            ArrayList<Object> adapterItems = (ArrayList<Object>) multiViewAdapter.getItems();

                            // third holds the adapter position of the tapped row; it must still
                            // index the items list, or remove throws IndexOutOfBoundsException.
                            IntRef position = (IntRef) third;
                            adapterItems.remove(position.element);
                            int i2 = position.element;
                            multiViewAdapter.notifyItemRangeRemoved(i2, 1);

                            // Schedules ViewStateResetRunnable case 5 on the main looper 500 ms
                            // after the removal is notified.
                            Looper looper = Looper.getMainLooper();
                            Handler h2 = new Handler(looper);

                            Runnable viewResetRunnable = new ViewStateResetRunnable(homeFragment, 5);
                            long duration = 500L;
                            h2.postDelayed(viewResetRunnable, duration);

                            ArrayList<Object> il = (ArrayList<Object>) multiViewAdapter.getItems();

                            // Both size checks see the list after removal, and an empty list meets
                            // both. Example: removing the last row runs MissingVideoPruner, hides
                            // the see-more views, resets seeMoreVisited and hides the subtitle;
                            // going from 4 rows to 3 runs only the second block.
                            if (il.size() == 0) {
                                HomeViewModel homeViewModel = homeFragment.getViewModel();
                                StatusRepository statusRepository2 = homeViewModel.repository;
                                statusRepository2.getClass();
                                TaskExecutor.execute(statusRepository2, new MissingVideoPruner(statusRepository2, 1));
                                homeFragment.hideSeeMoreViews();
                            }

                            if (il.size() <= 3) {
                                homeFragment.getPreferences().putBoolean("seeMoreVisited", false);
                                SettingsBinding settingsBinding = homeFragment.binding;
                                // The subtitle update is skipped when the fragment's binding is
                                // null.
                                if (settingsBinding != null) {
                                    settingsBinding.subtitleText.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                return unit;
            }

            // When the boolean in value is false nothing happens; when true, first must be the
            // Activity, second the MainFragment and third the batch items given to
            // BatchDownloadCallback.
            case 4: {
                boolean isEnabled = (Boolean) value;

                if (isEnabled) {
                    MainFragment mainFragment = (MainFragment) second;
                    List<BatchDetailsBucket> items = (List<BatchDetailsBucket>) third;
                    Activity owner = (Activity) first;
                    AppUtils.requestStoragePermission(owner, new BatchDownloadCallback(mainFragment, items));
                }

                return unit;
            }

            case 5: {
                Activity activity = (Activity) value;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                // The sheet is built on the Activity passed in and shown before its title and
                // listeners are set.
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                PinLockFragment pinLockFragment = (PinLockFragment) first;
                DialogItemBinding bindingFirst = DialogItemBinding.inflateSecond(pinLockFragment.getLayoutInflater());
                dialog.setContentView(bindingFirst.root);
                dialog.show();
                ArrayList<Object> list1 = (ArrayList<Object>) second;
                // The title joins a resource string, the item count and a second resource chosen
                // by whether exactly one item is in the list, then a question mark; for three
                // items the plural-branch resource is used.
                String selectedCount = list1.size() == 1
                        ? pinLockFragment.getString(2132017830) + " " + list1.size() + " " + pinLockFragment.getString(2132017840) + "?"
                        : pinLockFragment.getString(2132017830) + " " + list1.size() + " " + pinLockFragment.getString(2132017846) + "?";

                bindingFirst.titleText.setText(selectedCount);

                // The action button hands the PinSetupBinding in third, the list, the fragment and
                // the dialog to ConfirmDeleteClickListener with id 2; the icon only dismisses the
                // dialog.
                ConfirmDeleteClickListener deleteListener = new ConfirmDeleteClickListener((PinSetupBinding) third, list1, pinLockFragment, dialog, 2);
                bindingFirst.actionButton.setOnClickListener(deleteListener);
                DismissClickListener dismissListener = new DismissClickListener(dialog, 10);
                bindingFirst.iconView.setOnClickListener(dismissListener);
                return unit;
            }

            // Launches AudioExtractCoroutine in the service's lifecycle scope on the IO
            // dispatcher, with the File in second, the flag and the ObjectRef in third, so the
            // work is cancelled when that lifecycle is destroyed.
            default: {
                boolean enabled = (Boolean) value;

                DownloadService downloadService = (DownloadService) first;
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(downloadService);

                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(scope, Dispatchers.getIO(), new AudioExtractCoroutine(downloadService, (File) second, enabled, (ObjectRef) third, null), 2);
                return unit;
            }
        }
    }
}
