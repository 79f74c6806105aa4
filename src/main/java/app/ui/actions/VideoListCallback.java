/*
 * Callback for the status videos fragment; the kind chosen at construction selects one of four
 * behaviours. Kinds 0 and 1 receive a list of loaded paths: they hide progress, refill savedItems,
 * bind a new MultiViewAdapter to the recycler view, and show the empty-state views when the list
 * is empty. Kind 2 and the default receive a Boolean. When it is true, or the SDK is above 30, and
 * a status folder exists, they show progress and reset a view-model flag. They then repost any
 * items already held, replace the fragment's job and IO scope, and start loadFromFolder. Every
 * branch returns Unit.
 */
package app.ui.actions;

import android.view.View;
import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;
import app.binding.ActivityPreviewBinding;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.download.ui.MultiViewAdapter;
import kotlin.jvm.functions.Function1;
import app.views.DocumentTreeObserver;

import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoListCallback implements Function1 {
    /**
     * Selects the branch in invoke. Values 0, 1 and 2 have their own cases, and anything else runs
     * the default.
     */
    public final int kind;
    public final WhatsappVideosFragment fragment;

    public VideoListCallback(WhatsappVideosFragment whatsappVideosFragment, int kind) {
        this.kind = kind;
        this.fragment = whatsappVideosFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit ret = Unit.INSTANCE;
        WhatsappVideosFragment fragment = this.fragment;
        switch (kind)
        {
            case 0:
            {
                ArrayList videoPaths = (ArrayList) obj;
                fragment.setProgressVisible(false);
                // Clearing empties the old list object, which an adapter built by an earlier call
                // was given, before the field is pointed at the incoming list.
                fragment.savedItems.clear();
                // A null argument throws here, after progress has already been hidden and the old
                // list cleared.
                Intrinsics.checkNotNull(videoPaths);
                fragment.savedItems = videoPaths;

                ActivityPreviewBinding b2 = fragment.binding;
                if (b2 != null)
                {
                    ((LinearLayout) b2.emptyLayout).setVisibility(View.GONE);
                    ArrayList itemsRef = fragment.savedItems;
                    DocumentTreeObserver observer = fragment.mediaObserver;
                    // mediaObserver must be set before this callback runs, or the null check
                    // throws before any adapter is built.
                    Intrinsics.checkNotNull(observer);
                    MultiViewAdapter adapter2 = fragment.adapter = new MultiViewAdapter(itemsRef, "video", observer);
                    ((RecyclerView) b2.recyclerView).setAdapter(adapter2);
                }
                if (videoPaths.isEmpty())
                {
                    ActivityPreviewBinding b6 = fragment.binding;
                    if (b6 != null)
                    {
                        ((LinearLayout) b6.emptyLayout).setVisibility(View.VISIBLE);
                        String text = fragment.getString(2132017662);
                        ((AppCompatTextView) b6.emptyText).setText(text);
                        ((AppCompatImageView) b6.emptyImage).setImageResource(2131230921);
                    }
                }
                return ret;
            }
            case 1:
            {
                ArrayList it = (ArrayList) obj;
                fragment.setProgressVisible(false);
                // Unlike kind 0, this branch keeps the same savedItems object and copies the new
                // paths into it one by one.
                fragment.savedItems.clear();
                Iterator iterator = it.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext())
                {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    // Every element must be a non-null String. A null element fails the check
                    // above, and any other type throws ClassCastException.
                    String next5 = (String) next;
                    fragment.savedItems.add(next5);
                }

                ActivityPreviewBinding b7 = fragment.binding;
                if (b7 != null) {
                    ((LinearLayout) b7.emptyLayout).setVisibility(View.GONE);
                    ArrayList videoPath2 = fragment.savedItems;
                    DocumentTreeObserver observer = fragment.mediaObserver;
                    Intrinsics.checkNotNull(observer);
                    MultiViewAdapter videoAdapter = fragment.adapter = new MultiViewAdapter(videoPath2, "video", observer);
                    ((RecyclerView) b7.recyclerView).setAdapter(videoAdapter);
                }
                // The incoming list is checked here. After the copy, it has the same contents as
                // savedItems.
                if (it.isEmpty()) {
                    ActivityPreviewBinding b8 = fragment.binding;
                    if (b8 != null) {
                        ((LinearLayout) b8.emptyLayout).setVisibility(View.VISIBLE);
                        String message2 = fragment.getString(2132017662);
                        ((AppCompatTextView) b8.emptyText).setText(message2);
                        ((AppCompatImageView) b8.emptyImage).setImageResource(2131230921);
                    }
                }
                return ret;
            }
            case 2:
            {
                // The argument is unboxed, so a null Boolean throws. On SDK levels above 30 the
                // flag is ignored and the branch always proceeds.
                if ((Boolean) obj || Build.VERSION.SDK_INT > 30) {
                    fragment.setProgressVisible(true);
                    // This branch posts false to startLiveData; the default branch posts false to
                    // finishLiveData instead.
                    fragment.getViewModel().startLiveData.postValue(Boolean.FALSE);
                    // If neither status folder exists, progress stays visible and nothing is
                    // loaded.
                    if (AppUtils.fileExistsInStorage("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                            || AppUtils.fileExistsInStorage("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        ArrayList arrayList = fragment.statusItems;
                        // Items already held are reposted only when the list is non-empty, so an
                        // empty list causes no retry update.
                        if (arrayList.size() > 0) {
                            fragment.getViewModel().retryLiveData.postValue(arrayList);
                        }
                        // Restart the loading scope with a fresh job on the IO dispatcher
                        fragment.job.cancel(null);
                        CoroutineBuilders.cancel(fragment.scope);
                        // The old job and scope are cancelled first, which stops any load still
                        // running. The new job is then attached to the new IO scope, and
                        // loadFromFolder starts on that fresh scope.
                        CompletableJob job2 = fragment.job = CoroutineBuilders.newJob();
                        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                        CoroutineDispatcher ioScheduler = Dispatchers.getIO();
                        fragment.scope = CoroutineBuilders.createScope(ioScheduler.plus(job2));
                        fragment.loadFromFolder(new EmptyUnitLambda(4));
                    }
                }
                return ret;
            }
            default:
            {
                if ((Boolean) obj || Build.VERSION.SDK_INT > 30)
                {
                    fragment.setProgressVisible(true);
                    fragment.getViewModel().finishLiveData.postValue(Boolean.FALSE);
                    if (AppUtils.fileExistsInStorage(
                            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                            || AppUtils.fileExistsInStorage(
                            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"))
                    {
                        // The default branch reposts videoItems where kind 2 reposts statusItems,
                        // and it passes EmptyUnitLambda(5) instead of 4.
                        ArrayList arrayList = fragment.videoItems;
                        if(arrayList.size() > 0)
                        {
                            fragment.getViewModel().retryLiveData.postValue(arrayList);
                        }
                        fragment.job.cancel(null);
                        CoroutineBuilders.cancel(fragment.scope);
                        CompletableJob job = fragment.job = CoroutineBuilders.newJob();
                        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                        CoroutineDispatcher ioScheduler = Dispatchers.getIO();
                        fragment.scope = CoroutineBuilders.createScope(ioScheduler.plus(job));
                        fragment.loadFromFolder(new EmptyUnitLambda(5));
                    }
                }
                return ret;
            }
        }
    }
}
