/*
 * Turns a basket response into the domain ItemsSummary by mapping each item and copying the basket
 * totals, bonuses and promo code. An item missing its id, product id, total or discounted amount,
 * or product is dropped and logged. Missing optional fields get defaults: empty name, quantity 1,
 * not a gift, selected. Basket totals stay as strings and default to empty.
 */
package app.basket

import app.catalog.basket.BasketItem
import app.catalog.basket.ItemsSummary
import app.catalog.basket.PromoCode
import logging.Logger as Logger2
import app.product.toDomain
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.basket.BasketItemDto
import utils.unwrap

fun BasketDto.toBasketDomain(): ItemsSummary {
    // Each `return@let null` leaves the id `let` block with null, so `mapNotNull` filters that
    // item out instead of failing the whole basket.
    val productActualPrice = basketItem?.mapNotNull { basketItemDto ->
        val item = basketItemDto.id?.let {
            BasketItem(
                id = it,
                name = basketItemDto.name ?: "",
                quantity = basketItemDto.quantity ?: 1,
                productId = basketItemDto.productId ?: return@let null,
                totalAmount = basketItemDto.amount?.total?.toDouble()?.toInt() ?: return@let null,
                discountedAmount = basketItemDto.amount?.discounted?.toDouble()?.toInt() ?: return@let null,
                weight = basketItemDto.weight.unwrap(),
                isGift = basketItemDto.isGift ?: false,
                product = basketItemDto.product?.let { product ->
                    product.toDomain(null, null)
                } ?: return@let null,
                isBook24 = basketItemDto.source == BasketItemDto.Source.BOOK24,
                isSelected = basketItemDto.isSelected ?: true
            )
        }
        // This catches every dropped item, whether its id was null or a required field inside the
        // builder was missing.
        if (item == null) {
            Logger2.tag("BasketDtoToDomain")
            Logger2.d("Позиция корзины не преобразовалась в Domain и была выкинута:\n$basketItemDto")
        }
        item
    } ?: listOf()

    // A null item list maps to an empty list, so `items` is never null.
    return ItemsSummary(
        items = productActualPrice,
        quantity = quantity.unwrap(),
        weight = weight.unwrap(),
        totalAmount = amount?.total ?: "",
        paymentSummary = amount?.discounted ?: "",
        discountAmount = discountAmount?.total ?: "",
        bonusEarned = basketBonus?.earnedBonus,
        bonusSpent = basketBonus?.spendedBonus,
        promoCode = basketPromoCode?.let {
            PromoCode(
                code = it.code,
                isApplied = it.isApplied ?: false,
                description = it.description ?: ""
            )
        } ?: PromoCode.EMPTY_PROMO_CODE
    )
}
