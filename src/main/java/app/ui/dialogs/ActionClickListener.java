/*
 * Handles item clicks from several lists through one View.OnClickListener. The int kind fixed at
 * construction selects a branch of onClick, which casts target to the adapter type that branch
 * expects and uses position as the index into that adapter's items. Branches update selection
 * flags, open share or player screens, start a download, load a preview image, or hand work to a
 * deferred action. Several branches share SharedState.clickCount with an interstitial gate. Once
 * the count reaches a threshold read from StoriesStore.prefs, a loaded InterstitialAd is shown and
 * the deferred action is passed to its full-screen callback; otherwise the action's proceed() runs
 * at once.
 */
package app.ui.dialogs;

import app.ads.AdHelper;
import app.ads.ActivityAdCallback;
import app.ads.AdRunnable;
import app.ads.AppUtils;
import app.ads.BottomSheetAction;
import app.ads.SharedState;
import app.ads.StoriesStore;

import ads.AppOpenAdManager;

import app.batch.ui.MultiDispatch;
import app.batch.ui.PostPreviewSheet;
import app.batch.ui.ProgressDialogListener;
import app.batch.ui.TabsBottomSheet;

import app.binding.MediaDetailBinding;

import app.callbacks.PendingTask;

import adapters.SubCategoryAdapter;

import app.dispatch2.CreateTabLambda;
import app.dispatch2.HomeViewModel;

import app.download.ui.GenericModelAdapter;
import app.download.ui.MediaAdapter;
import app.download.ui.MediaListAdapter;
import app.download.ui.MultiViewAdapter;
import app.download.ui.StoryPagerAdapter;

import app.zenvolio.callbacks.ImageLoadListener;
import app.zenvolio.callbacks.PermissionErrorListener;

import app.hashtag.HashTagCategoryListener;
import app.helpers.GestureHelper;
import requests.RequestHolder;
import app.io.CloseUtils;
import app.listeners.ProgressListener;
import app.views.DocumentTreeObserver;
import app.tasks.TaskExecutor;

import app.ui.actions.FragmentRef;
import app.ui.actions.ItemActionHandler;
import app.ui.actions.OpenImageStatusAction;
import app.ui.actions.OpenVideoStatusAction;

import statussaver.ui.ActionHandler;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionSubCategory;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import free.video.downloader.statussaver.fragment.WhatsappDownloadedFragment;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;
import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;
import free.video.downloader.statussaver.model.DpCreatorImage;
import free.video.downloader.statussaver.model.GenericModel;
import free.video.downloader.statussaver.model.HashTagCategory;
import free.video.downloader.statussaver.model.NewTabs;
import free.video.downloader.statussaver.model.fbDownloader.ModelStoryRes;
import free.video.downloader.statussaver.model.twitterGraph.VideoStream;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import downloader.DownloadRequest;
import downloader.PRDownloader;

/**
 * Holds no state beyond its three final fields. Each branch casts target without checking, so kind
 * and target must agree or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 to 10 each pick a specific branch, and any other value falls to the
     * hashtag-category default.
     */
    public final int kind;

    public ActionClickListener(Object target, int position, int id) {
        this.kind = id;
        this.target = target;
        this.position = position;
    }

    /**
     * The adapter that created this listener; its expected class depends on kind, for example
     * OptionAdapter for 0 and StoryPagerAdapter for 6.
     */
    public final Object target;
    /**
     * Row index captured when the listener was made and not re-read on click, so it stays correct
     * only while the adapter rebinds rows after its list changes.
     */
    public final int position;

    /**
     * Runs as a UI click callback on the main thread. Any list lookup with position throws
     * IndexOutOfBoundsException if the list has shrunk below that index.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Option dialog row: takes the float at the same index as the clicked label from the
            // adapter's values array, then closes the owner's dialog.
            case 0: {
                OptionAdapter adapter = (OptionAdapter) target;
                int current = adapter.selectedIndex;
                int position = this.position;
                ClearAction clearAction = adapter.owner;
                // Clicking the row that is already selected applies nothing. With selectedIndex 2,
                // a click on row 2 only dismisses, while a click on row 0 applies values[0] first.
                if (position != current) {
                    float value = adapter.values[position];
                    ClearAction.apply(clearAction, value);
                }
                // Dismissal happens on both paths, so any click closes the dialog.
                clearAction.dialog.dismiss();
                return;
            }
            // Shares a saved story file, located in the adapter's folder (extra) under "story_"
            // plus the item's file name.
            case 1: {
                // Counted towards the shared interstitial click total, although this branch shows
                // no ad itself.
                SharedState.clickCount = SharedState.clickCount + 1;
                MultiViewAdapter adapter2 = (MultiViewAdapter) target;
                String dir = (String) adapter2.extra;
                int idx = position;
                ArrayList items = (ArrayList) adapter2.items;
                String name = ((ModelStoryRes) items.get(idx)).getFileName();
                File photoFile = new File((String) adapter2.extra, "story_" + name);
                // determine mimetype
                String extension = MimeTypeMap.getFileExtensionFromUrl(dir + "story_" + ((ModelStoryRes) items.get(idx)).getFileName());
                String mime = null;
                // Here dir is joined to the name with no separator, unlike the File above. The
                // extension lookup only reads the text after the last dot, so a name ending in
                // .mp4 still gives extension mp4 and MIME type video/mp4.
                if (extension != null) {
                    mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType(mime);
                FragmentActivity ctx = (FragmentActivity) adapter2.dataSource;
                // FileProvider needs the authority packageName + ".provider" to match a provider
                // declared for this app, and it throws IllegalArgumentException if photoFile lies
                // outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", photoFile);
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                // Wrapping the intent in a chooser makes the system list share targets every time
                // instead of reusing a default app.
                Intent chooser = Intent.createChooser(shareIntent, "Share via");
                ctx.startActivity(chooser);
                return;
            }
            // Status item click: the adapter's items field holds a DocumentTreeObserver whose
            // fragmentRef points to the hosting fragment; when that ref is null, nothing happens.
            case 2: {
                SharedState.clickCount = SharedState.clickCount + 1;
                MultiViewAdapter adapter3 = (MultiViewAdapter) target;
                DocumentTreeObserver bridge = (DocumentTreeObserver) adapter3.items;
                FragmentRef ref = (FragmentRef) bridge.fragmentRef;
                if (ref != null) {
                    String type = (String) adapter3.extra;
                    int idx = position;
                    // ref.kind picks the fragment: 0 for downloaded statuses, 1 for image
                    // statuses, anything else for video statuses. Each break below leaves this
                    // inner switch and reaches the return after it.
                    switch (ref.kind) {
                        case 0: {
                            // Debounce example: with clickInterval 1000 ms and lastClickTime 5000,
                            // a click at 5600 gives 600, which is not over 1000, so it is dropped.
                            // A click at 6100 passes and becomes the new lastClickTime.
                            long now = SystemClock.elapsedRealtime();
                            WhatsappDownloadedFragment fragment = (WhatsappDownloadedFragment) ref.fragment;
                            // ignore clicks that follow the previous one too closely
                            if (now - fragment.lastClickTime > fragment.clickInterval) {
                                fragment.lastClickTime = SystemClock.elapsedRealtime();
                                if (!fragment.downloadedItems.isEmpty()) {
                                    // A copy of the fragment's list goes into SharedState, so
                                    // later changes to the fragment's own list do not alter what
                                    // the next screen reads.
                                    ArrayList list = new ArrayList<>();
                                    list.addAll(fragment.downloadedItems);
                                    SharedState.downloadedStatuses = list;
                                    FragmentActivity activity = fragment.getActivity();
                                    boolean enableAds = ActivitySplash.adConfig.getEnableAds();
                                    // Opening the item is wrapped in a PendingTask, so it can
                                    // either run now via proceed() or be handed to the ad
                                    // callback.
                                    PendingTask task = new PendingTask(fragment, idx, type, 5);
                                    if (enableAds) {
                                        int count = SharedState.clickCount;
                                        SharedPreferences prefs = StoriesStore.prefs;
                                        // The threshold defaults to 3 when prefs are null or hold
                                        // no value. With that default, the third counted click
                                        // since the last reset (count 3 >= 3) takes the ad path,
                                        // while counts 1 and 2 run the task directly.
                                        int threshold = prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                                        // show an interstitial once enough clicks have been counted
                                        if (count >= threshold) {
                                            InterstitialAd ad = AdHelper.interstitialAd;
                                            // No ad is loaded yet, so the task runs right away and
                                            // clickCount is kept; the next click therefore tries
                                            // the ad path again.
                                            if (ad == null) {
                                                task.proceed();
                                                break;
                                            }
                                            // With no activity, neither the ad nor the task runs,
                                            // and clickCount is left unchanged.
                                            if (activity != null) {
                                                ad.show(activity);
                                                AppOpenAdManager mgr = MyApp.appManager;
                                                if (mgr != null) {
                                                    // The app-open manager's isSplashAdShowing flag is
                                                    // set to true when the interstitial is shown;
                                                    // nothing in this class clears it.
                                                    mgr.isSplashAdShowing = true;
                                                }
                                                // The count is reset only after an ad is actually
                                                // shown, so the next ad needs another full run of
                                                // clicks up to the threshold.
                                                SharedState.clickCount = 0;
                                                InterstitialAd ad2 = AdHelper.interstitialAd;
                                                if (ad2 != null) {
                                                    // The task is not run here. It is passed to
                                                    // ActivityAdCallback, which leaves running it to
                                                    // that full-screen callback.
                                                    ad2.setFullScreenContentCallback(new ActivityAdCallback(task, activity, 0));
                                                }
                                            }
                                            break;
                                        }
                                        task.proceed();
                                        break;
                                    }
                                    task.proceed();
                                }
                            }
                            break;
                        }
                        // Image statuses: the items are URI strings. The open action is created
                        // with last argument 0 on API 30 and above, and 1 below.
                        case 1: {
                            long now = SystemClock.elapsedRealtime();
                            WhatsappImagesFragment fragment = (WhatsappImagesFragment) ref.fragment;
                            // ignore clicks that follow the previous one too closely
                            if (now - fragment.lastClickTime > fragment.clickInterval) {
                                fragment.lastClickTime = SystemClock.elapsedRealtime();
                                if (!fragment.statusItems.isEmpty()) {
                                    // reloadOnResume is cleared and the static sPermissionChecked
                                    // is set before the activity and existence checks, so both
                                    // change even when nothing opens.
                                    fragment.reloadOnResume = false;
                                    WhatsappImagesFragment.sPermissionChecked = true;
                                    ArrayList list = new ArrayList<>();
                                    list.addAll(fragment.statusItems);
                                    SharedState.imageStatuses = list;
                                    FragmentActivity activity = fragment.getActivity();
                                    if (activity != null) {
                                        // idx must be a valid index into the copied list; the
                                        // string at that index is parsed as a content URI.
                                        Uri uri = Uri.parse((String) list.get(idx));
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            // the item only counts if the document still exists
                                            ContentResolver resolver = activity.getContentResolver();
                                            Cursor cursor = null;
                                            boolean exists;
                                            try {
                                                // A null cursor makes getCount throw
                                                // NullPointerException, which the catch turns into
                                                // exists = false like any other query failure. The
                                                // cursor is closed on every path.
                                                cursor = resolver.query(uri, new String[]{"document_id"}, null, null, null);
                                                exists = cursor.getCount() > 0;
                                            } catch (Exception ex) {
                                                Log.w("DocumentFile", "Failed query: " + ex);
                                                exists = false;
                                            } finally {
                                                CloseUtils.closeQuietly(cursor);
                                            }
                                            if (exists) {
                                                FragmentActivity hostActivity = fragment.getActivity();
                                                boolean enableAds = ActivitySplash.adConfig.getEnableAds();
                                                // The action keeps the activity read before the
                                                // query, while hostActivity is read again and used
                                                // only to show the ad.
                                                OpenImageStatusAction action = new OpenImageStatusAction(fragment, activity, idx, type, 0);
                                                if (enableAds) {
                                                    int count = SharedState.clickCount;
                                                    SharedPreferences prefs = StoriesStore.prefs;
                                                    int threshold = prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                                                    if (count >= threshold) {
                                                        InterstitialAd ad = AdHelper.interstitialAd;
                                                        if (ad == null) {
                                                            action.proceed();
                                                            break;
                                                        }
                                                        if (hostActivity != null) {
                                                            ad.show(hostActivity);
                                                            AppOpenAdManager mgr = MyApp.appManager;
                                                            if (mgr != null) {
                                                                mgr.isSplashAdShowing = true;
                                                            }
                                                            SharedState.clickCount = 0;
                                                            InterstitialAd ad2 = AdHelper.interstitialAd;
                                                            if (ad2 != null) {
                                                                ad2.setFullScreenContentCallback(new ActivityAdCallback(action, hostActivity, 0));
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    action.proceed();
                                                    break;
                                                }
                                                action.proceed();
                                            }
                                            break;
                                        }
                                        // Below API 30 the URI is opened without an existence
                                        // check.
                                        FragmentActivity hostActivity = fragment.getActivity();
                                        boolean enableAds = ActivitySplash.adConfig.getEnableAds();
                                        OpenImageStatusAction action = new OpenImageStatusAction(fragment, activity, idx, type, 1);
                                        if (enableAds) {
                                            int count = SharedState.clickCount;
                                            SharedPreferences prefs = StoriesStore.prefs;
                                            int threshold = prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                                            if (count >= threshold) {
                                                InterstitialAd ad = AdHelper.interstitialAd;
                                                if (ad == null) {
                                                    action.proceed();
                                                    break;
                                                }
                                                if (hostActivity != null) {
                                                    ad.show(hostActivity);
                                                    AppOpenAdManager mgr = MyApp.appManager;
                                                    if (mgr != null) {
                                                        mgr.isSplashAdShowing = true;
                                                    }
                                                    SharedState.clickCount = 0;
                                                    InterstitialAd ad2 = AdHelper.interstitialAd;
                                                    if (ad2 != null) {
                                                        ad2.setFullScreenContentCallback(new ActivityAdCallback(action, hostActivity, 0));
                                                    }
                                                }
                                                break;
                                            }
                                            action.proceed();
                                            break;
                                        }
                                        action.proceed();
                                    }
                                }
                            }
                            break;
                        }
                        // Video statuses follow the same flow as the image branch, with
                        // OpenVideoStatusAction in place of OpenImageStatusAction.
                        default: {
                            long now = SystemClock.elapsedRealtime();
                            WhatsappVideosFragment fragment = (WhatsappVideosFragment) ref.fragment;
                            // ignore clicks that follow the previous one too closely
                            if (now - fragment.lastClickTime > fragment.clickInterval) {
                                fragment.lastClickTime = SystemClock.elapsedRealtime();
                                if (!fragment.statusItems.isEmpty()) {
                                    fragment.reloadOnResume = false;
                                    WhatsappVideosFragment.sPermissionChecked = true;
                                    ArrayList list = new ArrayList<>();
                                    list.addAll(fragment.statusItems);
                                    // The old shared list object is emptied before the new copy
                                    // replaces it, so any code still holding the previous
                                    // reference sees an empty list.
                                    SharedState.videoStatuses.clear();
                                    SharedState.videoStatuses = list;
                                    FragmentActivity activity = fragment.getActivity();
                                    if (activity != null) {
                                        Uri uri = Uri.parse((String) list.get(idx));
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            // the item only counts if the document still exists
                                            ContentResolver resolver = activity.getContentResolver();
                                            Cursor cursor = null;
                                            boolean exists;
                                            try {
                                                cursor = resolver.query(uri, new String[]{"document_id"}, null, null, null);
                                                exists = cursor.getCount() > 0;
                                            } catch (Exception ex) {
                                                Log.w("DocumentFile", "Failed query: " + ex);
                                                exists = false;
                                            } finally {
                                                CloseUtils.closeQuietly(cursor);
                                            }
                                            if (exists) {
                                                FragmentActivity hostActivity = fragment.getActivity();
                                                boolean enableAds = ActivitySplash.adConfig.getEnableAds();
                                                // As in the image branch, the last argument is 0 on
                                                // API 30 and above after the existence check passes.
                                                OpenVideoStatusAction action = new OpenVideoStatusAction(fragment, activity, idx, type, 0);
                                                if (enableAds) {
                                                    int count = SharedState.clickCount;
                                                    SharedPreferences prefs = StoriesStore.prefs;
                                                    int threshold = prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                                                    if (count >= threshold) {
                                                        InterstitialAd ad = AdHelper.interstitialAd;
                                                        if (ad == null) {
                                                            action.proceed();
                                                            break;
                                                        }
                                                        if (hostActivity != null) {
                                                            ad.show(hostActivity);
                                                            AppOpenAdManager mgr = MyApp.appManager;
                                                            if (mgr != null) {
                                                                mgr.isSplashAdShowing = true;
                                                            }
                                                            SharedState.clickCount = 0;
                                                            InterstitialAd ad2 = AdHelper.interstitialAd;
                                                            if (ad2 != null) {
                                                                ad2.setFullScreenContentCallback(new ActivityAdCallback(action, hostActivity, 0));
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    action.proceed();
                                                    break;
                                                }
                                                action.proceed();
                                            }
                                            break;
                                        }
                                        FragmentActivity hostActivity = fragment.getActivity();
                                        boolean enableAds = ActivitySplash.adConfig.getEnableAds();
                                        // Below API 30 the video action is built with last
                                        // argument 1 and no existence check.
                                        OpenVideoStatusAction action = new OpenVideoStatusAction(fragment, activity, idx, type, 1);
                                        if (enableAds) {
                                            int count = SharedState.clickCount;
                                            SharedPreferences prefs = StoriesStore.prefs;
                                            int threshold = prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                                            if (count >= threshold) {
                                                InterstitialAd ad = AdHelper.interstitialAd;
                                                if (ad == null) {
                                                    action.proceed();
                                                    break;
                                                }
                                                if (hostActivity != null) {
                                                    ad.show(hostActivity);
                                                    AppOpenAdManager mgr = MyApp.appManager;
                                                    if (mgr != null) {
                                                        mgr.isSplashAdShowing = true;
                                                    }
                                                    SharedState.clickCount = 0;
                                                    InterstitialAd ad2 = AdHelper.interstitialAd;
                                                    if (ad2 != null) {
                                                        ad2.setFullScreenContentCallback(new ActivityAdCallback(action, hostActivity, 0));
                                                    }
                                                }
                                                break;
                                            }
                                            action.proceed();
                                            break;
                                        }
                                        action.proceed();
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Every path of the inner switch reaches this return, and so does a null ref.
                return;
            }
            // Single-choice list: reports the clicked model's name, then marks only that row as
            // selected.
            case 3: {
                SharedState.clickCount = SharedState.clickCount + 1;
                GenericModelAdapter adapter4 = (GenericModelAdapter) target;
                ItemActionHandler listener = adapter4.listener;
                int idx2 = position;
                // The listener is called before the flags change; String.valueOf turns a null name
                // into the text "null".
                if (listener != null) {
                    GenericModel model = (GenericModel) adapter4.items.get(idx2);
                    String name = String.valueOf(model.getName());
                    listener.invoke(name);
                }
                List list = adapter4.items;
                int i = 0;
                // i tracks the index by hand. With three items and idx2 = 1, the flags become
                // false, true, false.
                for (Object element : list) {
                    int idx3 = i + 1;
                    GenericModel m = (GenericModel) element;
                    boolean isSelected = (i == idx2);
                    m.setSelected(isSelected);
                    i = idx3;
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must also be redrawn.
                adapter4.notifyDataSetChanged();
                return;
            }
            // The same single-choice pattern for a different adapter: all flags are cleared, the
            // clicked one is set, then the listener gets the boxed position.
            case 4: {
                app.adapter.MultiViewAdapter adapter5 = (app.adapter.MultiViewAdapter) target;
                List items = adapter5.getItems();
                for (GenericModel item : (ArrayList<GenericModel>) items) {
                    item.setSelected(false);
                }
                ((GenericModel) adapter5.getItems().get(position)).setSelected(true);
                // The listener is cast and called without a null check, so this adapter must have
                // a BottomSheetAction set.
                BottomSheetAction action = (BottomSheetAction) adapter5.getListener();
                int idx4 = position;
                Integer boxed = idx4;
                action.invoke(boxed);
                adapter5.notifyDataSetChanged();
                return;
            }
            // Tab picker sheet: position 0 only sets the selection flag and dismisses. Other tabs
            // may load their URL, then recreate the tab record through the view model.
            case 5: {
                app.adapter.MultiViewAdapter adapter6 = (app.adapter.MultiViewAdapter) target;
                GestureHelper helper = (GestureHelper) adapter6.getListener();
                if (helper != null) {
                    int idx5 = position;
                    TabsBottomSheet sheet = (TabsBottomSheet) helper.sheet;
                    NewTabs tab = (NewTabs) sheet.tabs.get(idx5);
                    // Position 0 skips loading and tab creation entirely, but still reaches the
                    // selection flag and the dismiss below.
                    if (idx5 != 0) {
                        // A tab named "Home" loads no URL; any other tab loads its host URL in the
                        // sheet and in the view model.
                        if (!"Home".equals(tab.getTabHostName())) {
                            String url = tab.getHostUrl();
                            sheet.loadUrl(url);
                            HomeViewModel vm = sheet.getViewModel();
                            String url2 = tab.getHostUrl();
                            vm.openUrl(url2);
                        }
                        HomeViewModel vm2 = sheet.getViewModel();
                        int tabId = tab.getTabId();
                        String tabName = tab.getTabHostName();
                        String tabUrl = tab.getHostUrl();
                        // CreateTabLambda is launched through TaskExecutor with the tab's id, name
                        // and URL, so it can finish after the sheet has been dismissed.
                        TaskExecutor.launch(vm2, new CreateTabLambda(vm2, tabId, tabName, tabUrl));
                        String tabName2 = tab.getTabHostName();
                        // For a Home tab, which loads nothing, the sheet's refreshing state is
                        // switched off.
                        if ("Home".equals(tabName2)) {
                            sheet.setRefreshing(false);
                        }
                    }
                    HomeViewModel vm3 = sheet.getViewModel();
                    // setValue must run on the main thread, which holds here because onClick is a
                    // UI callback.
                    vm3.selectionLiveData.setValue(Boolean.TRUE);
                    // Whenever the helper is present, the sheet is dismissed, whichever tab was
                    // picked.
                    sheet.dismiss();
                }
                return;
            }
            // Opens the player at the clicked URL and also passes the whole list as JSON together
            // with the position, so the player receives every item.
            case 6: {
                StoryPagerAdapter adapter7 = (StoryPagerAdapter) target;
                Intent playerIntent = new Intent(adapter7.context, PlayerActivity.class);
                List urls = adapter7.items;
                int idx6 = position;
                String url3 = (String) urls.get(idx6);
                playerIntent.putExtra("url", url3);
                // The viewer's media type: "video" is the status videos tab.
                String type2 = adapter7.context.mediaType;
                boolean isNotVideo = !"video".equals(type2);
                // Share is hidden only for the video tab on API 30 and above. "video" on API 33
                // gives false, "video" on API 29 gives true, and any other type gives true on
                // every API.
                boolean show = isNotVideo || Build.VERSION.SDK_INT < 30;
                playerIntent.putExtra("show_share", show);
                playerIntent.putExtra("addCall", false);
                playerIntent.putExtra("id", "a");
                playerIntent.putExtra("position", idx6);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Gson writes the URL list as a JSON array of strings under "whatsapplist".
                String json = gson.toJson(urls);
                playerIntent.putExtra("whatsapplist", json);
                adapter7.context.startActivity(playerIntent);
                return;
            }
            // Multi-select toggle: this row's position is flipped in the set of selected
            // positions, and the new count is reported.
            case 7: {
                MediaAdapter adapter8 = (MediaAdapter) target;
                Set set = (Set) adapter8.selectedPositions;
                int idx7 = position;
                // With {2, 5} selected, a click on 5 leaves {2} and reports 1, while a click on 7
                // gives {2, 5, 7} and reports 3.
                if (set.contains(idx7)) {
                    Integer value = idx7;
                    set.remove(value);
                } else {
                    Integer value2 = idx7;
                    set.add(value2);
                }
                // Only this row is rebound, with a null payload, so the rest of the list is not
                // redrawn.
                adapter8.notifyItemRangeChanged(idx7, 1, null);
                ActionHandler handler = (ActionHandler) adapter8.extra;
                if (handler != null) {
                    // The handler is optional: when it is null, the selection still changes but no
                    // count is reported.
                    int selectedCount = set.size();
                    handler.invoke(selectedCount);
                }
                return;
            }
            // Stream download: the chosen stream's URL is saved under Download/Story Downloader on
            // external storage, with a file name produced by AppUtils.uniqueFileName.
            case 8: {
                MediaListAdapter adapter9 = (MediaListAdapter) target;
                ProgressListener consumer = (ProgressListener) adapter9.host;
                if (consumer != null) {
                    int idx8 = position;
                    PostPreviewSheet sheet2 = (PostPreviewSheet) consumer.sheet;
                    VideoStream videoStream = (VideoStream) sheet2.post.getVideoStreams().get(idx8);
                    String urlStr = String.valueOf(videoStream.getUrl());
                    // The folder is created on first use; mkdirs also creates any missing parent
                    // folders.
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Story Downloader/";
                    File dir2 = new File(dirPath);
                    if (!dir2.exists()) {
                        dir2.mkdirs();
                    }
                    // With no content disposition or MIME type given, guessFileName takes the name
                    // from the end of the URL path, so a URL ending in clip.mp4 gives clip.mp4.
                    String guessed = URLUtil.guessFileName(urlStr, null, null);
                    String dirPath2 = dir2.getAbsolutePath();
                    String uniqueName = AppUtils.uniqueFileName(guessed, dirPath2);
                    String absPath = new File(dir2, uniqueName).getAbsolutePath();
                    // The target path is stored on the sheet before the download starts, so it is
                    // set even while the file is still incomplete.
                    sheet2.videoUrl = absPath;
                    // PRDownloader takes the folder and the file name separately. The listeners
                    // below are attached after build and before start.
                    DownloadRequest request = PRDownloader.download(urlStr, dir2.getAbsolutePath(), uniqueName).build();
                    request.startListener = new ProgressDialogListener(sheet2, 1);
                    request.pauseListener = new MultiDispatch(0);
                    request.progressListener = new ProgressDialogListener(sheet2, 2);
                    GestureHelper listener2 = new GestureHelper(sheet2, 19);
                    // start receives the completion listener, a GestureHelper bound to the sheet.
                    request.start(listener2);
                }
                return;
            }
            // Subcategory list: highlights the clicked row in the activity's adapter when one
            // exists, then shows that subcategory.
            case 9: {
                SubCategoryAdapter adapter10 = (SubCategoryAdapter) target;
                RequestHolder holder2 = adapter10.listener;
                if (holder2 != null) {
                    int idx9 = position;
                    ActivityCaptionSubCategory activity = (ActivityCaptionSubCategory) holder2.activity;
                    if (activity.newSubCategoryAdapter != null) {
                        activity.newSubCategoryAdapter.setSelected(idx9);
                    }
                    activity.showSubCategory(idx9);
                }
                return;
            }
            // DP editor preview: shows the progress bar, then loads the clicked image's preview
            // path into the editor's preview image with Glide.
            case 10: {
                MultiViewAdapter adapter11 = (MultiViewAdapter) target;
                PermissionErrorListener dialogListener = (PermissionErrorListener) adapter11.dataSource;
                if (dialogListener != null) {
                    int idx10 = position;
                    String path = ((DpCreatorImage) ((ArrayList) adapter11.items).get(idx10)).getPreview();
                    ActivityDpEditor editor = dialogListener.activity;
                    MediaDetailBinding binding = editor.binding;
                    if (binding != null) {
                        // View.VISIBLE, so the progress bar shows before the image load
                        // starts.
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    RequestManager glideReq = Glide.with(editor);
                    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                    // Glide's default options are replaced with a fresh RequestOptions under a
                    // lock on the RequestManager before the load is built.
                    synchronized (glideReq) {
                        glideReq.setDefaultRequestOptions(requestOptions);
                    }
                    RequestBuilder reqBuilder = glideReq.load(path);
                    ImageLoadListener loadListener = new ImageLoadListener(editor, 1);
                    // ImageLoadListener receives Glide's load callbacks for this request.
                    RequestBuilder loadInto = reqBuilder.listener(loadListener);
                    MediaDetailBinding binding2 = editor.binding;
                    AppCompatImageView view = binding2 != null ? binding2.previewImage : null;
                    // A null binding throws NullPointerException here, although the progress-bar
                    // step above simply skipped it.
                    Objects.requireNonNull(view);
                    loadInto.into(view);
                }
                return;
            }
            // Hashtag categories: the listener is the ActivityHashTag itself, and opening a
            // category passes through the same interstitial gate as the status branches.
            default: {
                app.adapter.MultiViewAdapter adapter12 = (app.adapter.MultiViewAdapter) target;
                HashTagCategoryListener catListener = (HashTagCategoryListener) adapter12.getListener();
                List list = adapter12.getItems();
                int idx11 = position;
                String catName = ((HashTagCategory) list.get(idx11)).getCategoryName();
                String catId = ((HashTagCategory) list.get(idx11)).getId();
                ActivityHashTag activity2 = (ActivityHashTag) catListener;
                SharedState.clickCount++;
                // This branch reads remoteAdConfig, whereas the status branches read adConfig.
                boolean enableAds = ActivitySplash.remoteAdConfig.getEnableAds();
                AdRunnable postAdAction = new AdRunnable(activity2, catName, catId, 13);
                if (enableAds) {
                    int count = SharedState.clickCount;
                    SharedPreferences prefs = StoriesStore.prefs;
                    int threshold = prefs != null ? prefs.getInt("interstitialAdCountInstaDownload", 3) : 3;
                    if (count >= threshold) {
                        InterstitialAd ad = AdHelper.interstitialAd;
                        if (ad == null) {
                            postAdAction.proceed();
                        } else {
                            // The ad is shown on the activity directly, with no activity null
                            // check as in the status branches.
                            ad.show(activity2);
                            AppOpenAdManager mgr = MyApp.appManager;
                            if (mgr != null) {
                                mgr.isSplashAdShowing = true;
                            }
                            SharedState.clickCount = 0;
                            InterstitialAd ad2 = AdHelper.interstitialAd;
                            if (ad2 != null) {
                                ad2.setFullScreenContentCallback(new ActivityAdCallback(postAdAction, activity2, 0));
                            }
                        }
                        // Returns whether or not an ad was loaded, so the proceed() after this
                        // block runs only below the threshold.
                        return;
                    }
                    postAdAction.proceed();
                } else {
                    postAdAction.proceed();
                }
                return;
            }
        }
    }
}
