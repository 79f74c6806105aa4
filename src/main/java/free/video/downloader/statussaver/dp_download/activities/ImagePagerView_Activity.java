/*
 * Shows a swipeable gallery of the file paths passed in the "arraylist" extra, opening at the
 * index given by "pos". The header shows the starting file's name and a position counter. Later
 * page changes go to ImagePagerPageChangeListener, which receives the activity and its public
 * fields. ImagePagerAdapter builds one page per path, loads it with Glide, and shows a play button
 * for audio or video paths.
 */
package free.video.downloader.statussaver.dp_download.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dp_download.listeners.ImagePagerBackListener;
import free.video.downloader.statussaver.dp_download.listeners.ImagePagerPageChangeListener;
import free.video.downloader.statussaver.dp_download.listeners.ImagePagerShareListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerView_Activity extends AppCompatActivity {
    public ViewPager pager;
    /**
     * The empty list is replaced by the intent's list in onCreate. A null list or a "pos" outside
     * its range makes imagePaths.get throw there.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public int startPosition = 0;
    public TextView nameText, totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider_layout);
        pager = findViewById(R.id.vp);
        nameText = findViewById(R.id.text_name);
        totalText = findViewById(R.id.total);
        imagePaths = getIntent().getStringArrayListExtra("arraylist");
        startPosition = getIntent().getIntExtra("pos", 0);


        findViewById(R.id.back).setOnClickListener(new ImagePagerBackListener(this));
        findViewById(R.id.share).setOnClickListener(new ImagePagerShareListener(this));


        // File.getName keeps the last path segment, so "/a/b/c.jpg" shows "c.jpg".
        nameText.setText(new File(imagePaths.get(startPosition)).getName());
        ImagePagerAdapter adapter = new ImagePagerAdapter(imagePaths, ImagePagerView_Activity.this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The adapter must be set first, or the pager has no pages to move to.
        pager.setCurrentItem(startPosition);
        // Counts from 1: pos 0 of 5 files reads "1/5".
        totalText.setText((startPosition + 1) + "/" + imagePaths.size());
        // The listener is added after the initial setCurrentItem, so it is not told about that
        // first jump; the counter set above covers it.
        pager.addOnPageChangeListener(new ImagePagerPageChangeListener(this));
    }

    public static class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public final ArrayList<String> items;
        public final Context context;

        /**
         * The FragmentManager argument is accepted but not stored or used.
         */
        public ImagePagerAdapter(ArrayList<String> items, Context context, FragmentManager fragment) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its root view, the value instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View root = inflater.inflate(R.layout.item_pager, container, false);
            ImageView target = root.findViewById(R.id.img);
            ImageView playbtn = root.findViewById(R.id.playbtn);


            // A PagerAdapter must add the page to the container itself, and destroyItem removes
            // the same view.
            container.addView(root);


            // This is a substring test on the whole path, so a folder named "mp3files" also shows
            // the play button over an image.
            if (items.get(position).contains("mp4") || items.get(position).contains("mp3")) {
                playbtn.setVisibility(View.VISIBLE);
            } else {
                playbtn.setVisibility(View.GONE);
            }

            // Glide loads the path string directly, and fitCenter scales the media to fit inside
            // the view without changing its aspect ratio.
            Glide.with(context).load(items.get(position)).apply(new RequestOptions().fitCenter()).into(target);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getItemPosition(Object object) {
            // ViewPager passes the View returned by instantiateItem, while items holds path
            // strings. The lookup therefore finds no match and returns POSITION_NONE, so every
            // page is rebuilt after notifyDataSetChanged.
            int index = items.indexOf(object);
            if (index == -1)
                // POSITION_NONE
                return -2;
            else
                return index;
        }
    }
}
