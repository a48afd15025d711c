/*
 * Defines the closed set of basket actions a handler can receive, each carrying only the data that
 * action needs. Because the class is sealed, a `when` over BasketAction2 can cover every case
 * without an else branch. Most product actions come in pairs: one variant takes ProductDomain, and
 * the Platform variant takes ProductCatalogStateful.
 */
package app.basket4

import app.basket2.BasketProductState
import app.catalog.basket.BasketItem
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

sealed class BasketAction2 {
    /**
     * When the caller omits quantity it defaults to 1, and the same default holds for
     * AddProductPlatform.
     */
    data class AddProduct(val product: ProductDomain, val quantity: Int = 1,) : BasketAction2()
    data class AddProductPlatform(val product: ProductCatalogStateful, val quantity: Int = 1,) : BasketAction2()
    data class ChangeProductBookmarkingState(val product: ProductDomain) : BasketAction2()
    data class ChangeProductBookmarkingStatePlatform(val product: ProductCatalogStateful) : BasketAction2()
    object ReloadBasket : BasketAction2()
    data class SetAllCheckboxes(val availableProducts: List<BasketProductState>, val isSet: Boolean) : BasketAction2()
    object ClearBasket : BasketAction2()
    /**
     * basketId is nullable, so a handler must cope with a product that has no basket id.
     * actualQuantity is passed in by the caller, not looked up.
     */
    data class DeleteProduct(
        val product: ProductDomain,
        val basketId: String?,
        val actualQuantity: Int
    ) : BasketAction2()
    data class DeleteProductPlatform(
        val product: ProductCatalogStateful,
        val basketId: String?,
        val actualQuantity: Int
    ) : BasketAction2()
    data class DeleteProducts(val basketItems: List<BasketProductState>) : BasketAction2()
    data class DeleteChecked(val availableProducts: List<BasketProductState>) : BasketAction2()
    data class RestoreProduct (
        val product: ProductDomain,
        val quantity: Int
    ) : BasketAction2()
    /**
     * Both the old and new quantity travel with the action, so a handler sees the change without
     * reading current state.
     */
    data class UpdateQuantity(
        val product: ProductDomain,
        val basketId: String?,
        val oldQuantity: Int,
        val newQuantity: Int
    ) : BasketAction2()
    /**
     * Unlike UpdateQuantity, basketId defaults to null here, so callers may leave it out.
     */
    data class UpdateQuantityPlatform(
        val product: ProductCatalogStateful,
        val basketId: String? = null,
        val oldQuantity: Int,
        val newQuantity: Int
    ) : BasketAction2()
    object OpenCheckout : BasketAction2()
    object OpenBasket : BasketAction2()
    data class UpdateCheckBox(val basketItem: BasketItem) : BasketAction2()
    data class UpdateAllExpiredQuantitiesProducts(val products: List<BasketItem>) : BasketAction2()
    /**
     * Data objects also get a readable toString. Both object kinds are singletons, so equality
     * behaves the same either way.
     */
    data object ShowLoading : BasketAction2()
    object HideLoading : BasketAction2()
    data object ShowOnSaleHint : BasketAction2()
    object HideOnSaleHint : BasketAction2()
    data object DismissOnSaleHint : BasketAction2()
    data class AddPromoCode(val promoCode: String) : BasketAction2()
    data class DeletePromoCode(val promoCode: String) : BasketAction2()
    data class ChangeClearBasketBtmSheetVisibility(val newVisibility: Boolean) : BasketAction2()
    object OpenProductCard : BasketAction2()
    data object CloseBook24Notification : BasketAction2()
    data object ForgetQuantityChagedProducts : BasketAction2()
    data object ForgetPromocodeAnswer : BasketAction2()
}
