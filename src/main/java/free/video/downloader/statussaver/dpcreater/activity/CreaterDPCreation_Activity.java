/*
 * Lists every file in the "Story Downloader/DP Create" folder under the public Downloads directory
 * and shows their absolute paths in a two-column grid through CreationAdapter. onCreate records
 * the screen width and wires the back button before the first load. onResume loads the folder
 * again, so the grid is rebuilt each time the screen comes back into view.
 */
package free.video.downloader.statussaver.dpcreater.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dpcreater.adapter.CreationAdapter;
import free.video.downloader.statussaver.dpcreater.listener.CreationBackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class CreaterDPCreation_Activity extends AppCompatActivity {

    /**
     * Screen width in pixels, set in onCreate and kept static so other classes can read it without
     * holding this activity.
     */
    public static int screenWidth;
    public ArrayList<String> filePath;

    public void loadCreations() {
        // A new list on each call, so repeated loads never stack duplicate paths.
        this.filePath = new ArrayList<>();
        try {
            // listFiles returns null when the folder is missing or unreadable; requireNonNull then
            // throws, the catch below logs it, and the grid keeps whatever adapter it already had.
            File[] file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader/DP Create").listFiles();
            Objects.requireNonNull(file);
            for (File file1 : file) {
                this.filePath.add(file1.getAbsolutePath());
            }
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_creation);

            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setHasFixedSize(true);

            CreationAdapter adapter = new CreationAdapter(this, this.filePath);
            recyclerView.setAdapter(adapter);
            recyclerView.invalidate();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.creation_cut);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( displayMetrics);
        int width = displayMetrics.widthPixels;
        screenWidth = width;
        findViewById(R.id.back).setOnClickListener(new CreationBackListener(this));
        loadCreations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well as on every return, so JPEGs the editor writes into this
        // same folder show up when the user comes back here.
        loadCreations();
    }
}
