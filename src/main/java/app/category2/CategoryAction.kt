/*
 * Defines the closed set of category actions. One carries the initial category, sub-categories and
 * product list together. The others carry an error, a no-auth sheet type, a badge state or a new
 * product list, and Idle carries no data.
 */
package app.category2

import category.Category
import app.errors.ParsedError
import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class CategoryAction {
    /**
     * The category is nullable, so this action can still deliver sub-category and product state
     * without a category.
     */
    data class InitialInfoReceived(
        val category: Category?,
        val childCategories: SubCategoriesState,
        val productsState: ProductListState<ProductCatalogStateful>
    ) : CategoryAction()
    data class Error(val parsedError: ParsedError) : CategoryAction()
    /**
     * When no type is passed, this action carries the default null.
     */
    data class ChangeNoAuthBtmSheetVisibility(val type: NoAuthType? = null) : CategoryAction()
    data class NewNotificationBtnState(val newState: NotificationBadgeState) : CategoryAction()
    data class NewProductsStateReceived(val newState: ProductListState<ProductCatalogStateful>) : CategoryAction()
    object Idle : CategoryAction()
}
