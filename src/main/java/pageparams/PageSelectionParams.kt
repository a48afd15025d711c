package pageparams

/**
 * The list options of v1/page-content/: showOnMainOnly null leaves the filter out, sort is the
 * backend sort key.
 */
data class PageSelectionParams(
    val showOnMainOnly: Boolean?,
    val sort: String,
) {
    companion object {
        val DEFAULT = PageSelectionParams(showOnMainOnly = null, sort = "-createdAt")
    }
}
