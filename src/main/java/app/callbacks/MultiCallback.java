/*
 * Bundles unrelated callback roles into one class. Each interface method casts target to the type
 * its role needs and works on it, and kind picks a branch in the methods that serve several roles:
 * accept, apply(Object) and onActivityResult. The roles cover consent and messaging-token results,
 * permission and activity results, jsoup text collection, download progress and FFmpeg completion,
 * subtitle cue handling, sample-time conversion, and building a query client or encoding session
 * events. They also cover an index backfill that reads documents and overlays through SQL and
 * writes new index offsets. Calls share no state beyond what the target object holds.
 */
package app.callbacks;

import androidx.activity.result.ActivityResultCallback;

import android.app.Activity;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatTextView;

import auth.AuthUser;
import auth.TokenProvider;

import app.binding.ActivityPreviewBinding;

import client.ClientComponents;
import client.QueryClient;

import com.arthenica.ffmpegkit.ReturnCode;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbi;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageRegistrar;

import statussaver.ui.ActionHandler;

import components.InstanceFactory;

import config.ClientConfig;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

import coroutines.CoroutineBuilders;

import deferred.ProviderHandler;
import deferred.ValueProvider;

import downloader.ProgressData;
import downloader.ProgressListener;

import encoding.CueEncoder;

import extractor.StreamMetadata;
import extractor.TimestampConverter;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

import firestoreutil.ChangeListener;
import firestoreutil.Mapper;
import firestoreutil.Randoms;
import firestoreutil.TaskQueue;
import firestoreutil.WorkQueue;

import app.batch.ui.DownloadBottomSheet;
import fragments.DownloadSheetAction;
import androidx.fragment.app.DialogFragment;

import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.ShowWhatsappData;

import org.jsoup.select.NodeVisitor;

import immutable.SortedDocMap;

import index.BackfillTask;
import index.IndexScheduler;
import index.LocalViewResult;
import index.OverlayRowProcessor;
import index.SqlIndexManager;
import index.SqlPersistence;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import loaders.ValueSupplier;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import mediautil.MathUtil;
import mediautil.ValueConsumer;

import model.CollectionPath;
import model.DatabaseName;
import model.DocKey;
import model.IndexDefinition;
import model.IndexOffset;
import model.IndexState;
import model.MutableDoc;
import model.SnapshotTime;

import mutation.Change;
import mutation.Overlay;
import mutation.PatchChange;

import ordering.KeyComparator;

import app.download.ui.ConstraintPanelHolder;

import paths.PathEncoder;

import app.ads.ResultCallback;

import sampling.CuesReceiver;

import sessions.EventLogger;
import sessions.SessionEvent;
import sessions.SessionEvents;

import shared.DataAccess;
import app.binding.TabbedHomeBinding;

import sorting.EntryComparator;

import subtitles.EncodedSample;
import subtitles.SubtitleWriter;
import subtitles.TimedCues;

import text.TextCharsets;

import transport.EventTransformer;

import app.ads.AppUtils;

import app.ui.actions.PeriodicRefreshTask;
import kotlin.jvm.functions.Function2;
import app.ui.actions.WhatsappStatusFragment;

public final class MultiCallback
        implements OnConsentInfoUpdateSuccessListener,
        ValueSupplier,
        ActivityResultCallback,
        NodeVisitor,
        ProgressListener,
        TimestampConverter,
        EventTransformer,
        ResultCallback,
        FFmpegSessionCompleteCallback,
        Continuation,
        InstanceFactory,
        ProviderHandler,
        ValueConsumer,
        Mapper
{
    // Selects which of the callback roles below this instance serves.
    public final int kind;
    /**
     * Object that every method casts to its role's type. If a method is called on an instance
     * whose target does not match that role, the cast fails with ClassCastException.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handle(ValueProvider provider)
    {
        final TokenProvider tokenProvider = (TokenProvider) this.target;
        synchronized (tokenProvider) {
            if (provider.get() != null) {
                throw new ClassCastException();
            }
            synchronized (tokenProvider) {
                ChangeListener listener = tokenProvider.listener;
                if (listener != null) {
                    synchronized (tokenProvider) {
                    }
                    listener.onValue(AuthUser.EMPTY);
                }
            }
            throw null;
        }
    }

    @Override
    public void accept(Object o1)
    {
        // Any kind but 16 only forwards the cues to the target CuesReceiver.
        int kind = this.kind;
        TimedCues timedCues = (TimedCues) o1;
        switch (kind) {
            default:
                ((CuesReceiver) this.target).onCues(timedCues);
                return;
            case 16:
                // For kind 16 the cues are encoded with their duration into a sample stamped with
                // the cue start time. The sample always goes into the writer's samples list,
                // whether or not it is written now.
                SubtitleWriter subtitleWriter = (SubtitleWriter) this.target;
                subtitleWriter.getClass();
                long startTimeUs = timedCues.startTimeUs;
                EncodedSample encodedSample = new EncodedSample(
                        startTimeUs,
                        CueEncoder.encode(timedCues.cues, timedCues.durationUs)
                );
                subtitleWriter.samples.add(encodedSample);
                long pendingWindowStartUs = subtitleWriter.pendingStartUs;
                // A sample that starts before a set pendingStartUs is only stored; any other
                // sample is written at once. Example: with pendingStartUs 5000000, a cue at
                // 2000000 is kept but not written, while one at 6000000 is written. When
                // pendingStartUs equals -9223372036854775807, the check is skipped and every
                // sample is written.
                if (
                        pendingWindowStartUs != -9223372036854775807L
                        && startTimeUs < pendingWindowStartUs
                ) {
                    return;
                }
                subtitleWriter.writeSample(encodedSample);
                return;
        }
    }

    @Override
    public Object apply(Object p0) {

        Object obj;
        // Any kind but 6 builds a QueryClient for the target FirebaseFirestore that runs on the
        // given WorkQueue; kind 6 turns a SessionEvent into bytes.
        switch (kind) {
            default: {
                FirebaseFirestore firestore = (FirebaseFirestore) this.target;
                WorkQueue workQueue = (WorkQueue) p0;
                QueryClient queryClient;
                // The database name, the persistence key and the other fields are read, and the
                // client is built, while the monitor of firestore.j is held. The client is
                // returned after the lock is released.
                synchronized (firestore.j) {
                    DatabaseName databaseName = firestore.c;
                    String persistenceKey = firestore.d;
                    firestore.i.getClass();
                    firestore.i.getClass();
                    ClientConfig clientConfig = new ClientConfig(19, databaseName, persistenceKey, false);
                    queryClient = new QueryClient(
                            firestore.b,
                            clientConfig,
                            firestore.e,
                            firestore.f,
                            workQueue,
                            firestore.k,
                            (ClientComponents) firestore.a.apply(firestore.i)
                    );
                }
                obj = queryClient;
                break;
            }
            case 6: {
                SessionEvent sessionEvent = (SessionEvent) p0;
                ((EventLogger) this.target).getClass();
                // The event is encoded to a string first. The debug log always names
                // SESSION_START, whatever the event holds, and the string's bytes in
                // TextCharsets.DEFAULT are the return value.
                String str = SessionEvents.ENCODER.encode(sessionEvent);
                Intrinsics.checkNotNullExpressionValue(str, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
                byte[] bytes = str.getBytes(TextCharsets.DEFAULT);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                obj = bytes;
                break;
            }
        }
        return obj;
    }

    @Override
    public void onActivityResult(Object p0) {
        Object target = this.target;
        switch (kind) {
            default: {
                // Default kind: the map holds the results of a multiple-permission request, keyed
                // by permission name.
                Map<String, Boolean> map = (Map) p0;
                Intrinsics.checkNotNullParameter(map, "results");

                Object readResult = map.get("android.permission.READ_EXTERNAL_STORAGE");
                boolean readGranted = Intrinsics.areEqual(readResult, Boolean.TRUE);
                boolean canShowDialog = false;
                boolean allGranted;
                // Both read and write storage must map to TRUE. A missing key gives null, which
                // counts as denied, and write is not looked up once read has failed.
                if (readGranted) {
                    allGranted = (Intrinsics.areEqual(map.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE) ? Boolean.TRUE : Boolean.FALSE).booleanValue();
                } else {
                    allGranted = false;
                }
                WhatsappStatusFragment whatsappStatusFragment = (WhatsappStatusFragment) target;
                if (allGranted) {
                    // When both are granted, a PeriodicRefreshTask for the fragment runs in the
                    // fragment's lifecycle scope, so it is cancelled along with that lifecycle.
                    CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(whatsappStatusFragment), null, (Function2) (s, c) -> new PeriodicRefreshTask(whatsappStatusFragment).run((kotlin.coroutines.Continuation) c), 3);
                } else {
                    WhatsappStatusFragment fragment = (WhatsappStatusFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    Activity activity = fragment.getActivity();
                    // The permission dialog is shown only while the fragment is added and not
                    // detached, and its activity is neither finishing nor destroyed. Any exception
                    // while showing it is printed and swallowed.
                    if (activity != null
                            && fragment.isAdded()
                            && !fragment.isDetached()) {
                        canShowDialog = true;
                    }
                    if (canShowDialog) {
                        try {
                            if (!activity.isFinishing()) {
                                if (!activity.isDestroyed()) {
                                    AppUtils.showPermissionDialog(
                                            activity,
                                            new ActionHandler(fragment, 13)
                                    );
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 2: {
                int default_POSITION = ShowWhatsappData.DEFAULT_POSITION;
                ActivityResult activityResult = (ActivityResult) p0;
                Intrinsics.checkNotNullParameter(activityResult, "result");

                int resultCode = activityResult.getResultCode();
                // Kind 2 acts only on RESULT_OK (-1) and on API level 30 or higher; other results
                // leave the list as it is.
                if (resultCode == -1
                        && Build.VERSION.SDK_INT >= 30) {
                    ShowWhatsappData showWhatsappData = (ShowWhatsappData) target;

                    TabbedHomeBinding myActivityBinding = showWhatsappData.binding;
                    // Without a binding, the first page, index 0, is treated as current.
                    int currentItem = myActivityBinding != null ? myActivityBinding.pager.getCurrentItem() : 0;
                    // The bounds check keeps a stale pager position from removing past the end;
                    // for example, position 3 with 3 paths does nothing.
                    if (!showWhatsappData.mediaPaths.isEmpty()
                            && currentItem < showWhatsappData.mediaPaths.size()) {
                        // The path is read before removal, so the File refers to the item being
                        // dropped.
                        File file = new File((String) showWhatsappData.mediaPaths.get(currentItem));
                        showWhatsappData.mediaPaths.remove(currentItem);

                        androidx.viewpager.widget.PagerAdapter adapter = showWhatsappData.showAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            // The ScanAndNotifyRunnable for that file runs on the main thread 100
                            // ms after the adapter refresh. A missing adapter throws
                            // UninitializedPropertyAccessException instead, after the path has
                            // already been removed.
                            new Handler(Looper.getMainLooper()).postDelayed(new ScanAndNotifyRunnable(showWhatsappData, file, 0), 100L);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("showAdapter");
                            throw null;
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onProgress(final ProgressData progressData)
    {
        Intrinsics.checkNotNullParameter(progressData, "progress");
        ConstraintPanelHolder panelHolder =
                (ConstraintPanelHolder) this.target;
        // Integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25. totalBytes must be nonzero,
        // or the long division throws ArithmeticException.
        long s = (progressData.currentBytes * 100L) / progressData.totalBytes;
        AppCompatTextView tv = (AppCompatTextView) panelHolder.binding.progressText;
        // The number is shown bare, with no percent sign.
        tv.setText(""+s);
    }

    @Override
    public Object create(ActivityPreviewBinding p0)
    {
        return StorageRegistrar.a((StorageRegistrar) this.target, p0);
    }

    @Override
    public void apply(FFmpegSession p0)
    {
        DownloadBottomSheet downloadBottomSheet;
        ReturnCode r = p0.getReturnCode();
        DownloadBottomSheet downloadBottomSheet1
                = (DownloadBottomSheet) this.target;
        // ReturnCode 0 is FFmpegKit's success value and 255 its cancel value. Each outcome posts a
        // DownloadSheetAction with its own code to the UI thread, and a null return code takes the
        // last branch.
        if (r != null) {
            if (r.getValue() == 0) {
                downloadBottomSheet1.requireActivity().runOnUiThread(new DownloadSheetAction(downloadBottomSheet1, 2));
                return;
            }
        }
        if (r != null && r.getValue() == 255) {
            downloadBottomSheet = (DownloadBottomSheet) this.target;
            downloadBottomSheet.requireActivity().runOnUiThread(new DownloadSheetAction(downloadBottomSheet, 3));
        } else {
            downloadBottomSheet = (DownloadBottomSheet) this.target;
            downloadBottomSheet.requireActivity().runOnUiThread(new DownloadSheetAction(downloadBottomSheet, 4));
        }
    }

    @Override
    public long toTargetTime(long p0) {
        StreamMetadata o = (StreamMetadata) this.target;
        // Converts microseconds to a sample index. For example, 1500000 us at 44100 Hz gives
        // 1500000 * 44100 / 1000000 = 66150, and the result is then clamped to 0..totalSamples -
        // 1, so times past the end map to the last sample.
        long l = (p0 * o.sampleRate) / 1000000L;
        return MathUtil.clamp(l, 0L, o.totalSamples - 1);
    }

    // Backfills index entries collection by collection until the document budget is used up.
    @Override
    public Object get()
    {
        final BackfillTask backfillTask = (BackfillTask) this.target;
        IndexScheduler scheduler = backfillTask.scheduler;
        SqlIndexManager indexManager = scheduler.store.indexManager;

        HashSet hashSet = new HashSet<>();

        int remaining;
        // remaining is the document budget left; maxDocuments is kept so the return value is the
        // number of documents processed.
        int maxDocuments = remaining = backfillTask.maxDocuments;
        while (true) {
            // The loop ends when the budget is spent, no index is queued, or the queued index's
            // collection group was already handled in this call. hashSet stops a group from being
            // handled twice even if it is still at the head of the queue.
            if (remaining > 0) {
                com.bumptech.glide.d_2.N(indexManager.started, "IndexManager not started");
                IndexDefinition nextIndex = (IndexDefinition) indexManager.queue.peek();
                String collectionGroup = nextIndex != null ? nextIndex.collectionGroup : null;
                if (collectionGroup != null && !hashSet.contains(collectionGroup)) {
                    com.google.android.play.core.appupdate.b_2.m(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
                    SqlIndexManager collectionIndexManager = scheduler.store.indexManager;
                    DataAccess localDocuments = backfillTask.storeProvider.store.localDocuments;
                    Collection fieldIndexes = collectionIndexManager.getFieldIndexes(collectionGroup);
                    com.bumptech.glide.d_2.N(!fieldIndexes.isEmpty(),
                            "minOffset was called for collection without indexes");
                    // Reading resumes from the smallest offset among the group's field indexes.
                    IndexOffset minOffset = SqlIndexManager.getMinOffset(fieldIndexes);
                    DataAccess remoteDocuments = (DataAccess) localDocuments.primary;
                    SqlIndexManager parentIndexManager = (SqlIndexManager) remoteDocuments.secondary;
                    com.bumptech.glide.d_2.N(parentIndexManager.started, "IndexManager not started");
                    ArrayList parents = new ArrayList<>();
                    // Every parent path recorded for this collection id becomes a full collection
                    // path by appending the group name.
                    DataAccess parentQuery = parentIndexManager.persistence.prepare("SELECT parent FROM collection_parents WHERE collection_id = ?");
                    parentQuery.bind(collectionGroup);
                    Cursor cursor = parentQuery.open();
                    // The cursor is closed here on failure, with any close error attached as
                    // suppressed to the original one, and just after the loop on success.
                    try {
                        while (cursor.moveToNext()) {
                            parents.add(PathEncoder.decode(cursor.getString(0)));
                        }
                    } catch (Throwable e2) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable e3) {
                                e2.addSuppressed(e3);
                            }
                        }
                        throw e2;
                    }
                    cursor.close();
                    int size = parents.size();
                    ArrayList collectionPaths = new ArrayList<>(size);
                    Iterator iterator = parents.iterator();
                    while (iterator.hasNext()) {
                        collectionPaths.add(((CollectionPath) iterator.next()).append(collectionGroup));
                    }
                    Map documents;
                    // No parents means no documents to read.
                    if (collectionPaths.isEmpty()) {
                        documents = Collections.EMPTY_MAP;
                    } else if (collectionPaths.size() * 9 < 900) {
                        documents = remoteDocuments.getAll(collectionPaths, minOffset, remaining, null, null);
                    } else {
                        HashMap batched = new HashMap<>();
                        int end;
                        for (int start = 0; start < collectionPaths.size(); start = end) {
                            int total = collectionPaths.size();
                            end = start + 100;
                            batched.putAll(remoteDocuments.getAll(collectionPaths.subList(start, Math.min(total, end)), minOffset, remaining, null, null));
                        }
                        documents = batched;
                        KeyComparator comparator = IndexOffset.COMPARATOR;
                        SecureRandom random = Randoms.SECURE;
                        // Each chunk is given the full remaining limit, so the merged map can
                        // exceed the budget. It is then sorted with IndexOffset.COMPARATOR through
                        // EntryComparator, and only the first remaining entries are kept.
                        if (batched.size() > remaining) {
                            Set entries = batched.entrySet();
                            ArrayList sortedEntries = new ArrayList<>(entries);
                            Collections.sort(sortedEntries, new EntryComparator(comparator, 6));
                            batched = new HashMap<>();
                            documents = batched;
                            for (int i = 0; i < remaining; i++) {
                                batched.put(((Map.Entry) sortedEntries.get(i)).getKey(), ((Map.Entry) sortedEntries.get(i)).getValue());
                            }
                        }
                    }
                    Map overlays;
                    // Overlays are read only if the documents left room in the budget; otherwise
                    // an empty overlay map is used.
                    if (remaining - documents.size() > 0) {
                        Object[] overlayArgs = new Object[4];
                        int sinceBatchId = minOffset.largestBatchId;
                        int limit = remaining - documents.size();
                        DataAccess overlayCache = (DataAccess) localDocuments.secondary;
                        overlayCache.getClass();
                        HashMap overlayResults = new HashMap<>();
                        String[] lastCollectionPath = new String[1];
                        String[] lastDocumentId = new String[1];
                        int[] lastBatchId = new int[1];
                        TaskQueue taskQueue = new TaskQueue();
                        SqlPersistence persistence = (SqlPersistence) overlayCache.primary;
                        // Reads this user's and group's overlays whose batch id exceeds the
                        // minimum offset's, in batch, path and document order. The number of rows
                        // is limited to the budget left after documents.
                        DataAccess overlayQuery = persistence.prepare("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                        Integer sinceBatchIdArg = sinceBatchId;
                        Integer limitArg = limit;
                        overlayArgs[0] = (String) overlayCache.secondary;
                        overlayArgs[1] = collectionGroup;
                        overlayArgs[2] = sinceBatchIdArg;
                        overlayArgs[3] = limitArg;
                        overlayQuery.bind(overlayArgs);
                        OverlayRowProcessor rowProcessor = new OverlayRowProcessor(overlayCache, lastBatchId, lastCollectionPath, lastDocumentId, taskQueue, overlayResults);
                        overlays = overlayResults;
                        overlayQuery.forEach(rowProcessor);
                        // If lastCollectionPath was filled during the first query, a follow-up
                        // query reads the other overlays of that same batch that sort after that
                        // path and document. A batch cut off by LIMIT is thus loaded whole.
                        if (lastCollectionPath[0] != null) {
                            DataAccess nextPageQuery = persistence.prepare("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                            Object[] nextPageArgs = new Object[6];
                            String collectionPath = lastCollectionPath[0];
                            String documentId = lastDocumentId[0];
                            Integer batchId = lastBatchId[0];
                            nextPageArgs[0] = (String) overlayCache.secondary;
                            nextPageArgs[1] = collectionGroup;
                            nextPageArgs[2] = collectionPath;
                            nextPageArgs[3] = collectionPath;
                            nextPageArgs[4] = documentId;
                            nextPageArgs[5] = batchId;
                            nextPageQuery.bind(nextPageArgs);
                            Cursor pageCursor = nextPageQuery.open();
                            try {
                                while (pageCursor.moveToNext()) {
                                    overlayCache.processOverlayRow(taskQueue, overlays, pageCursor);
                                }
                            } catch (Throwable e2) {
                                if (pageCursor != null) {
                                    try {
                                        pageCursor.close();
                                    } catch (Throwable e3) {
                                        e2.addSuppressed(e3);
                                    }
                                }
                                throw e2;
                            }
                            pageCursor.close();
                            taskQueue.drain();
                        }
                    } else {
                        overlays = new HashMap<>();
                    }
                    // Overlaid documents missing from the fetched set are added. A PatchChange
                    // gets the stored document from localDocuments.primary, and any other change
                    // gets an empty document for the key. largestBatchId keeps the highest batch
                    // seen, or -1 when there are no overlays.
                    int largestBatchId = -1;
                    for (Overlay overlay : (Collection<Overlay>) overlays.values()) {
                        if (!documents.containsKey(overlay.change.key)) {
                            Change change = overlay.change;
                            boolean isPatch = change instanceof PatchChange;
                            DocKey key = change.key;
                            documents.put(key, isPatch ? ((DataAccess) localDocuments.primary).getDocument(key) : MutableDoc.emptyFor(key));
                        }
                        largestBatchId = Math.max(largestBatchId, overlay.largestBatchId);
                    }
                    localDocuments.populateOverlays(overlays, documents.keySet());
                    // Views are computed from the documents plus their overlays, and their entries
                    // are written to the group's indexes.
                    LocalViewResult viewResult = LocalViewResult.of(largestBatchId, localDocuments.computeViews(documents, overlays, Collections.EMPTY_SET));
                    SortedDocMap changedDocuments = viewResult.documents;
                    collectionIndexManager.updateIndexEntries(changedDocuments);
                    Iterator documentIterator = changedDocuments.iterator();
                    // latestOffset starts at minOffset and moves only to a document offset that
                    // compares greater, so it never goes backwards.
                    IndexOffset latestOffset = minOffset;
                    while (documentIterator.hasNext()) {
                        IndexOffset documentOffset = IndexOffset.fromDocument((MutableDoc) ((Map.Entry) documentIterator.next()).getValue());
                        if (documentOffset.compareTo(latestOffset) > 0) {
                            latestOffset = documentOffset;
                        }
                    }
                    Object[] offsetArgs = new Object[1];
                    SnapshotTime readTime = latestOffset.readTime;
                    int minBatchId = minOffset.largestBatchId;
                    // The new offset takes its read time and key from latestOffset and uses the
                    // larger batch id. With minOffset at batch 7 and overlays up to 12, it is 12;
                    // with no overlays, max(-1, 7) keeps 7.
                    int max = Math.max(viewResult.batchId, minBatchId);
                    Object noOffset = IndexOffset.NONE;
                    DocKey documentKey = latestOffset.documentKey;
                    IndexOffset newOffset = new IndexOffset(readTime, documentKey, max);
                    offsetArgs[0] = newOffset;
                    com.google.android.play.core.appupdate.b_2.m(1, "IndexBackfiller", "Updating offset: %s", offsetArgs);
                    com.bumptech.glide.d_2.N(collectionIndexManager.started, "IndexManager not started");
                    // The sequence number rises once per collection group, and every field index
                    // of the group receives that same number with the new offset.
                    collectionIndexManager.sequenceNumber += 1L;
                    Iterator indexIterator = collectionIndexManager.getFieldIndexes(collectionGroup).iterator();
                    while (indexIterator.hasNext()) {
                        Object[] stateArgs = new Object[7];
                        IndexDefinition fieldIndex = (IndexDefinition) indexIterator.next();
                        int indexId = fieldIndex.id;
                        long sequenceNumber = collectionIndexManager.sequenceNumber;
                        IndexState indexState = new IndexState(sequenceNumber, newOffset);
                        Object initialState = IndexDefinition.INITIAL_STATE;
                        ArrayList segments = fieldIndex.segments;
                        String group = fieldIndex.collectionGroup;
                        IndexDefinition updatedIndex = new IndexDefinition(indexId, group, segments, indexState);
                        stateArgs[0] = fieldIndex.id;
                        Long sequence = collectionIndexManager.sequenceNumber;
                        SnapshotTime offsetTime = newOffset.readTime;
                        Long seconds = offsetTime.timestamp.getSeconds();
                        Integer nanos = offsetTime.timestamp.getNanoseconds();
                        String encodedKey = PathEncoder.encode(newOffset.documentKey.path);
                        Integer batch = newOffset.largestBatchId;
                        stateArgs[1] = collectionIndexManager.uid;
                        stateArgs[2] = sequence;
                        stateArgs[3] = seconds;
                        stateArgs[4] = nanos;
                        stateArgs[5] = encodedKey;
                        stateArgs[6] = batch;
                        // The state row is written with REPLACE INTO, so an existing row that
                        // conflicts on a key is replaced rather than duplicated; memoizeIndex then
                        // stores the updated definition.
                        collectionIndexManager.persistence.execute("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                                stateArgs);
                        collectionIndexManager.memoizeIndex(updatedIndex);
                    }
                    // The budget drops by the number of documents whose views were computed, which
                    // can include the overlay-only documents added above.
                    remaining -= changedDocuments.size();
                    hashSet.add(collectionGroup);
                    continue;
                }
            }
            // Returns the documents processed: a budget of 50 with 20 left returns 30.
            return maxDocuments - remaining;
        }
    }

    @Override
    public void onDone() {
        ((DialogFragment) this.target).dismiss();
    }

    @Override
    public void head(Node p0, int p1) {
        // Collects raw text in traversal order. Text nodes, data nodes and comment data are
        // appended on entry without separators, and elements add nothing. For example, a paragraph
        // holding text a followed by a comment b yields ab.
        StringBuilder sb = (StringBuilder) this.target;
        if (p0 instanceof TextNode) {
            sb.append(((TextNode) p0).text());
        } else if (p0 instanceof DataNode) {
            sb.append(((DataNode) p0).getWholeData());
        } else if (p0 instanceof Comment) {
            sb.append(((Comment) p0).getData());
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess()
    {
        boolean hasOpenedAppFromNotification = MainActivity.hasOpenedAppFromNotification;
        MainActivity mainActivity = (MainActivity) this.target;
        ConsentFormCallback consentFormCallback =
                new ConsentFormCallback(mainActivity);

        // If the stored consent already permits ads, the callback runs at once with no error and
        // goes straight to its ad check.
        if (zza.zza(mainActivity).zzb().canRequestAds()) {
            consentFormCallback.onConsentFormDismissed(null);
            return;
        }

        // Otherwise the result of zzc is handed zzbi and zzbj, and both hold the same
        // ConsentFormCallback.
        zzbk consentForm = zza.zza(mainActivity).zzc();
        zzco.zza();
        consentForm.zzb(
                new zzbi(mainActivity, consentFormCallback),
                new zzbj(consentFormCallback)
        );
    }

    @Override
    public Object then(Task task)
    {
        Bundle result;
        String string = "FirebaseMessaging";
        ((ActivityPreviewBinding)
                this.target).getClass();

        try {
            // getResult(IOException.class) rethrows a task failure of that type directly; the
            // bundle is then read in a fixed order.
            result = (Bundle)
                    task.getResult(IOException.class);
            String unregistered;
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // A registration_id is returned first; failing that, an unregistered value is
            // returned; failing that, an error value becomes an IOException, with RST mapped to
            // INSTANCE_ID_RESET. A bundle with none of these, or a null bundle, gives
            // SERVICE_NOT_AVAILABLE.
            String string2 = result.getString("registration_id");
            if (string2 != null) {
                return string2;
            } else if ((unregistered = result.getString("unregistered")) != null) {
                return unregistered;
            } else {
                String str2 = result.getString("error");
                if ("RST".equals(str2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (str2 != null) {
                    throw new IOException(str2);
                } else {
                    Log.w(string, "Unexpected response: " + result, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        } catch (Throwable th) {
            // Every throwable, including the checked IOExceptions above, leaves through rethrow,
            // because then declares no checked exception.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
