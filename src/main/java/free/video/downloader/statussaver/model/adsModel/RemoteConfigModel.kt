/*
 * Describes the shape of a remote configuration JSON object so that Gson can map it into one
 * immutable value: a single ApplicationConfigData block plus a separate AdConfigData entry for
 * each ad placement in the app. Each JSON key is bound through the b_2 alias, which is Gson's
 * SerializedName, so the Kotlin property names can differ from the keys in the payload.
 */
package free.video.downloader.statussaver.model.adsModel

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson matches each key by the exact string in its b_2 annotation, including case and the mix of
 * snake_case and camelCase keys. A property can therefore be renamed freely, but editing its
 * string stops that entry from being filled. The class has no no-argument constructor, so Gson
 * builds it without running Kotlin's constructor checks. A key missing from the JSON then leaves
 * its property null at runtime despite the non-null type, and the failure only shows when that
 * value is first used. As a data class, its equality and copy cover every placement, for example
 * when comparing two fetched configs.
 */
data class RemoteConfigModel (
    @b_2("application_data") val applicationConfigData: ApplicationConfigData,

    @b_2("splash_open_app") val splashOpenApp: AdConfigData,
    @b_2("onresume_open_app") val onResumeOpenApp: AdConfigData,
    @b_2("onboarding_done") val onboardingDone: AdConfigData,
    @b_2("homeOnBoardingContinue") val homeOnBoardingContinue: AdConfigData,
    @b_2("downloadCompletedPlayVideo") val downloadCompletedPlayVideo: AdConfigData,

    @b_2("homeWhatsApp") val homeWhatsApp: AdConfigData,

    @b_2("homeCaptions") val homeCaptions: AdConfigData,

    @b_2("homeBios") val homeBios: AdConfigData,

    @b_2("homeHashTag") val homeHashTag: AdConfigData,

    @b_2("homeDpGenerator") val homeDpGenerator: AdConfigData,

    @b_2("whatsAppImageVideoDownloadInterstitialAd") val whatsAppImageVideoDownloadInterstitialAd: AdConfigData,
    @b_2("webViewInterstitialAd") val webViewInterstitialAd: AdConfigData,

    @b_2("language_done") val languageDone: AdConfigData,
    @b_2("languageNativeAd") val languageNativeAd: AdConfigData,
    @b_2("onBoardingNativeAd") val onBoardingNativeAd: AdConfigData,
    @b_2("suggestion_done") val suggestionDone: AdConfigData,

    @b_2("homeNativeAd") val homeNativeAd: AdConfigData,
    @b_2("homeExitNativeAd") val homeExitNativeAd: AdConfigData,
    @b_2("downloadsTabNativeAd") val downloadsTabNativeAd: AdConfigData,

    @b_2("videoToDownloadNativeAd") val videoToDownloadNativeAd: AdConfigData,
    @b_2("videoToDownloadFbNativeAd") val videoToDownloadFbNativeAd: AdConfigData,
    @b_2("videoToDownloadMultipleNativeAd") val videoToDownloadMultipleNativeAd: AdConfigData,
    @b_2("whatsAppNativeAd") val whatsAppNativeAd: AdConfigData,
    @b_2("facebookNativeAd") val facebookNativeAd: AdConfigData,
    @b_2("twitterNativeAd") val twitterNativeAd: AdConfigData,

    @b_2("privateVideoBannerAd") val privateVideoBannerAd: AdConfigData,
    @b_2("videoLockBannerAd") val videoLockBannerAd: AdConfigData,

    @b_2("captionsNativeAd") val captionsNativeAd: AdConfigData,
    @b_2("captionSubNativeAd") val captionSubNativeAd: AdConfigData,
    @b_2("captionShareNativeAd") val captionShareNativeAd: AdConfigData,


    @b_2("captionsInterstitialAd") val captionsInterstitialAd: AdConfigData,
    @b_2("captionSubInterstitialAd") val captionSubInterstitialAd: AdConfigData,


    @b_2("biosNativeAd") val biosNativeAd: AdConfigData,
    @b_2("biosInterstitialAd") val biosInterstitialAd: AdConfigData,
    @b_2("bioSubNativeAd") val bioSubNativeAd: AdConfigData,
    @b_2("bioSubInterstitialAd") val bioSubInterstitialAd: AdConfigData,
    @b_2("bioShareEditNativeAd") val bioShareEditNativeAd: AdConfigData,

    @b_2("htBanner") val htBanner: AdConfigData,

    @b_2("htDetailsBanner") val htDetailsBanner: AdConfigData,
    @b_2("htInterstitialAd") val htInterstitialAd: AdConfigData,
    @b_2("htSubInterstitialAd") val htSubInterstitialAd: AdConfigData,
    @b_2("htSubNativeAd") val htSubNativeAd: AdConfigData,

    @b_2("dpGeneratorBanner") val dpGeneratorBanner: AdConfigData,
    @b_2("dpCreatorBanner") val dpCreatorBanner: AdConfigData,
    @b_2("dpGeneratorDpClick") val dpGeneratorDpClick: AdConfigData,
    @b_2("dpCreatorSave") val dpCreatorSave: AdConfigData,
    @b_2("dpShareNativeAd") val dpShareNativeAd: AdConfigData,
)
