/*
 * Models the filter list body as Loading, as an Error with an optional parsed error, or as Content
 * holding the checked values beside all values.
 */
package app.filter

import app.errors.ParsedError
import app.filter2.BooleanFilterValue

sealed class ContentState {
    data class Content(
        val checkedValues: List<BooleanFilterValue>,
        val values: List<BooleanFilterValue>,
    ): ContentState()

    object Loading: ContentState()
    data class Error(val error: ParsedError? = null): ContentState()
}
