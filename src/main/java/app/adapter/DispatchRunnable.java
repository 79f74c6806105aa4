/*
 * Packs many unrelated small jobs into one Runnable. The constructor stores a numeric kind and two
 * untyped objects, and run switches on kind, casts both objects to the types that job expects, and
 * performs it. The jobs include swapping a video surface, delivering a barcode scan result, saving
 * a picture, gating navigation behind an interstitial ad, cancelling work and switching a sync
 * engine to a new user. The fields are plain Objects, so each caller must pair every kind with the
 * target and argument types its case casts to, or run fails with a ClassCastException. Some cases
 * post further instances to the main looper, such as case 16 posting case 18.
 */
package app.adapter;

import app.dispatch.StreamState;
import app.dispatch.SurfaceConsumer;

import app.db.query.LockedRunnable;

import app.ads.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.fragment.MainFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import app.ui.actions.PinLockFragment;
import app.ui.actions.MainFragmentAction;
import app.ui.actions.PopupSetupLambda;
import app.ui.actions.ResolutionSheetLambda;
import app.ui.actions.BrowserFragment;
import app.ui.actions.HomeFragment;
import app.ui.actions.PrivateMediaFragment;
import app.ads.AdHelper;
import app.ads.ActivityAdCallback;
import app.binding.ItemBinding;
import app.binding.MediaDetailBinding;
import app.binding.PinSetupBinding;
import app.binding.BrowserBinding;
import app.batch.ui.BatchDownloadSheet;
import app.zenvolio.callbacks.ExecutorTask;
import app.zenvolio.callbacks.MediaScanner;
import app.download.ui.VideoGridAdapter;
import app.webview.compat.TypedDelegate;
import app.ui.dialogs.DialogTask;
import statussaver.ui.ActionHandler;
import ads.AppOpenAdManager;
import app.tasks.ActionRunnable;
import app.registry.RequestHolder;
import app.registry.ReferenceRegistry;
import app.video.SurfaceHolderState;
import app.store.KeyValueStore;
import app.scanner.ScannerState;
import app.scanner.ScanResultHolder;
import app.scanner.FrameData;
import app.scanner.PreviewFrame;
import app.barcode.ScanResult;
import app.barcode.ResultMetadataType;
import app.binding.MainBinding;
import app.listeners.ListenerDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.binding.CreatorItemBinding;
import app.crash.ReportQueue;
import app.priority.Priority;
import app.runtime.TransportContext;
import app.runtime.TransportRuntime;
import app.perf.TraceMetric;
import app.perf.TraceMetricBuilder;
import app.perf.ApplicationProcessState;
import app.lifecycle.ActivityLifecycleListener;
import app.activity.BaseActivity;
import app.pending.PendingAction;
import app.queue.QueuedTask;
import app.work.WorkProcessor;
import app.work.WorkerWrapper;
import app.work.model.WorkId;
import app.work.futures.BaseFuture;
import app.work.futures.ResultFuture;
import app.work.futures.CancelledState;
import app.client.FirestoreClient;
import app.auth.User;
import app.errors.ErrorCode;
import app.errors.FirestoreException;
import app.local.LocalStore;
import app.local.LocalStoreTask;
import app.local.Persistence;
import app.collection.SortedKeySet;
import app.model.DocumentKey;
import app.mutation.MutationBatch;
import app.mutation.Mutation;
import app.remote.OnlineStateTracker;
import app.remote.WriteStream;
import app.remote.WatchStream;
import androidx.transition.Transition;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

/**
 * Runs one of several small tasks, selected by {@code kind}, on the given target and argument.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case that run executes. Any value outside 0 to 28, negative ones included, falls
     * to the default case, which treats target as a pin setup binding and argument as a pin lock
     * fragment.
     */
    public final int kind;
    /**
     * The object the chosen case acts on. Its required type depends only on kind and is checked
     * only by the cast inside run.
     */
    public final Object target;
    /**
     * The second input, which is a value, callback, latch, list, Boolean or fragment depending on
     * kind. Several cases unbox or dereference it with no null check.
     */
    public final Object argument;

    /**
     * Stores the three values without validation, so a mismatched kind and type is only detected
     * when run executes.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Case 0 does nothing when the clear action holds no request holder. Otherwise it
                // writes through the holder's delegate and then posts a dialog task.
                RequestHolder holder = (RequestHolder) ((ClearAction) target).requestHolder;
                if (holder == null) {
                    break;
                }
                TypedDelegate delegate = (TypedDelegate) holder.delegate;
                // Writes the new value under "add" before removing "encryptedPid", and only then
                // posts DialogTask kind 4 to the app's main handler, so the dialog task runs after
                // both store changes.
                delegate.putValue("add", ((AddRequest) argument).value);
                delegate.removeKey("encryptedPid");
                App.mainHandler.post(new DialogTask(4));
                break;
            case 1:
                final SurfaceHolderState surfaceState = (SurfaceHolderState) target;
                // The previous texture and surface are captured before the fields are overwritten
                // so they can be released at the end. Both are null on the first swap.
                SurfaceTexture oldTexture = surfaceState.surfaceTexture;
                Surface oldSurface = surfaceState.surface;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                Surface surface = new Surface(surfaceTexture);
                surfaceState.surfaceTexture = surfaceTexture;
                surfaceState.surface = surface;
                // Every consumer is given the new surface before the old pair is released, so none
                // is left holding a released surface. Iterating a CopyOnWriteArrayList walks a
                // snapshot, so consumers added concurrently do not disturb the loop.
                for (SurfaceConsumer consumer : (CopyOnWriteArrayList<SurfaceConsumer>) surfaceState.consumers) {
                    consumer.output.setSurface(surface);
                }
                // Release happens only after the swap and the consumer update. Releasing earlier
                // would leave consumers briefly bound to a dead surface.
                if (oldTexture != null) oldTexture.release();
                if (oldSurface != null) oldSurface.release();
                break;
            case 2:
                KeyValueStore keyValueStore = (KeyValueStore) target;
                String key = (String) argument;
                Boolean disabled = Boolean.FALSE;
                // Case 2 stores Boolean.FALSE under the key passed as the argument. A null or
                // non-String argument fails at the cast above.
                keyValueStore.set(key, disabled);
                break;
            case 3:
                TypedDelegate scannerDelegate = (TypedDelegate) target;
                final ScannerState scanner = (ScannerState) scannerDelegate.target;
                ScanResultHolder scanResultHolder = (ScanResultHolder) argument;
                String imagePath = null;
                // The frame is rendered to an image only when the scanner's saveBarcodeImage flag
                // is set. Otherwise imagePath stays null and the result intent carries no image
                // path extra.
                if (scanner.saveBarcodeImage) {
                    PreviewFrame frame = scanResultHolder.frame;
                    FrameData frameData = frame.data;
                    // The rectangle covers the whole frame, so the full YUV frame is compressed to
                    // JPEG at quality 90 and then decoded back into a bitmap.
                    Rect rect = new Rect(0, 0, frameData.width, frameData.height);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    new YuvImage(frameData.bytes,
                            frame.format, frameData.width, frameData.height, null).compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension when decoding. For example, a
                    // 1280x720 frame decodes to 640x360, a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = frame.rotation;
                    // A rotation of 0 keeps the decoded bitmap as is. Any other value builds a
                    // rotated copy, so 90 degrees turns 640x360 into 360x640.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0,
                                decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, false);
                    }
                    // Writes the bitmap as JPEG at quality 100 to a new temporary file in the
                    // activity's cache directory. An IOException is only logged and leaves
                    // imagePath null, so the scan result is still delivered without the image.
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", scanner.activity.getCacheDir());
                        FileOutputStream outputStream = new FileOutputStream(tempFile);
                        decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("j", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                // The result intent always carries the decoded text and the format name. The raw
                // bytes, metadata and image path are added below only when they are present.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", scanResultHolder.result.text);
                intent.putExtra("SCAN_RESULT_FORMAT", scanResultHolder.result.format.toString());
                ScanResult scanResult = scanResultHolder.result;
                byte[] rawBytes = scanResult.rawBytes;
                // Raw bytes are attached only when the array is non-null and non-empty, so an
                // empty array produces no SCAN_RESULT_BYTES extra.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = scanResult.metadata;
                // The metadata map may be null. Each key is then checked on its own, and absent or
                // null entries simply add no extra.
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION",
                                metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    Number number = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable<byte[]> iterable = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int i = 0;
                        // Segments are numbered from 0 in iteration order, so three segments
                        // become SCAN_RESULT_BYTE_SEGMENTS_0, _1 and _2.
                        for (byte[] segment : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, segment);
                            i++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result is set on the activity before closeAndExit runs, so the intent is
                // attached before the scanner closes.
                scanner.activity.setResult(-1, intent);
                scanner.closeAndExit();
                break;
            case 4:
                MainBinding mainBinding = (MainBinding) target;
                ((ListenerDispatcher) mainBinding.dispatcher).dispatch((String) mainBinding.key, (List<Object>) argument);
                break;
            case 5:
                ((Function1) target).invoke(argument);
                break;
            case 6:
                Runnable runnable = (Runnable) argument;
                LockedRunnable lockedRunnable = (LockedRunnable) target;
                // The finally block releases the lock even if the runnable throws. The exception
                // still propagates out of run after the release.
                try {
                    runnable.run();
                } finally {
                    lockedRunnable.release();
                }
                break;
            case 7:
                androidx.lifecycle.g_2 dispatchQueue = (androidx.lifecycle.g_2) target;
                Runnable queuedRunnable = (Runnable) argument;
                // When the offer is refused, an IllegalStateException is thrown and a() is not
                // called, so a() runs only after a successful enqueue.
                if (!dispatchQueue.d.offer(queuedRunnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                dispatchQueue.a();
                break;
            case 8:
                ReportQueue reportQueue = (ReportQueue) target;
                // The try covers the whole upload, so any exception is swallowed. The countdown
                // after it always runs, so a thread waiting on the CountDownLatch is released
                // whether the upload succeeded or not.
                try {
                    CreatorItemBinding transport = reportQueue.transport;
                    Priority priority = Priority.HIGHEST;
                    // Builds a copy of the transport's context at HIGHEST priority and asks the
                    // runtime's uploader to upload with it, passing 1 as the second argument.
                    TransportContext transportContext = ((TransportContext) transport.transportContext).withPriority(priority);
                    TransportRuntime.getInstance().uploader.upload(transportContext, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) argument).countDown();
                break;
            case 9:
                ItemBinding sheetBinding = ((BatchDownloadSheet) target).binding;
                // Both the sheet binding and its recycler view may be null. In either case no
                // scroll happens.
                if (sheetBinding != null) {
                    RecyclerView recyclerView = (RecyclerView) sheetBinding.recyclerView;
                    if (recyclerView != null) {
                        // Scrolls to the second-to-last index of the argument list. With 10 items,
                        // that is position 8.
                        recyclerView.scrollToPosition(((ArrayList<Object>) argument).size() - 2);
                    }
                }
                break;
            case 10:
                com.google.android.material.datepicker.h_2 formatWatcher = (com.google.android.material.datepicker.h_2) target;
                TextInputLayout textInputLayout = formatWatcher.t;
                Context context =
                        textInputLayout.getContext();
                // All three message templates come from the input layout's context, so they follow
                // that view's resources and locale.
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_use);
                String string3 = context.getString(R.string.mtrl_picker_invalid_format_example);
                // Spaces in the format hint are replaced with character 160 before the hint is
                // inserted into the second template. The example string below gets the same
                // replacement.
                String formatHint = ((String) argument).replace(' ', (char) 160);
                long timeInMillis = com.google.android.material.datepicker.I_2.f().getTimeInMillis();
                Date date = new Date(timeInMillis);
                // The example is a Date built from the milliseconds of the returned calendar value
                // and formatted through the watcher's v.
                String example = formatWatcher.v.format(date).replace(' ', (char) 160);

                // The error has three lines: the invalid-format message, the hint inserted into
                // the second template, and the example inserted into the third. The watcher's a()
                // is called after the error is set.
                textInputLayout.setError(string + "\n" + String.format(string2, formatHint) + "\n" + String.format(string3, example));
                formatWatcher.a();
                break;
            case 11:
                ((com.google.firebase.messaging.i) target).a((Intent) argument);
                break;
            case 12:
                TaskCompletionSource completionSource = (TaskCompletionSource) argument;
                com.google.firebase.messaging.m_2 messagingTask = (com.google.firebase.messaging.m_2) target;
                try {
                    // The completion source receives whatever a() returns. Any Exception from a()
                    // becomes the task's failure instead, so listeners on the task always get an
                    // outcome.
                    completionSource.setResult(messagingTask.a());
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                break;
            case 13:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // The builder is built into a metric first, then passed on together with the
                // FOREGROUND_BACKGROUND state.
                TraceMetric traceMetric = (TraceMetric) ((TraceMetricBuilder) argument).build();
                appStartTrace.u.c(traceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND);
                break;
            case 14:
                ReferenceRegistry registry = (ReferenceRegistry) target;
                Object listener = argument;
                // A null listener is rejected before the lock is taken.
                Preconditions.checkNotNull(listener);
                // All three removals happen under one lock, so code synchronizing on the same
                // object never sees the listener removed from only some of the map, the queue and
                // the lifecycle listener.
                synchronized (((com.google.firebase.storage.c_2) registry.task).a) {
                    ((HashMap) registry.handlerMap).remove(listener);
                    ((ConcurrentLinkedQueue) registry.listenerQueue).remove(listener);
                    ActivityLifecycleListener.instance.removeCookie(listener);
                }
                break;
            case 15:
                BaseActivity componentActivity = (BaseActivity) target;
                PendingAction pendingAction = (PendingAction) argument;
                // Wraps the pending action as QueuedTask kind 2 together with the activity and
                // enqueues it. The return has the same effect as a break, because nothing follows
                // the switch.
                QueuedTask queuedTask = new QueuedTask(2, pendingAction, componentActivity);
                componentActivity.taskQueue.enqueue(queuedTask);
                return;

            case 16:
                // Saves the picture as PNG under Downloads and reports the outcome on the main thread.
                Bitmap bitmap = (Bitmap) target;
                // The target folder is fixed under the public Downloads directory and is created
                // if it is missing. Saving proceeds only if the path is a directory afterwards.
                // Otherwise ExecutorTask kind 2 is posted to the main thread.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AllVideoDownloaderExample/DPCreator");
                if (!file.exists()) {
                    file.mkdirs();
                }
                ActivityDpEditor activityDpEditor = (ActivityDpEditor) argument;
                if (file.isDirectory()) {
                    // The file name is the current time in milliseconds plus .png, such as
                    // 123456789.png, so each save within a distinct millisecond gets a distinct
                    // file.
                    File imageFile = new File(file + "/" + System.currentTimeMillis() + ".png");
                    if (imageFile.getParentFile() != null) {
                        imageFile.getParentFile().mkdirs();
                    }
                    // On an IOException, ExecutorTask kind 1 is posted to the main thread and the
                    // break skips both the media scan and the success post below.
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile.getPath());
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        new Handler(Looper.getMainLooper()).post(new ExecutorTask(activityDpEditor, 1));
                        e.printStackTrace();
                        break;
                    }
                    // On success a MediaScanner is created for the new file. Case 18 is then
                    // posted with the file's path, so its UI changes run on the main looper.
                    new MediaScanner(activityDpEditor, imageFile);
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(18, activityDpEditor, imageFile.getPath()));
                } else {
                    new Handler(Looper.getMainLooper()).post(new ExecutorTask(activityDpEditor, 2));
                }
                break;
            case 17:
                // Case 17 shows the exception's message as a toast on the editor activity.
                Toast.makeText((ActivityDpEditor) target, ((Exception) argument).getMessage(), 0).show();
                break;
            case 18:
                ActivityDpEditor dpEditor = (ActivityDpEditor) target;
                MediaDetailBinding mediaDetailBinding = dpEditor.binding;
                // Each read of the binding is null-checked separately. One read stops the progress
                // animation and the other hides the loading overlay.
                if (mediaDetailBinding != null) {
                    mediaDetailBinding.progressIndicator.cancelAnimation();
                }
                MediaDetailBinding mediaDetailBinding2 = dpEditor.binding;
                if (mediaDetailBinding2 != null) {
                    mediaDetailBinding2.loadingOverlay.setVisibility(View.GONE);
                }
                // With ads enabled, the follow-up action kind 17 runs at once if no interstitial
                // is loaded. Otherwise the ad is shown, the app-open manager is flagged as
                // showing, and the action is passed to ActivityAdCallback instead of running here.
                if (ActivitySplash.adsConfig.getEnableAds()) {
                    ActionRunnable afterAdAction = new ActionRunnable(17, dpEditor, (String) argument);
                    InterstitialAd interstitialAd = AdHelper.interstitialAd;
                    if (interstitialAd == null) {
                        afterAdAction.execute();
                        return;
                    }
                    interstitialAd.show(dpEditor);
                    AppOpenAdManager appOpenAdManager = MyApp.appManager;
                    if (appOpenAdManager != null) {
                        appOpenAdManager.isAdShowing = true;
                    }
                    // The interstitial field is read again after show, and the callback is
                    // attached only if that read is non-null.
                    InterstitialAd interstitialAd2 = AdHelper.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.setFullScreenContentCallback(new ActivityAdCallback(afterAdAction, dpEditor, 1));
                        return;
                    }
                    return;
                }
                // With ads disabled, the same kind 17 action runs immediately with the saved path.
                ActionRunnable noAdAction = new ActionRunnable(17, dpEditor, (String) argument);
                noAdAction.execute();
                break;
            case 19:
                ((WorkProcessor) target).onExecuted((WorkId) argument, false);
                break;
            case 20:
                WorkerWrapper workerWrapper = (WorkerWrapper) target;
                BaseFuture future = (ResultFuture) argument;
                Object resultState = workerWrapper.workerResult.state;
                // The future is cancelled, with the interrupt flag set to true, only when the
                // worker's result state is a CancelledState. Any other state leaves the future
                // untouched.
                if (resultState instanceof CancelledState) {
                    future.cancel(true);
                }
                break;
            case 21:
                // Switches the sync engine to the new user and restarts the remote streams.
                FirestoreClient firestoreClient = (FirestoreClient) target;
                com.bumptech.glide.d_2.N(firestoreClient.syncEngine != null, "SyncEngine not yet initialized");
                User user = (User) argument;
                Object[] logArgs = new Object[1];
                logArgs[0] = user.uid;
                com.google.android.play.core.appupdate.b_2.m(1, "FirestoreClient", "Credential changed. Current user: %s", logArgs);
                ItemBinding syncEngine = firestoreClient.syncEngine;
                // Equality is tested before currentUser is overwritten. When the user is the same,
                // only the reference changes and the local reset is skipped, but the stream
                // restart below still runs.
                boolean sameUser = ((User) syncEngine.currentUser).equals(user);
                syncEngine.currentUser = user;
                if (!sameUser) {
                    HashMap pendingCallbacks = (HashMap) syncEngine.pendingWritesCallbacks;
                    // Every pending waitForPendingWrites task in every list fails with CANCELLED,
                    // and then the map is cleared, so no old-user waiter is left hanging.
                    for (Object entry : pendingCallbacks.entrySet()) {
                        for (TaskCompletionSource pendingTask : (List<TaskCompletionSource>) ((Map.Entry) entry).getValue()) {
                            ErrorCode cancelled = ErrorCode.CANCELLED;
                            pendingTask.setException(new FirestoreException("'waitForPendingWrites' task is cancelled due to User change.", cancelled));
                        }
                    }
                    pendingCallbacks.clear();
                    LocalStore localStore = (LocalStore) syncEngine.localStore;
                    // The old user's batches are read before switchUser. That way the changed keys
                    // include the documents touched by both users' queued mutations.
                    List oldBatches = localStore.mutationQueue.getAllMutationBatches();
                    localStore.switchUser(user);
                    LocalStoreTask startIndexTask = new LocalStoreTask(localStore, 0);
                    Persistence persistence = localStore.persistence;
                    // The index manager transaction starts before the mutation queue transaction.
                    // The second batch list is read only after both transactions have run.
                    persistence.runTransaction("Start IndexManager", startIndexTask);
                    persistence.runTransaction("Start MutationQueue", new LocalStoreTask(localStore, 1));
                    List batchLists = Arrays.asList(oldBatches, localStore.mutationQueue.getAllMutationBatches());
                    // Starts from the empty key set and reassigns it after each insert. A key
                    // touched by a batch of both users, or by two batches, is inserted again
                    // rather than skipped.
                    SortedKeySet changedKeys = DocumentKey.EMPTY_KEY_SET;
                    Iterator listIterator = batchLists.iterator();
                    while (listIterator.hasNext()) {
                        Iterator batchIterator = ((List) listIterator.next()).iterator();
                        while (batchIterator.hasNext()) {
                            Iterator mutationIterator = ((List) ((MutationBatch) batchIterator.next()).mutations).iterator();
                            while (mutationIterator.hasNext()) {
                                changedKeys = changedKeys.insert(((Mutation) mutationIterator.next()).key);
                            }
                        }
                    }
                    // The local documents for every collected key are re-emitted as new snapshots,
                    // so views reflect the new user's pending writes.
                    syncEngine.emitNewSnapshots(localStore.localDocuments.getDocuments(changedKeys), null);
                }
                StreamState remoteStore = (StreamState) syncEngine.remoteStore;
                // Streams are restarted only when the network is enabled. The flag is cleared, the
                // network is disabled, the online state is set to 1, both streams are stopped, and
                // then the network is re-enabled.
                if (remoteStore.networkEnabled) {
                    com.google.android.play.core.appupdate.b_2.m(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.networkEnabled = false;
                    remoteStore.disableNetwork();
                    ((OnlineStateTracker) remoteStore.onlineStateTracker).updateState(1);
                    ((WriteStream) remoteStore.writeStream).stop();
                    ((WatchStream) remoteStore.watchStream).stop();
                    remoteStore.enableNetwork();
                }
                break;
            case 22:
                androidx.fragment.app.FragmentActivity hostActivity = (androidx.fragment.app.FragmentActivity) target;
                // Only a MainActivity host is handled. Any other activity type makes case 22 do
                // nothing.
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    PrivateMediaFragment fragment = (PrivateMediaFragment) argument;
                    FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The removal is committed and the back stack popped only when the back stack
                    // has entries. commitAllowingStateLoss lets the commit proceed even after the
                    // activity's state has been saved.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        transaction.remove(fragment);
                        transaction.commitAllowingStateLoss();
                        fragmentManager.popBackStack();
                    }
                    break;
                }
                break;
            case 23:
                // Runs the action only while the fragment is attached and its activity is alive
                ActionHandler completedAction = new ActionHandler((List<Object>) argument, 12);
                CompletedFragment completedFragment = (CompletedFragment) target;
                Activity activity = completedFragment.getActivity();
                // Any exception thrown by the action is printed and swallowed, so a failure inside
                // it never escapes run.
                if (activity != null && completedFragment.isAdded() && !completedFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            completedAction.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 24:
                CompletedFragment selectionFragment = (CompletedFragment) target;
                // The Boolean is unboxed here, before the adapter is read.
                boolean selectionMode = (Boolean) argument;
                VideoGridAdapter videoGridAdapter = selectionFragment.adapter;
                // Ticks or clears every row (false when selection ends). The argument must be a
                // non-null Boolean, because unboxing null throws.
                videoGridAdapter.setAllChecked(selectionMode);
                break;
            case 25:
                BrowserFragment browserFragment = (BrowserFragment) argument;
                BrowserBinding browserBinding = browserFragment.binding;
                // When the browser binding is null, the edit popup receives null in place of the
                // search bar's input field.
                AppUtils.showEditPopup(
                        (Activity) target,
                        browserBinding != null ? (AppCompatEditText) browserBinding.searchBar.input : null,
                        new PopupSetupLambda(browserFragment, (Activity) target)
                );
                break;
            case 26:
                ((HomeFragment) target).openLink((String) ((ObjectRef) argument).element);
                break;
            case 27:
                // Runs the action only while the fragment is attached and its activity is alive
                MainFragmentAction viewAction = new MainFragmentAction((View) argument, (MainFragment) target, 1);
                Activity fragmentActivity = ((MainFragment) target).getActivity();
                // Same guard as case 23: the fragment must be added and not detached, and its
                // activity must be neither finishing nor destroyed.
                if (fragmentActivity != null && ((MainFragment) target).isAdded() && !((MainFragment) target).isDetached()) {
                    try {
                        if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                            viewAction.invoke(fragmentActivity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 28:
                // Runs the action only while the fragment is attached and its activity is alive
                ResolutionSheetLambda resolutionAction = new ResolutionSheetLambda((String) argument, (MainFragment) target);
                MainFragment mainFragment = ((MainFragment) target);
                Activity ownerActivity = mainFragment.getActivity();
                // The sheet lambda is created before the checks, but it is invoked only when the
                // fragment and activity pass the same liveness guard.
                if (ownerActivity != null && mainFragment.isAdded() && !mainFragment.isDetached()) {
                    try {
                        if (!ownerActivity.isFinishing() && !ownerActivity.isDestroyed()) {
                            resolutionAction.invoke(ownerActivity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                PinSetupBinding pinBinding = (PinSetupBinding) target;
                TextView titleView = pinBinding.titleText;
                PinLockFragment pinFragment = (PinLockFragment) argument;
                // Both the title text and the toolbar title are set from the fragment's string
                // resources before the transition begins.
                titleView.setText(pinFragment.getString(2132017336));
                String title = pinFragment.getString(2132017576);
                pinBinding.toolbar.setTitle(title);
                // The slide lasts 300 ms and targets only the content view, so other children of
                // the container change without the slide.
                Transition transition = new Slide(80);
                transition.setDuration(300L);
                View contentView = pinBinding.contentView;
                transition.addTarget(contentView);
                TransitionManager.beginDelayedTransition((android.view.ViewGroup) pinBinding.container, transition);
                // The view becomes visible only after the 300 ms transition has
                // been started on the container.
                contentView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
