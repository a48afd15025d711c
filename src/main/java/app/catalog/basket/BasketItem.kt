package app.catalog.basket

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * One line of the basket (BasketDto.toBasketDomain). Amounts are whole roubles; [id] is the basket
 * position the basket API addresses the line by.
 */
data class BasketItem(
    val id: String,
    val name: String,
    val quantity: Int,
    val productId: Int,
    val totalAmount: Int,
    val discountedAmount: Int,
    val weight: Int,
    val isGift: Boolean,
    val product: ProductDomain,
    val isBook24: Boolean,
    val isSelected: Boolean,
) {
    /** The basket position id ([id]), under the name the basket actions pass it by. */
    val basketId: String
        get() = id
}
