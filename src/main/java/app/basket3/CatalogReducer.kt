/*
 * Turns each basket action into the next CartState as a pure function of the previous state and
 * the action. ProductsUpdate is the only branch that builds a whole Content state: it merges
 * per-product loading flags, totals, the promocode result and shelves whose cards are marked from
 * the basket contents. Most other branches flip one flag on Content through copy or through the
 * updateProducts/updateProductsById helpers with a pair of updaters, and return any other state
 * unchanged. A refresh cycle runs ShowCommonLoading, then ProductsUpdate (which clears
 * isRefreshing) or ShowCommonError.
 */
package app.basket3

import app.basket2.ProductCardBasketState
import app.basket2.PromocodeState
import app.basket2.getItemId
import app.basket4.BasketAction
import app.basket4.CartState
import app.catalog.update.ProductFlagCopyUpdater
import app.catalog.update.ProductLoadingFlagUpdater
import app.catalog.update.ProductSelectionFlagUpdater
import app.catalog.update.ProductStatusFlagUpdater
import app.catalog.update.updateProducts
import app.catalog.update.updateProductsById
import com.badoo.mvicore.element.Reducer
import app.search.ui.CartItemLambdaD
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import utils.ArrayUtils

/**
 * The class keeps no fields, so one instance can reduce any number of states. The when below is an
 * expression with no else branch, so a new BasketAction subtype will not compile until it gets a
 * branch here.
 */
class CatalogReducer : Reducer<CartState, BasketAction> {
    override fun invoke(state: CartState, effect: BasketAction): CartState =
        when (effect) {
            is BasketAction.ProductsUpdate -> {
                // These ids are matched against item.productId for basket items and against
                // bkIdIntOrZero for platform shelf cards.
                val updatedIds = effect.changedProductsIds
                // Flags of changed products come from the new state, the others are kept from the old one
                val updatedProducts = if (state is CartState.Content) {
                    // Old items are keyed by item.id. If the previous state is not Content
                    // (loading, error or empty), the else branch takes the new products with their
                    // own flags.
                    val oldProductsMap = state.availableProducts.associateBy { it.item.id }
                    // Example: with updatedIds = {5}, the item with productId 5 takes all three
                    // flags from the new data. Item 7, which was spinning before, keeps isUpdating
                    // = true. An item missing from the old state gets false.
                    effect.availableProducts.map { newState ->
                        val oldState = oldProductsMap[newState.item.id]
                        newState.copy(
                            isUpdating = if (updatedIds.contains(newState.item.productId)) {
                                newState.isUpdating
                            } else oldState?.isUpdating == true,
                            isDeleteLoading = if (updatedIds.contains(newState.item.productId)) {
                                newState.isDeleteLoading
                            } else oldState?.isDeleteLoading == true,
                            isBookmarkLoading = if (updatedIds.contains(newState.item.productId)) {
                                newState.isBookmarkLoading
                            } else oldState?.isBookmarkLoading == true,
                        )
                    }
                } else {
                    effect.availableProducts
                }

                // Shelves come from the action first, then from the current state, then from the
                // backup list. If all three are null, orEmpty below yields no shelves.
                val rebuiltShelves = effect.shelves ?: state.currentShelves ?: effect.backupShelvesList

                // Every ProductsUpdate closes the sale hint and both bottom sheets and sets
                // isRefreshing to false, which ends a refresh started by ShowCommonLoading.
                CartState.Content(
                    availableProducts = updatedProducts,
                    totalSums = CartState.Content.TotalSums(
                        priceWithDiscount = effect.priceWithDiscount,
                        price = effect.price,
                        discount = effect.discount,
                        weight = effect.weight,
                        quantity = effect.quantity,
                        bonuses = effect.bonuses,
                        priceWithBonuses = effect.priceWithBonuses,
                    ),
                    isOnSaleHintOpen = false,
                    unAvailableProducts = effect.unAvailableProducts,
                    isClearBtmSheetOpen = false,
                    isNoAuthorizeBtmSheetOpen = false,
                    promocodeState = if (effect.promocode != null
                        && effect.isPromocodeApplied != null
                    ) {
                        // A success result is built only when both the promocode and its applied
                        // flag are present.
                        PromocodeState(
                            backendResult = PromocodeState.PromocodeResult.PromocodeSuccess(
                                acceptedPromocode = effect.promocode,
                                isApplied = effect.isPromocodeApplied,
                            ),
                            isLoading = false,
                        )
                    } else {
                        // Otherwise the promocode state is reset, dropping any earlier error or
                        // loading flag.
                        PromocodeState()
                    },
                    book24NotificationVisibility = effect.book24NotificationVisibility,
                    shelves = rebuiltShelves.orEmpty().map { shelf ->
                        val productsMap = shelf.products.associateBy { it.getItemId().toIntOrNull() }
                        // productsMap is keyed by the parsed int id. associateBy keeps the last
                        // card for a repeated key, and every id that fails to parse shares the
                        // null key.
                        shelf.withProducts(ArrayList(
                            shelf.products.map { product ->
                                val productId = product.getItemId().toIntOrNull()
                                // This is a linear search of the basket for each shelf card. A
                                // card whose id does not parse never matches a basket item.
                                val basketProduct = updatedProducts.find { productId != null && it.item.productId == productId }

                                // A CartItemLambdaD is built for each card from the matching
                                // basket item, the in-flight ids and the shelf map. It is invoked
                                // only for BasketProduct cards.
                                val catalogProductUpdateLambda = CartItemLambdaD(
                                   currentBasketProduct = basketProduct,
                                    inFlightProductIds = updatedIds,
                                    productIdToProductMap = productsMap,
                                )

                                // For platform cards, the state becomes ADDED_TO_CART when the
                                // basket holds the product; otherwise changeProductState gets
                                // null. basketPosId and basketQuantity come from the basket item,
                                // with the quantity passed through ArrayUtils.orZero.
                                val productUpdateLambda = { current: ProductCardBasketState.PlatformProduct ->
                                    val product = current.product
                                    val stateOverride = if (basketProduct != null) LocalProductState.ADDED_TO_CART else null
                                    ProductCardBasketState.PlatformProduct(
                                        product = product.changeProductState(stateOverride),
                                        basketPosId = basketProduct?.item?.id,
                                        basketQuantity = ArrayUtils.orZero(basketProduct?.item?.quantity),
                                        isQuantityLoading = if (!updatedIds.contains(product.bkIdIntOrZero)) {
                                            // The quantity spinner is cleared for in-flight ids;
                                            // other cards keep it. Example: card 12 is not in
                                            // updatedIds and the shelf card 12 has
                                            // isQuantityLoading = true, so it stays true.
                                            productsMap[product.bkIdIntOrZero]?.isQuantityLoading ?: false
                                        } else false
                                    )
                                }

                                // The two card kinds are handled by their own updater, and the
                                // when covers both ProductCardBasketState subtypes.
                                when (product) {
                                    is ProductCardBasketState.BasketProduct -> catalogProductUpdateLambda(product)
                                    is ProductCardBasketState.PlatformProduct -> productUpdateLambda(product)
                                }
                            }),
                        )
                    },
                    expiredQuantitiesProducts = effect.expiredQuantitiesProducts,
                    isRefreshing = false,
                    isUserAuthorized = effect.isUserAuthorized,
                    isPositionsSelectionFfEnabled = effect.isPositionsSelectionFfEnabled,
                )
            }
            is BasketAction.ShowCommonLoading -> {
                // Repeating this action changes nothing: Loading or an already refreshing Content
                // comes back as the same instance. Content starts a refresh in place, and any
                // other state becomes full-screen Loading.
                if (state is CartState.Loading || (state as? CartState.Content)?.isRefreshing == true) {
                    state
                } else {
                    (state as? CartState.Content)?.copy(
                        isRefreshing = true,
                    ) ?: CartState.Loading
                }
            }

            is BasketAction.ShowCommonError -> {
                // When content is on screen, the error only stops the refresh so the loaded basket
                // stays visible. Without content it becomes a full-screen error carrying the
                // parsed error.
                if (state is CartState.Content) {
                    state.copy(
                        isRefreshing = false,
                    )
                } else {
                    CartState.FullScreenError(parsedError = effect.error)
                }
            }

            is BasketAction.ShowEmpty -> {
                // The empty basket keeps the recommendation shelves, from the action or else from
                // the current state. Each card loses its quantity spinner, and its product state
                // is reset by changeProductState called with no argument.
                CartState.ContentEmpty(
                    shelves = (effect.shelves ?: state.currentShelves).orEmpty().map { shelf ->
                        shelf.withProducts(ArrayList(
                            shelf.products.map { product ->
                                val updatedProduct = when (product) {
                                    is ProductCardBasketState.BasketProduct -> product.copy(isQuantityLoading = false)
                                    is ProductCardBasketState.PlatformProduct -> product.copy(isQuantityLoading = false)
                                }
                                when (updatedProduct) {
                                    is ProductCardBasketState.BasketProduct -> updatedProduct.copy(product = updatedProduct.product.changeProductState())
                                    is ProductCardBasketState.PlatformProduct -> updatedProduct.copy(product = updatedProduct.product.changeProductState() as ProductCatalogStateful)
                                }
                            }),
                        )
                    },
                )
            }

            is BasketAction.ProductAddingToCart -> {
                // Unlike ProductUpdating below, this branch applies to any state, not only
                // Content. It sets both the loading flag and the status flag to true for the
                // single id.
                val productId = effect.productId
                state.updateProducts(
                    productIds = setOf(productId),
                    update1 = ProductLoadingFlagUpdater(true)::invoke,
                    update2 = ProductStatusFlagUpdater(true)::invoke,
                )
            }

            is BasketAction.ProductUpdating -> {
                val productId = effect.productId
                // Outside Content there are no products to mark, so the state is returned
                // unchanged.
                if (state is CartState.Content) {
                    state.updateProducts(
                        productIds = setOf(productId),
                        update1 = ProductLoadingFlagUpdater(true)::invoke,
                        update2 = ProductStatusFlagUpdater(true)::invoke,
                    )
                } else {
                    state
                }
            }

            is BasketAction.MultipleProductsUpdating -> {
                // toSet drops duplicate ids before the flags are set.
                val productIds = effect.productIds.toSet()
                if (state is CartState.Content) {
                    state.updateProducts(
                        productIds = productIds,
                        update1 = ProductLoadingFlagUpdater(true)::invoke,
                        update2 = ProductStatusFlagUpdater(true)::invoke,
                    )
                } else {
                    state
                }
            }

            is BasketAction.ProductUpdatingError -> {
                // The error sets both flags from ProductUpdating back to false.
                val productId = effect.productId
                if (state is CartState.Content) {
                    state.updateProducts(
                        productIds = setOf(productId),
                        update1 = ProductLoadingFlagUpdater(false)::invoke,
                        update2 = ProductStatusFlagUpdater(false)::invoke,
                    )
                } else {
                    state
                }
            }

            is BasketAction.ProductRemoving -> {
                // Removal marks the product through the selection updater and the flag-copy
                // updater, not the loading pair used for updates.
                val productId = effect.productId
                if (state is CartState.Content) {
                    state.updateProducts(
                        productIds = setOf(productId),
                        update1 = ProductSelectionFlagUpdater(true)::invoke,
                        update2 = ProductFlagCopyUpdater(true),
                    )
                } else {
                    state
                }
            }

            is BasketAction.ProductRemovingError -> {
                // The error undoes ProductRemoving with the same updaters set to false.
                val productId = effect.productId
                if (state is CartState.Content) {
                    state.updateProducts(
                        productIds = setOf(productId),
                        update1 = ProductSelectionFlagUpdater(false)::invoke,
                        update2 = ProductFlagCopyUpdater(false),
                    )
                } else {
                    state
                }
            }

            is BasketAction.ProductBookmarkOperationLoading -> {
                val productId = effect.productId
                // Bookmark loading sets the flag for one id. Error and success below both clear
                // it, and success does not change the bookmark state itself; that comes from
                // FavoriteProductsUpdated.
                state.updateProductsById(productId, true)
            }

            is BasketAction.ProductBookmarkOperationError -> {
                val productId = effect.productId
                state.updateProductsById(productId, false)
            }

            is BasketAction.ProductBookmarkOperationSuccess -> {
                val productId = effect.productId
                state.updateProductsById(productId, false)
            }

            is BasketAction.FavoriteProductsUpdated -> {
                val favoriteIds = effect.productsIDs
                // The bookmark state becomes whether the id is in favoriteIds. update1 rewrites
                // the product inside basket items, and update2 rewrites the product of both kinds
                // of shelf card. productIds is null here rather than an id set.
                state.updateProducts(
                    productIds = null,
                    update1 = { productId, item ->
                        item.copy(item = item.item.copy(product = item.item.product.changeBookmarkState(productId in favoriteIds)))
                    },
                    update2 = { productId, valueCopy ->
                        when (valueCopy) {
                            is ProductCardBasketState.BasketProduct -> valueCopy.copy(product = valueCopy.product.changeBookmarkState(productId in favoriteIds))
                            is ProductCardBasketState.PlatformProduct -> valueCopy.copy(product = valueCopy.product.changeBookmarkState(productId in favoriteIds))
                        }
                    },
                )
            }

            is BasketAction.PromocodeLoading -> {
                // Only the loading flag changes, so the previous promocode result stays on screen
                // while a request runs.
                if (state is CartState.Content) {
                    state.copy(promocodeState = state.promocodeState.copy(isLoading = true)) ?: state
                } else {
                    state
                }
            }

            is BasketAction.PromocodeCommonError -> {
                // A common error clears the loading flag but keeps the previous promocode result.
                if (state is CartState.Content) {
                    state.copy(promocodeState = state.promocodeState.copy(isLoading = false)) ?: state
                } else {
                    state
                }
            }

            is BasketAction.PromocodeValidationError -> state.let {
                // A validation error replaces the result with the backend error type and clears
                // loading.
                if (state is CartState.Content) {
                    (state as? CartState.Content)?.copy(promocodeState = PromocodeState(effect.backendErrType, isLoading = false)) ?: state
                } else {
                    state
                }
            }

            is BasketAction.ChangeClearBtmSheetVisibility -> {
                // The clear-basket sheet follows the visibility carried by the action, and only on
                // Content.
                if (state is CartState.Content) {
                    state.copy(isClearBtmSheetOpen = effect.isVisible) ?: state
                } else {
                    state
                }
            }

            is BasketAction.ForgetPromocodeAnswer -> {
                // Resetting to a default PromocodeState drops both the result and the loading
                // flag.
                if (state is CartState.Content) {
                    state.copy(promocodeState = PromocodeState()) ?: state
                } else {
                    state
                }
            }

            is BasketAction.CloseBook24Notification -> {
                // The notification stays hidden until a later ProductsUpdate sets its visibility
                // again from the action.
                if (state is CartState.Content) {
                    state.copy(book24NotificationVisibility = false) ?: state
                } else {
                    state
                }
            }

            is BasketAction.ForgetQuantityChagedProducts -> {
                if (state is CartState.Content) {
                    // An empty map means there are no products with changed quantities left to report.
                    state.copy(expiredQuantitiesProducts = emptyMap()) ?: state
                } else {
                    state
                }
            }

            is BasketAction.ShowNoAuthorizeBtmSheet -> {
                // The sign-in sheet opens only over content; on other states the action is
                // ignored.
                if (state is CartState.Content) {
                    state.copy(isNoAuthorizeBtmSheetOpen = true)
                } else {
                    state
                }
            }

            is BasketAction.DismissNoAuthorizeBtmSheet -> {
                // This closes the sheet opened by ShowNoAuthorizeBtmSheet.
                if (state is CartState.Content) {
                    state.copy(isNoAuthorizeBtmSheetOpen = false) ?: state
                } else {
                    state
                }
            }

            is BasketAction.ShowOnSaleHint -> {
                // The sale hint stays open until DismissOnSaleHint or the next ProductsUpdate
                // closes it.
                if (state is CartState.Content) {
                    state.copy(isOnSaleHintOpen = true) ?: state
                } else {
                    state
                }
            }

            // Navigation effects only become news (BasketReducer); the state stays as it is.
            is BasketAction.NavigateToAuth, is BasketAction.NavigateToCheckout -> state

            is BasketAction.DismissOnSaleHint -> {
                // This closes the hint opened by ShowOnSaleHint; on any non-Content state it does
                // nothing.
                if (state is CartState.Content) {
                    state.copy(isOnSaleHintOpen = false) ?: state
                } else {
                    state
                }
            }
        }
}
