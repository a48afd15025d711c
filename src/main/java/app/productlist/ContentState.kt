/*
 * Closed set of content outcomes: nothing, a parsed error, or a page given by URL and title.
 */
package app.productlist

import app.errors.ParsedError

sealed class ContentState {
    object Empty : ContentState()

    data class Error(val error: ParsedError) : ContentState()

    data class Content(
        val url: String,
        val title: String,
        val isFiltersVisible: Boolean = true,
        val additionalScreenInfo: ScreenInfo? = null,
    ) : ContentState()
}
