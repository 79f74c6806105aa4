package app.callbacks;

import app.ads.SharedState;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.List;
import kotlin.ResultKt;

/**
 * Coroutine body that removes the favourite at position, reports it to the view model, and then
 * updates the matching batch entries in shareList.
 */
public final class BatchRemovalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final ShowWhatsappData showData;

    public BatchRemovalCoroutine(int i, ShowWhatsappData showWhatsappData, Continuation continuation) {
        super(2, continuation);
        this.position = i;
        this.showData = showWhatsappData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchRemovalCoroutine(this.position, this.showData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchRemovalCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List listOfFavorites = SharedState.favoriteList;
        int i = this.position;
        // batchId and the ID are both read before remove(i), while the entry at i is still the one
        // being removed.
        int batchId = ((BatchDetailsBucket) listOfFavorites.get(i)).getBatchId();
        List listOfFavorites2 = SharedState.favoriteList;
        int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
        // The count passed is mediaPaths.size(), and the final flag is always true here.
        this.showData.getBatchTabViewModel().onDownloadFinished(((BatchDetailsBucket) listOfFavorites2.get(i)).getId(), batchId, this.showData.mediaPaths.size(), true);
        BatchDetailsBucket removedFavorite = (BatchDetailsBucket) listOfFavorites2.remove(i);
        // The item now first becomes the batch's cover; none is left when the batch is empty.
        BatchDetailsBucket nextFavorite = listOfFavorites2.isEmpty() ? null : (BatchDetailsBucket) listOfFavorites2.get(0);
        Iterable shareList = SharedState.shareList;
        Intrinsics.checkNotNull(shareList);
        int i2 = 0;
        for (Object obj2 : shareList) {
            int nextIndex = i2 + 1;
            // i2 can only go negative if the int index overflows, and CollectionHelpers then
            // throws.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) obj2;
            // Only batch entries with a matching video name are changed, and every such entry in
            // shareList is updated, not just the first.
            if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE) && Intrinsics.areEqual(videoDetailsBucket.getVideoName(), removedFavorite.getVideoName())) {
                VideoDetailsBucket videoDetailsBucket2 = (VideoDetailsBucket) SharedState.shareList.get(i2);
                if (nextFavorite != null) {
                    videoDetailsBucket2.setVideoName(nextFavorite.getVideoName());
                    videoDetailsBucket2.setVideoPath(nextFavorite.getVideoPath());
                }
                Integer batchCount = videoDetailsBucket2.getBatchCount();
                // A null batch count stays null; otherwise it drops by one, so 3 becomes 2.
                videoDetailsBucket2.setBatchCount(batchCount != null ? new Integer(batchCount.intValue() - 1) : null);
                // The batch flag is cleared only when the screen has exactly one media path.
                if (this.showData.mediaPaths.size() == 1) {
                    videoDetailsBucket2.setBatch(Boolean.FALSE);
                }
            }
            i2 = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
