/*
 * Implements many unrelated callback interfaces in one class, where the int type set by each
 * constructor decides the role an instance plays and what object target holds. Each method casts
 * target to the type its own role expects, so a method called on an instance built for another
 * role fails with a cast or null error. Roles visible here include a SharedPreferences store (type
 * 12, also reachable as a lazily created singleton), a Firebase app holder that drives FCM token
 * retrieval, a cached settings file reader (type 23), a big-endian ByteBuffer byte reader (type
 * 27), a relay that posts download events to a Handler, a WebView message listener, and loader and
 * fetcher factories. The Object,int constructor lets the caller supply both the role and the
 * target.
 */
package app.webview.compat;

import app.ads.AppUtils;
import app.ads.ItemClickListener;

import callbacks.CallbackRunnable;

import panel.PanelListener;
import panel.PanelState;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewCompatHelper;
import viewcompat.ViewOperation;
import viewcompat.WindowInsetsWrapper;

import app.adapter.LogUtils;
import helpers.TokenCompleteListener;

import collector.CollectorWrapper;

import loader.DelegatingLoader;
import loader.FetcherFactory;
import loader.Loader;
import loader.LoaderFactory;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.batch.ui.BatchDownloadSheet;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import app.binding.ItemBinding;

import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONObject;

import mediacommon.MimeTypeUtil;

import mediautil.DeviceInfo;

import app.binding.ItemLanguageBinding;

import app.binding.BioHolder;

import app.binding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ffmpeg.FFmpegSessionRunnable;

import firebase.TimeFormatter;

import downloader.DownloadListener;
import app.download.DownloadTask;

import status.DownloadStatusMapper;

import app.download.TransferInfo;

import dispatch.FlingAnimator;
import kotlin.coroutines.Continuation;

public class TypedDelegate implements WebMessageListenerBoundaryInterface, PanelListener, clicks.ButtonClickListener, inject.Provider, DownloadListener, kotlinx.coroutines.flow.Flow, LoaderFactory, loader.ResourceOpener, FetcherFactory, InsetsListener, ItemClickListener, prompt.ValueProvider, imageheader.ByteReader {
    /**
     * Created by the first getInstance call and then reused, whatever context later callers pass.
     */
    public static TypedDelegate instance;
    /**
     * Fixed at construction; createLoader reads it to choose the loader class.
     */
    public final int type;
    /**
     * Role-specific backing object whose runtime type must match the cast in whichever method is
     * called.
     */
    public Object target;

    /**
     * Type 12: backs the preference getters and setters with the private (mode 0)
     * SharedPreferences file named DATAB.
     */
    public TypedDelegate(Context context) {
        this.type = 12;
        this.target = context.getSharedPreferences("DATAB", 0);
    }

    /**
     * The check is not locked, so the context of the first caller is the one that gets stored.
     */
    public static TypedDelegate getInstance(Context context) {
        if (instance == null) {
            instance = new TypedDelegate(context);
        }
        return instance;
    }

    /**
     * Builds the named Firebase app at most once. Project id, API key and application id are each
     * re-read from resources in their own try, so any failure becomes an empty string. The app is
     * initialized only when project id, API key and str are all non-empty; otherwise only the
     * missing-config message is logged.
     */
    public void initFirebase(String str) {
        // Requires target to be null or an AppInstance; a non-null app means setup already ran, so
        // the method returns at once.
        firebase.AppInstance currentApp = (firebase.AppInstance) this.target;
        if (currentApp != null) {
            return;
        }
        String projectId;
        try {
            firebase.AppOptions options = firebase.AppOptions.fromResources(LogUtils.context);
            Objects.requireNonNull(options);
            projectId = options.projectId;
            if (projectId == null) {
                projectId = "";
            }
        } catch (Exception e) {
            // A null or unreadable project id both become empty, which skips straight to the log
            // at the end.
            projectId = "";
        }
        if (!projectId.isEmpty()) {
            String apiKey = "";
            try {
                firebase.AppOptions options = firebase.AppOptions.fromResources(LogUtils.context);
                Objects.requireNonNull(options);
                apiKey = options.apiKey;
            } catch (Exception e) {
            }
            // An empty str also ends in the missing-config log, even when the resources are
            // complete.
            if (!apiKey.isEmpty() && !str.isEmpty()) {
                String applicationId = "";
                try {
                    firebase.AppOptions options = firebase.AppOptions.fromResources(LogUtils.context);
                    Objects.requireNonNull(options);
                    applicationId = options.applicationId;
                } catch (Exception e) {
                }
                // checkNotEmpty throws on an empty value, so a missing application id ends the
                // method with an exception here rather than a log line.
                String checkedApplicationId = Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
                String key = "";
                try {
                    firebase.AppOptions options = firebase.AppOptions.fromResources(LogUtils.context);
                    Objects.requireNonNull(options);
                    key = options.apiKey;
                } catch (Exception e) {
                }
                String checkedApiKey = Preconditions.checkNotEmpty(key, "ApiKey must be set.");
                String optionsProjectId;
                try {
                    firebase.AppOptions options = firebase.AppOptions.fromResources(LogUtils.context);
                    Objects.requireNonNull(options);
                    optionsProjectId = options.projectId;
                    if (optionsProjectId == null) {
                        optionsProjectId = "";
                    }
                } catch (Exception e) {
                    optionsProjectId = "";
                }
                // Registered under the name IZOOTO together with str and the project id, then
                // stored in target so later calls and registerFcmToken find it.
                firebase.AppInstance firebaseApp = firebase.AppInstance.initialize(new firebase.AppOptions(checkedApplicationId, checkedApiKey, null, null, str, null, optionsProjectId), LogUtils.context, "IZOOTO");
                this.target = firebaseApp;
                firebaseApp.activate();
                support.SupportUtils.log(3, "FireBase Name", firebaseApp.name);
                return;
            }
        }
        // Reached when the project id, API key or str is empty.
        Log.v("iZooto", "missing google-service.json file");
    }

    public void onAttach(media.DataListener listener) {
    }

    public accessibility.NodeInfo getViewHolder(int i) {
        return null;
    }

    public accessibility.NodeInfo getHeaderViewHolder(int i) {
        return null;
    }

    /**
     * Returns false for a missing key; the int and string getters likewise return 0 and "".
     */
    public boolean getBooleanData(String str) {
        return ((SharedPreferences) this.target).getBoolean(str, false);
    }

    public loading.LoadingState getLoadingState() {
        return null;
    }

    public media.DataSource getDataSource() {
        return (media.DataSource) this.target;
    }

    public int getIntData(String str) {
        return ((SharedPreferences) this.target).getInt(str, 0);
    }

    public UUID getUuid() {
        return mediacommon.MediaConstants.DEFAULT_UUID;
    }

    public int getVersionCode() {
        return 1;
    }

    public String getStringData(String str) {
        return ((SharedPreferences) this.target).getString(str, "");
    }

    public String getPid() {
        return ((SharedPreferences) this.target).getString("pid", "");
    }

    public void syncTimeOffset() {
        // Copies ClockSync's offset into the playback source and then refreshes the source.
        playback.PlaybackSource source = (playback.PlaybackSource) this.target;
        long j;
        synchronized (timing.ClockSync.LOCK) {
            // Both fields are read under the same lock so they are consistent; with no offset, the
            // value is Long.MIN_VALUE + 1.
            j = timing.ClockSync.hasOffset ? timing.ClockSync.offsetMs : -9223372036854775807L;
        }
        source.timeOffsetMs = j;
        source.refresh(true);
    }

    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Type 23: parses the whole file as one JSON object. Returns null when the file is absent or
     * when reading or parsing throws. Log levels 3 and 2 are Android's DEBUG and VERBOSE.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            return new JSONObject(streams.StreamUtils.readToString(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Also runs on the early-return and failure paths, where the stream may still be null.
            streams.StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    public void onDetach(media.DataListener listener) {
    }

    public boolean isSupported(String str) {
        return false;
    }

    /**
     * apply writes asynchronously; any exception, including a failed cast of target, is logged and
     * not thrown.
     */
    public void setBooleanData(String str, boolean z) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
            editor.putBoolean(str, z);
            editor.apply();
        } catch (Exception e) {
            Log.e("PreferenceUtil", "setBooleanData" + e);
        }
    }

    /**
     * The value comes first and the key second. Unlike the other setters, this one commits
     * synchronously and has no try, so failures reach the caller.
     */
    public void setIntData(int i, String str) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(str, i);
        editor.commit();
    }

    public void setStringData(String str, String str2) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
            editor.putString(str, str2);
            editor.apply();
        } catch (Exception e) {
            Log.e("PreferenceUtil", "setStringData" + e);
        }
    }

    public long getRegistrationTimeStamp() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        // The contains check lets it log when the key is missing, but callers get 0 both for a
        // missing key and for a stored 0.
        if (sharedPreferences.contains("deviceRegistrationTimeStamp")) {
            return sharedPreferences.getLong("deviceRegistrationTimeStamp", 0L);
        }
        support.SupportUtils.log(6, "PreferenceUtil", "KEY NOT FOUND");
        return 0L;
    }

    /**
     * Maps the format's MIME type to capability flags. A null or non-image type gets
     * create(0,...). JPEG, WebP, BMP and PNG always get create(4,...). AVIF needs SDK 34 and
     * HEIC/HEIF need SDK 26 for create(4,...). Any other image type, or AVIF/HEIF below its SDK
     * level, falls through to create(1,...).
     */
    public int getImageFormatSupport(androidx.media3.common.b_2 format) {
        String str = format.n;
        if (str == null || !MimeTypeUtil.isImage(str)) {
            return renderer.Capabilities.create(0, 0, 0, 0);
        }
        String str2 = format.n;
        str2.getClass();
        switch (str2) {
            case "image/avif":
                if (DeviceInfo.SDK_INT >= 34) {
                    return renderer.Capabilities.create(4, 0, 0, 0);
                }
                // For example, image/avif on SDK 33 breaks out here and returns create(1,0,0,0).
                break;
            case "image/heic":
            case "image/heif":
                if (DeviceInfo.SDK_INT >= 26) {
                    return renderer.Capabilities.create(4, 0, 0, 0);
                }
                break;
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return renderer.Capabilities.create(4, 0, 0, 0);
            default:
                break;
        }
        return renderer.Capabilities.create(1, 0, 0, 0);
    }

    /** Type 12: stores the value as text under the key (the SDK's pending "add" request). */
    public void putValue(String key, Object value) {
        ((SharedPreferences) this.target).edit().putString(key, String.valueOf(value)).apply();
    }

    /** Type 12: removes the key. */
    public void removeKey(String key) {
        ((SharedPreferences) this.target).edit().remove(key).apply();
    }

    /**
     * Writes the flag through the PanelState's store under the panel's own key.
     */
    public void setSplitEnabled(boolean z) {
        PanelState panelState = (PanelState) this.target;
        panelState.store.setFlag(panelState.key, z);
    }

    @Override
    public Loader createLoader(loader.LoaderRegistry registry) {
        // Type 18 treats target as a Context and builds a ContextLoader; every other type gets a
        // DelegatingLoader wrapping this instance.
        switch (this.type) {
            case 18:
                return new loader.ContextLoader((Context) this.target, this);
            default:
                return new DelegatingLoader(this);
        }
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        Object result = ((kotlinx.coroutines.flow.Flow) this.target).collect(new CollectorWrapper(collector, 0), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any completed
        // result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        webmessage.WebMessage message;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) support.SupportUtils.castToInterface(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        app.firestore.FirestoreValueDecoder[] portDecoders = new app.firestore.FirestoreValueDecoder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            app.firestore.FirestoreValueDecoder firestoreValueDecoder = new app.firestore.FirestoreValueDecoder();
            firestoreValueDecoder.value = (WebMessagePortBoundaryInterface) support.SupportUtils.castToInterface(WebMessagePortBoundaryInterface.class, portHandler);
            portDecoders[i] = firestoreValueDecoder;
        }
        // With payload support, type 0 gives a string message and type 1 an array-buffer message;
        // any other type leaves message null, so nothing is delivered. Without payload support,
        // the older getData string is used.
        if (ClickCounter.MESSAGE_PAYLOAD.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) support.SupportUtils.castToInterface(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            message = null;
            if (type != 0) {
                if (type == 1) {
                    message = new webmessage.WebMessage(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                message = new webmessage.WebMessage(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            message = new webmessage.WebMessage(webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            // The reply proxy is obtained through getOrCreatePeer, with a PeerFactory given as the
            // creator.
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) support.SupportUtils.castToInterface(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ((webmessage.MessageListener) this.target).onPostMessage(webView, message, uri, z, (ReplyProxy) jsReplyProxyBoundaryInterface.getOrCreatePeer(new streams.PeerFactory(jsReplyProxyBoundaryInterface, 6)));
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        // These two names match the listener callback and the array-buffer branch in
        // onPostMessage.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Type 11 picks ModernNodeProvider at API 26 and up, else LegacyNodeProvider. Type 13 leaves
     * target at its default null, and type 17 sets it null explicitly. Type 22 holds an
     * AtomicBoolean that starts false. Any other type gets ComponentHolder(7).
     */
    public TypedDelegate(int i) {
        this.type = i;
        switch (i) {
            case 11:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new accessibility.ModernNodeProvider(this);
                    break;
                } else {
                    this.target = new accessibility.LegacyNodeProvider(this);
                    break;
                }
            case 13:
                break;
            case 17:
                this.target = null;
                break;
            case 22:
                this.target = new AtomicBoolean(false);
                break;
            default:
                this.target = new firebase.ComponentHolder(7);
                break;
        }
    }

    /**
     * Type 10: wraps the view in a ViewOperation at API 30 and up, otherwise in a
     * LegacyViewOperation.
     */
    public TypedDelegate(View view) {
        this.type = 10;
        if (Build.VERSION.SDK_INT >= 30) {
            ViewOperation viewOperation = new ViewOperation(view, 8);
            viewOperation.view = view;
            this.target = viewOperation;
        } else {
            this.target = new legacy.LegacyViewOperation(view, 8);
        }
    }

    /**
     * The download callbacks all need target to be a Handler. Each one logs, then posts a runnable
     * so the event is handled on that Handler's thread.
     */
    @Override
    public void connectTrialStart(DownloadTask downloadTask, Map map) {
        Log.d("dhsjhasjh", "-----> start trial task(" + downloadTask.id + ") " + map);
        ((Handler) this.target).post(new FFmpegSessionRunnable(6, downloadTask, map));
    }

    @Override
    public void fetchProgress(DownloadTask downloadTask, int i, long j) {
        downloadTask.getClass();
        // The time is stamped before posting, so it records when progress was reported, not when
        // the runnable runs.
        downloadTask.lastCallbackTime.set(SystemClock.uptimeMillis());
        ((Handler) this.target).post(new dispatch.FetchRunnable(downloadTask, i, 2, j));
    }

    @Override
    public void connectEnd(int i, int code, DownloadTask downloadTask, Map map) {
        StringBuilder builder = new StringBuilder("<----- finish connection task(");
        DownloadStatusMapper.appendAll(builder, downloadTask.id, ") block(", i, ") code[");
        builder.append(code);
        builder.append("]");
        builder.append(map);
        Log.d("dhsjhasjh", builder.toString());
        ((Handler) this.target).post(new FlingAnimator(i, code, downloadTask, map));
    }

    /**
     * FetchRunnable's third argument tells the events apart: 0 for end here, 1 from fetchStart and
     * 2 from fetchProgress.
     */
    @Override
    public void fetchEnd(DownloadTask downloadTask, int i, long j) {
        Log.d("dhsjhasjh", "fetchEnd: " + downloadTask.id);
        ((Handler) this.target).post(new dispatch.FetchRunnable(downloadTask, i, 0, j));
    }

    @Override
    public void taskEnd(DownloadTask downloadTask, app.download.DownloadResult endCause, IOException iOException) {
        // Only ERROR endings are logged; every other cause is posted without a log line.
        if (endCause == app.download.DownloadResult.ERROR) {
            Log.d("dhsjhasjh", "taskEnd: " + downloadTask.id + " " + endCause + " " + iOException);
        }
        // The getClass calls here and on the task only dereference, so they throw
        // NullPointerException on null before anything is posted.
        app.download.DownloadEngine.getInstance().getClass();
        downloadTask.getClass();
        ((Handler) this.target).post(new CallbackRunnable(downloadTask, endCause, iOException, 7, false));
    }

    @Override
    public void downloadFromBreakpoint(DownloadTask downloadTask, TransferInfo transferInfo) {
        Log.d("dhsjhasjh", "downloadFromBreakpoint: " + downloadTask.id);
        app.download.DownloadEngine.getInstance().getClass();
        ((Handler) this.target).post(new FFmpegSessionRunnable(7, downloadTask, transferInfo));
    }

    @Override
    public void downloadFromBeginning(DownloadTask downloadTask, TransferInfo transferInfo, int i) {
        Log.d("dhsjhasjh", "downloadFromBeginning: " + downloadTask.id);
        app.download.DownloadEngine.getInstance().getClass();
        ((Handler) this.target).post(new dispatch.BeginningRunnable(downloadTask, transferInfo, i, 0));
    }

    @Override
    public void connectStart(DownloadTask downloadTask, int i, Map map) {
        StringBuilder builder = new StringBuilder("-----> start connection task(");
        DownloadStatusMapper.appendAll(builder, downloadTask.id, ") block(", i, ") ");
        builder.append(map);
        Log.d("dhsjhasjh", builder.toString());
        ((Handler) this.target).post(new dispatch.ConnectRunnable(i, 1, downloadTask, map));
    }

    /**
     * ConnectRunnable's second argument is 0 for the end of a trial connection and 1 from
     * connectStart.
     */
    @Override
    public void connectTrialEnd(DownloadTask downloadTask, int i, Map map) {
        StringBuilder builder = new StringBuilder("<----- finish trial task(");
        DownloadStatusMapper.appendAll(builder, downloadTask.id, ") code[", i, "]");
        builder.append(map);
        Log.d("dhsjhasjh", builder.toString());
        ((Handler) this.target).post(new dispatch.ConnectRunnable(i, 0, downloadTask, map));
    }

    @Override
    public void fetchStart(DownloadTask downloadTask, int i, long j) {
        Log.d("dhsjhasjh", "fetchStart: " + downloadTask.id);
        ((Handler) this.target).post(new dispatch.FetchRunnable(downloadTask, i, 1, j));
    }

    @Override
    public void taskStart(DownloadTask downloadTask) {
        Log.d("dhsjhasjh", "taskStart: " + downloadTask.id);
        app.download.DownloadEngine.getInstance().getClass();
        ((Handler) this.target).post(new runnables.TaskRunnable(downloadTask, 17));
    }

    /**
     * Caller picks both the role and the backing object; nothing is checked until a method casts
     * target.
     */
    public TypedDelegate(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * open yields InputStreams, and close releases one of them.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public Object provide() {
        // Gets the Context from the ContextProvider's source holder and builds a new c_2 from it
        // on every call.
        Context context = ((wrappers.ContextWrapperHolder) ((contexts.ContextProvider) this.target).source).context;
        return new com.google.android.play.core.appupdate.c_2(context);
    }

    /**
     * Type 23: points target at com.crashlytics.settings.json in the binding's filesDir, the file
     * that readCachedSettings reads.
     */
    public TypedDelegate(MainBinding mainBinding) {
        this.type = 23;
        this.target = new File((File) mainBinding.filesDir, "com.crashlytics.settings.json");
    }

    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createFetcher(Uri uri) {
        // Requires target to be a ContentResolver; the fetcher reads the uri through it.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Type 27: sets big-endian order on the caller's own buffer, and all reads consume it from its
     * current position.
     */
    public TypedDelegate(ByteBuffer byteBuffer) {
        this.type = 27;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public Object open(Resources resources, int i, Resources.Theme theme) {
        return resources.openRawResource(i);
    }

    @Override
    public Object get() {
        // Throws if the binding's value is null; otherwise returns the value as is.
        config.ConfigValue value = (config.ConfigValue) ((ItemLanguageBinding) this.target).value;
        TimeFormatter.checkNotNull(value);
        return value;
    }

    @Override
    public int readUInt16() throws imageheader.EndOfDataException {
        // Java evaluates the left read first, so bytes 0x01 then 0x02 give 0x0102, which is 258.
        return readUInt8() << 8 | readUInt8();
    }

    @Override
    public short readUInt8() throws imageheader.EndOfDataException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Throws rather than returning -1 at the end; the & 255 turns the signed byte -1 into 255.
        if (byteBuffer.remaining() < 1) {
            throw new imageheader.EndOfDataException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    @Override
    public long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Clamps to what remains: with 10 bytes left, skip(50) advances 10 and returns 10.
        int count = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
        return count;
    }

    @Override
    public int read(int i, byte[] bArr) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Returns -1 when nothing remains or when i is 0; otherwise copies up to i bytes into the
        // start of bArr.
        int count = Math.min(i, byteBuffer.remaining());
        if (count == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, count);
        return count;
    }

    @Override
    public void onButtonClick(View view) {
    }

    /**
     * Single selection: positions outside selectedItems are ignored. Otherwise every item's
     * selectedVideo is cleared and the clicked one is marked. selectedItems and the adapter are
     * then rebuilt from the copy. The title and size views update only while binding is non-null.
     */
    @Override
    public void onItemClick(View view, int i) {
        BatchDownloadSheet batchDownloadSheet = (BatchDownloadSheet) this.target;
        if (i < 0 || i >= batchDownloadSheet.selectedItems.size()) {
            return;
        }
        // The copy is taken before selectedItems is cleared; clearing first and re-adding from the
        // same list would lose every item.
        ArrayList arrayList = new ArrayList();
        Iterator it = batchDownloadSheet.selectedItems.iterator();
        while (it.hasNext()) {
            GeneralVideoInfo generalVideoInfo = (GeneralVideoInfo) it.next();
            generalVideoInfo.selectedVideo = false;
            arrayList.add(generalVideoInfo);
        }
        Object obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        GeneralVideoInfo selectedInfo = (GeneralVideoInfo) obj;
        selectedInfo.selectedVideo = true;
        batchDownloadSheet.selectedItems.clear();
        batchDownloadSheet.selectedItems.addAll(arrayList);
        batchDownloadSheet.adapter.setItems(arrayList);
        ItemBinding itemBinding = batchDownloadSheet.binding;
        if (itemBinding != null) {
            ((AppCompatTextView) itemBinding.titleText).setText(selectedInfo.videoName);
        }
        ItemBinding itemBinding2 = batchDownloadSheet.binding;
        if (itemBinding2 != null) {
            ((AppCompatTextView) itemBinding2.sizeText).setText(AppUtils.formatFileSize(selectedInfo.videoSize.intValue()));
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Acts only when the insets differ from the stored G. It then stores them and sets H when
        // the top inset is positive. It lets the view skip drawing only when there is no top inset
        // and no background, and then requests layout. Equal insets return unchanged with no
        // relayout.
        viewcompat.InsetsCoordinator coordinatorLayout = (viewcompat.InsetsCoordinator) this.target;
        if (!Objects.equals(coordinatorLayout.G, insets)) {
            coordinatorLayout.G = insets;
            boolean z = insets.getTopInset() > 0;
            coordinatorLayout.H = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Runs initFirebase first, so target must be null or an AppInstance, and then gets the app's
     * FirebaseMessaging component. When e() is null the task completes at once with null;
     * otherwise a j task runs with a completion source on a new single-thread executor. The result
     * goes to TokenCompleteListener along with the shared singleton, and any exception is reported
     * rather than thrown.
     */
    public void registerFcmToken(Context context, String str) {
        try {
            initFirebase(str);
            TypedDelegate delegate = getInstance(context);
            FirebaseMessaging firebaseMessaging = (FirebaseMessaging) ((firebase.AppInstance) this.target).getComponent(FirebaseMessaging.class);
            Task task;
            if (firebaseMessaging.e() == null) {
                task = Tasks.forResult(null);
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                ExecutorService networkExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
                networkExecutor.execute(new com.google.firebase.messaging.j(firebaseMessaging, taskCompletionSource, 1));
                // shutdown lets the queued task finish and then frees the thread; a fresh executor
                // is made on each call.
                networkExecutor.shutdown();
                task = taskCompletionSource.getTask();
            }
            task.addOnCompleteListener(new TokenCompleteListener(1, this, delegate));
        } catch (Exception e) {
            reporting.ReportUtils.reportException(context, e.toString(), "FCMTokenGenerator", "removeDeviceAddress");
        }
    }
}
