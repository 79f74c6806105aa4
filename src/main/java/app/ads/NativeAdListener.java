/*
 * Reacts to the outcome of one native ad request by swapping the ad container with a placeholder
 * image and recording a per-placement counter in StoriesStore.prefs. The constructor fixes the
 * views, the placement config and the load count that was current when the request was built.
 * AdHelper.loadNativeAd builds a fresh listener for each AdLoader it creates. A failure writes 0
 * to the placement's key and a success writes the captured count plus one, so consecutive
 * successes raise the number and any failure restarts it. The key is chosen by switching on
 * adConfig.getAdsName(); names outside the listed cases change the views but store nothing.
 */
package app.ads;

import android.view.View;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {
    /**
     * May be null; every visibility change checks it first.
     */
    public final FrameLayout adContainer;
    /**
     * Shown in place of the ad after a failed load and hidden after a successful one; may be null.
     */
    public final AppCompatImageView placeholder;
    /**
     * Must not be null: both callbacks call getAdsName() on it, and a null name would make the
     * String switch throw a NullPointerException.
     */
    public final AdConfigData adConfig;
    /**
     * Snapshot taken when the request was built, not re-read from preferences. Two requests both
     * started at count 1 would each store 2 on success.
     */
    public final int adLoadCount;

    public NativeAdListener(FrameLayout adContainer, AppCompatImageView placeholder, AdConfigData adConfig, int adLoadCount) {
        this.adContainer = adContainer;
        this.placeholder = placeholder;
        this.adConfig = adConfig;
        this.adLoadCount = adLoadCount;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // A null error stops the callback before any view or preference changes.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        if (this.adContainer != null) {
            // INVISIBLE keeps the container's layout space, unlike the GONE that
            // AdHelper.loadNativeAd uses when it skips a load.
            this.adContainer.setVisibility(View.INVISIBLE);
        }
        if (this.placeholder != null) {
            this.placeholder.setVisibility(View.VISIBLE);
        }

        // A failed load resets the stored count for this placement
        switch (this.adConfig.getAdsName()) {
            // Home placement: its counter lives under nativeHomeAdInstaDownload, the same key that
            // onAdLoaded raises.
            case "homeNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                // If StoriesStore.prefs has not been set, the reset is dropped silently and the
                // previous count stays stored.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeHomeAdInstaDownload", 0);
                        if (putInt != null) {
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later read in this process already sees 0.
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Language placement resets nativeLanguageAdInstaDownload.
            case "languageNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeLanguageAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Onboarding placement resets nativeOnBoardingAdInstaDownload; the capital B in the
            // key matches the ads name.
            case "onBoardingNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeOnBoardingAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // The key reverses the word order of the ads name (ExitHome rather than HomeExit), so
            // keys cannot be derived from names by a simple pattern.
            case "homeExitNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeExitHomeAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // captionsNativeAd (plural), captionShareNativeAd and captionSubNativeAd below are
            // three separate placements with three separate counters.
            case "captionsNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeCaptionsAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Profile-picture share placement resets nativeDpShareAdInstaDownload.
            case "dpShareNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeDpShareAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Resets only the caption-share counter; the captions counter above is left alone.
            case "captionShareNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeCaptionShareAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // The single, Multiple and Fb variants of videoToDownload each keep their own key, so
            // a failure in one leaves the others' counts intact.
            case "videoToDownloadNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeVideoToDownloadAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Multiple-download placement resets nativeVideoToDownloadMultipleAdInstaDownload.
            case "videoToDownloadMultipleNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeVideoToDownloadMultipleAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // The Twitter, WhatsApp and Facebook placements insert Fragment into their keys,
            // unlike the other placements.
            case "twitterNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeTwitterFragmentAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // WhatsApp placement resets nativeWhatsAppFragmentAdInstaDownload.
            case "whatsAppNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeWhatsAppFragmentAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Facebook placement resets nativeFacebookFragmentAdInstaDownload; this is distinct
            // from the videoToDownloadFb key further down.
            case "facebookNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeFacebookFragmentAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // biosNativeAd and bioSubNativeAd are different placements; this one resets
            // nativeBiosAdInstaDownload.
            case "biosNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeBiosAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Bio sub-screen placement resets nativeBioSubAdInstaDownload.
            case "bioSubNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeBioSubAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Caption sub-screen placement resets nativeCaptionSubAdInstaDownload.
            case "captionSubNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeCaptionSubAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // The ads name uses ht while the key spells out Hashtag, so searching for one will not
            // find the other.
            case "htSubNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeHashtagSubAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Facebook video placement resets nativeVideoToDownloadFbAdInstaDownload.
            case "videoToDownloadFbNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeVideoToDownloadFbAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Bio share-edit placement resets nativeBioShareEditAdInstaDownload.
            case "bioShareEditNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeBioShareEditAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // The ads name says downloadsTab while the key uses the singular DownloadTab.
            case "downloadsTabNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeDownloadTabAdInstaDownload", 0);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Unlisted names, including any placement added to the config without a case here,
            // keep their stored count unchanged on failure.
            default:
        }
    }

    @Override
    public final void onAdLoaded() {
        if (this.adContainer != null) {
            // Success mirrors the failure path: the container becomes visible and the placeholder
            // is GONE, so it no longer takes space.
            this.adContainer.setVisibility(View.VISIBLE);
        }
        if (this.placeholder != null) {
            this.placeholder.setVisibility(View.GONE);
        }

        // One more than the count captured when the request was built: a request built with
        // adLoadCount 2 stores 3. If a caller feeds that stored value back into loadNativeAd with
        // frequency 3, the next load is skipped. At Integer.MAX_VALUE the addition wraps to a
        // negative number.
        int adLoadCount = this.adLoadCount + 1;

        // The case labels and keys here match onAdFailedToLoad one for one. A placement added to
        // one switch needs the same key in the other, or its success and failure would update
        // different entries.
        switch (this.adConfig.getAdsName()) {
            // Home placement: after a failure reset to 0, a request captured at 0 that succeeds
            // stores 1 here.
            case "homeNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                // Without a preferences object the write is skipped, so the stored count does not
                // advance for this success.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeHomeAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            // apply() returns without waiting for the disk write.
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Language placement raises nativeLanguageAdInstaDownload.
            case "languageNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeLanguageAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Onboarding placement raises nativeOnBoardingAdInstaDownload.
            case "onBoardingNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeOnBoardingAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Raises the reversed-order key nativeExitHomeAdInstaDownload, the same one the
            // failure path clears.
            case "homeExitNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeExitHomeAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Raises only the plural captions counter; the share and sub caption counters keep
            // their values.
            case "captionsNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeCaptionsAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Profile-picture share placement raises nativeDpShareAdInstaDownload.
            case "dpShareNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeDpShareAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Caption-share placement raises nativeCaptionShareAdInstaDownload.
            case "captionShareNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeCaptionShareAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Single-video download placement raises nativeVideoToDownloadAdInstaDownload,
            // separate from the Multiple and Fb variants.
            case "videoToDownloadNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeVideoToDownloadAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Multiple-download placement raises its own counter; the single-video counter is
            // untouched.
            case "videoToDownloadMultipleNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeVideoToDownloadMultipleAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Twitter placement raises the Fragment-style key
            // nativeTwitterFragmentAdInstaDownload.
            case "twitterNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeTwitterFragmentAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // WhatsApp placement raises nativeWhatsAppFragmentAdInstaDownload.
            case "whatsAppNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeWhatsAppFragmentAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Facebook placement raises nativeFacebookFragmentAdInstaDownload.
            case "facebookNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeFacebookFragmentAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Bios list placement raises nativeBiosAdInstaDownload.
            case "biosNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeBiosAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Bio sub-screen placement raises nativeBioSubAdInstaDownload.
            case "bioSubNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeBioSubAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Caption sub-screen placement raises nativeCaptionSubAdInstaDownload.
            case "captionSubNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeCaptionSubAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // The ht name maps to the Hashtag key here too, matching the failure path.
            case "htSubNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeHashtagSubAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Facebook video placement raises nativeVideoToDownloadFbAdInstaDownload.
            case "videoToDownloadFbNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeVideoToDownloadFbAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Bio share-edit placement raises nativeBioShareEditAdInstaDownload.
            case "bioShareEditNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeBioShareEditAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // downloadsTab maps to the singular DownloadTab key, as in the failure path.
            case "downloadsTabNativeAd": {
                SharedPreferences sharedPreferences = StoriesStore.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("nativeDownloadTabAdInstaDownload", adLoadCount);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                return;
            }
            // Unlisted names still get the visibility change above but record no count.
            default:
        }
    }
}
