package free.video.downloader.statussaver.dp_download.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * File work of the DP download screens: saving a profile picture into the DP Download folder that
 * DPDownload_Activity lists, and sharing a saved file (the media scanner gives the content Uri
 * that other apps can read).
 */
public final class DpFiles {
    private static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor();

    private DpFiles() {
    }

    /** The folder DPDownload_Activity reads: <external storage>/Download/Story Downloader/DP Download. */
    public static File downloadFolder() {
        return new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Download"
                + File.separator + "Story Downloader" + File.separator + "DP Download");
    }

    /** Loads the picture at url off the main thread, writes it as <name>_<millis>.jpg and reports with a toast. */
    public static void savePicture(Activity activity, String url, String name) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(activity, "No picture to save", Toast.LENGTH_SHORT).show();
            return;
        }
        SAVE_EXECUTOR.execute(() -> {
            String message;
            try {
                Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
                File folder = downloadFolder();
                //noinspection ResultOfMethodCallIgnored
                folder.mkdirs();
                File file = new File(folder, (name == null ? "dp" : name) + "_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
                message = "Saved to " + file.getAbsolutePath();
            } catch (Exception e) {
                message = "Couldn't save the picture";
            }
            String text = message;
            activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
        });
    }

    /** Shares the image file at path through the system chooser. */
    public static void share(Activity activity, String path) {
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, (scanned, uri) ->
                activity.runOnUiThread(() -> {
                    if (uri == null) {
                        Toast.makeText(activity, "Couldn't share this file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(path.contains("mp4") ? "video/*" : "image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                }));
    }
}
