package free.video.downloader.statussaver.model.adsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Remote application settings: the splash interstitial unit, whether this build is still live,
 * and the update prompt (its type, whether it is on, and the package that replaces this one);
 * whether any ad slot is taken from the remote config, how long the splash waits for its ad,
 * whether the home screen shows ads, how many clicks pass between two interstitials, and whether
 * the adult-site list is loaded.
 */
data class ApplicationConfigData(
    @SerializedName("splashInterstitialAdId") var splashInterstitialAdId: String = "",
    @SerializedName("appLiveStatus") var appLiveStatus: Boolean = true,
    @SerializedName("updatedStatus") var updatedStatus: Boolean = false,
    @SerializedName("updatedType") var updatedType: Int = 0,
    @SerializedName("newPackage") var newPackage: String = "",
    @SerializedName("showAds") var showAds: Boolean = false,
    @SerializedName("launcherTimer") var launcherTimer: Long = 13000L,
    @SerializedName("homeScreenAds") var homeScreenAds: Boolean = false,
    @SerializedName("userClickCounter") var userClickCounter: Int = 3,
    @SerializedName("viewAdtSite") var viewAdtSite: Boolean = false,
) : Serializable
