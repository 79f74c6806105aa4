/*
 * Shows one hashtag group: its title, how many tags it has, each tag as a rounded chip in a
 * FlexboxLayout, four share options and an optional banner ad. onCreate checks the inflated layout
 * and stores a ResultBinding, then showContent reads the launching intent: "tag_name" for the
 * title and "tag_name_detail" for both the tag count and the chips. The same detail string and one
 * ShareUtils instance go to four SocialShareClickListener objects, told apart by selectors 0 to 3.
 */
package free.video.downloader.statussaver.hashtag.activity;

import app.ui.dialogs.ViewClickListener;

import app.navigation.ActionRunnable;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.activity.ActivitySplash;

import java.util.Iterator;
import java.util.List;


import app.callbacks.MultiTargetCallback;

import app.hashtag.SocialShareClickListener;

import v2.f_2;

import app.binding.ResultBinding;

import app.share.ShareUtils;
import kotlin.text.StringsKt;

public final class ActivityHashTagDetails extends AppCompatActivity {
    public static final int $stable = 0;
    /** The same value under the name the hashtag handlers (app.hashtag) read. */
    public static final int INITIAL_VALUE = $stable;
    /**
     * Set in onCreate after all lookups succeed; showContent reads it and depends on it already
     * being assigned.
     */
    public ResultBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this, SystemBarStyle.Companion.light(ContextCompat.getColor(this, R.color.lenovo_blue),
                ContextCompat.getColor(this, R.color.lenovo_blue)),
                SystemBarStyle.Companion.light(ContextCompat.getColor(this, R.color.window_color),
                        ContextCompat.getColor(this, R.color.window_color)));

        // Bind the layout's views, reporting the first one that is missing
        View view = getLayoutInflater().inflate(2131558451, null, false);
        // Same first-missing-view pattern: e.g. if the title lookup fails, missingId ends at
        // 2131363337 and that view's resource name is thrown.
        int missingId = 2131362101;
        // Presence-only check; this view, like the RelativeLayout and ScrollView checked later, is
        // not stored in the binding.
        if ((ConstraintLayout) f_2.j(view, 2131362101) != null) {
            missingId = 2131362292;
            FrameLayout adContainer = (FrameLayout) f_2.j(view, 2131362292);
            if (adContainer != null) {
                missingId = 2131362389;
                AppCompatImageView backButton = (AppCompatImageView) f_2.j(view, 2131362389);
                if (backButton != null) {
                    missingId = 2131362529;
                    LinearLayout fourthShareOption = (LinearLayout) f_2.j(view, 2131362529);
                    if (fourthShareOption != null) {
                        missingId = 2131362536;
                        LinearLayout secondShareOption = (LinearLayout) f_2.j(view, 2131362536);
                        if (secondShareOption != null) {
                            missingId = 2131362537;
                            LinearLayout firstShareOption = (LinearLayout) f_2.j(view, 2131362537);
                            if (firstShareOption != null) {
                                missingId = 2131362539;
                                LinearLayout thirdShareOption = (LinearLayout) f_2.j(view, 2131362539);
                                if (thirdShareOption != null) {
                                    // The inflated root serves both as the binding's root and as
                                    // its mainLayout.
                                    ConstraintLayout mainLayout = (ConstraintLayout) view;
                                    missingId = 2131362944;
                                    if ((RelativeLayout) f_2.j(view, 2131362944) != null) {
                                        missingId = 2131363102;
                                        if ((ScrollView) f_2.j(view, 2131363102) != null) {
                                            missingId = 2131363332;
                                            AppCompatTextView tagCountText = (AppCompatTextView) f_2.j(view, 2131363332);
                                            if (tagCountText != null) {
                                                missingId = 2131363333;
                                                FlexboxLayout tagsLayout = (FlexboxLayout) f_2.j(view, 2131363333);
                                                if (tagsLayout != null) {
                                                    missingId = 2131363337;
                                                    AppCompatTextView titleText = (AppCompatTextView) f_2.j(view, 2131363337);
                                                    if (titleText != null) {
                                                        this.binding = new ResultBinding(mainLayout, adContainer, backButton,
                                                                fourthShareOption, secondShareOption, firstShareOption,
                                                                thirdShareOption, mainLayout, tagCountText, tagsLayout,
                                                                titleText, 3);
                                                        setContentView(mainLayout);
                                                        // Called after setContentView, so every view it
                                                        // touches is already attached to the window.
                                                        showContent();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private and called only from onCreate after binding is set, so the null check on each local
     * copy of binding never skips a step in the shown code.
     */
    private void showContent() {
        ResultBinding binding1 = this.binding;
        ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) (binding1 != null ? binding1.mainLayout : null), new MultiTargetCallback(4));

        ResultBinding binding2 = this.binding;
        if (binding2 != null) {
            ((AppCompatTextView) binding2.titleText)
                    .setText((getIntent() != null ? getIntent().getStringExtra("tag_name") : null));
        }

        // Same banner steps as the category screen, driven by hashTagDetailsBannerConfig instead;
        // when disabled, adContainer stays empty.
        if (ActivitySplash.hashTagDetailsBannerConfig.getEnableAds()) {
            ResultBinding binding3 = this.binding;
            ViewGroup bannerContainer = binding3 != null ? ((FrameLayout) binding3.adContainer) : null;
            String adId = ActivitySplash.hashTagDetailsBannerConfig.getIdAds();
            AdView adView = new AdView(this);
            adView.setAdUnitId(adId);
            if (bannerContainer != null) {
                bannerContainer.addView(adView);
            }
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Pixels become dp and are truncated: 720 px at density 2.0 gives a 360 dp wide
            // adaptive banner.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest.Builder().build());
        }
        ResultBinding binding4 = this.binding;
        if (binding4 != null) {
            TextView textView = (AppCompatTextView) binding4.tagCountText;
            // Counts every '#' character, not every word: "#a #b#c plain" gives 3. The count is
            // turned into a string to fill the slot in number_of_tags_slot2.
            String stringExtra = getIntent().getStringExtra("tag_name_detail");
            int tagCount = 0;
            for (int i = 0; i < stringExtra.length(); i++) {
                if (stringExtra.charAt(i) == '#') {
                    tagCount++;
                }
            }
            textView.setText(getString(R.string.number_of_tags_slot2, String.valueOf(tagCount)));
        }
        String stringExtra2 = getIntent().getStringExtra("tag_name_detail");
        List list = null;
        if (stringExtra2 != null)
            list = StringsKt.split(stringExtra2, new String[] { " " }, false, 0);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                AppCompatTextView appCompatTextView = new AppCompatTextView((Context) this, (AttributeSet) null);
                appCompatTextView.setText(str);
                // Padding and margins are raw pixels, not dp, so chips look tighter on denser
                // screens.
                appCompatTextView.setPadding(35, 25, 35, 25);
                appCompatTextView.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextColor));
                appCompatTextView.setBackground(ContextCompat.getDrawable(this, R.drawable.round_edittext));
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so each
                // chip sizes to its text and the FlexboxLayout wraps chips onto new lines.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(10, 10, 10, 10);
                appCompatTextView.setLayoutParams(layoutParams);
                ResultBinding binding5 = this.binding;
                if (binding5 != null)
                    ((FlexboxLayout) binding5.tagsLayout).addView(appCompatTextView);
            }
        }

        // The whole detail string, spaces included, is what each share option receives, not the
        // split pieces.
        String shareTags = getIntent().getStringExtra("tag_name_detail");
        // One helper instance is shared by all four share listeners below.
        ShareUtils shareHelper = new ShareUtils(8);

        ResultBinding binding6 = this.binding;
        if (binding6 != null)
            ((AppCompatImageView) binding6.backButton)
                    .setOnClickListener(new ViewClickListener(this, 24));
        ResultBinding binding7 = this.binding;
        // Selectors 0 to 3 map the first to fourth share options in that order; swapping them
        // changes which option does which share.
        if (binding7 != null)
            ((LinearLayout) binding7.firstShareOption)
                    .setOnClickListener(new SocialShareClickListener(shareHelper, this, shareTags, 0));
        ResultBinding binding8 = this.binding;
        if (binding8 != null)
            ((LinearLayout) binding8.secondShareOption)
                    .setOnClickListener(new SocialShareClickListener(shareHelper, this, shareTags, 1));
        ResultBinding binding9 = this.binding;
        if (binding9 != null)
            ((LinearLayout) binding9.thirdShareOption)
                    .setOnClickListener(new SocialShareClickListener(shareHelper, this, shareTags, 2));
        ResultBinding binding10 = this.binding;
        if (binding10 != null)
            ((LinearLayout) binding10.fourthShareOption)
                    .setOnClickListener(new SocialShareClickListener(shareHelper, this, shareTags, 3));

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ActionRunnable(27, this, false));
    }
}
