package app.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;
import app.events.EventCallback;
import app.events.PauseListener;
import com.arthenica.ffmpegkit.LogCallback;
import androidx.core.graphics.Insets;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;

import free.video.downloader.statussaver.activity.ActivityAdultSite;
import free.video.downloader.statussaver.activity.ActivityLanguage;
import free.video.downloader.statussaver.activity.ActivityOnBoarding;
import free.video.downloader.statussaver.activity.ActivityUserSuggestion;
import free.video.downloader.statussaver.activity.ActivityViewImage;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.MediaActivity;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.bio.activity.ActivityBio;
import free.video.downloader.statussaver.bio.activity.ActivityBioEditShare;
import free.video.downloader.statussaver.bio.activity.ActivityBioSubCategory;

import java.nio.charset.Charset;

/**
 * One class serves many callback interfaces, and the constructor's kind selects the behaviour.
 * Each interface method reads only the kinds it cares about, so an instance is meaningful only
 * where the caller passes the matching kind.
 */
public final class MultiTargetCallback implements OnApplyWindowInsetsListener, TabConfigurationStrategy, OnConsentInfoUpdateFailureListener, PauseListener, EventCallback, LogCallback {
    /**
     * Fixed at construction. In the shown code, 20 picks FormatExtractor, 21 picks route b, 3 is
     * the onboarding tab case, and 0 to 11 and 24 to 25 name an activity for insets. Any other
     * value falls to each switch's default.
     */
    public final int kind;

    public MultiTargetCallback(int i) {
        this.kind = i;
    }

    private final void handleEvent(TabLayout.Tab tab, int i) {
    }

    @Override
    public void onEvent() {
    }

    /**
     * This only reads a constant, and no kind changes the tab, so the tab stays as the caller set
     * it.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (this.kind) {
            case 3:
                int i2 = ActivityOnBoarding.DEFAULT_VALUE;
                return;
            default:
                return;
        }
    }

    /**
     * Every kind pads the view by the insets for mask 7 and returns the insets unconsumed, so
     * child views still receive them. The branches differ only in which activity's static field
     * they read first. Kinds 3, 9 and 12 to 23 land in the default.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 0:
                int i = ActivityAdultSite.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f, "getInsets(...)");
                // setPadding replaces the view's padding rather than adding to it, so any padding
                // set in the layout is lost once insets arrive.
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return windowInsets;
            case 1:
                int i2 = ActivityLanguage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f2 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f2, "getInsets(...)");
                view.setPadding(f2.left, f2.top, f2.right, f2.bottom);
                return windowInsets;
            case 2:
                int i3 = ActivityOnBoarding.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f3 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f3, "getInsets(...)");
                view.setPadding(f3.left, f3.top, f3.right, f3.bottom);
                return windowInsets;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f4 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f4, "getInsets(...)");
                view.setPadding(f4.left, f4.top, f4.right, f4.bottom);
                return windowInsets;
            case 5:
                int i4 = ActivityUserSuggestion.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f5 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f5, "getInsets(...)");
                view.setPadding(f5.left, f5.top, f5.right, f5.bottom);
                return windowInsets;
            case 6:
                int i5 = ActivityViewImage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f6 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f6, "getInsets(...)");
                view.setPadding(f6.left, f6.top, f6.right, f6.bottom);
                return windowInsets;
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f7 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f7, "getInsets(...)");
                view.setPadding(f7.left, f7.top, f7.right, f7.bottom);
                return windowInsets;
            case 8:
                boolean z = MainActivity.hasOpenedAppFromNotification;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f8 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f8, "getInsets(...)");
                view.setPadding(f8.left, f8.top, f8.right, f8.bottom);
                return windowInsets;
            case 10:
                int i7 = MediaActivity.FILE_TYPE_ALL;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f9 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f9, "getInsets(...)");
                view.setPadding(f9.left, f9.top, f9.right, f9.bottom);
                return windowInsets;
            case 11:
                int i8 = ShowWhatsappData.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f10 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f10, "getInsets(...)");
                view.setPadding(f10.left, f10.top, f10.right, f10.bottom);
                return windowInsets;
            case 24:
                int i9 = ActivityBio.STABILITY;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f11 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f11, "getInsets(...)");
                view.setPadding(f11.left, f11.top, f11.right, f11.bottom);
                return windowInsets;
            case 25:
                int i10 = ActivityBioEditShare.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f12 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f12, "getInsets(...)");
                view.setPadding(f12.left, f12.top, f12.right, f12.bottom);
                return windowInsets;
            default:
                int i11 = ActivityBioSubCategory.STABILITY;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets f13 = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(f13, "getInsets(...)");
                view.setPadding(f13.left, f13.top, f13.right, f13.bottom);
                return windowInsets;
        }
    }

    /**
     * A consent lookup failure is only logged as a warning with its code and message, and nothing
     * here retries.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        boolean isInitialized = MainActivity.hasOpenedAppFromNotification;
        Log.w("TAG", error.getErrorCode() + ": " + error.getMessage());
    }

    @Override
    public void onPause() {
    }

    @Override
    public void apply(com.arthenica.ffmpegkit.Log log) {
    }
}
