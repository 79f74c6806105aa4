/*
 * Fills a file row's size and date label. On API 26 or newer it reads the file's creation time,
 * formats it as the day and full month name, and pairs it with the byte length. It then sets the
 * label on the main thread; otherwise the label is left unchanged.
 */
package app.download.ui

import android.os.Build
import app.ads.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileDateLoader(
    private val outer: MediaAdapter,
    private val file: File,
    private val holder: ConstraintRowHolder
) {

    suspend fun load() {
        // Creation time is only readable from API 26 on.
        val dateSizePair: Pair<Long, String>? = try {
            if (Build.VERSION.SDK_INT >= 26) {
                // Reading attributes can throw, for example when the file no longer exists; the
                // catch below then prints the error and leaves the label untouched.
                val creationTime = Files.readAttributes(
                    file.toPath(),
                    BasicFileAttributes::class.java
                ).creationTime().toMillis()
                // Example: a file created on 5 March shows as "05 March", with the month in the
                // device's default language.
                val format = SimpleDateFormat(
                    "dd MMMM",
                    Locale.getDefault()
                ).format(Date(creationTime))
                Pair(
                    file.length(),
                    format
                )
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (dateSizePair != null) {
            val longValue = dateSizePair.first
            val date = dateSizePair.second
            val formatFileSize = AppUtils.formatFileSize(longValue)
            // Only the view update switches to Main; the file reads stay on the thread that called
            // load.
            withContext(Dispatchers.Main) {
                holder.setLabel(
                    formatFileSize,
                    date
                )
            }
        }
    }
}
