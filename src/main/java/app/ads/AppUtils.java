package app.ads;

/*
 * The app's static helpers that the screens, dialogs and download code call: file sizes and
 * folders, storage permission, network state, the small confirm dialogs, sharing, and opening a
 * fragment over a container. Other packages named it app.util, utils, dialogs, helpers and the
 * like; they all point here.
 */

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import free.video.downloader.statussaver.model.ResolutionDetail;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;

import java.io.File;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class AppUtils {
    private static final String TAG = "AppUtils";

    /** Runs list look-ups (one at a time, in order). */
    public static final ExecutorService listExecutor = Executors.newSingleThreadExecutor();
    /** Runs file downloads, a few at a time. */
    public static final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);

    /** Words that mark a search as one for an adult site. */
    private static final String[] BLOCKED_TERMS = {"porn", "xxx", "sex", "xvideos", "xnxx", "xhamster", "nsfw", "adult"};

    private AppUtils() {
    }

    // ---- view models ----

    /** Resolves a view model through Koin for the given store and scope. */
    public static <T extends ViewModel> T resolveViewModel(KClass<T> vmClass, ViewModelStore store, CreationExtras extras,
                                                           Qualifier qualifier, Scope scope, Function0 parameters) {
        return (T) GetViewModelKt.resolveViewModel(vmClass, store, null, extras, qualifier, scope, parameters);
    }

    // ---- sizes ----

    /** Size of the resource at url from its Content-Length header, or 0 when it cannot be read. */
    public static int getContentLengthOrDefault(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.connect();
            long length = connection.getContentLengthLong();
            if (length <= 0) {
                return 0;
            }
            return length > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) length;
        } catch (Exception e) {
            Log.d(TAG, "getContentLengthOrDefault: " + e.getMessage());
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The size of a video of the given quality: its Content-Length where known. */
    public static int getEstimatedVideoSize(URL url, String quality) {
        return getContentLengthOrDefault(url);
    }

    public static String formatFileSize(int bytes) {
        return formatFileSize((long) bytes);
    }

    /** "0 B", "512 B", "1.5 KB", "12.25 MB", "1.02 GB". */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(bytes) / Math.log10(1024));
        if (group >= units.length) {
            group = units.length - 1;
        }
        return new DecimalFormat("#,##0.##").format(bytes / Math.pow(1024, group)) + " " + units[group];
    }

    public static String formatSize(long bytes) {
        return formatFileSize(bytes);
    }

    public static String formatFileSizeUnits(long bytes) {
        return formatFileSize(bytes);
    }

    public static String fileSizeString(long bytes) {
        return formatFileSize(bytes);
    }

    /** Total size of the files under dir. */
    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long total = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                total += getFolderSize(file);
            }
        }
        return total;
    }

    public static int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    // ---- files and folders ----

    /** Whether a path relative to the external storage root exists. */
    public static boolean fileExistsInStorage(String relativePath) {
        return new File(Environment.getExternalStorageDirectory(), relativePath).exists();
    }

    public static boolean statusFolderExists(String relativePath) {
        return fileExistsInStorage(relativePath);
    }

    /** Whether the app can list the folder at a path relative to the external storage root. */
    public static boolean hasFolderAccess(String relativePath) {
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        return dir.isDirectory() && dir.canRead() && dir.list() != null;
    }

    /** The folder that downloads go to: the chosen location, else Download/Story Downloader. */
    public static File getDownloadsFolder(String location) {
        File dir;
        if (location != null && location.length() > 0) {
            dir = new File(location);
        } else {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDownloadDir(String location) {
        return getDownloadsFolder(location);
    }

    /** The folder used before scoped storage: a folder at the storage root. */
    public static File getLegacyDownloadDir(String location) {
        File dir;
        if (location != null && location.length() > 0) {
            dir = new File(location);
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "Story Downloader");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Saved statuses and stories go to a Stories folder under the downloads folder. */
    public static File getStoryFolder(String location) {
        File dir = new File(getDownloadsFolder(location), "Stories");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDownloadFile(String name, String folderPath) {
        return new File(folderPath, name);
    }

    /** The file for name in the downloads folder, with a free name. */
    public static File getOutputFile(String name, String location) {
        File dir = getDownloadsFolder(location);
        return new File(dir, getUniqueFileName(name, dir.getAbsolutePath()));
    }

    /** name, or name (1), name (2)... so that no file in dirPath has it. */
    public static String getUniqueFileName(String name, String dirPath) {
        String base = name;
        String extension = "";
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            base = name.substring(0, dot);
            extension = name.substring(dot);
        }
        String candidate = name;
        int index = 1;
        while (new File(dirPath, candidate).exists()) {
            candidate = base + " (" + index + ")" + extension;
            index++;
        }
        return candidate;
    }

    public static String uniqueFileName(String name, String dirPath) {
        return getUniqueFileName(name, dirPath);
    }

    /** Drops the characters no file name may hold. */
    public static String sanitizeFileName(String name) {
        if (name == null) {
            return "";
        }
        return name.replaceAll("[\\\\/:*?\"<>|\\n\\r\\t]", "_").trim();
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void deleteDirectory(File file) {
        deleteRecursively(file);
    }

    /**
     * Renames file to newName as given (the private folder hides a video under its name without
     * extension and gives it back) and scans the result into the gallery.
     */
    public static boolean renameFile(Activity activity, File file, String newName) {
        if (file == null || !file.exists() || newName == null || newName.length() == 0) {
            return false;
        }
        File renamed = new File(file.getParentFile(), sanitizeFileName(newName));
        if (renamed.exists()) {
            return false;
        }
        boolean done = file.renameTo(renamed);
        if (done && activity != null) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath(), renamed.getAbsolutePath()}, null, null);
        }
        return done;
    }

    /**
     * Renames a downloaded file; with scan true (the private folder's hide and unhide) to newName as
     * given, and the old and new paths are scanned so the gallery shows the new name; with scan false
     * (the rename sheet, which passes the name without extension) the file's extension is kept.
     */
    public static boolean renameDownloadedFile(Activity activity, File file, String newName, boolean scan) {
        if (file == null || !file.exists() || newName == null || newName.length() == 0) {
            return false;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot > 0 ? name.substring(dot) : "";
        String target = scan || newName.endsWith(extension) ? newName : newName + extension;
        File renamed = new File(file.getParentFile(), sanitizeFileName(target));
        if (renamed.exists()) {
            return false;
        }
        boolean done = file.renameTo(renamed);
        if (done && scan && activity != null) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath(), renamed.getAbsolutePath()}, null, null);
        }
        return done;
    }

    /**
     * Android 11 and later (MoveBucketsCoroutine): gives a private video back its visible name, as
     * renameDownloadedFile does; where the folder cannot be written directly, the file is copied
     * under that name into the public Download/Story Downloader folder through MediaStore and the
     * private copy removed. True when the video is visible under the new name.
     */
    public static boolean saveVideoFile(Activity activity, File file, String newName) {
        if (renameDownloadedFile(activity, file, newName, true)) {
            return true;
        }
        if (activity == null || file == null || !file.exists() || newName == null || newName.length() == 0
                || Build.VERSION.SDK_INT < 29) {
            return false;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot > 0 ? name.substring(dot) : "";
        String target = sanitizeFileName(newName.endsWith(extension) ? newName : newName + extension);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, target);
        values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, "Download/Story Downloader");
        android.content.ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file);
             java.io.OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                resolver.delete(uri, null, null);
                return false;
            }
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (java.io.IOException e) {
            resolver.delete(uri, null, null);
            return false;
        }
        file.delete();
        return true;
    }

    /** Asks the media scanner to index the WhatsApp status folders again. */
    public static void scanWhatsAppStatuses(Context context) {
        String[] folders = {
                "WhatsApp/Media/.Statuses",
                "WhatsApp Business/Media/.Statuses",
                "Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
                "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
        };
        List<String> paths = new ArrayList<>();
        for (String folder : folders) {
            File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
            if (files != null) {
                for (File file : files) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
    }

    // ---- sharing ----

    private static Uri uriFor(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    private static String mimeTypeOf(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp") || name.endsWith(".gif")) {
            return "image/*";
        }
        if (name.endsWith(".mp3") || name.endsWith(".m4a") || name.endsWith(".aac")) {
            return "audio/*";
        }
        return "video/*";
    }

    public static void shareFile(Activity activity, File file) {
        shareFile(activity, file, uriFor(activity, file));
    }

    /** Shares a file path, or a status document's content:// address as it is (it names no file). */
    public static void shareFile(Context context, String path) {
        File file = new File(path);
        shareFile(context, file, path.startsWith("content://") ? Uri.parse(path) : uriFor(context, file));
    }

    private static void shareFile(Context context, File file, Uri stream) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeTypeOf(file));
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, "Share");
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "shareFile: " + e.getMessage());
        }
    }

    public static void shareVideo(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, uriFor(context, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, "Share");
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "shareVideo: " + e.getMessage());
        }
    }

    /** Shares several files (File or path String items) in one chooser. */
    public static void shareMultipleVideos(Activity activity, List list) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object item : list) {
            File file = item instanceof File ? (File) item : new File(String.valueOf(item));
            uris.add(uriFor(activity, file));
        }
        if (uris.isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("video/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share"));
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "shareMultipleVideos: " + e.getMessage());
        }
    }

    // ---- permission ----

    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean hasStoragePermission(Context context) {
        for (String permission : storagePermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the storage permissions; onResult gets true when all were granted. */
    public static void requestStoragePermission(Activity activity, final Function1 onResult) {
        if (hasStoragePermission(activity)) {
            onResult.invoke(Boolean.TRUE);
            return;
        }
        Dexter.withContext(activity)
                .withPermissions(storagePermissions())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        onResult.invoke(report.areAllPermissionsGranted());
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /** Runs action (with true) once the storage permissions are granted. */
    public static void runWithPermission(Activity activity, Function1 action) {
        requestStoragePermission(activity, action);
    }

    /** Explains why storage access is needed; onResult gets true when the user agrees. */
    public static void showPermissionDialog(Activity activity, Function1 onResult) {
        confirm(activity, "Permission needed", "Storage access is needed to save and show your videos.", "Allow", onResult);
    }

    public static void showStoragePermissionDialog(Activity activity, Function1 onResult) {
        showPermissionDialog(activity, onResult);
    }

    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "openSettings: " + e.getMessage());
        }
    }

    // ---- network ----

    public static boolean isInternetConnected(Context context) {
        return !"none".equals(getNetworkType(context));
    }

    /** "wifi", "mobileData" or "none". */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "none";
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "none";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobileData";
        }
        return "none";
    }

    public static void showNoNetworkDialog(Activity activity) {
        message(activity, "No internet", "Please check your internet connection and try again.");
    }

    public static void showNoInternet(Activity activity) {
        showNoNetworkDialog(activity);
    }

    public static void showNoInternetDialog(Activity activity) {
        showNoNetworkDialog(activity);
    }

    public static void handleNoInternet(Activity activity) {
        showNoNetworkDialog(activity);
    }

    public static void showNetworkErrorDialog(Activity activity) {
        message(activity, "Network error", "The video could not be reached. Please try again.");
    }

    /** Warns that the download runs over mobile data; onResult gets true to go on. */
    public static void showMobileDataDialog(Activity activity, Function1 onResult) {
        confirm(activity, "Mobile data", "You are not on Wi-Fi. Download over mobile data?", "Download", onResult);
    }

    // ---- dialogs and small UI ----

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static void message(Activity activity, String title, String text) {
        if (!isAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    private static void confirm(Activity activity, String title, String text, String yes, final Function1 onResult) {
        if (!isAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(yes, (dialog, which) -> onResult.invoke(Boolean.TRUE))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onResult.invoke(Boolean.FALSE))
                .show();
    }

    /** Asks to clear the history list; action gets true when the user confirms. */
    public static void showAndRun(Activity activity, boolean history, Function1 action) {
        confirm(activity, history ? "Clear history" : "Delete", history ? "Clear all history?" : "Delete all items?", "Clear", action);
    }

    /** Asks to clear the bookmarks (or history, with history true); action gets true on yes. */
    public static void launch(Activity activity, boolean history, Function1 action) {
        confirm(activity, history ? "Clear history" : "Clear bookmarks", history ? "Clear all history?" : "Clear all bookmarks?", "Clear", action);
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Runs action with the fragment's activity while the fragment is added and its activity alive. */
    public static void isLive(Fragment fragment, Function1 action) {
        FragmentActivity activity = fragment.getActivity();
        if (fragment.isAdded() && isAlive(activity)) {
            action.invoke(activity);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /** Fades the view in. */
    public static void animateView(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Shows a suggestion popup under anchor; setup gets the popup window and its list and fills
     * and shows it.
     */
    public static void showEditPopup(Activity activity, EditText anchor, Function2 setup) {
        if (!isAlive(activity) || anchor == null) {
            return;
        }
        RecyclerView list = new RecyclerView(activity);
        PopupWindow window = new PopupWindow(list, anchor.getWidth() > 0 ? anchor.getWidth() : android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        setup.invoke(window, list);
    }

    /**
     * Shows fragment over container (made visible), tagged tag and, with addToBackStack, put on
     * the back stack so that Back closes it. title is handed to the fragment as its "title"
     * and "url" arguments (the browser reads the first, the history and feedback pages the second).
     */
    public static void openWebFragment(Activity activity, View container, Fragment fragment, boolean addToBackStack, String title, String tag) {
        if (!(activity instanceof FragmentActivity) || container == null || !isAlive(activity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        if (fragment.getArguments() == null) {
            android.os.Bundle arguments = new android.os.Bundle();
            arguments.putString("title", title);
            arguments.putString("url", title);
            fragment.setArguments(arguments);
        }
        container.setVisibility(View.VISIBLE);
        // The container goes again with the fragment's view once nothing else is in it, so that
        // the page under it takes taps again.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                View view = f.getView();
                if (f == fragment && container instanceof android.view.ViewGroup
                        && ((android.view.ViewGroup) container).getChildCount() <= (view != null && view.getParent() == container ? 1 : 0)) {
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f == fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().add(container.getId(), fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /** True when no fragment opened by openWebFragment is on the back stack. */
    public static boolean hasNoOpenFragments(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /** Opens the app's page in the store (the menu's rate entry). */
    public static void launchFromMenu(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void applyThemeMode(Context context, String theme) {
        if ("Dark mode".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if ("Light mode".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    public static void configureWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    public static boolean containsBlockedTerm(String query) {
        if (query == null) {
            return false;
        }
        String lower = query.toLowerCase(Locale.ROOT);
        for (String term : BLOCKED_TERMS) {
            if (lower.contains(term)) {
                return true;
            }
        }
        return false;
    }

    /** The value of one cookie in a "a=1; b=2" cookie string, or "" when absent. */
    public static String getCookieValue(String cookies, String name) {
        if (cookies == null) {
            return "";
        }
        for (String part : cookies.split(";")) {
            String trimmed = part.trim();
            int eq = trimmed.indexOf('=');
            if (eq > 0 && trimmed.substring(0, eq).equals(name)) {
                return trimmed.substring(eq + 1);
            }
        }
        return "";
    }

    // ---- services and notifications ----

    public static boolean isServiceRunning(Context context, Class serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void startDownloaderService(Context context) {
        Intent intent = new Intent(context, AdvanceDownloaderService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /** Removes the download notification of the activity's app. */
    public static void hideNotificationFor(Context context) {
        cancelAllNotifications(context);
    }

    // ---- logging ----

    public static void logError(Context context, String error, String className, String method) {
        Log.e(TAG, className + "." + method + ": " + error);
    }

    public static void handleException(Context context, String error, String className, String method) {
        logError(context, error, className, method);
    }

    public static void reportError(Context context, String error, String className, String method) {
        logError(context, error, className, method);
    }

    // ---- DASH ----

    /**
     * Reads the video representations of a DASH manifest (each a BaseURL with a quality label)
     * and hands them to onParsed as an ArrayList of ResolutionDetail.
     */
    public static void parseDashManifest(String manifest, Function1 onParsed) throws Exception {
        ArrayList<ResolutionDetail> resolutions = new ArrayList<>();
        org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(manifest)));
        NodeList representations = document.getElementsByTagName("Representation");
        for (int i = 0; i < representations.getLength(); i++) {
            Element representation = (Element) representations.item(i);
            String mimeType = representation.getAttribute("mimeType");
            if (mimeType != null && mimeType.startsWith("audio")) {
                continue;
            }
            NodeList baseUrls = representation.getElementsByTagName("BaseURL");
            if (baseUrls.getLength() == 0) {
                continue;
            }
            String url = baseUrls.item(0).getTextContent().trim();
            String label = representation.getAttribute("FBQualityLabel");
            if (TextUtils.isEmpty(label)) {
                label = representation.getAttribute("height") + "p";
            }
            resolutions.add(new ResolutionDetail(url, label));
        }
        onParsed.invoke(resolutions);
    }
}
