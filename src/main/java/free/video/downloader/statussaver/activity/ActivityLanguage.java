/*
 * Lets the user pick an app language from a list and applies the stored choice. onCreate inflates
 * and checks the layout, logs a fresh-user event when the stored version is 45 or lower, and then
 * stores 53. It may load a native ad, builds one row per language from two string arrays and an
 * icon list, and marks the row matching the saved code or the view-model index. onStart applies
 * the stored locale before the screen starts. goToNextScreen clears the language-screen flag and
 * routes to onboarding or the main screen.
 */
package free.video.downloader.statussaver.activity;

import app.ads.MultiActionClickListener;
import app.ads.StoriesStore;
import app.ads.BottomSheetAction;
import app.ads.AdHelper;

import app.binding.CreatorItemBinding;
import app.shared.OwnerRef;

import app.dispatch2.HomeViewModel;

import app.navigation.ActionRunnable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.core.LazyImpl;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewCompat;

import app.db.query.LazyInitializer;

import kotlin.LazyKt;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.adapter.MultiViewAdapter;

import app.callbacks.MultiTargetCallback;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import free.video.downloader.statussaver.model.LanguageModel;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public final class ActivityLanguage extends AppCompatActivity {
    public static final int defaultIndex = 0;
    /** defaultIndex under the name the callbacks read. */
    public static final int DEFAULT_VALUE = defaultIndex;
    public CreatorItemBinding binding;
    public final boolean enabled;
    /**
     * Fallback language code used when the preferences are not open and the lookup yields null.
     */
    public final String defaultLanguage;
    public final String fallbackText;
    /**
     * Position of the highlighted row. It is reset to 0 before the row loop, and the scroll
     * decision at the end reads it.
     */
    public int selectedIndex;
    public final LazyImpl languageStore = new LazyImpl(new LazyInitializer(1));
    /**
     * Built on the first getValue with no locking (NONE mode), so it may only be read from one
     * thread; onCreate reads it on the main thread.
     */
    public final Object settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerRef(this, 8));

    public ActivityLanguage() {
        this.enabled = true;
        this.defaultLanguage = "en";
        this.fallbackText = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int color = ContextCompat.getColor(this, 2131100492);
        int color2 = ContextCompat.getColor(this, 2131100492);
        SystemBarStyle light = SystemBarStyle.Companion.light(color, color2);
        int color3 = ContextCompat.getColor(this, 2131099683);
        EdgeToEdge.enable(this, light, SystemBarStyle.Companion.light(color3, ContextCompat.getColor(this, 2131099683)));
        View inflate = getLayoutInflater().inflate(2131558441, null, false);
        // i tracks the id being checked so the error path at the end can name it.
        int i = 2131362090;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = 2131362294;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout != null) {
                i = 2131362450;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatImageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = 2131362888;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        i = 2131363287;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            this.binding = new CreatorItemBinding(constraintLayout, frameLayout, appCompatImageView, constraintLayout, recyclerView, 10);
                            setContentView(constraintLayout);
                            CreatorItemBinding creatorItemBinding = this.binding;
                            ConstraintLayout rootLayout = creatorItemBinding != null ? (ConstraintLayout) creatorItemBinding.rootLayout : null;
                            Intrinsics.checkNotNull(rootLayout);
                            MultiTargetCallback insetsCallback = new MultiTargetCallback(1);
                            // Reading the field makes sure the class is initialized first.
                            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsCallback);
                            SharedPreferences sharedPreferences = StoriesStore.prefs;
                            // Missing prefs or a missing key count as version 45. Example: a first
                            // install has no key, reads 45 and logs the event, then the write
                            // below stores 53, so the next visit reads 53 and skips the event.
                            if ((sharedPreferences != null ? sharedPreferences.getInt("appVersionWebBrowserInstaDownload", 45) : 45) <= 45) {
                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                Bundle eventParams = new Bundle();
                                firebaseAnalytics.logEvent("inLanguageScreenAsFreshUser", eventParams);
                            }
                            SharedPreferences sharedPreferences2 = StoriesStore.prefs;
                            if (sharedPreferences2 != null) {
                                SharedPreferences.Editor edit = sharedPreferences2.edit();
                                if (edit != null) {
                                    SharedPreferences.Editor putInt = edit.putInt("appVersionWebBrowserInstaDownload", 53);
                                    if (putInt != null) {
                                        putInt.apply();
                                    }
                                }
                            }
                            // Loading depends on the ad config held by ActivitySplash. The number
                            // stored under nativeLanguageAdInstaDownload, default 0, is passed as
                            // the last argument.
                            if (ActivitySplash.Companion.getLanguageNativeAd().getEnableAds()) {
                                CreatorItemBinding creatorItemBinding2 = this.binding;
                                FrameLayout frameLayout2 = creatorItemBinding2 != null ? (FrameLayout) creatorItemBinding2.adContainer : null;
                                AdConfigData adConfigData = ActivitySplash.Companion.getLanguageNativeAd();
                                SharedPreferences sharedPreferences3 = StoriesStore.prefs;
                                AdHelper.loadNativeAd(this, frameLayout2, null, adConfigData, sharedPreferences3 != null ? sharedPreferences3.getInt("nativeLanguageAdInstaDownload", 0) : 0);
                            }
                            getOnBackPressedDispatcher().addCallback(this, new ActionRunnable(2, this, false));
                            // The first array supplies display names and the second supplies
                            // language codes, paired by position. The loop below reads the code
                            // array and the 24-entry icon list at every index of the name array,
                            // so both must be at least that long.
                            String[] stringArray = getResources().getStringArray(2130903041);
                            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                            String[] stringArray2 = getResources().getStringArray(2130903040);
                            Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
                            // Drawable ids are matched to rows by position, so their order must
                            // follow the language arrays.
                            List listOf = CollectionsKt.listOf(new Integer[]{2131231013, 2131231007, 2131231008, 2131231009, 2131231010, 2131231011, 2131231012, 2131231014, 2131231015, 2131231016, 2131231017, 2131231018, 2131231019, 2131231020, 2131231021, 2131231022, 2131231023, 2131231024, 2131231025, 2131231026, 2131231027, 2131231029, 2131231028, 2131231030});
                            SharedPreferences sharedPreferences4 = StoriesStore.prefs;
                            // The prefs return "en" when the key is missing; null arises when the
                            // prefs are not open and then falls back to defaultLanguage.
                            String languageWebBrowserInstaDownload = sharedPreferences4 != null ? sharedPreferences4.getString("isLanguageWebBrowserInstaDownload", "en") : null;
                            if (languageWebBrowserInstaDownload == null) {
                                languageWebBrowserInstaDownload = this.defaultLanguage;
                            }
                            // indexOf returns -1 for a code not in the array; then no row matches
                            // and selectedIndex stays 0.
                            int indexOf = ArraysKt.indexOf(stringArray2, languageWebBrowserInstaDownload);
                            Object settings = this.settingsLazy;
                            // A view-model index other than -1 overrides the stored language.
                            // Example: currentIndex 3 marks row 3, and -3 also marks row 3 through
                            // Math.abs.
                            if (((HomeViewModel) ((Lazy) settings).getValue()).currentIndex != -1) {
                                indexOf = Math.abs(((HomeViewModel) ((Lazy) settings).getValue()).currentIndex);
                            }
                            ArrayList arrayList = new ArrayList();
                            // objectRef holds the selected display name and objectRef2 its code;
                            // both stay null if no row matches.
                            ObjectRef objectRef = new ObjectRef();
                            ObjectRef objectRef2 = new ObjectRef();
                            this.selectedIndex = 0;
                            int length = stringArray.length;
                            for (int i2 = 0; i2 < length; i2++) {
                                String str = stringArray[i2];
                                String str2 = stringArray2[i2];
                                int intValue = ((Number) listOf.get(i2)).intValue();
                                // At most one row is marked because indexOf is a single value, and
                                // that row also fills the two refs.
                                boolean z = i2 == indexOf;
                                arrayList.add(new LanguageModel(str, str2, Integer.valueOf(intValue), z));
                                if (z) {
                                    objectRef2.element = str2;
                                    objectRef.element = str;
                                    this.selectedIndex = indexOf;
                                }
                            }
                            // The row action and the back listener receive the same ref objects,
                            // so a value written through one is read through the other.
                            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(arrayList, new BottomSheetAction(arrayList, objectRef2, objectRef, this, 1), 7);
                            CreatorItemBinding creatorItemBinding3 = this.binding;
                            if (creatorItemBinding3 != null) {
                                ((RecyclerView) creatorItemBinding3.languageList).setAdapter(multiViewAdapter);
                            }
                            CreatorItemBinding creatorItemBinding4 = this.binding;
                            if (creatorItemBinding4 != null) {
                                ((AppCompatImageView) creatorItemBinding4.backButton).setOnClickListener(new MultiActionClickListener(this, objectRef, objectRef2, 1));
                            }
                            int i3 = this.selectedIndex;
                            // Rows up to index 6 are left where the list starts; a higher index
                            // scrolls into view. Example: index 10 calls scrollToPosition(10),
                            // while index 4 does nothing.
                            if (i3 > 6) {
                                CreatorItemBinding creatorItemBinding5 = this.binding;
                                if (creatorItemBinding5 != null) {
                                    ((RecyclerView) creatorItemBinding5.languageList).scrollToPosition(i3);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; i names the id that failed.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AdHelper.nativeAd is a shared static field; this releases whatever native ad it holds
        // and does nothing when it is null.
        NativeAd nativeAd = AdHelper.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onStart() {
        SharedPreferences sharedPreferences = StoriesStore.prefs;
        String string = sharedPreferences != null ? sharedPreferences.getString("isLanguageWebBrowserInstaDownload", "en") : null;
        if (string == null) {
            string = this.defaultLanguage;
        }
        // The locale is set before super.onStart so resources used while the screen starts follow
        // the stored language. Example: a stored "hi" becomes the default locale and the
        // configuration's locale.
        Locale locale = new Locale(string);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        SharedPreferences sharedPreferences2 = StoriesStore.prefs;
        String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("isLanguageWebBrowserInstaDownload", "en") : null;
        if (string2 == null) {
            string2 = this.defaultLanguage;
        }
        // Writes the resolved code back when the prefs are open, so the key holds a value
        // afterwards, "en" on a first run where it was missing.
        SharedPreferences sharedPreferences3 = StoriesStore.prefs;
        if (sharedPreferences3 != null) {
            SharedPreferences.Editor edit = sharedPreferences3.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString("isLanguageWebBrowserInstaDownload", string2);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        super.onStart();
    }

    public final void goToNextScreen() {
        // Marks the language screen as done by storing false under isLanguageScreenInstaDownload.
        SharedPreferences sharedPreferences = StoriesStore.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putBoolean = edit.putBoolean("isLanguageScreenInstaDownload", false);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
        SharedPreferences sharedPreferences2 = StoriesStore.prefs;
        // Onboarding is chosen when its flag is true or absent, including when the prefs are not
        // open; otherwise MainActivity opens.
        if (sharedPreferences2 != null ? sharedPreferences2.getBoolean("isOnBoardingScreenInstaDownload", true) : true) {
            startActivity(new Intent(this, ActivityOnBoarding.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // finish removes this screen from the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }
}
