package free.video.downloader.statussaver.model.adsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Remote settings of one ad slot: whether it shows, its unit id, how many loads may pass
 * between two shows, the slot's name (which NativeAdListener switches on), and its layout
 * (the splash slot loads an interstitial for "one", an app-open ad otherwise).
 */
data class AdConfigData(
    @SerializedName("enableAds") var enableAds: Boolean = false,
    @SerializedName("idAds") var idAds: String = "",
    @SerializedName("frequency") var frequency: Int = 0,
    @SerializedName("adsName") var adsName: String = "",
    @SerializedName("adLayout") var adLayout: String = "",
) : Serializable
