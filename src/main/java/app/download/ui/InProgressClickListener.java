/*
 * Handles clicks on an in-progress download row in one of two modes, fixed by which constructor is
 * used. With type 0, after a debounce against the fragment's last sync time, it finds every
 * download whose file name up to the first dot equals the entry's video name. For each match it
 * stops the task and hands EnableSettingJob to CoroutineBuilders.launch, but only when isPause()
 * is false. It then posts a DeferredTask to the fragment's view. With type 1 it passes the entry's
 * browser URL to the view model and sets openBrowser to true. Both modes increment
 * SharedState.clickCount first.
 */
package app.download.ui;

import android.os.SystemClock;
import android.view.View;

import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import free.video.downloader.statussaver.model.VideoDownloadItems;

import java.util.Iterator;

import app.ads.SharedState;

import app.ui.actions.EnableSettingJob;

import deferred.DeferredTask;

import app.download.DownloadTask;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

public final class InProgressClickListener implements View.OnClickListener {
        // 0: handle the download entry, 1: open its browser page
        public final int type;
        public final InProgressAdapter adapter;
        public final InProgressDownloadBucket entity;

        /**
         * Passing the adapter first selects type 1, the browser mode.
         */
        public InProgressClickListener(InProgressAdapter adapter, InProgressDownloadBucket entity) {
            this.type = 1;
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            switch (type) {
                case 0: {
            SharedState.clickCount++;

            // A null pause state ends the click here, after it has already been counted.
            Boolean result = entity.isPause();

            if(result==null) return;

            InProgressFragment fragment = adapter.fragment;
                if (fragment == null) return;
            String entityVideoName = entity.getVideoName();
            String rei = entity.getVideoType();
            boolean isProgress = entity.isPause();
            entity.getThumb();

                // Simple debounce check
                long now = SystemClock.elapsedRealtime();

                // Debounce example with refreshDelayMs 500 and a last sync at 10,000 ms: a click
                // at 10,400 or exactly 10,500 is ignored, while one at 10,600 goes on.
                if (now - fragment.lastSyncTime <= fragment.refreshDelayMs) return;
                // Entries of any type other than MP4_TYPE_URL return before lastSyncTime is
                // updated, so they never restart the debounce window.
                if (!Intrinsics.areEqual(rei, "MP4_TYPE_URL")) return;

                // Recorded only after both checks pass.
                fragment.lastSyncTime = SystemClock.elapsedRealtime();
                // Search for matching download
                Iterator<VideoDownloadItems> iterator = fragment.allDownloads.iterator();
                while(iterator.hasNext()) {
                    VideoDownloadItems downInfo = (VideoDownloadItems) iterator.next();
                    DownloadTask task = downInfo.getTask();
                    String temp = null;
                    // Downloads with no task, no task info or no filename are skipped.
                    if(task!=null && task.info!=null) temp = task.info().getFilename();
                    if (temp == null) continue;
                    // Cuts at the first dot, so "clip.part.mp4" becomes "clip", and a name without
                    // a dot is kept whole.
                    String temp2 = StringsKt.substringBefore(temp, ".", temp);
                    // The loop does not stop at the first match, so every download with the same
                    // base name is handled.
                    if (temp2.equals(entityVideoName)) {
                        if(!isProgress){
                            // The task is stopped before EnableSettingJob is launched on the
                            // fragment's lifecycle scope, with the IO dispatcher and the base
                            // name.
                            task.stop();
                            androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            CoroutineBuilders.launch(scope, Dispatchers.getIO(), new EnableSettingJob(fragment,temp2,null), 2);

                          }

                    // Runs for paused and running entries alike; View.post queues the DeferredTask
                    // on the UI thread, and a fragment without a view skips it.
                    View view1 = fragment.getView();
                    if (view1 != null) {
                        view1.post(new DeferredTask(fragment, temp, task, downInfo, temp2, 2));
                    }
                    }
                }
                return;
                }
                default: {
                    SharedState.clickCount++;
                    InProgressFragment fragment = adapter.fragment;
                    if (fragment != null) {
                        entity.getVideoName();
                        // A missing browser URL is passed on as an empty string.
                        String browserUrl = entity.getBrowserUrl();
                        fragment.getViewModel().openUrl(browserUrl == null ? "" : browserUrl);
                        fragment.getViewModel().openBrowser.setValue(Boolean.TRUE);
                    }
                    return;
                }
            }
               }

        /**
         * Passing the entity first selects type 0, the download-handling mode.
         */
        public InProgressClickListener(InProgressDownloadBucket entity, InProgressAdapter adapter) {
            this.type = 0;
            this.entity = entity;
            this.adapter = adapter;
        }
    }
