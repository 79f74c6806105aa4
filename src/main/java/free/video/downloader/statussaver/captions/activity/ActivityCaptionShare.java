/*
 * Shows one caption handed over by the launching intent and offers share actions for it. onCreate
 * inflates the layout and checks each required view by id. It builds a BindingHolder from those
 * views and sets its root as the content view. A missing view stops the activity with a
 * NullPointerException that names that view's resource. Then the "SHARE_DATA" extra is kept in
 * shareData and shown in the text view, a native ad is loaded when the ad slot config enables ads,
 * and five ShareClickListener instances go on the back button and the four button layouts.
 * onDestroy destroys the native ad held in AdHelper's static field.
 */
package free.video.downloader.statussaver.captions.activity;

import app.ads.AdHelper;
import app.ads.StoriesStore;

import app.binding.BindingHolder;

import app.navigation.ActionRunnable;

import androidx.core.view.ViewCompat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.batch.ui.MultiDispatch;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import listeners.ShareClickListener;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.activity.ActivitySplash;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import java.util.WeakHashMap;

import androidx.viewbinding.ViewBindings;

public final class ActivityCaptionShare extends AppCompatActivity {
    public static final int DEFAULT_POSITION;
    public BindingHolder binding;
    /**
     * Filled from the "SHARE_DATA" extra in onCreate; it stays null when the intent carries no
     * extras at all, and is null too when the key is absent.
     */
    public String shareData;
    public final ActionRunnable actionRunnable = new ActionRunnable(18, this, false);

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each SystemBarStyle.light call gets the same colour for both of its arguments, so the
        // bar keeps one colour whichever of the two the platform picks; the status bar and the
        // navigation bar each use their own colour resource.
        int iColor = content.Color.getColor(this, 2131100492);
        int iColor2 = content.Color.getColor(this, 2131100492);
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.light(iColor, iColor2);
        int iColor3 = content.Color.getColor(this, 2131099683);
        int iColor4 = content.Color.getColor(this, 2131099683);
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.Companion.light(iColor3, iColor4));
        // Inflated with no parent and attachToRoot false, so the tree is only attached to the
        // window by setContentView further down.
        View viewInflate = getLayoutInflater().inflate(2131558432, null, false);
        // Look up the layout's views; i2 keeps the id of the view being checked for the error below.
        int i2 = 2131362294;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362294);
        if (frameLayout != null) {
            i2 = 2131362389;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362389);
            if (appCompatImageView != null) {
                i2 = 2131362529;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362529);
                if (linearLayout != null) {
                    i2 = 2131362535;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362535);
                    if (linearLayout2 != null) {
                        i2 = 2131362537;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362537);
                        if (linearLayout3 != null) {
                            i2 = 2131362538;
                            // This layout is only checked for presence; it is not passed to the
                            // binding, yet its absence still aborts onCreate with the error below.
                            if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362538)) != null) {
                                i2 = 2131362539;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362539);
                                if (linearLayout4 != null) {
                                    // The inflated root itself is the ConstraintLayout that
                                    // becomes the content view, so the cast relies on the layout's
                                    // top element being a ConstraintLayout.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                    i2 = 2131362922;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362922)) != null) {
                                        i2 = 2131363163;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131363163)) != null) {
                                            i2 = 2131363197;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363197);
                                            if (textView != null) {
                                                i2 = 2131363337;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131363337)) != null) {
                                                    // The inflated root is handed to the holder twice.
                                                    // The later calls read the views back through the
                                                    // holder's fields (rootLayout, shareText,
                                                    // adContainer and the buttons), so binding must be
                                                    // assigned before any of them.
                                                    this.binding = new BindingHolder(constraintLayout, frameLayout, appCompatImageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, constraintLayout, textView, 3);
                                                    setContentView(constraintLayout);
                                                    BindingHolder bindingHolder = this.binding;
                                                    ConstraintLayout rootLayout;
                                                    if (bindingHolder != null) {
                                                        rootLayout = (ConstraintLayout) bindingHolder.rootLayout;
                                                    } else {
                                                        rootLayout = null;
                                                    }
                                                    // binding was assigned just above, so rootLayout is
                                                    // non-null here; checkNotNull would throw if that
                                                    // ever stopped being true.
                                                    Intrinsics.checkNotNull(rootLayout);
                                                    MultiDispatch insetsListener = new MultiDispatch(7);
                                                    // With edge-to-edge enabled the content can draw
                                                    // under the system bars, so window insets are
                                                    // handled by the listener installed on the root.
                                                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                                    Bundle extras = getIntent().getExtras();
                                                    if (extras != null) {
                                                        // Bundle.getString returns null when "SHARE_DATA" is
                                                        // absent, and TextView treats null text as empty, so
                                                        // the caption view simply stays blank.
                                                        String string = this.shareData = extras.getString("SHARE_DATA");
                                                        BindingHolder bindingHolder2 = this.binding;
                                                        if (bindingHolder2 != null) {
                                                            ((TextView) bindingHolder2.shareText).setText(string);
                                                        }
                                                    }
                                                    // The ad is requested only when this slot's config
                                                    // has ads enabled. The last argument is the stored
                                                    // "nativeCaptionShareAdInstaDownload" count, and it
                                                    // falls back to 0 when StoriesStore.prefs is null or
                                                    // the key was never written.
                                                    if (ActivitySplash.adConfigSlotUpperI.getEnableAds()) {
                                                        BindingHolder bindingHolder3 = this.binding;
                                                        FrameLayout frameLayout2 = bindingHolder3 != null ? (FrameLayout) bindingHolder3.adContainer : null;
                                                        AdConfigData adConfigData = ActivitySplash.adConfigSlotUpperI;
                                                        SharedPreferences sharedPreferences = StoriesStore.prefs;
                                                        AdHelper.loadNativeAd(this, frameLayout2, null, adConfigData, sharedPreferences != null ? sharedPreferences.getInt("nativeCaptionShareAdInstaDownload", 0) : 0);
                                                    }
                                                    // Each click target gets its own ShareClickListener,
                                                    // and the second argument tells them apart: 0 for
                                                    // the back button, 1 for the third button, 2 for the
                                                    // fourth, 3 for the second and 4 for the first.
                                                    BindingHolder bindingHolder4 = this.binding;
                                                    if (bindingHolder4 != null) {
                                                        ((AppCompatImageView) bindingHolder4.backButton).setOnClickListener(new ShareClickListener(this, 0));
                                                    }
                                                    BindingHolder bindingHolder5 = this.binding;
                                                    if (bindingHolder5 != null) {
                                                        ((LinearLayout) bindingHolder5.thirdButton).setOnClickListener(new ShareClickListener(this, 1));
                                                    }
                                                    BindingHolder bindingHolder6 = this.binding;
                                                    if (bindingHolder6 != null) {
                                                        ((LinearLayout) bindingHolder6.fourthButton).setOnClickListener(new ShareClickListener(this, 2));
                                                    }
                                                    BindingHolder bindingHolder7 = this.binding;
                                                    if (bindingHolder7 != null) {
                                                        ((LinearLayout) bindingHolder7.secondButton).setOnClickListener(new ShareClickListener(this, 3));
                                                    }
                                                    BindingHolder bindingHolder8 = this.binding;
                                                    if (bindingHolder8 != null) {
                                                        ((LinearLayout) bindingHolder8.firstButton).setOnClickListener(new ShareClickListener(this, 4));
                                                    }
                                                    // Returning here skips the error below, which is
                                                    // reached only when one of the nested presence
                                                    // checks fails.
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
        // i2 holds the id of the first view that was not found, so the message names exactly that
        // view; getResourceName gives the full "package:type/entry" name.
        String resourceName = viewInflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // AdHelper.nativeAd is a static field, so the ad destroyed here is whatever ad that field
        // holds when this activity is torn down.
        super.onDestroy();
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
