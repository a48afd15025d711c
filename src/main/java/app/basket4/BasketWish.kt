/*
 * The wishes BasketActor accepts, one subtype per screen intent. Data classes carry what the
 * request needs, while the objects carry nothing and are answered with fixed effects. Each
 * Platform variant holds a ProductCatalogStateful where its plain counterpart holds a
 * ProductDomain.
 */
package app.basket4

import app.basket2.BasketProductState
import app.catalog.basket.BasketItem
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

sealed class BasketWish {
    data class AddProduct(val product: ProductDomain, val quantity: Int = 1,) : BasketWish()
    data class AddProductPlatform(val product: ProductCatalogStateful, val quantity: Int = 1,) : BasketWish()
    data class ChangeProductBookmarkingState(val product: ProductDomain) : BasketWish()
    data class ChangeProductBookmarkingStatePlatform(val product: ProductCatalogStateful) : BasketWish()
    object ReloadBasket : BasketWish()
    /**
     * Every product in availableProducts gets its checkmark set to isSet in one request.
     */
    data class SetAllCheckboxes(val availableProducts: List<BasketProductState>, val isSet: Boolean) : BasketWish()
    object ClearBasket : BasketWish()
    /**
     * basketId is the line's id in the basket and is sent as empty when null; actualQuantity goes
     * only to analytics.
     */
    data class DeleteProduct(
        val product: ProductDomain,
        val basketId: String?,
        val actualQuantity: Int
    ) : BasketWish()
    data class DeleteProductPlatform(
        val product: ProductCatalogStateful,
        val basketId: String?,
        val actualQuantity: Int
    ) : BasketWish()
    data class DeleteProducts(val basketItems: List<BasketProductState>) : BasketWish()
    /**
     * The actor deletes only the items whose isSelected is true.
     */
    data class DeleteChecked(val availableProducts: List<BasketProductState>) : BasketWish()
    data class RestoreProduct (
        val product: ProductDomain,
        val quantity: Int
    ) : BasketWish()
    /**
     * Both quantities are absolute: newQuantity is sent, and the difference goes to analytics.
     */
    data class UpdateQuantity(
        val product: ProductDomain,
        val basketId: String?,
        val oldQuantity: Int,
        val newQuantity: Int
    ) : BasketWish()
    data class UpdateQuantityPlatform(
        val product: ProductCatalogStateful,
        val basketId: String? = null,
        val oldQuantity: Int,
        val newQuantity: Int
    ) : BasketWish()
    object OpenCheckout : BasketWish()
    object OpenBasket : BasketWish()
    data class UpdateCheckBox(val basketItem: BasketItem) : BasketWish()
    /**
     * Each item is updated to its product's stock, and the item's own quantity is kept as the old
     * one.
     */
    data class UpdateAllExpiredQuantitiesProducts(val products: List<BasketItem>) : BasketWish()
    data object ShowLoading : BasketWish()
    object HideLoading : BasketWish()
    data object ShowOnSaleHint : BasketWish()
    object HideOnSaleHint : BasketWish()
    data object DismissOnSaleHint : BasketWish()
    data class AddPromoCode(val promoCode: String) : BasketWish()
    data class DeletePromoCode(val promoCode: String) : BasketWish()
    data class ChangeClearBasketBtmSheetVisibility(val newVisibility: Boolean) : BasketWish()
    /**
     * The actor opens checkout for a signed-in user and answers NavigateToAuth otherwise.
     */
    object OpenProductCard : BasketWish()
    data object CloseBook24Notification : BasketWish()
    data object ForgetQuantityChagedProducts : BasketWish()
    data object ForgetPromocodeAnswer : BasketWish()
}
