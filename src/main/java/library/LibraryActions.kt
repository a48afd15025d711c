/*
 * Library screen callbacks, each defaulting to a no-op, so callers override only the ones they
 * use.
 */
package library

import opinionfilter.OpinionFilterType

data class LibraryActions(
    val onBack: () -> Unit = {},
    val onRefresh: () -> Unit = {},
    val onOpinionFilterSelected: (OpinionFilterType) -> Unit = {},
    val productsActions: LibraryProductsActions = LibraryProductsActions()
)
