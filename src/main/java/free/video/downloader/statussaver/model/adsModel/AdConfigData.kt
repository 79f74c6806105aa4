package free.video.downloader.statussaver.model.adsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Remote settings of one ad slot: whether it shows, its unit id, how many loads may pass
 * between two shows, and the slot's name (which NativeAdListener switches on).
 */
data class AdConfigData(
    @SerializedName("enableAds") var enableAds: Boolean = false,
    @SerializedName("idAds") var idAds: String = "",
    @SerializedName("frequency") var frequency: Int = 0,
    @SerializedName("adsName") var adsName: String = "",
) : Serializable
