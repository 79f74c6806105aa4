package ma

/**
 * Hands kotlin.text's string helpers on under the shortened names that DownloadService.kt and
 * StartupTask.kt call them by (see /work/helpers/kotlin-names.md: ma.e_2 is kotlin.text.StringsKt).
 */
object e_2 {
    /** contains(other, ignoreCase) */
    @JvmStatic
    fun i0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** substringAfter(delimiter, missingDelimiterValue) */
    @JvmStatic
    fun y0(text: String, delimiter: String, missing: String): String = text.substringAfter(delimiter, missing)

    /** substringBeforeLast(delimiter, missingDelimiterValue) */
    @JvmStatic
    fun C0(text: String, delimiter: String, missing: String): String = text.substringBeforeLast(delimiter, missing)
}
