/*
 * Maps one input value to one result, and the integer given at construction picks how. The input
 * can be an ApiResponse holding a basket or a summary body, a product, a list of search-history
 * records, or it can be ignored. Each branch casts the input to the type it expects, so an input
 * of another type throws ClassCastException. The summary branch parses the string amounts to
 * doubles, with missing amounts becoming zero. It then gathers them with the parcel sizes and
 * bonus balances into one CheckoutSummary.
 */
package app.ui.screens

import app.basket.BasketMapper
import app.search.SearchHistoryItem
import catalog.ProductItem
import checkout.CheckoutSummary
import checkout.ParcelDimensions
import checkout.SummaryBonuses
import checkout.SummaryLoyaltyAccount
import extensions.orZero
import api.ApiResponse
import numbers.doubleToIntOrZero
import numbers.intOrZero
import parsing.NumberUtils
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.SummaryDto
import kotlin.jvm.functions.Function1

// One class backs several small mapping functions; variant selects which one this instance performs.
class CheckoutSummaryMapper(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Variants 0, 2, 5 and 7 return Unit whatever the input. Any value not listed, negatives
        // included, takes the search-history branch.
        return when (variant) {
            0 -> Unit
            1 -> {
                // A response whose data is null gives null instead of a mapped basket.
                val basket = (input as ApiResponse<*>).data as BasketDto?
                if (basket != null) BasketMapper.map(basket) else null
            }
            2 -> Unit
            3 -> {
                val summaryFlow = (input as ApiResponse<*>).data
                // A null summary ends the call with null, so no partial CheckoutSummary is built.
                val summaryFlow1 = summaryFlow as SummaryDto?
                    ?: return null

                // A missing amount block or field becomes 0.0 through orZero. For example, a null
                // basketTotal gives a total of 0.0.
                val total = summaryFlow1.amount?.basketTotal?.let { NumberUtils.parseDouble(it) }.orZero()
                val discounted = summaryFlow1.amount?.basketDiscounted?.let { NumberUtils.parseDouble(it) }.orZero()

                val discountAmount = summaryFlow1.amount?.basketDiscountAmount?.let { NumberUtils.parseDouble(it) }
                val discountPercent = summaryFlow1.amount?.basketDiscountPercent?.let { NumberUtils.parseDouble(it) }

                val delivery = summaryFlow1.amount?.delivery?.let { NumberUtils.parseDouble(it) }.orZero()
                val onlinePayment = summaryFlow1.amount?.paid?.let { NumberUtils.parseDouble(it) }
                val bonus = summaryFlow1.amount?.bonusPaid?.let { NumberUtils.parseDouble(it) }
                val certificate = summaryFlow1.amount?.certificatePaid?.let { NumberUtils.parseDouble(it) }
                val total1 = summaryFlow1.amount?.leftToPay?.let { NumberUtils.parseDouble(it) }.orZero()
                val bonusGain = summaryFlow1.amount?.earnedBonus?.let { NumberUtils.parseDouble(it) }.orZero()

                val discountEnable = summaryFlow1.discount?.forDeliveryWhenPayingOnline
                val total2 = CheckoutSummary.SummaryAmounts(
                    basketTotal = total,
                    basketDiscounted = discounted,
                    delivery = delivery,
                    leftToPay = total1,
                    earnedBonus = bonusGain
                )

                val total3 = summaryFlow1.dimensions

                // Each size that is missing becomes 0 through intOrZero. With no dimensions block
                // at all, the whole value is null.
                val dimensions =
                    if (total3 != null) {
                        ParcelDimensions(
                            weight = intOrZero(total3.weight),
                            length = intOrZero(total3.length),
                            width = intOrZero(total3.width),
                            height = intOrZero(total3.height)
                        )
                    } else null

                // The loyalty balance and the available bonuses each pass through
                // doubleToIntOrZero before they are wrapped.
                val discount1Int = summaryFlow1.loyaltyAccount?.balance.doubleToIntOrZero()
                val discount1Enable = summaryFlow1.loyaltyAccount?.isAvailable
                val checkoutLoyalty = SummaryLoyaltyAccount(discount1Int)
                val total4 = summaryFlow1.loyaltyForCheckout?.availableBonuses
                val bonus1Int = total4.doubleToIntOrZero()
                val fixPrice = SummaryBonuses(bonus1Int)

                CheckoutSummary(total2, dimensions, checkoutLoyalty, fixPrice)
            }
            // The result is whatever changeBookmarkLoading(true) returns for the product.
            4 -> (input as ProductDomain).changeBookmarkLoading(true)
            5 -> Unit
            6 -> ProductDomain.fromItem(input as ProductItem)
            7 -> Unit
            else -> {
                val items = ArrayList<SearchHistoryItem>()
                // Records that SearchHistoryMapper.toItem maps to null are skipped. For example,
                // three records with one null mapping give a list of two items.
                for (dto in input as List<SearchHistoryDto>) {
                    val item = SearchHistoryMapper.toItem(dto)
                    if (item != null) {
                        items.add(item)
                    }
                }
                items
            }
        }
    }
}
