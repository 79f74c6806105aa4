/*
 * Builds the onboarding screen by inflating a layout, checking each required child view in turn,
 * wrapping them in a binding, and then wiring a pager with tab indicators, three buttons,
 * window-inset handling and a back-press callback. A native ad is loaded into the ad container
 * only when the ad config held in ActivitySplash has ads enabled, using a slot value read from
 * shared preferences. Before each start, the stored language code is applied as the default locale
 * and written back. openUserSuggestion replaces onboarding with the suggestion screen and finishes
 * this one, so back does not return here.
 */
package free.video.downloader.statussaver.activity;

import app.ads.AdHelper;
import app.ads.StoriesStore;
import app.callbacks.MultiPageChangeListener;
import app.callbacks.MultiTargetCallback;
import app.callbacks.OnboardingClickListener;
import app.download.ui.SetupPagerAdapter;
import app.navigation.ActionRunnable;

import app.shared.OwnerRef;

import app.binding.SearchBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.LazyThreadSafetyMode;

import androidx.core.view.ViewCompat;

import kotlin.LazyKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.R;

import java.util.Locale;
import java.util.WeakHashMap;

import androidx.viewbinding.ViewBindings;

public final class ActivityOnBoarding extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public SearchBinding binding;
    /**
     * Handed to the back-press dispatcher in onCreate with this activity as lifecycle owner, so
     * system back goes through it only while the activity is started.
     */
    public final ActionRunnable backPressedCallback$delegate;

    public ActivityOnBoarding() {
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerRef(this, 9));
        this.backPressedCallback$delegate = new ActionRunnable(3, this, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // Inflated with no parent and without attaching, so the root view is returned as is;
        // setContentView attaches it after every lookup has succeeded.
        View inflate = getLayoutInflater().inflate(2131558445, null, false);
        // i10 always holds the ID currently being checked. If any lookup returns null, control
        // falls out of the nested ifs to the throw at the end, which names that ID; for example, a
        // missing text_view_policy leaves i10 equal to R.id.text_view_policy.
        int i10 = R.id.text_view_letsGetStarted;
        MaterialButton textViewLetsGetStarted = ViewBindings.findChildViewById(inflate, R.id.text_view_letsGetStarted);
        if (textViewLetsGetStarted != null) {
            i10 = R.id.text_view_nextOn;
            MaterialButton textViewNextOn = ViewBindings.findChildViewById(inflate, R.id.text_view_nextOn);
            if (textViewNextOn != null) {
                i10 = R.id.text_view_onBoard;
                FrameLayout textViewOnBoard = ViewBindings.findChildViewById(inflate, R.id.text_view_onBoard);
                if (textViewOnBoard != null) {
                    // The inflated root is itself the ConstraintLayout, so it is cast directly
                    // rather than looked up, and it is passed to the binding in two argument
                    // positions.
                    ConstraintLayout textViewOnLogo = (ConstraintLayout) inflate;
                    i10 = R.id.text_view_onPageNumber;
                    TabLayout textViewOnPageNumber = ViewBindings.findChildViewById(inflate, R.id.text_view_onPageNumber);
                    if (textViewOnPageNumber != null) {
                        i10 = R.id.text_view_policy;
                        // This view is only checked for presence and is not handed to the binding,
                        // but the layout must still contain it or onCreate throws.
                        RelativeLayout textViewPolicy = ViewBindings.findChildViewById(inflate, R.id.text_view_policy);
                        if (textViewPolicy != null) {
                            i10 = R.id.text_view_skipNow;
                            MaterialButton textViewSkipNow = ViewBindings.findChildViewById(inflate, R.id.text_view_skipNow);
                            if (textViewSkipNow != null) {
                                i10 = R.id.text_view_terms;
                                ViewPager2 textViewTerms = ViewBindings.findChildViewById(inflate, R.id.text_view_terms);
                                if (textViewTerms != null) {
                                    // The binding is built only after every lookup has succeeded.
                                    // The code below reads views back through its fields:
                                    // rootLayout, adContainer, viewPager, tabLayout and the skip,
                                    // next and start buttons.
                                    this.binding = new SearchBinding(textViewOnLogo, textViewLetsGetStarted, textViewNextOn, textViewOnBoard, textViewOnLogo, textViewOnPageNumber, textViewSkipNow, textViewTerms, 3);
                                    setContentView(textViewOnLogo);
                                    SearchBinding searchBinding = this.binding;
                                    ConstraintLayout rootLayout = searchBinding != null ? (ConstraintLayout) searchBinding.rootLayout : null;
                                    // Throws if rootLayout is null; the binding was assigned two
                                    // lines above, so this fails only if that field is empty.
                                    Intrinsics.checkNotNull(rootLayout);
                                    MultiTargetCallback multiTargetCallback = new MultiTargetCallback(2);
                                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, multiTargetCallback);
                                    // Ads are controlled only by this flag; when it is off, the ad
                                    // container is left untouched.
                                    if (ActivitySplash.adConfigSlotLowerU.getEnableAds()) {

                                        SearchBinding searchBinding2 = this.binding;

                                      FrameLayout frameLayout = searchBinding2 !=null? (FrameLayout) searchBinding2.adContainer : null;

                                        SharedPreferences adPrefs = StoriesStore.prefs;

                                        // The last argument is the ad slot value from preferences;
                                        // it is 0 when the prefs object is not set or the key is
                                        // absent.
                                        AdHelper.loadNativeAd(this, frameLayout, null, ActivitySplash.adConfigSlotLowerU, adPrefs != null ? adPrefs.getInt("nativeOnBoardingAdInstaDownload", 0) : 0);

                                    }
                                    getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback$delegate);
                                    // The adapter has to be set on the pager before the mediator
                                    // below is attached.
                                    SetupPagerAdapter setupPagerAdapter = new SetupPagerAdapter(this, this, true);
                                    SearchBinding searchBinding2 = this.binding;
                                    if (searchBinding2 != null) {
                                        ((ViewPager2) searchBinding2.viewPager).setAdapter(setupPagerAdapter);
                                    }
                                    SearchBinding searchBinding3 = this.binding;
                                    if (searchBinding3 != null) {
                                        ((ViewPager2) searchBinding3.viewPager).setPageTransformer(new StoriesStore());
                                    }
                                    SearchBinding searchBinding4 = this.binding;
                                    if (searchBinding4 != null) {
                                        ((ViewPager2) searchBinding4.viewPager).registerOnPageChangeCallback(new MultiPageChangeListener(this, 0));
                                    }
                                    SearchBinding searchBinding5 = this.binding;
                                    TabLayout tabLayout = searchBinding5 != null ? (TabLayout) searchBinding5.tabLayout : null;
                                    Intrinsics.checkNotNull(tabLayout);
                                    SearchBinding searchBinding6 = this.binding;
                                    ViewPager2 viewPager2 = searchBinding6 != null ? (ViewPager2) searchBinding6.viewPager : null;
                                    Intrinsics.checkNotNull(viewPager2);

                                        MultiTargetCallback mediatorCallback = new MultiTargetCallback(3);
                                        // TabLayoutMediator.attach throws IllegalStateException if
                                        // the pager has no adapter yet, which is why this comes
                                        // after setAdapter. It creates one tab per adapter page
                                        // and keeps the tabs and the pager selection in step.
                                        new TabLayoutMediator(tabLayout,viewPager2,mediatorCallback).attach();
                                    SearchBinding searchBinding7 = this.binding;
                                    if (searchBinding7 != null) {
                                        ((MaterialButton) searchBinding7.skipButton).setOnClickListener(new OnboardingClickListener(this, 0));
                                    }
                                    SearchBinding searchBinding8 = this.binding;
                                    if (searchBinding8 != null) {
                                        ((MaterialButton) searchBinding8.nextButton).setOnClickListener(new OnboardingClickListener(this, 1));
                                    }
                                    SearchBinding searchBinding9 = this.binding;
                                    // Each button gets an OnboardingClickListener that holds this
                                    // activity; the second argument (0, 1 or 2) selects which
                                    // action it runs.
                                    if (searchBinding9 != null) {
                                        ((MaterialButton) searchBinding9.startButton).setOnClickListener(new OnboardingClickListener(this, 2));
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; the message gives the resource
        // name of the ID held in i10.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override
    public final void onStart() {

        // Reads the saved language code. It falls back to "en" both when the prefs object is not
        // set and when the key is missing.
        SharedPreferences sharedPreferences = StoriesStore.prefs;
      String s = sharedPreferences!=null?sharedPreferences.getString("isLanguageWebBrowserInstaDownload", "en"):null;
        if (s == null) {
            s = "en";
        }
        Locale locale = new Locale(s);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Applied before super.onStart so that resources resolved from here on use the chosen
        // locale.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        // The code is read again and stored back. On a first run with no key saved, this writes
        // "en", so the key exists from then on.
        String str = "en";
        SharedPreferences sharedPreferences1 = StoriesStore.prefs;
        if (sharedPreferences1 != null) {
          String string = sharedPreferences1.getString("isLanguageWebBrowserInstaDownload", "en");
            if (string != null) {
                str = string;
            }
        }
        SharedPreferences sharedPreferences2 = StoriesStore.prefs;
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString("isLanguageWebBrowserInstaDownload", str);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        // Called last, after the locale update and the preference write.
        super.onStart();
    }

    /**
     * finish() removes onboarding from the back stack, so back from the suggestion screen does not
     * reopen it.
     */
    public final void openUserSuggestion() {
        startActivity(new Intent(this, (Class<?>) ActivityUserSuggestion.class));
        finish();
    }
}
