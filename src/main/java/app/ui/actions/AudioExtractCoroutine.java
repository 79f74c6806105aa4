/*
 * Runs as a coroutine body that remuxes the download service's current file into outputFile,
 * keeping only its audio tracks, and then reports the result to the view model. MediaExtractor
 * reads samples from the current file, each selected audio track gets a matching MediaMuxer track,
 * and samples are copied one by one until the extractor reports end of input. With convertToAudio
 * set, a converted-to-audio download record is queued through TaskExecutor. Otherwise the source
 * file is deleted and the output is saved under the name held in nameRef. A finally block releases
 * the extractor and muxer on success and on failure.
 */
package app.ui.actions;

import kotlin.coroutines.Continuation;
import app.dispatch2.ActionInvoker;
import app.dispatch2.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.tasks.TaskExecutor;
import kotlin.ResultKt;

/**
 * Copies the audio samples of inputFile into outputFile through MediaExtractor and MediaMuxer,
 * then records the result depending on convertToAudio.
 */
public final class AudioExtractCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Service that supplies the source file, the current item's details and the view model.
     */
    public final DownloadService owner;
    /**
     * Destination of the muxed audio; its path and length are also passed on when saving.
     */
    public final java.io.File outputFile;
    /**
     * True records a conversion entry; false replaces the source download with the output file.
     */
    public final boolean convertToAudio;
    /**
     * Shared holder whose element is read as the String name given to saveVideo, and only once the
     * muxing has finished.
     */
    public final ObjectRef nameRef;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public AudioExtractCoroutine(DownloadService downloadService, java.io.File file, boolean convertToAudio, ObjectRef objectRef, Continuation continuation2) {
        super(2, continuation2);
        this.owner = downloadService;
        this.outputFile = file;
        this.convertToAudio = convertToAudio;
        this.nameRef = objectRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AudioExtractCoroutine(this.owner, this.outputFile, this.convertToAudio, this.nameRef, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioExtractCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int orientation;
            java.lang.Long videoSizeValue;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure; the body has no suspension
            // points, so it runs straight through in one call.
            ResultKt.throwOnFailure(obj);
            DownloadService downloadService = this.owner;
            java.io.File file = downloadService.getCurrentFile();
            // A null current file throws here, before any media object is created.
            Intrinsics.checkNotNull(file);
            java.lang.String absolutePath = file.getAbsolutePath();
            java.lang.String absolutePath2 = this.outputFile.getAbsolutePath();
            android.media.MediaExtractor mediaExtractor = new android.media.MediaExtractor();
            android.media.MediaMuxer mediaMuxer = null;
            try {
            mediaExtractor.setDataSource(absolutePath);
            int trackCount = mediaExtractor.getTrackCount();
            // The muxer must exist before the loop because each audio track is registered with it
            // as soon as it is found.
            mediaMuxer = new android.media.MediaMuxer(absolutePath2, 0);
            // Maps extractor track index to the muxer track index returned by addTrack; the two
            // numberings differ once non-audio tracks are skipped.
            java.util.HashMap hashMap = new java.util.HashMap(trackCount);
            // -1 marks that no track has declared a maximum input size yet; otherwise it ends as
            // the largest declared value.
            int maxInputSize = -1;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                android.media.MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
                java.lang.String string = trackFormat.getString("mime");
                // Only audio tracks are selected and mapped, so the output holds no video.
                if (string != null && string.startsWith("audio/")) {
                    mediaExtractor.selectTrack(trackIndex);
                    hashMap.put(Integer.valueOf(trackIndex), Integer.valueOf(mediaMuxer.addTrack(trackFormat)));
                    if (trackFormat.containsKey("max-input-size")) {
                        maxInputSize = Math.max(trackFormat.getInteger("max-input-size"), maxInputSize);
                    }
                }
            }
            // Fallback buffer size of 1048576 bytes (1 MiB) when no audio track declared one,
            // which includes a file with no audio track at all.
            if (maxInputSize < 0) {
                maxInputSize = 1048576;
            }
            android.media.MediaMetadataRetriever mediaMetadataRetriever = new android.media.MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(absolutePath);
            java.lang.String extractMetadata = mediaMetadataRetriever.extractMetadata(24);
            mediaMetadataRetriever.release();
            // A non-negative parsed value becomes the orientation hint; a negative one is skipped,
            // and a non-numeric one makes parseInt throw.
            if (extractMetadata != null && (orientation = Integer.parseInt(extractMetadata)) >= 0) {
                mediaMuxer.setOrientationHint(orientation);
            }
            // One heap buffer is reused for every sample, so it has to hold the largest one;
            // readSampleData fills it from offset 0 each time.
            java.nio.ByteBuffer allocate = java.nio.ByteBuffer.allocate(maxInputSize);
            android.media.MediaCodec.BufferInfo bufferInfo = new android.media.MediaCodec.BufferInfo();
            // Start comes after every addTrack call and after the orientation hint, since
            // MediaMuxer accepts neither once it has started.
            mediaMuxer.start();
            while (true) {
                bufferInfo.offset = 0;
                // A negative size means the extractor has no more samples from the selected
                // tracks.
                int readSampleData = mediaExtractor.readSampleData(allocate, 0);
                bufferInfo.size = readSampleData;
                if (readSampleData < 0) {
                    android.util.Log.d("AudioExtractorDecoder", "Saw input EOS.");
                    bufferInfo.size = 0;
                    mediaMuxer.stop();
                    mediaMuxer.release();
                    // Conversion path: builds a new download record from the current item's
                    // details and hands it to the view model through TaskExecutor.
                    if (this.convertToAudio) {
                        long currentTimeMillis = java.lang.System.currentTimeMillis();
                        HomeViewModel viewModel = downloadService.getViewModel();
                        VideoDetailsBucket details = downloadService.getCurrentItem();
                        // With no current item, String.valueOf(null) gives the text "null" for
                        // these three fields, not a null reference.
                        java.lang.String videoUrl = java.lang.String.valueOf(details != null ? details.getVideoUrl() : null);
                        java.lang.String videoName = java.lang.String.valueOf(details != null ? details.getVideoName() : null);
                        java.lang.String hostName = java.lang.String.valueOf(details != null ? details.getHostName() : null);
                        java.lang.Integer bandwidth = details != null ? details.getBandwidth() : null;
                        if (details != null) {
                            long videoSize = details.getVideoSize();
                            videoSizeValue = new java.lang.Long(videoSize);
                        } else {
                            videoSizeValue = null;
                        }
                        java.lang.Long timestamp = new java.lang.Long(currentTimeMillis);
                        VideoDetailsBucket browserDetails = downloadService.getCurrentItem();
                        // The record carries the status text "CONVERTED_TO_AUDIO" and the time
                        // taken above; the other literal arguments are passed as they stand.
                        DownloadBucket downloadBucket = new DownloadBucket(0, videoUrl, videoName, "CONVERTED_TO_AUDIO", false, hostName, bandwidth, videoSizeValue, null, true, timestamp, browserDetails != null ? browserDetails.getBrowserUrl() : null, null, null);
                        viewModel.getClass();
                        TaskExecutor.execute(viewModel, new ActionInvoker(viewModel, downloadBucket, 2));
                    } else {
                        // Replacement path: the original download is deleted and the remuxed file
                        // is saved in its place; the result of delete is not checked.
                        java.io.File inputFile = downloadService.getCurrentFile();
                        if (inputFile != null) {
                            inputFile.delete();
                        }
                        HomeViewModel viewModel = downloadService.getViewModel();
                        VideoDetailsBucket details = downloadService.getCurrentItem();
                        // Without a current item the id passed is 0; the size saved is the output
                        // file's length after the muxer has stopped.
                        viewModel.saveVideo(details != null ? details.getId() : 0, (java.lang.String) this.nameRef.element, this.outputFile.getAbsolutePath(), this.outputFile.length(), true);
                    }
                    return Unit.INSTANCE;
                }
                // Each sample keeps its source timestamp and flags, so the output timing matches
                // the input.
                bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                bufferInfo.flags = mediaExtractor.getSampleFlags();
                // getSampleTrackIndex only reports selected tracks, which are exactly the keys put
                // into the map, so the lookup finds a muxer track.
                mediaMuxer.writeSampleData(((java.lang.Integer) hashMap.get(Integer.valueOf(mediaExtractor.getSampleTrackIndex()))).intValue(), allocate, bufferInfo);
                // The loop leaves only through the end-of-input branch or an exception.
                mediaExtractor.advance();
            }
            } finally {
                // Runs on success and on failure, releasing the extractor and any muxer that was
                // created.
                mediaExtractor.release();
                if (mediaMuxer != null) {
                    mediaMuxer.release();
                }
            }
        } catch (java.lang.Throwable throwable) {
            // Rethrows the caught exception unchanged, checked ones included, through the helper
            // below.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the media APIs without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it; the
        // method never returns normally.
        throw (T) thrown;
    }
}
