/*
 * Models what the category view can show: full content, a loading state that holds only the
 * notification badge state, or a parsed error.
 */
package app.category2

import category.Category
import app.errors.ParsedError
import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class CategoryViewState {
    /**
     * Holds the three values from InitialInfoReceived plus the no-auth sheet type and the badge
     * state.
     */
    data class Content(
        val category: Category?,
        val subDirectoriesState: SubCategoriesState,
        val productsListState: ProductListState<ProductCatalogStateful>,
        val noAuthBtmSheetType: NoAuthType?,
        val notificationBtnState: NotificationBadgeState
    ): CategoryViewState()

    /**
     * The badge state defaults to Disabled, so Loading() can be built with no arguments.
     */
    data class Loading(
        val notificationBtnState: NotificationBadgeState = NotificationBadgeState.Disabled
    ): CategoryViewState()
    data class Error(val parsedError: ParsedError): CategoryViewState()
}
