/*
 * Screen that loads one image from the Intent's "link" extra into a masked, square preview and
 * lists the images of the category whose id matches the "dpId" extra. When the dp-creator banner
 * config says so, it also shows an adaptive banner ad. onCreate resolves every required child view
 * into a MediaDetailBinding, sizes the preview, then wires Glide, the list adapter and the touch,
 * click and back handlers. Later code reads the binding, dpId, linkUrl, contentWidth and adapter
 * fields that onCreate fills in. The static saveScreenshot helper needs that binding to exist and
 * renders headerRow into a bitmap for a background task.
 */
package free.video.downloader.statussaver.dpcreater.activity;

import app.navigation.ActionRunnable;

import androidx.core.view.ViewCompat;

import app.adapter.DispatchRunnable;

import androidx.activity.result.contract.ActivityResultContracts;
import permissions.SettingsClickListener;

import app.download.ui.MultiViewAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.ui.MultiDispatch;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.button.MaterialButton;
import app.dpcreator.ImageFilters;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import app.binding.MediaDetailBinding;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.dpcreater.view.MaskableFrameLayout;
import free.video.downloader.statussaver.model.DpCreatorCategory;
import free.video.downloader.statussaver.model.DpCreatorImage;

import app.zenvolio.callbacks.DialogDismissListener;
import app.zenvolio.callbacks.ClickTrackCallback;
import app.zenvolio.callbacks.ImageLoadListener;
import app.zenvolio.callbacks.PermissionErrorListener;

import app.dpcreator.DpHolder;

import free.video.downloader.statussaver.dpcreater.touch.PhotoTouchListener;

import com.bumptech.glide.request.RequestOptions;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.viewbinding.ViewBindings;

public final class ActivityDpEditor extends AppCompatActivity {
    public static final int INITIAL_STATE;

    /**
     * Holds every view resolved in onCreate. It stays null until the layout has been inflated and
     * all lookups have succeeded, so code that reads it earlier sees null.
     */
    public MediaDetailBinding binding;

    /**
     * Image URL taken from the "link" Intent extra and handed to Glide for the preview. It is null
     * when the extra is absent.
     */
    public String linkUrl;

    /**
     * Side length in pixels of the square preview row. onCreate computes it once as the screen
     * width minus a dimension resource.
     */
    public int contentWidth;

    /**
     * Category id taken from the "dpId" extra and matched against DpHolder.categories to choose
     * which images the list shows.
     */
    public String dpId;

    /**
     * Adapter attached to thumbnailList. onCreate replaces its items with the matched category's
     * images and sets its dataSource.
     */
    public MultiViewAdapter adapter;

    public final ImageFilters uiHelper = new ImageFilters(14);

    public boolean permissionGranted;

    /**
     * Color resolved from a resource against the activity theme in onCreate; it stays 0 before
     * that.
     */
    public int accentColor;

    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires. Launching it opens the system photo picker
     * (PickVisualMedia). PermissionErrorListener, built with this activity and 0, receives the
     * chosen Uri, or null when the user backs out.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new PermissionErrorListener(this, 0));

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Runs on the main thread because it touches views. It starts loadingAnimation, shows
     * footerLayout, then paints headerRow as it currently looks into a same-size ARGB_8888 bitmap.
     * That bitmap and the activity go to a DispatchRunnable on a new single-thread executor. If
     * binding is null, checkNotNull throws NullPointerException. If headerRow has not been laid
     * out yet, its width or height is 0 and Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static final void saveScreenshot(ActivityDpEditor activity) {
        MediaDetailBinding animationBinding = activity.binding;
        if (animationBinding != null) {
            animationBinding.loadingAnimation.playAnimation();
        }
        MediaDetailBinding footerBinding = activity.binding;
        if (footerBinding != null) {
            footerBinding.footerLayout.setVisibility(View.VISIBLE);
        }
        MediaDetailBinding widthBinding = activity.binding;
        // The width and height are boxed so that a missing binding surfaces as a
        // NullPointerException from checkNotNull, not as a silent 0 size.
        Integer height = null;
        Integer width;
        if (widthBinding != null) {
            width = widthBinding.headerRow.getWidth();
        } else {
            width = null;
        }
        Intrinsics.checkNotNull(width);
        int widthValue = width;
        MediaDetailBinding heightBinding = activity.binding;
        if (heightBinding != null) {
            height = heightBinding.headerRow.getHeight();
        }
        Intrinsics.checkNotNull(height);
        // At 4 bytes per pixel, a 1032 by 1032 header takes 1032 * 1032 * 4 = 4,260,096 bytes,
        // about 4.3 MB, allocated on the calling thread.
        Bitmap bitmap = Bitmap.createBitmap(widthValue, height.intValue(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        MediaDetailBinding drawBinding = activity.binding;
        if (drawBinding != null) {
            // View.draw paints headerRow and its children at the canvas origin, not at the view's
            // position in its parent. The bitmap's top-left pixel is therefore the header's own
            // top-left corner.
            drawBinding.headerRow.draw(new Canvas(bitmap));
        }
        // Each call creates its own executor. shutdown lets the task already queued run to
        // completion but accepts no more, so the worker thread ends once the DispatchRunnable
        // returns. After this hand-off nothing here touches the bitmap again.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchRunnable(16, bitmap, activity));
        executor.shutdown();
    }

    /**
     * Every call builds and shows a new two-button dialog and changes no field of the activity.
     * The activity must still have a valid window when show runs, since a dialog cannot attach to
     * a finished activity.
     */
    public static final void showPermissionDialog(ActivityDpEditor activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // The positive button is handled by a SettingsClickListener built with the activity and 2.
        // The negative button gets a DialogDismissListener built with 0.
        builder.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(activity, 2));
        builder.setNegativeButton("Cancel", new DialogDismissListener(0));
        builder.show();
    }

    /**
     * Builds the whole screen in one pass. Every required child view is looked up before anything
     * else is configured. Only when all lookups succeed does it create binding, set the content
     * view, configure the UI and return. If any lookup returns null, control leaves the nested
     * checks and reaches the final throw, which names the view whose id was stored last in
     * missingId.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same color resource is used as both the scrim and the darkScrim of both bars.
        // darkScrim applies only where the system cannot draw dark bar icons, so each bar shows
        // this one color in every case.
        int lightColor = ContextCompat.getColor(this, 2131100492);
        int darkColor = ContextCompat.getColor(this, 2131100492);
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.light(lightColor, darkColor);
        int navLightColor = ContextCompat.getColor(this, 2131100492);
        int navDarkColor = ContextCompat.getColor(this, 2131100492);
        // Edge-to-edge lets content draw behind the status and navigation bars. That is why a
        // window-insets listener is installed on mainLayout once the content view is set.
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.Companion.light(navLightColor, navDarkColor));
        LayoutInflater layoutInflater = getLayoutInflater();
        DpCreatorCategory category = null;
        // With a null parent, the root element's layout_ attributes from the XML are dropped.
        // setContentView later attaches the root with match-parent size.
        View rootView = layoutInflater.inflate(2131558436, null, false);
        // missingId is set to the id about to be looked up before each lookup, starting with this
        // first one. When a lookup returns null, the exception message names exactly that view.
        int missingId = 2131362006;
        // ViewBindings.findChildViewById searches the descendants of rootView by id, not rootView
        // itself, and returns null when none matches.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362006);
        if (iconView != null) {
            missingId = 2131362092;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362092);
            if (footerLayout != null) {
                missingId = 2131362292;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362292);
                if (frameLayout != null) {
                    missingId = 2131362389;
                    AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362389);
                    if (backButton != null) {
                        missingId = 2131362393;
                        AppCompatImageView iconViewTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362393);
                        if (iconViewTwo != null) {
                            missingId = 2131362397;
                            AppCompatImageView iconViewThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362397);
                            if (iconViewThree != null) {
                                missingId = 2131362413;
                                AppCompatImageView iconViewFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362413);
                                if (iconViewFour != null) {
                                    missingId = 2131362445;
                                    AppCompatImageView downloadButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362445);
                                    if (downloadButton != null) {
                                        missingId = 2131362446;
                                        AppCompatImageView iconViewFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362446);
                                        if (iconViewFive != null) {
                                            missingId = 2131362458;
                                            AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362458);
                                            if (playButton != null) {
                                                missingId = 2131362565;
                                                LinearLayout actionRowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362565);
                                                if (actionRowOne != null) {
                                                    missingId = 2131362566;
                                                    // This child, and three RelativeLayouts further
                                                    // down, are only checked for presence and are not
                                                    // kept in the binding. The layout must still contain
                                                    // them, or onCreate throws.
                                                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362566) != null) {
                                                        missingId = 2131362567;
                                                        LinearLayout actionRowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362567);
                                                        if (actionRowTwo != null) {
                                                            missingId = 2131362572;
                                                            LinearLayout actionRowThree = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                    2131362572);
                                                            if (actionRowThree != null) {
                                                                missingId = 2131362578;
                                                                LinearLayout actionRowFour = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                        2131362578);
                                                                if (actionRowFour != null) {
                                                                    missingId = 2131362608;
                                                                    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView,
                                                                            2131362608);
                                                                    if (loadingAnimation != null) {
                                                                        // The inflated root is cast to ConstraintLayout; a
                                                                        // root of another type would throw
                                                                        // ClassCastException here, before any binding
                                                                        // exists.
                                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                        missingId = 2131362626;
                                                                        AppCompatImageView muteButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                                                                2131362626);
                                                                        if (muteButton != null) {
                                                                            missingId = 2131362627;
                                                                            MaskableFrameLayout thumbnailFrame = (MaskableFrameLayout) ViewBindings.findChildViewById(rootView,
                                                                                    2131362627);
                                                                            if (thumbnailFrame != null) {
                                                                                missingId = 2131362848;
                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView,
                                                                                        2131362848);
                                                                                if (progressBar != null) {
                                                                                    missingId = 2131362884;
                                                                                    RecyclerView thumbnailList = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                                                                            2131362884);
                                                                                    if (thumbnailList != null) {
                                                                                        missingId = 2131362886;
                                                                                        RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                                                                                2131362886);
                                                                                        if (imageList != null) {
                                                                                            missingId = 2131362892;
                                                                                            RelativeLayout headerRow = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                                                                                    2131362892);
                                                                                            if (headerRow != null) {
                                                                                                missingId = 2131362893;
                                                                                                RelativeLayout seekRow = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                                                                                        2131362893);
                                                                                                if (seekRow != null) {
                                                                                                missingId = 2131362920;
                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362920)
                                                                                                        != null) {
                                                                                                missingId = 2131362930;
                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362930)
                                                                                                        != null) {
                                                                                                missingId = 2131362937;
                                                                                                RelativeLayout bottomRow = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                                                                                        2131362937);
                                                                                                if (bottomRow != null) {
                                                                                                missingId = 2131362944;
                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362944)
                                                                                                        != null) {
                                                                                                missingId = 2131363017;
                                                                                                AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView,
                                                                                                        2131363017);
                                                                                                if (seekBar != null) {
                                                                                                missingId = 2131363247;
                                                                                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                                        2131363247);
                                                                                                if (titleText != null) {
                                                                                                missingId = 2131363250;
                                                                                                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                                        2131363250);
                                                                                                if (subtitleText != null) {
                                                                                                missingId = 2131363270;
                                                                                                AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                                        2131363270);
                                                                                                if (infoText != null) {
                                                                                                missingId = 2131363316;
                                                                                                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                                        2131363316);
                                                                                                if (dateText != null) {
                                                                                                missingId = 2131363317;
                                                                                                AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                                                                                        2131363317);
                                                                                                if (labelText != null) {
                                                                                                missingId = 2131363322;
                                                                                                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView,
                                                                                                        2131363322);
                                                                                                if (actionButton != null) {
                                                                                                // rootLayout is passed twice: once as the binding
                                                                                                // root and once as its mainLayout field, which is
                                                                                                // where the insets listener goes. Several
                                                                                                // constructor parameters share a type, such as the
                                                                                                // many AppCompatImageView and RelativeLayout
                                                                                                // arguments. A swap in this argument order would
                                                                                                // still compile but bind the wrong view to a field.
                                                                                                binding = new MediaDetailBinding(rootLayout, iconView, footerLayout, frameLayout,
                                                                                                        backButton, iconViewTwo, iconViewThree, iconViewFour, downloadButton,
                                                                                                        iconViewFive, playButton, actionRowOne, actionRowTwo, actionRowThree,
                                                                                                        actionRowFour, loadingAnimation, rootLayout, muteButton,
                                                                                                        thumbnailFrame, progressBar, thumbnailList, imageList, headerRow,
                                                                                                        seekRow, bottomRow, seekBar, titleText, subtitleText,
                                                                                                        infoText, dateText, labelText, actionButton);
                                                                                                // From here on binding is non-null, so on this path
                                                                                                // the null checks that follow all pass and every
                                                                                                // configuration step runs.
                                                                                                setContentView(rootLayout);
                                                                                                MediaDetailBinding layoutBinding = binding;
                                                                                                ConstraintLayout mainLayout;
                                                                                                if (layoutBinding != null) {
                                                                                                mainLayout = layoutBinding.mainLayout;
                                                                                                } else {
                                                                                                mainLayout = null;
                                                                                                }
                                                                                                // mainLayout is the same object as the root, so the
                                                                                                // listener below receives the window insets for the
                                                                                                // whole screen.
                                                                                                Intrinsics.checkNotNull(mainLayout);
                                                                                                MultiDispatch insetsListener = new MultiDispatch(20);
                                                                                                ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);
                                                                                                // dpId may be null when the Intent has no "dpId"
                                                                                                // extra; the category search below then matches only
                                                                                                // a category whose id is null.
                                                                                                dpId = getIntent().getStringExtra("dpId");
                                                                                                // Square preview size: screen width minus a dimension resource.
                                                                                                int widthPixels;
                                                                                                float dimension;
                                                                                                // On API 30 and above, getDefaultDisplay is
                                                                                                // deprecated, so the width comes from a context
                                                                                                // created for display 0, the default display. There
                                                                                                // getDisplay can return null, in which case
                                                                                                // checkNotNull throws. Older versions fill a
                                                                                                // DisplayMetrics from the window manager. Both
                                                                                                // branches subtract the same dimension resource.
                                                                                                if (Build.VERSION.SDK_INT >= 30) {
                                                                                                Display display = ((DisplayManager) getSystemService("display"))
                                                                                                        .getDisplay(0);
                                                                                                Intrinsics.checkNotNull(display);
                                                                                                widthPixels = createDisplayContext(display)
                                                                                                        .getResources().getDisplayMetrics().widthPixels;
                                                                                                dimension = getResources()
                                                                                                        .getDimension(2131165317);
                                                                                                } else {
                                                                                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                                getWindowManager().getDefaultDisplay()
                                                                                                        .getMetrics(displayMetrics);
                                                                                                widthPixels = displayMetrics.widthPixels;
                                                                                                dimension = getResources()
                                                                                                        .getDimension(2131165317);
                                                                                                }
                                                                                                // The (int) cast truncates the dimension before the
                                                                                                // subtraction. For example, a 1080-pixel-wide screen
                                                                                                // with a dimension of 48.75 px gives 1080 - 48 =
                                                                                                // 1032.
                                                                                                contentWidth = widthPixels - (int) dimension;
                                                                                                // The banner is built only when the dp-creator
                                                                                                // banner config held by ActivitySplash has ads
                                                                                                // enabled; otherwise nothing is added to frameLayout
                                                                                                // here.
                                                                                                if (ActivitySplash.Companion.getDpCreatorBanner().getEnableAds()) {
                                                                                                MediaDetailBinding adBinding = binding;
                                                                                                ViewGroup adContainer;
                                                                                                if (adBinding != null) {
                                                                                                adContainer = adBinding.frameLayout;
                                                                                                } else {
                                                                                                adContainer = null;
                                                                                                }
                                                                                                // checkNotNullParameter throws a
                                                                                                // NullPointerException mentioning "adId" when the
                                                                                                // configured id is null, before any AdView is
                                                                                                // created.
                                                                                                String idAds = ActivitySplash.Companion.getDpCreatorBanner().getIdAds();
                                                                                                Intrinsics.checkNotNullParameter(idAds, "adId");
                                                                                                BaseAdView adView = new AdView(this);
                                                                                                adView.setAdUnitId(idAds);
                                                                                                // adContainer is null only if binding is null, which
                                                                                                // cannot happen on this path. The AdView is added to
                                                                                                // the container before its size is set.
                                                                                                if (adContainer != null) {
                                                                                                adContainer.addView(adView);
                                                                                                }
                                                                                                // This path measures the default display on every
                                                                                                // API level, unlike the preview-size code above.
                                                                                                DisplayMetrics adMetrics = new DisplayMetrics();
                                                                                                getWindowManager().getDefaultDisplay()
                                                                                                        .getMetrics(adMetrics);
                                                                                                // An adaptive banner takes its width in dp: pixel
                                                                                                // width divided by density, truncated. For example,
                                                                                                // 1080 px at density 2.75 gives 392.7, so the banner
                                                                                                // is 392 dp wide.
                                                                                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                                                                                        (int) (adMetrics.widthPixels
                                                                                                        / adMetrics.density));
                                                                                                Intrinsics.checkNotNullExpressionValue(adSize,
                                                                                                        "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");
                                                                                                adView.setAdSize(adSize);
                                                                                                // loadAd sends a default AdRequest asynchronously;
                                                                                                // onCreate does not wait for the ad, and any failure
                                                                                                // goes unobserved here because no AdListener is set.
                                                                                                adView.loadAd(new AdRequest.Builder().build());
                                                                                                }
                                                                                                MediaDetailBinding heightBinding = binding;
                                                                                                if (heightBinding != null) {
                                                                                                // seekRow becomes a contentWidth by contentWidth
                                                                                                // square by editing its existing LayoutParams in
                                                                                                // place. If the row has no params yet, that edit is
                                                                                                // skipped.
                                                                                                ViewGroup.LayoutParams layoutParams = heightBinding.seekRow.getLayoutParams();
                                                                                                if (layoutParams != null) {
                                                                                                layoutParams.height = contentWidth;
                                                                                                }
                                                                                                }
                                                                                                MediaDetailBinding widthBinding = binding;
                                                                                                if (widthBinding != null) {
                                                                                                // Only the width and height fields change; any
                                                                                                // margins or rules in the same params object are
                                                                                                // left as inflated.
                                                                                                ViewGroup.LayoutParams layoutParams = widthBinding.seekRow.getLayoutParams();
                                                                                                if (layoutParams != null) {
                                                                                                layoutParams.width = contentWidth;
                                                                                                }
                                                                                                }
                                                                                                MediaDetailBinding relayoutBinding = binding;
                                                                                                if (relayoutBinding != null) {
                                                                                                // requestLayout is required because changing fields
                                                                                                // of a LayoutParams object alone does not schedule a
                                                                                                // new measure and layout pass.
                                                                                                relayoutBinding.seekRow.requestLayout();
                                                                                                }
                                                                                                Intent intent = getIntent();
                                                                                                // getIntent() is null-checked here, and linkUrl ends
                                                                                                // up null when there is no "link" extra.
                                                                                                linkUrl = intent != null
                                                                                                        ? intent.getStringExtra("link") : null;
                                                                                                // Glide.with(this) ties requests to this activity's
                                                                                                // lifecycle: they pause when it stops and are
                                                                                                // cleared when it is destroyed.
                                                                                                RequestManager requestManager = Glide.with(this);
                                                                                                RequestOptions requestOptions = new RequestOptions();
                                                                                                // setDefaultRequestOptions replaces this manager's
                                                                                                // default options with an empty RequestOptions,
                                                                                                // under the manager's own monitor. Options set on it
                                                                                                // earlier therefore do not carry into the load
                                                                                                // below.
                                                                                                synchronized (requestManager) {
                                                                                                requestManager.setDefaultRequestOptions(requestOptions);
                                                                                                }
                                                                                                // The ImageLoadListener built with this activity and
                                                                                                // 0 is notified of the outcome of loading linkUrl.
                                                                                                RequestBuilder requestBuilder = requestManager.load(linkUrl).listener(new ImageLoadListener(this, 0));
                                                                                                MediaDetailBinding imageBinding = binding;
                                                                                                AppCompatImageView targetView;
                                                                                                if (imageBinding != null) {
                                                                                                targetView = imageBinding.downloadButton;
                                                                                                } else {
                                                                                                targetView = null;
                                                                                                }
                                                                                                Intrinsics.checkNotNull(targetView);
                                                                                                // into() binds the result to the view stored as
                                                                                                // downloadButton and first clears any earlier Glide
                                                                                                // request on that view. It throws if called off the
                                                                                                // main thread.
                                                                                                requestBuilder.into(targetView);
                                                                                                MediaDetailBinding clearMaskBinding = binding;
                                                                                                if (clearMaskBinding != null) {
                                                                                                // The mask is first set to null, then to a drawable
                                                                                                // resource id. How each call changes what is clipped
                                                                                                // is decided inside MaskableFrameLayout.
                                                                                                clearMaskBinding.thumbnailFrame.setMask(null);
                                                                                                }
                                                                                                MediaDetailBinding maskBinding = binding;
                                                                                                if (maskBinding != null) {
                                                                                                maskBinding.thumbnailFrame.setMask(2131231237);
                                                                                                }
                                                                                                // The new adapter is stored in the field and
                                                                                                // attached to thumbnailList while still empty; it is
                                                                                                // filled below once the category is found.
                                                                                                MultiViewAdapter imageAdapter = adapter = new MultiViewAdapter();
                                                                                                MediaDetailBinding listBinding = binding;
                                                                                                if (listBinding != null) {
                                                                                                listBinding.thumbnailList.setAdapter(imageAdapter);
                                                                                                }
                                                                                                // This is a linear search for the first category
                                                                                                // whose id equals dpId. Intrinsics.areEqual is
                                                                                                // null-safe, so a null dpId matches only a null id.
                                                                                                // If several categories share the id, the first one
                                                                                                // wins. If none matches, including when the list is
                                                                                                // empty, category stays null and the list shows no
                                                                                                // images.
                                                                                                for (DpCreatorCategory candidate : (List<DpCreatorCategory>) DpHolder.categories) {
                                                                                                if (Intrinsics.areEqual(candidate.getId(), dpId)) {
                                                                                                category = candidate;
                                                                                                break;
                                                                                                }
                                                                                                }
                                                                                                if (category != null) {
                                                                                                MultiViewAdapter currentAdapter = adapter;
                                                                                                if (currentAdapter != null) {
                                                                                                List<DpCreatorImage> images = category.getImages();
                                                                                                // checkNotNullParameter throws a
                                                                                                // NullPointerException mentioning "list" when the
                                                                                                // category's image list is null.
                                                                                                Intrinsics.checkNotNullParameter(images, "list");
                                                                                                // The adapter's items are cleared and refilled in
                                                                                                // place, so the backing list must be an ArrayList or
                                                                                                // this cast throws ClassCastException.
                                                                                                // notifyDataSetChanged then rebinds every row, since
                                                                                                // no finer-grained change is reported.
                                                                                                ArrayList items = (ArrayList) currentAdapter.items;
                                                                                                items.clear();
                                                                                                items.addAll(images);
                                                                                                currentAdapter.notifyDataSetChanged();
                                                                                                }
                                                                                                }
                                                                                                MultiViewAdapter listenerAdapter = adapter;
                                                                                                if (listenerAdapter != null) {
                                                                                                // The dataSource is assigned after the items are
                                                                                                // loaded. It is a PermissionErrorListener built with
                                                                                                // argument 3, while the one behind
                                                                                                // permissionLauncher uses 0.
                                                                                                listenerAdapter.dataSource = new PermissionErrorListener(this, 3);
                                                                                                }
                                                                                                // Resources.getColor with a theme resolves
                                                                                                // theme-dependent color resources against this
                                                                                                // activity's current theme.
                                                                                                accentColor = getResources()
                                                                                                        .getColor(2131099806, getTheme());
                                                                                                MediaDetailBinding muteBinding = binding;
                                                                                                if (muteBinding != null) {
                                                                                                // muteButton gets a touch listener, not a click
                                                                                                // listener, so it receives every raw MotionEvent. It
                                                                                                // gets a fresh PhotoTouchListener that no other view
                                                                                                // shares.
                                                                                                muteBinding.muteButton.setOnTouchListener(new PhotoTouchListener());
                                                                                                }
                                                                                                MediaDetailBinding backBinding = binding;
                                                                                                if (backBinding != null) {
                                                                                                // Each of eight views gets its own
                                                                                                // ClickTrackCallback built with this activity and a
                                                                                                // distinct integer from 0 to 7. The numbers follow
                                                                                                // the order of these statements, not the row names:
                                                                                                // actionRowThree gets 4 and actionRowTwo gets 5.
                                                                                                backBinding.backButton.setOnClickListener(new ClickTrackCallback(this, 0));
                                                                                                }
                                                                                                MediaDetailBinding actionBinding = binding;
                                                                                                if (actionBinding != null) {
                                                                                                actionBinding.actionButton.setOnClickListener(new ClickTrackCallback(this, 1));
                                                                                                }
                                                                                                MediaDetailBinding iconBinding = binding;
                                                                                                if (iconBinding != null) {
                                                                                                iconBinding.iconView.setOnClickListener(new ClickTrackCallback(this, 2));
                                                                                                }
                                                                                                MediaDetailBinding rowOneBinding = binding;
                                                                                                if (rowOneBinding != null) {
                                                                                                rowOneBinding.actionRowOne.setOnClickListener(new ClickTrackCallback(this, 3));
                                                                                                }
                                                                                                MediaDetailBinding rowThreeBinding = binding;
                                                                                                if (rowThreeBinding != null) {
                                                                                                rowThreeBinding.actionRowThree.setOnClickListener(new ClickTrackCallback(this, 4));
                                                                                                }
                                                                                                MediaDetailBinding rowTwoBinding = binding;
                                                                                                if (rowTwoBinding != null) {
                                                                                                rowTwoBinding.actionRowTwo.setOnClickListener(new ClickTrackCallback(this, 5));
                                                                                                }
                                                                                                MediaDetailBinding rowFourBinding = binding;
                                                                                                if (rowFourBinding != null) {
                                                                                                rowFourBinding.actionRowFour.setOnClickListener(new ClickTrackCallback(this, 6));
                                                                                                }
                                                                                                MediaDetailBinding playBinding = binding;
                                                                                                if (playBinding != null) {
                                                                                                playBinding.playButton.setOnClickListener(new ClickTrackCallback(this, 7));
                                                                                                }
                                                                                                // Registered with this activity as lifecycle owner,
                                                                                                // the back-press callback takes effect only while
                                                                                                // the activity is at least STARTED and is removed
                                                                                                // when it is destroyed. The ActionRunnable is built
                                                                                                // with 21, this activity and false.
                                                                                                getOnBackPressedDispatcher().addCallback(this, new ActionRunnable(21, this, false));
                                                                                                // Returning here marks success; any statement
                                                                                                // reached after the nested blocks means one view
                                                                                                // lookup returned null.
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
        // getResourceName turns the failing id into its "package:type/name" form for the message.
        // If the id has no resource, it throws Resources.NotFoundException.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Throwing NullPointerException here aborts onCreate, so the activity never sets a content
        // view and binding stays null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
