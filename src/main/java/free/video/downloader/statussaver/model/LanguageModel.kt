package free.video.downloader.statussaver.model

/**
 * One row of the language picker: the language's name, its ISO code, its flag drawable and
 * whether it is the chosen one.
 */
data class LanguageModel(
    var name: String,
    var code: String,
    var flag: Int?,
    var isSelected: Boolean,
)
