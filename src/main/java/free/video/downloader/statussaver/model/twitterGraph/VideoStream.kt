/*
 * Holds one video variant's bitrate, content type, length, resolution and URL, and passes it
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must agree
 * on field order, and CREATOR rebuilds instances through that constructor.
 */
package free.video.downloader.statussaver.model.twitterGraph

import android.os.Parcel
import android.os.Parcelable

data class VideoStream(
    var bitrate: Long = 0L,
    var contentType:  String? = null,
    var length: Long = 0L,
    var resolution: String? = null,
    var url: String? = null,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them (long, string, long, string,
     * string); reordering either side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The form Java callers use: the five values, then a mask of those left at their defaults
     * (bit n for value n + 1) and an unused marker.
     */
    constructor(
        bitrate: Long, contentType: String?, length: Long, resolution: String?, url: String?,
        defaults: Int, marker: Any?,
    ) : this(
        if (defaults and 1 != 0) 0L else bitrate,
        if (defaults and 2 != 0) null else contentType,
        if (defaults and 4 != 0) 0L else length,
        if (defaults and 8 != 0) null else resolution,
        if (defaults and 16 != 0) null else url,
    )

    override fun toString(): String {
        return "VideoStream(bitrate=$bitrate, contentType=$contentType, length=$length, resolution=$resolution, url=$url)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bitrate)
        parcel.writeString(contentType)
        parcel.writeLong(length)
        parcel.writeString(resolution)
        parcel.writeString(url)
    }

    /**
     * Zero, since no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android Parcelable mechanism looks up a static field of that name
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<VideoStream> {
        override fun createFromParcel(parcel: Parcel): VideoStream {
            return VideoStream(parcel)
        }

        override fun newArray(size: Int): Array<VideoStream?> {
            return arrayOfNulls(size)
        }
    }
}
