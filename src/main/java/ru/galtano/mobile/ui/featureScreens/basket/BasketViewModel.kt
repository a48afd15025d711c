/*
 * Connects the basket screen to a ProductPager store. The fragment reads cart state through
 * `state`. Screen callbacks become either `BasketWish` values passed to `store.accept` or one-shot
 * `CartNavigation` events sent with `postSingleEvents`. News from the store comes back through
 * `newsSource` and `handleNews`, which turn it into more events or wishes, so the store and the
 * view model feed each other. Shelf cards come as `BasketProduct` or `PlatformProduct`, and every
 * shelf method branches on that variant to pick the matching wish.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.analytics.AnalyticsTracker

import androidx.lifecycle.SavedStateHandle

import app.basket3.ProductPager

import app.basket2.BasketProductState
import app.basket2.ProductCardBasketState
import app.basket4.BasketWish
import app.basket4.CartNavigation
import app.basket4.CartState
import app.basket4.NewsAction
import app.catalog.basket.BasketItem
import app.catalog.basket.ProductSection
import app.mvi.NewsViewModel
import app.navigation3.NavigationCommand
import io.reactivex.Observable
import io.reactivex.ObservableSource
import mviext.toNewsObservable
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import tabs.BasketDestination

/**
 * `store` is both the source of cart state and the sink for every wish; `analytics` is read only
 * by `reportShelfVisible`.
 */
public final class BasketViewModel(
    savedState: SavedStateHandle,
    val store: ProductPager,
    val analytics: AnalyticsTracker
) : NewsViewModel<CartNavigation, CartState, NewsAction>(savedState) {

    /** The cart state; the fragment subscribes to it. */
    val state: ObservableSource<CartState>
        get() = store

    /**
     * `getBasket` sends this same `OpenBasket` wish, so a manual refresh and screen start load the
     * basket the same way.
     */
    public fun onStart() {
        store.accept(BasketWish.OpenBasket)
    }

    public fun onResume() {
        store.accept(BasketWish.ReloadBasket)
        store.accept(BasketWish.ReloadBasket)
    }

    public override fun newsSource(): Observable<NewsAction> =
        store.toNewsObservable()

    /**
     * FullUpdateNews may carry a deleted product, a list of expired items, both or neither. Each
     * part is handled only when non-null, and the deleted product is shown before the list is
     * stored.
     */
    public override fun handleNews(news: NewsAction) {
        // No branch changes state directly: each one ends in a navigation event or a store wish.
        // Reload news leads to checkout and reset news leads to the auth screen.
        when (news) {
            is NewsAction.FullUpdateNews -> {
                news.deletedProduct?.also { item ->
                    postSingleEvents(CartNavigation.ShowDeletedProduct(deletedProduct = item))
                }
                news.expiredProducts?.also { items ->
                    store.accept(BasketWish.UpdateAllExpiredQuantitiesProducts(products = items))
                }
            }
            is NewsAction.ReloadNews -> postSingleEvents(CartNavigation.GoToCheckOut)
            is NewsAction.ResetNews -> postSingleEvents(CartNavigation.GoToAuth)
            is NewsAction.ErrorSnackbar -> postSingleEvents(CartNavigation.ShowErrorSnackbar(news.message))
        }
    }

    /**
     * Public so the handler classes below, which receive this view model, can post any navigation
     * event; the shelf methods use it for preorder and reservations.
     */
    fun navigate(event: CartNavigation) = postSingleEvents(event)

    /** Back on the basket tab goes to the home tab. */
    fun dispatchBackKey() = sendNavigationEvent(NavigationCommand.ToTab(BasketDestination.dashboard))

    /** Opens the product card of a basket product. */
    fun onProductAdded(product: ProductDomain) = postSingleEvents(CartNavigation.GoToProductCard(product.id))

    // The screen actions below are the bodies of the view model's function references (RefreshAction,
    // OpenCheckoutAction, ... in this package) and of the basket lambda classes they build.
    fun getBasket() = store.accept(BasketWish.OpenBasket)
    fun onContentEmptyBtnClick() = postSingleEvents(CartNavigation.GoToCatalog)
    /**
     * Each of these callbacks builds a new handler object around this view model on every call and
     * passes the arguments straight through, so the behaviour of each action lives in that handler
     * class.
     */
    fun onCheckoutBtnClick(selectedItems: List<BasketProductState>) = ClearSelectedHandler(this).invoke(selectedItems)
    fun onClearBasketBtnClick() = SelectAllAction(this).invoke()
    fun onAcceptBasketClear(items: List<BasketProductState>) = ClearBasketHandler(this).invoke(items)
    fun onDismissBasketClear() = DeselectAllAction(this).invoke()
    fun onProductClick(product: ProductDomain) = ProductClickHandler(this).invoke(product)
    fun onProductMinusClick(item: BasketItem) = QuantityDecreaseHandler(this).invoke(item)
    fun onProductPlusClick(item: BasketItem) = QuantityIncreaseHandler(this).invoke(item)
    fun onClearUnavailableBtnClick(items: List<BasketProductState>) = ListSelectionHandler(this).invoke(items)
    fun onDeleteProductClick(item: BasketItem) = ItemEditHandler(this).invoke(item)
    fun onBookmarkBtnClick(product: ProductDomain) = ProductDetailsHandler(this).invoke(product)
    fun onPromoCodeBtnClick(code: String, isApply: Boolean) = WishlistToggleHandler(this).invoke(code, isApply)
    fun onPromoValueChange(isChanged: Boolean) = ToggleAllHandler(this).invoke(isChanged)
    fun onBook24NotificationClose() = ReturnToCatalogAction(this).invoke()
    fun onQuantityChangesDismiss() = CheckoutAction(this).invoke()
    /**
     * The auth event is posted before loading is hidden. Dismissing the sheet hides loading
     * without navigating.
     */
    fun onGoToAuth() {
        postSingleEvents(CartNavigation.GoToAuth)
        store.accept(BasketWish.HideLoading)
    }
    fun onNoAuthBtmSheetDismiss() = store.accept(BasketWish.HideLoading)
    fun onShowSaleHint() = store.accept(BasketWish.ShowOnSaleHint)
    fun onDismissSaleHint() = store.accept(BasketWish.DismissOnSaleHint)
    fun onBasketPositionCheckboxClick(item: BasketItem) = QuantityChangeHandler(this).invoke(item)
    fun onSelectAllCheckboxClick(items: List<BasketProductState>, selectAll: Boolean) = SelectionChangeHandler(this).invoke(items, selectAll)
    fun onDeleteSelectedClick(selected: List<BasketProductState>) = RemoveItemsHandler(this).invoke(selected)

    /**
     * Unwraps both card variants to their inner product, keeping list order, so the tracker gets
     * one flat list for the shelf identified by `placeId` and `placeIndex`.
     */
    fun reportShelfVisible(shelfItems: List<ProductCardBasketState<*>>, placeId: String, placeIndex: Int) {
        val products = shelfItems.map { basketProductState ->
            when (basketProductState) {
                is ProductCardBasketState.BasketProduct -> basketProductState.product
                is ProductCardBasketState.PlatformProduct -> basketProductState.product
            }
        }
        // The tracker instance is passed explicitly as the first argument rather than used as the
        // receiver.
        AnalyticsTracker.trackProductList(analytics, products, placeId, placeIndex)
    }

    /**
     * Basket products open by their numeric id through `onProductAdded`, while platform products
     * open by their `bkId` parsed to an Int. For example, a `bkId` of "123" opens card 123.
     */
    fun onProductShelveClick(product: ProductCardBasketState<*>) {
        when (product) {
            is ProductCardBasketState.BasketProduct -> onProductAdded(product.product)
            is ProductCardBasketState.PlatformProduct -> {
                // A bkId that is not a number opens nothing.
                val bkId = product.product.bkId.toIntOrNull()
                if (bkId != null) {
                    postSingleEvents(CartNavigation.GoToProductCard(bkId))
                }
            }
        }
    }

    /**
     * Basket products are always added. For platform products, the local state picks the action:
     * BUY adds through the platform wish, while PREORDER and WHERE_TO_BUY navigate with the `bkId`
     * as the screen argument.
     */
    fun onProductActionShelveClick(product: ProductCardBasketState<*>) {
        when (product) {
            is ProductCardBasketState.BasketProduct -> store.accept(BasketWish.AddProduct(product.product))
            // Only these three states act; any other state is ignored.
            is ProductCardBasketState.PlatformProduct -> when (product.product.state) {
                LocalProductState.BUY -> store.accept(BasketWish.AddProductPlatform(product.product))
                LocalProductState.PREORDER -> navigate(CartNavigation.NavigateToPreorder(PreorderArgs(product.product.bkId)))
                LocalProductState.WHERE_TO_BUY -> navigate(CartNavigation.NavigateReservations(ReservationMapArgs(product.product.bkId)))
                else -> Unit
            }
        }
    }

    /**
     * Toggles the bookmark through the wish that matches the card variant; the current state is
     * read by the store, not here.
     */
    fun onProductBookmarkShelveClick(product: ProductCardBasketState<*>) {
        when (product) {
            is ProductCardBasketState.BasketProduct -> store.accept(BasketWish.ChangeProductBookmarkingState(product.product))
            is ProductCardBasketState.PlatformProduct -> store.accept(BasketWish.ChangeProductBookmarkingStatePlatform(product.product))
        }
    }

    fun navigateToProductList(section: ProductSection) {
        when (section) {
            is ProductSection.RecommendationsSection -> {
                // `str` does not start with "/", so "/" is appended once before the path. The link
                // becomes the base followed by "/personal/recommendation", with no doubled or
                // missing slash.
                val sb = StringBuilder("https://www.shop.example")
                val str = "personal/recommendation"
                val str2 = "/"
                if (!str.startsWith(str2)) {
                    sb.append(str2)
                }
                sb.append("personal/recommendation")
                postSingleEvents(CartNavigation.NavByLink(sb.toString()))
            }
            is ProductSection.WatchedSection -> {
                // Watched products open the in-app product list screen instead of a link.
                postSingleEvents(CartNavigation.NavToProductScreen(ProductScreenArgs.BySourceType.WatchedProducts))
            }
        }
    }

    fun onShelfProductMinus(product: ProductCardBasketState<*>) {
        // Only products already in the basket can be decreased.
        if (product.basketPosId != null) {
            // New quantity is one less than the current one. From 3 it becomes 2 and an update is
            // sent with old 3 and new 2. From 1 it becomes 0, which is below 1, so the position is
            // deleted with quantity 1.
            val i = product.basketQuantity - 1
            // Going below 1 removes the position instead of updating it.
            when (product) {
                is ProductCardBasketState.BasketProduct -> store.accept(
                    if (i < 1) BasketWish.DeleteProduct(product.product, product.basketPosId, product.basketQuantity)
                    else BasketWish.UpdateQuantity(product.product, product.basketPosId, product.basketQuantity, i)
                )
                is ProductCardBasketState.PlatformProduct -> store.accept(
                    if (i < 1) BasketWish.DeleteProductPlatform(product.product, product.basketPosId, product.basketQuantity)
                    else BasketWish.UpdateQuantityPlatform(product.product, product.basketPosId, product.basketQuantity, i)
                )
            }
        }
    }

    fun onShelfProductPlus(product: ProductCardBasketState<*>) {
        // A card with no basket position is ignored, so plus cannot add a product to the basket;
        // that happens through `onProductActionShelveClick`. From quantity 2 an update is sent
        // with old 2 and new 3, and no upper limit is checked here.
        if (product.basketPosId != null) {
            when (product) {
                is ProductCardBasketState.BasketProduct -> store.accept(
                    BasketWish.UpdateQuantity(product.product, product.basketPosId, product.basketQuantity, product.basketQuantity + 1)
                )
                is ProductCardBasketState.PlatformProduct -> store.accept(
                    BasketWish.UpdateQuantityPlatform(product.product, product.basketPosId, product.basketQuantity, product.basketQuantity + 1)
                )
            }
        }
    }
}
