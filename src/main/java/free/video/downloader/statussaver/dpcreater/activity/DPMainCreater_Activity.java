/*
 * Composes a profile picture: a user photo shown inside a circular mask under a ring image chosen
 * from categorised masks, then saved as a JPEG and handed to a share screen. onCreate reads the
 * "link", "isPro" and "Position_Category" extras and stores key views in static fields so the
 * static loadBackgroundImage and the listener classes can reach them. It then flattens
 * MyApplication.maskCategories into one list with one tab per category, and TabRecyclerSync keeps
 * tabs and scroll position in step using each section's start offset. A gallery pick returns
 * through onActivityResult with request code 2020. Saving draws rel_main into a bitmap, writes it
 * on a background thread, media-scans the file and opens Share_Activity.
 */
package free.video.downloader.statussaver.dpcreater.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import free.video.downloader.statussaver.MyApplication;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dpcreater.listener.DPMainBackListener;
import free.video.downloader.statussaver.dpcreater.listener.GalleryClickListener;
import free.video.downloader.statussaver.dpcreater.listener.MaskRecyclerListener;
import free.video.downloader.statussaver.dpcreater.listener.MaskTabSelectedListener;
import free.video.downloader.statussaver.dpcreater.listener.RewardedClickListener;
import free.video.downloader.statussaver.dpcreater.listener.RewardedLayoutRunnable;
import free.video.downloader.statussaver.dpcreater.listener.RingImageLoadListener;
import free.video.downloader.statussaver.dpcreater.listener.SaveClickListener;
import free.video.downloader.statussaver.dpcreater.listener.TabPositionCallback;
import free.video.downloader.statussaver.dpcreater.mask.MaskEntry;
import free.video.downloader.statussaver.dpcreater.mask.MaskListAdapter;
import free.video.downloader.statussaver.dpcreater.mask.MaskSection;
import free.video.downloader.statussaver.dpcreater.model.MaskCategory;
import free.video.downloader.statussaver.dpcreater.model.MaskItem;
import free.video.downloader.statussaver.dpcreater.touch.PhotoTouchListener;
import free.video.downloader.statussaver.dpcreater.view.FrameLayoutMaskable;
import free.video.downloader.statussaver.tabsync.ScrollMode;
import free.video.downloader.statussaver.tabsync.TabRecyclerSync;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class DPMainCreater_Activity extends AppCompatActivity {

    /**
     * Tab to select on open, from the "Position_Category" extra, 0 when absent.
     */
    public static int categoryPosition = 0;

    /**
     * Address of the current ring image, and also the SharedPreferences key whose boolean tells
     * whether that ring is unlocked.
     */
    public static String maskLink = null;

    public static ProgressBar progressBar = null;

    public static ImageView saveButton = null;

    public static RelativeLayout rewardedLayout = null;

    public static AppCompatImageView newBadge = null;

    /**
     * Application context, usable from static code and outliving this activity, so Glide requests
     * made with it follow the application lifecycle.
     */
    public static Context appContext = null;

    /**
     * Boxed flag from the "isPro" extra; it is unboxed in onCreate and onActivityResult, so it
     * must be set before either reads it.
     */
    public static Boolean isPro;

    public static ImageView ringImage;

    /**
     * The "MyPREFERENCES" store, holding the "PhotoSelected" flag and one unlock boolean per mask
     * link.
     */
    public static SharedPreferences preferences;
    public ProgressDialog imageProgress;
    public MaskListAdapter myMaskListAdapter;
    public TabRecyclerSync pStaggeredManager;
    /**
     * Path returned by saveBitmap; the empty string marks a failed write.
     */
    public String photoName;
    public ImageView photoView;

    /**
     * AsyncTask order: onPreExecute shows a blocking dialog on the main thread, doInBackground
     * writes bg_bitmap to disk, and onPostExecute, back on the main thread, closes the dialog and
     * either reports the error or scans and shares the file.
     */
    public class SaveShareTask extends AsyncTask<Void, Void, Void> {
        public SaveShareTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                DPMainCreater_Activity activity = DPMainCreater_Activity.this;
                activity.photoName = DPMainCreater_Activity.saveBitmap(activity);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Dismisses only a dialog that exists and is still showing, so a dialog already closed is
         * left alone.
         */
        @Override
        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Void result) {
            ProgressDialog progressDialog = DPMainCreater_Activity.this.imageProgress;
            if (!(progressDialog == null || !progressDialog.isShowing() || DPMainCreater_Activity.this.imageProgress == null)) {
                DPMainCreater_Activity.this.imageProgress.dismiss();
            }
            // saveBitmap returns "" only after an IOException, so this branch is the write-failure
            // case.
            if (DPMainCreater_Activity.this.photoName.equals("")) {
                Toast.makeText( DPMainCreater_Activity.this, "Couldn't save photo, error", 0).show();
            } else {
                // Constructing MediaScanner starts the scan at once, so the new JPEG is indexed
                // without holding a reference here.
                new MediaScanner(DPMainCreater_Activity.this.getApplicationContext(), new File(DPMainCreater_Activity.this.photoName));
                Intent shareIntent = new Intent().setClass(DPMainCreater_Activity.this, Share_Activity.class);
                // The share screen receives the raw file system path as the intent data, not a
                // content URI.
                shareIntent.setData(Uri.parse(DPMainCreater_Activity.this.photoName));
                DPMainCreater_Activity.this.startActivity(shareIntent);
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            DPMainCreater_Activity.this.imageProgress = new ProgressDialog(DPMainCreater_Activity.this);
            DPMainCreater_Activity.this.imageProgress.setMessage("Please wait ...");
            DPMainCreater_Activity.this.imageProgress.setCanceledOnTouchOutside(false);
            DPMainCreater_Activity.this.imageProgress.show();
            super.onPreExecute();
        }
    }
    /**
     * Filled by saveCapturedPhoto just before SaveShareTask runs, then read on the background
     * thread by saveBitmap.
     */
    public Bitmap bg_bitmap;

    /**
     * Reloads the ring from maskLink into the static ringImage, so onCreate must have set the
     * static views first. If the rewarded panel is showing, it first plays the down1 animation and
     * posts RewardedLayoutRunnable.INSTANCE to run 750 ms later.
     */
    public static void loadBackgroundImage() {
        if (rewardedLayout.getVisibility() == View.VISIBLE) {
            rewardedLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.down1));
            new Handler().postDelayed(RewardedLayoutRunnable.INSTANCE, 750);
        }
        RequestOptions requestOptions = new RequestOptions();
        // The spinner stays visible until one of the two listener callbacks below hides it.
        progressBar.setVisibility(View.VISIBLE);
        RequestManager glideManager = com.bumptech.glide.Glide.with(appContext);
        synchronized (glideManager) {
            glideManager.setDefaultRequestOptions(requestOptions);
        }
        glideManager.load(maskLink).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable obj, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) obj;
                DPMainCreater_Activity.progressBar.setVisibility(View.GONE);

                // Spin the ring once when the image has loaded
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on both axes turns the ring
                // about its own centre, one full turn in 1000 ms at constant speed.
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new LinearInterpolator());

                DPMainCreater_Activity.ringImage.startAnimation(rotateAnimation);

                // Returning false lets Glide go on to put the drawable into ringImage.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                // On failure the spinner is hidden.
                DPMainCreater_Activity.progressBar.setVisibility(View.GONE);
                // False again, so Glide still applies its own failure handling to the target.
                return false;
            }
        }).into(ringImage);
    }

    /**
     * Writes bg_bitmap as a JPEG at quality 100 to "<folder>/<current millis>.jpg" and returns
     * that path, so each save gets a new name. mkdirs creates the folder on first use and does
     * nothing when it already exists. It uses the same folder CreaterDPCreation_Activity lists.
     */
    public static String saveBitmap(DPMainCreater_Activity activity) throws InterruptedException {
        Objects.requireNonNull(activity);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Story Downloader/DP Create");

        String path = file + "/" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(path);

        Objects.requireNonNull(imageFile.getParentFile()).mkdirs();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            // JPEG stores no alpha channel, so transparency in the captured ARGB bitmap is not
            // kept in the file.
            activity.bg_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty path tells the caller that saving failed
            return "";
        }
        return path;
    }

    /**
     * Bitmap.createBitmap throws when rel_main has zero width or height, for example before
     * layout. The empty catch swallows that, so the tap then does nothing.
     */
    public final void saveCapturedPhoto() {
        try {
            if (captureLayout() != null) {
                this.bg_bitmap = captureLayout();
                new SaveShareTask().execute(new Void[0]);
            } else {
                Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * 2020 matches the request code sent by photogalery, and -1 is Activity.RESULT_OK; a cancelled
     * pick or a missing intent changes nothing.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2020 && resultCode == -1 && intent != null) {
            // The picked image address is kept in MyApplication where other classes can read it,
            // and then loaded into the masked photo view.
            MyApplication.selectedImageUrl = intent.getStringExtra("imgUrl");
            com.bumptech.glide.Glide.with(appContext).load(MyApplication.selectedImageUrl).into( this.photoView);

            // Jumps the tab/list sync back to the first category in DEFAULT scroll mode and
            // rebinds every mask row.
            this.pStaggeredManager.selection.select(0);
            this.pStaggeredManager.selection.mode = ScrollMode.DEFAULT;

            this.myMaskListAdapter.notifyDataSetChanged();
            SharedPreferences.Editor edit = preferences.edit();


            // Marks that a photo is chosen; onCreate resets this flag to false for each new
            // session.
            edit.putBoolean("PhotoSelected", true);
            edit.apply();
            preferences.getBoolean(maskLink, false);
            isPro.booleanValue();
            saveButton.setImageResource(R.drawable.ic_save_01_new);
        }
    }


    /**
     * Each editor session starts with no photo: commit writes "PhotoSelected" = false
     * synchronously and the shared selectedImageUrl is cleared before any view is wired.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_createdp);
        appContext = getApplicationContext();


        SharedPreferences sharedPreferences = getSharedPreferences("MyPREFERENCES", MODE_PRIVATE);
        preferences = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();


        edit.putBoolean("PhotoSelected", false);
        edit.commit();
        MyApplication.selectedImageUrl = null;



        findViewById(R.id.img_back).setOnClickListener(new DPMainBackListener(this));
        findViewById(R.id.img_gallery).setOnClickListener(new GalleryClickListener(this));

        rewardedLayout = (RelativeLayout) findViewById(R.id.rel_rewarded);
        // Hidden by default; it is shown below only for a pro mask that is not yet unlocked.
        rewardedLayout.setVisibility(View.GONE);

        rewardedLayout.setOnClickListener(new RewardedClickListener(this));




        progressBar = (ProgressBar) findViewById(R.id.progres);
        FrameLayoutMaskable maskableFrameLayout = (FrameLayoutMaskable) findViewById(R.id.mask_main);
        this.photoView = (ImageView) findViewById(R.id.mask_img_1);
        ringImage = (ImageView) findViewById(R.id.img_ring);

        RelativeLayout rlMaskMain = (RelativeLayout) findViewById(R.id.rel_main_new);
        RelativeLayout rlCenterScreen = (RelativeLayout) findViewById(R.id.rel_main_center);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Square side is screen width minus the _20sdp dimension; on a 1080 px-wide screen where
        // _20sdp resolves to 40 px, both layouts become 1040 × 1040.
        int sideLength = displayMetrics.widthPixels - ((int) getResources().getDimension(R.dimen._20sdp));
        rlCenterScreen.getLayoutParams().height = sideLength;
        rlCenterScreen.getLayoutParams().width = sideLength;
        rlCenterScreen.requestLayout();

        rlMaskMain.getLayoutParams().height = sideLength;
        rlMaskMain.getLayoutParams().width = sideLength;
        rlMaskMain.requestLayout();

        this.photoView.setOnTouchListener(new PhotoTouchListener());
        maskLink = getIntent().getStringExtra("link");
        isPro = getIntent().getBooleanExtra("isPro", false);
        categoryPosition = getIntent().getIntExtra("Position_Category", 0);
        newBadge = (AppCompatImageView) findViewById(R.id.img_new);
        // Looks up whether this mask link was unlocked earlier, defaulting to locked.
        Boolean unlocked = Boolean.valueOf(preferences.getBoolean(maskLink, false));



        // A free mask, or a pro one already unlocked, hides the badge and leaves the panel hidden;
        // otherwise the panel slides up with the bottom_up animation and the badge shows.
        if (!isPro || unlocked.booleanValue()) {
            newBadge.setVisibility(View.GONE);
        } else {
            rewardedLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.bottom_up));
            rewardedLayout.setVisibility(View.VISIBLE);

            newBadge.setVisibility(View.VISIBLE);
        }



        ImageView imageView = (ImageView) findViewById(R.id.btnSave);
        saveButton = imageView;
        imageView.setOnClickListener(new SaveClickListener(this));
        RequestOptions requestOptions = new RequestOptions();
        progressBar.setVisibility(View.VISIBLE);
        RequestManager glideManager = com.bumptech.glide.Glide.with(this);
        synchronized (glideManager) {
            glideManager.setDefaultRequestOptions(requestOptions);
        }
        // Unlike loadBackgroundImage, this first load is bound to the activity through
        // Glide.with(this) and reports through RingImageLoadListener.
        glideManager.load(maskLink).listener(new RingImageLoadListener(this)).into(ringImage);



        maskableFrameLayout.setMask((Drawable) null);
        maskableFrameLayout.setMask((int) R.drawable.mask_circle);

        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Reads categoryList at the same index as maskCategories, so categoryList must be at least
        // as long or this throws IndexOutOfBoundsException.
        for (int i3 = 0; i3 < MyApplication.maskCategories.size(); i3++) {
            arrayList.add(((MaskCategory) MyApplication.maskCategories.get(i3)).name);
            arrayList2.add(MyApplication.categoryList.get(i3));
        }

        // One section per category, each holding that category's masks
        ArrayList arrayList3 = new ArrayList<>();
        int categoryCount = arrayList.size();
        for (int i5 = 0; i5 < categoryCount; i5++) {
            String title = arrayList.get(i5).toString();
            ArrayList<MaskEntry> arrayList4 = new ArrayList<>();

            List<MaskItem> list = ((MaskCategory) MyApplication.maskCategories.get(i5)).items;
            int itemCount = list.size();
            for (int i4 = 0; i4 < itemCount; i4++) {
                MaskItem item = list.get(i4);
                // The entry index restarts at 0 in each category, and isPro is unboxed here, so a
                // null flag on any item throws.
                arrayList4.add(new MaskEntry(i4, item.link, item.link, item.thumbnail, item.isPro.booleanValue()));
            }
            // The section id is the category's position, matching the tab order built below.
            arrayList3.add(new MaskSection(i5, title, arrayList4));
        }



        MaskListAdapter maskAdapter = new MaskListAdapter();
        this.myMaskListAdapter = maskAdapter;


        // Concatenates the sections in category order into the single list the adapter shows,
        // replacing any earlier items.
        ArrayList arrayList6 = new ArrayList();
        Iterator it4 = arrayList3.iterator();
        while (it4.hasNext()) {
            arrayList6.addAll(((MaskSection) it4.next()).entries);
        }
        maskAdapter.items.clear();
        maskAdapter.items.addAll(arrayList6);
        maskAdapter.notifyDataSetChanged();

        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(this.myMaskListAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);


        Iterator it5 = arrayList3.iterator();
        while (it5.hasNext()) {
            TabLayout.Tab tab = tabLayout.newTab();
            MaskSection section = (MaskSection) it5.next();
            tab.setText(section.title);
            // Only the first tab added is selected, because the tab count is 0 only for that call.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }



        // Start index of each section in the flat list
        ArrayList arrayList7 = new ArrayList();
        arrayList7.add(0);

        Iterator it6 = arrayList3.iterator();
        while (it6.hasNext()) {
            // Each offset is the previous one plus this section's size: sizes 3, 5 and 2 give 0,
            // 3, 8, 10, so the list holds one more value than there are sections and ends with the
            // total item count.
            int lastIndex = ((Integer) arrayList7.get(arrayList7.size() - 1)).intValue();
            arrayList7.add(((MaskSection) it6.next()).entries.size() + lastIndex);
        }


        TabLayout tabLayout3 = (TabLayout) findViewById(R.id.tabLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Same TabLayout and RecyclerView as above, looked up again; the offsets let
        // TabRecyclerSync map a scroll position to a tab and a tab to a list position.
        TabRecyclerSync staggeredManager = new TabRecyclerSync(tabLayout3, recyclerView, arrayList7, TabPositionCallback.INSTANCE);
        this.pStaggeredManager = staggeredManager;
        // Hook the tabs and the list together only once
        if (!staggeredManager.attached) {
            recyclerView.addOnScrollListener(staggeredManager.scrollListener);
            staggeredManager.tabLayout.addOnTabSelectedListener(staggeredManager.tabListener);
            staggeredManager.attached = true;
        }

        // Opens on the category given by the intent, in DEFAULT scroll mode.
        this.pStaggeredManager.selection.select(categoryPosition);
        this.pStaggeredManager.selection.mode = ScrollMode.DEFAULT;

        tabLayout3.setSmoothScrollingEnabled(true);
        // A second scroll listener, separate from the sync's own, sees the same scroll events.
        recyclerView.addOnScrollListener(new MaskRecyclerListener(this));

        for (int i6 = 0; i6 < tabLayout3.getTabCount(); i6++) {
            TabLayout.Tab tab = tabLayout3.getTabAt(i6);
            Objects.requireNonNull(tab);
            // getTabAt may return null, hence the check before each tab's long-press tooltip is
            // removed.
            androidx.appcompat.widget.TooltipCompat.setTooltipText(tab.view, null);
        }
        MaskTabSelectedListener tabSelectedListener = new MaskTabSelectedListener(this, tabLayout3);
        // Added after the sync's tab listener, so both receive every tab event.
        tabLayout3.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Draws rel_main at its current size into a new ARGB_8888 bitmap, 4 bytes per pixel, so a 1000
     * × 1000 view takes 4,000,000 bytes; each call allocates a fresh bitmap.
     */
    public final Bitmap captureLayout() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rel_main);
        Bitmap createBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        relativeLayout.draw(new Canvas(createBitmap));
        return createBitmap;
    }



    /**
     * The View parameter lets this serve as a click handler; it opens SelectionPhoto_Activity with
     * request code 2020, which onActivityResult checks.
     */
    public void photogalery(View view) {
        startActivityForResult(new Intent(new Intent(this, SelectionPhoto_Activity.class)), 2020);
    }

    /**
     * Connects in its constructor, asks for a scan once connected, and disconnects when the scan
     * completes, so one instance covers a single file and needs no outside calls.
     */
    public static final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public final String fPath;
        public final MediaScannerConnection connect;

        public MediaScanner(Context context, File file) {
            this.fPath = file.getAbsolutePath();
            MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(context, this);
            this.connect = mediaScannerConnection;
            mediaScannerConnection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type makes the scanner infer the type from the ".jpg" extension.
            this.connect.scanFile(this.fPath, (String) null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.connect.disconnect();
        }
    }
}
