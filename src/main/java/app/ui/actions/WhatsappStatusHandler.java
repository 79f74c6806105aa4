/*
 * Four callbacks for a status image fragment, selected by caseId. Cases 0 and 1 take a loaded
 * list, copy it into imageItems, rebuild the MultiViewAdapter on the recycler view, and show a
 * no-files message if the list is empty. Case 2 and the default case take a Boolean. When it is
 * true, or the device is above API level 30, they show progress and pass false to a view-model
 * flag. If either of two fixed status folders is accessible, they then restart the fragment's
 * coroutine job and scope and reload from the folder.
 */
package app.ui.actions;

import android.view.View;
import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;
import app.download.ui.MultiViewAdapter;
import app.binding.ActivityPreviewBinding;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;

import java.util.ArrayList;
import coroutines.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class WhatsappStatusHandler implements Function1 {
    public final int caseId;
    public final WhatsappImagesFragment fragment;

    public WhatsappStatusHandler(WhatsappImagesFragment whatsappImagesFragment, int i) {
        this.caseId = i;
        this.fragment = whatsappImagesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        WhatsappImagesFragment fragment = this.fragment;
        switch (this.caseId) {
            case 0:
                ArrayList statusModels = (ArrayList) obj;
                fragment.setProgressVisible(false);
                ArrayList arrayList = fragment.imageItems;
                // imageItems is cleared and refilled in place rather than replaced, and the new
                // adapter is given that same list.
                arrayList.clear();
                arrayList.addAll(statusModels);
                ActivityPreviewBinding activityPreviewBinding = fragment.binding;
                if (activityPreviewBinding != null) {
                    ((LinearLayout) activityPreviewBinding.loadingLayout).setVisibility(View.GONE);
                    app.views.DocumentTreeObserver documentTreeObserver = fragment.mediaObserver;
                    // mediaObserver must already be set, or checkNotNull throws. The adapter is
                    // rebuilt only when a binding exists.
                    Intrinsics.checkNotNull(documentTreeObserver);
                    fragment.adapter = new MultiViewAdapter(arrayList, "image", documentTreeObserver);
                    RecyclerView recyclerView = (RecyclerView) activityPreviewBinding.recyclerView;
                    MultiViewAdapter multiViewAdapter = fragment.adapter;
                    recyclerView.setAdapter(multiViewAdapter);
                }
                // The empty check uses the incoming list. An empty result shows loadingLayout
                // again, just after it was hidden above, and fills it with the no-files text and
                // image.
                if (statusModels.isEmpty()) {
                    ActivityPreviewBinding activityPreviewBinding2 = fragment.binding;
                    if (activityPreviewBinding2 != null) {
                        ((LinearLayout) activityPreviewBinding2.loadingLayout).setVisibility(View.VISIBLE);
                        String string = fragment.getString(R.string.no_files_found);
                        ((AppCompatTextView) activityPreviewBinding2.emptyText).setText(string);
                        ((AppCompatImageView) activityPreviewBinding2.emptyImage).setImageResource(R.drawable.empty_whatsapp);
                    }
                }
                return unit;
            // Case 1 repeats the handling of case 0 line for line under its own case id.
            case 1:
                ArrayList statusList = (ArrayList) obj;
                fragment.setProgressVisible(false);
                ArrayList arrayList2 = fragment.imageItems;
                arrayList2.clear();
                arrayList2.addAll(statusList);
                ActivityPreviewBinding activityPreviewBinding3 = fragment.binding;
                if (activityPreviewBinding3 != null) {
                    ((LinearLayout) activityPreviewBinding3.loadingLayout).setVisibility(View.GONE);
                    app.views.DocumentTreeObserver documentTreeObserver2 = fragment.mediaObserver;
                    Intrinsics.checkNotNull(documentTreeObserver2);
                    fragment.adapter = new MultiViewAdapter(arrayList2, "image", documentTreeObserver2);
                    RecyclerView recyclerView2 = (RecyclerView) activityPreviewBinding3.recyclerView;
                    MultiViewAdapter multiViewAdapter2 = fragment.adapter;
                    recyclerView2.setAdapter(multiViewAdapter2);
                }
                if (statusList.isEmpty()) {
                    ActivityPreviewBinding activityPreviewBinding4 = fragment.binding;
                    if (activityPreviewBinding4 != null) {
                        ((LinearLayout) activityPreviewBinding4.loadingLayout).setVisibility(View.VISIBLE);
                        String string2 = fragment.getString(R.string.no_files_found);
                        ((AppCompatTextView) activityPreviewBinding4.emptyText).setText(string2);
                        ((AppCompatImageView) activityPreviewBinding4.emptyImage).setImageResource(R.drawable.empty_whatsapp);
                    }
                }
                return unit;
            case 2:
                Boolean aBoolean = (Boolean) obj;
                // Above API level 30 the Boolean is ignored and loading proceeds. At 30 or below,
                // false does nothing. A null argument throws when unboxed.
                if (aBoolean.booleanValue() || Build.VERSION.SDK_INT > 30) {
                    fragment.setProgressVisible(true);
                    fragment.getViewModel().startLiveData.postValue(Boolean.FALSE);
                    String whatsappDir = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
                    String businessDir = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
                    // Loading starts only if AppUtils.hasFolderAccess accepts at least one of the
                    // two paths. Otherwise progress stays visible and nothing more happens.
                    if (AppUtils.hasFolderAccess(whatsappDir) || AppUtils.hasFolderAccess(businessDir)) {
                        // The old job and the old scope are both cancelled before a fresh job is
                        // made, so work from a previous load does not carry into the new one. The
                        // new scope combines the IO dispatcher with the new job.
                        fragment.job.cancel(null);
                        CoroutineBuilders.cancel(fragment.scope);
                        fragment.job = CoroutineBuilders.newJob();
                        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                        CoroutineDispatcher dispatcherHolder = Dispatchers.getIO();
                        dispatcherHolder.getClass();
                        fragment.scope = CoroutineBuilders.createScope(dispatcherHolder.plus(fragment.job));
                        // Case 2 clears statusItems and passes EmptyUnitLambda(1) to
                        // loadFromFolder. The default case clears savedItems and passes
                        // EmptyUnitLambda(2).
                        fragment.statusItems.clear();
                        EmptyUnitLambda action = new EmptyUnitLambda(1);
                        fragment.loadFromFolder(action);
                    }
                }
                return unit;
            default:
                Boolean aBoolean2 = (Boolean) obj;
                if (aBoolean2.booleanValue() || Build.VERSION.SDK_INT > 30) {
                    fragment.setProgressVisible(true);
                    // Where case 2 posts false to startLiveData, this case passes false to
                    // finishLiveData.g instead.
                    fragment.getViewModel().finishLiveData.g(Boolean.FALSE);
                    String whatsappDir2 = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
                    String businessDir2 = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
                    if (AppUtils.hasFolderAccess(whatsappDir2) || AppUtils.hasFolderAccess(businessDir2)) {
                        fragment.job.cancel(null);
                        CoroutineBuilders.cancel(fragment.scope);
                        fragment.job = CoroutineBuilders.newJob();
                        CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getDefault();
                        CoroutineDispatcher dispatcherHolder2 = Dispatchers.getIO();
                        dispatcherHolder2.getClass();
                        fragment.scope = CoroutineBuilders.createScope(dispatcherHolder2.plus(fragment.job));
                        fragment.savedItems.clear();
                        EmptyUnitLambda action2 = new EmptyUnitLambda(2);
                        fragment.loadFromFolder(action2);
                    }
                }
                return unit;
        }
    }
}
