/*
 * Describes the root category load as not yet answered, loaded content, or a parsed error.
 */
package app.category2

import category.Category
import app.errors.ParsedError

sealed class RootCategoryState {
    data object NotAnswered: RootCategoryState()
    data class Content(
        val rootCategory: Category?,
        val categories: List<Category>
    ): RootCategoryState()
    data class Error(val error: ParsedError): RootCategoryState()
}
