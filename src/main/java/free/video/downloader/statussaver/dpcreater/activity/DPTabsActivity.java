/*
 * Hosts the category tabs of the DP feature. onCreate records the screen width, lifts StrictMode's
 * thread checks, and replaces the shared category, image and item collections in MyApplication
 * with empty ones. It then wires the back button, posts DPTabsSetupRunnable to run 50 ms later and
 * asks for storage permissions. setupTabs pages through MyApplication.tabCategoryList with a
 * ViewPager linked to the TabLayout.
 */
package free.video.downloader.statussaver.dpcreater.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.widget.TooltipCompat;
import androidx.appcompat.app.AppCompatActivity;

import free.video.downloader.statussaver.MyApplication;
import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dpcreater.adapter.DPPagerAdapter;
import free.video.downloader.statussaver.dpcreater.listener.DPTabSelectedListener;
import free.video.downloader.statussaver.dpcreater.listener.DPTabsBackListener;
import free.video.downloader.statussaver.dpcreater.listener.DPTabsSetupRunnable;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DPTabsActivity extends AppCompatActivity{

    public static int screenWidth;

    public ProgressBar progressBar;


    /**
     * Both permissions are requested together, with request code 1, at the end of onCreate.
     */
    public final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    public static void setupTabs(final DPTabsActivity activity) {
        final ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        final DPPagerAdapter adapter = new DPPagerAdapter(activity.getSupportFragmentManager(), MyApplication.tabCategoryList.size(), MyApplication.tabCategoryList);
        viewPager.setAdapter(adapter);
        // Keeps every page but the visible one alive: 5 categories give a limit of 4, while 0 or 1
        // category still gives 1, the smallest value ViewPager accepts.
        viewPager.setOffscreenPageLimit((adapter.pageCount > 1) ? (adapter.pageCount - 1) : 1);
        viewPager.setCurrentItem(0);
        final TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager has created one tab per page by this point, and each of them gets its
        // long-press tooltip removed.
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            Objects.requireNonNull(tab);
            TooltipCompat.setTooltipText(tab.view, null);
        }
        final DPTabSelectedListener listener = new DPTabSelectedListener(activity, viewPager, tabLayout);
        tabLayout.addOnTabSelectedListener(listener);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scrollabledptabs);
       DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // permitAll turns off StrictMode's disk and network checks for the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // Fresh empty collections on every creation, so nothing from an earlier visit remains in
        // these shared fields.
        MyApplication.categoryList = new ArrayList();
        MyApplication.imageList = new ArrayList();
        MyApplication.tabCategoryList = new ArrayList();
        MyApplication.itemList = new ArrayList();
        MyApplication.itemMap = new HashMap();
        this.progressBar = (ProgressBar) findViewById(R.id.progreees);
        findViewById(R.id.back).setOnClickListener(new DPTabsBackListener(this));
        // The setup runs from the main-thread Handler after onCreate has returned and the layout
        // is set.
        new Handler().postDelayed(new DPTabsSetupRunnable(this), 50);
        try {
            // Any exception from the permission request is swallowed and the screen carries on.
            ActivityCompat.requestPermissions(this, this.permissions, 1);
        } catch (Exception ignored) {
        }
    }
}
