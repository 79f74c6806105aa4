package free.video.downloader.statussaver.model.adsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Remote application settings: the splash interstitial unit, whether this build is still live,
 * and the update prompt (its type, whether it is on, and the package that replaces this one).
 */
data class ApplicationConfigData(
    @SerializedName("splashInterstitialAdId") var splashInterstitialAdId: String = "",
    @SerializedName("appLiveStatus") var appLiveStatus: Boolean = true,
    @SerializedName("updatedStatus") var updatedStatus: Boolean = false,
    @SerializedName("updatedType") var updatedType: Int = 0,
    @SerializedName("newPackage") var newPackage: String = "",
) : Serializable
