/*
 * Models the cart screen as one of four states: loading, full-screen error, empty cart with
 * optional shelves, or content. `Content` derives boolean flags in its class body from its lists
 * when it is constructed. Those flags are left out of `equals` and the `copy` parameters, but each
 * `copy` recomputes them. `currentShelves` returns the shelves of the two states that have them,
 * and null for the rest.
 */
package app.basket4

import app.basket2.BasketProductState
import app.basket2.PromocodeState
import app.basket2.isItemActionLoading
import app.catalog.basket.BonusFilter
import app.catalog.basket.ProductSection
import app.errors.ParsedError

/**
 * Screen state of the cart.
 */
sealed class CartState {

    object Loading : CartState()

    data class FullScreenError(
        val parsedError: ParsedError,
    ) : CartState()

    data class ContentEmpty(
        val shelves: List<ProductSection> = emptyList(),
    ) : CartState() {
        /**
         * Computed once from `shelves`, so an empty cart built with the default list reports
         * false.
         */
        val hasShelves: Boolean = shelves.isNotEmpty()
    }

    /**
     * Cart content together with flags derived from it.
     */
    data class Content(
        val availableProducts: List<BasketProductState>,
        val totalSums: TotalSums,
        val isRefreshing: Boolean,
        val unAvailableProducts: List<BasketProductState>,
        val isClearBtmSheetOpen: Boolean,
        val isNoAuthorizeBtmSheetOpen: Boolean,
        val promocodeState: PromocodeState,
        val book24NotificationVisibility: Boolean,
        val shelves: List<ProductSection>,
        val expiredQuantitiesProducts: Map<Int, Int>,
        val isOnSaleHintOpen: Boolean,
        val isUserAuthorized: Boolean,
        val isPositionsSelectionFfEnabled: Boolean,
    ) : CartState() {
        val hasUnavailableProducts: Boolean = unAvailableProducts.isNotEmpty()
        val hasAvailableProducts: Boolean = availableProducts.isNotEmpty()
        /**
         * One unavailable item gives false, and two or more give true.
         */
        val hasMultipleUnavailableProducts: Boolean = unAvailableProducts.size > 1

        private val hasBlockingItems: Boolean = isRefreshing ||
            availableProducts.any { it.isLoading } ||
            shelves.any { shelf ->
                shelf.products.any { product ->
                    product.isItemActionLoading ||
                        product.isQuantityLoading
                }
            }
        /**
         * With two available items of which one is selected, both this flag and
         * `hasNoFlaggedAvailable` are true, so the two flags are not opposites.
         */
        val hasFlaggedAvailable: Boolean = availableProducts.any { it.item.isSelected }
        val hasNoFlaggedAvailable: Boolean = availableProducts.any { !it.item.isSelected }
        /**
         * This ignores unselected available items: no unavailable items plus one selected item
         * gives true, even if other available items are unselected.
         */
        val hasOnlyFlaggedAvailable: Boolean = unAvailableProducts.isEmpty() && hasFlaggedAvailable
        val hasShelves: Boolean = shelves.isNotEmpty()
        /**
         * True only if at least one shelf is a `RecommendationsSection`; other section types do
         * not count.
         */
        val hasShelfPromoItems: Boolean = shelves.any { it is ProductSection.RecommendationsSection }
        val isAuthorizedWithFf: Boolean = isUserAuthorized && isPositionsSelectionFfEnabled

        data class TotalSums(
            val priceWithDiscount: Int,
            val price: Int,
            val discount: Int,
            val weight: Int,
            val quantity: Int,
            val bonuses: BonusFilter,
            val priceWithBonuses: Int,
        ) {
            /**
             * A discount of zero or below gives false.
             */
            val hasDiscount: Boolean = discount > 0
        }
    }

    /** Shelves of the empty or filled content state; null for other states. */
    val currentShelves: List<ProductSection>?
        get() = when (this) {
            is ContentEmpty -> shelves
            is Content -> shelves
            else -> null
        }
}
