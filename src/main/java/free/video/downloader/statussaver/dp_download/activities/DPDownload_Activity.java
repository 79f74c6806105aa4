/*
 * Grid of images already saved to the "Download/Story Downloader/DP Download" folder on external
 * storage. onCreate creates the folder if needed, collects the paths of the plain files in it,
 * reverses that list and shows it two items per row, with an empty-state text when there are none.
 * The list is loaded once per onCreate, and onResume does not reload it.
 */
package free.video.downloader.statussaver.dp_download.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import free.video.downloader.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.core.common.base.dpdownload.adapters.DownloadsAdapter;
import app.core.common.base.dpdownload.callbacks.DownloadsBackListener;
import app.core.common.base.dpdownload.callbacks.DownloadsItemListener;

public class DPDownload_Activity extends AppCompatActivity {


    /**
     * The same list instance goes to the adapter, so filling it and calling notifyDataSetChanged
     * updates the grid.
     */
    public final ArrayList<String> downloadedPaths = new ArrayList<>();
    public RecyclerView recyclerView;
    public DownloadsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);


        findViewById(R.id.back).setOnClickListener(new DownloadsBackListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new DownloadsAdapter(this, downloadedPaths);
        recyclerView.setAdapter(adapter);

        // Item clicks reach DownloadsItemListener through this field, which the activity sets
        // after it builds the adapter.
        adapter.itemListener = new DownloadsItemListener(this);



        String FilePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Download" + File.separator + "Story Downloader" + File.separator + "DP Download/";
        File folder = new File(FilePath);
        // mkdirs result is ignored. If creation fails, listFiles returns null and the list stays
        // empty.
        if (!folder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            folder.mkdirs();
        }
        downloadedPaths.addAll(listDirectories(folder));
        // Reverses the order listFiles returned, which the File API does not define as any sort
        // order.
        Collections.reverse(downloadedPaths);
        // textView2 is the empty-state message, shown only when no files were found.
        if (downloadedPaths.size() > 0) {
            this.findViewById(R.id.textView2).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // Paths of the plain files (not sub-folders) in the given folder
    private ArrayList<String> listDirectories(File jpgFiles) {
        ArrayList<String> jpg = new ArrayList<>();
        try {
            if (jpgFiles != null) {
                File[] listFile = jpgFiles.listFiles();
                if (listFile != null) {
                    for (File aListFile : listFile) {
                        if (!aListFile.isDirectory()) {
                            jpg.add(aListFile.toString());
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return jpg;
    }


}
