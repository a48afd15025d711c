/*
 * Defines the closed set of actions for the basket screen: per-product progress, error and success
 * steps keyed by product id, promocode results, a full products-and-totals snapshot, empty,
 * loading and error screens, hints, bottom-sheet visibility and navigation. Because the class is
 * sealed, a `when` expression over BasketAction can be exhaustive, and adding a subtype makes such
 * expressions fail to compile until the new case is handled.
 */
package app.basket4

import app.basket2.BasketProductState
import app.basket2.PromocodeState
import app.catalog.basket.BasketItem
import app.catalog.basket.BonusFilter
import app.catalog.basket.ProductSection
import app.errors.ParsedError

sealed class BasketAction {

    data class ProductAddingToCart(val productId: Int) : BasketAction()

    data class ProductUpdating(val productId: Int) : BasketAction()
    /**
     * Error variants carry the same productId as their progress counterpart plus the ParsedError,
     * so a handler gets both the product and the cause.
     */
    data class ProductUpdatingError(val productId: Int, val error: ParsedError) : BasketAction()
    data class ProductRemoving(val productId: Int) : BasketAction()
    data class ProductRemovingError(val productId: Int, val error: ParsedError) : BasketAction()

    data class ProductBookmarkOperationLoading(val productId: Int) : BasketAction()
    data class ProductBookmarkOperationError(val productId: Int, val error: ParsedError) : BasketAction()
    data class ProductBookmarkOperationSuccess(val productId: Int) : BasketAction()

    /**
     * causedByProductId records which product led to the sheet; DismissNoAuthorizeBtmSheet carries
     * nothing, so it is a single instance.
     */
    data class ShowNoAuthorizeBtmSheet(val causedByProductId: Int) : BasketAction()
    data object DismissNoAuthorizeBtmSheet : BasketAction()

    /**
     * Holds the backend's promocode result type, kept apart from PromocodeCommonError, which wraps
     * a general ParsedError.
     */
    data class PromocodeValidationError(
        val backendErrType: PromocodeState.PromocodeResult,
    ) : BasketAction()
    data class PromocodeCommonError(val error: ParsedError) : BasketAction()
    data object PromocodeLoading : BasketAction()
    data object ForgetPromocodeAnswer : BasketAction()

    /**
     * Snapshot carrying both product lists, the changed ids and all totals at once; data class
     * equality compares every field, including list contents.
     */
    data class ProductsUpdate(
        val availableProducts: ArrayList<BasketProductState>,
        val unAvailableProducts: ArrayList<BasketProductState>,
        val changedProductsIds: Set<Int>,
        val priceWithDiscount: Int,
        val price: Int,
        val priceWithBonuses: Int,
        val discount: Int,
        val weight: Int,
        val quantity: Int,
        val bonuses: BonusFilter,
        val promocode: String?,
        val isPromocodeApplied: Boolean?,
        val book24NotificationVisibility: Boolean,
        val shelves: List<ProductSection>?,
        val backupShelvesList: List<ProductSection>?,
        val updatingExpiredProducts: ArrayList<BasketItem>,
        val expiredQuantitiesProducts: Map<Int, Int>,
        val isUserAuthorized: Boolean,
        val isPositionsSelectionFfEnabled: Boolean,
    ) : BasketAction() {

        // Writes every property in declaration order, in the same Name(prop=value, ...) shape a
        // data class produces.
        override fun toString(): String {
            return buildString {
                append("ProductsUpdate(availableProducts=").append(availableProducts)
                append(", unAvailableProducts=").append(unAvailableProducts)
                append(", changedProductsIds=").append(changedProductsIds)
                append(", priceWithDiscount=").append(priceWithDiscount)
                append(", price=").append(price)
                append(", priceWithBonuses=").append(priceWithBonuses)
                append(", discount=").append(discount)
                append(", weight=").append(weight)
                append(", quantity=").append(quantity)
                append(", bonuses=").append(bonuses)
                append(", promocode=").append(promocode)
                append(", isPromocodeApplied=").append(isPromocodeApplied)
                append(", book24NotificationVisibility=").append(book24NotificationVisibility)
                append(", shelves=").append(shelves)
                append(", backupShelvesList=").append(backupShelvesList)
                append(", updatingExpiredProducts=").append(updatingExpiredProducts)
                append(", expiredQuantitiesProducts=").append(expiredQuantitiesProducts)
                append(", isUserAuthorized=").append(isUserAuthorized)
                append(", isPositionsSelectionFfEnabled=").append(isPositionsSelectionFfEnabled)
                append(")")
            }
        }
    }

    data class ShowEmpty @JvmOverloads constructor(val shelves: List<ProductSection>? = null) : BasketAction()
    data object ShowCommonLoading : BasketAction()
    data class ShowCommonError(val error: ParsedError) : BasketAction()

    data object ShowOnSaleHint : BasketAction()
    data object DismissOnSaleHint : BasketAction()
    /**
     * One action with a flag covers both showing and hiding, unlike the paired Show/Dismiss
     * objects above.
     */
    data class ChangeClearBtmSheetVisibility(val isVisible: Boolean) : BasketAction()
    data object CloseBook24Notification : BasketAction()

    data object NavigateToAuth : BasketAction()

    data object NavigateToCheckout : BasketAction()

    data object ForgetQuantityChagedProducts : BasketAction()

    /**
     * Carries the full set of favorite ids; as a Set it holds no duplicates.
     */
    data class FavoriteProductsUpdated(val productsIDs: Set<Int>) : BasketAction()

    data class MultipleProductsUpdating(val productIds: ArrayList<Int>) : BasketAction()
}
