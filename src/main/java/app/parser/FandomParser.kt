package app.parser

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import free.video.downloader.statussaver.model.Fandom

/**
 * Reads a Fandom video's player data (JSON with a "playlist" of entries and their sources) into
 * the Fandom model. Text that is not such JSON gives null.
 */
object FandomParser {
    @JvmStatic
    fun parse(response: String?): Fandom? {
        if (response.isNullOrBlank()) return null
        return try {
            Gson().fromJson(response, Fandom::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
