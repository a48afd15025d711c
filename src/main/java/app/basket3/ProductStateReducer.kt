/*
 * Turns each basket screen action into a stream of effects; the class is itself a function of the
 * current state and an action. Most basket-changing actions follow one pattern: call the basket
 * interactor, switch to the main thread, start with a progress effect, map the returned basket
 * through toBasketEffect into a Content or Empty effect, and turn any failure into an error effect
 * so the stream ends normally instead of erroring. Navigation-like actions return a single effect
 * at once. Analytics, favourites, the user session and the checkout presenter are read or updated
 * as side effects of particular actions.
 */
package app.basket3

import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsProduct
import androidx.core.os.bundleOf
import basket.interactor.BasketInteractor
import basketdomain.Basket
import basketdomain.BasketRecommendation
import basketmodel.BasketItemUiModel
import app.basket4.BasketAction
import basketmvi.BasketEffect
import basketmvi.BasketState
import app.dispatch.CheckoutPresenter
import favorites.FavoriteProductsRepository
import feature.flags.CartCheckboxesFlag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import schedulers.AppSchedulers
import app.user.UserSessionRepository
import utils.orZero
import utils.toIntOrZero

/**
 * Called once per dispatched action with the state at that moment. Side effects placed outside an
 * Rx chain run at invoke time, before anyone subscribes to the returned Observable.
 */
class ProductStateReducer(
    val catalogInteractor: BasketInteractor,
    val bookmarks: FavoriteProductsRepository,
    val userInteractor: UserSessionRepository,
    val appAnalyticsManager: AnalyticsTracker,
    val basketStore: CheckoutPresenter,
    val checkboxesFeatureFlag: CartCheckboxesFlag,
) : (BasketState, BasketAction) -> Observable<BasketEffect> {

    var itemsCache = LinkedHashMap<String, Any>()

    /**
     * Analytics is logged as soon as this is called, before the deletion is known to succeed, so a
     * failed request is still counted. Subscribers first see RemovingProduct, then the rebuilt
     * basket with productId marked as changed, or ProductError for that id. onErrorReturn comes
     * after startWith, so it also catches failures thrown inside toBasketEffect.
     */
    fun removeFromBasket(
        basketPosId: String,
        productId: Int,
        count: Int,
        item: ProductAnalyticAbstraction,
    ): Observable<BasketEffect> {
        appAnalyticsManager.logRemoveFromCart(listOf(Pair(item, count)))
        return catalogInteractor.deletePosition(basketPosId, item, count)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map { toBasketEffect(it, setOf(productId)) }
            .startWith(BasketEffect.RemovingProduct(productId))
            .onErrorReturn { BasketEffect.ProductError(productId, it) }
    }

    /**
     * Bulk form of removeFromBasket. It logs every item with its count up front and shows the
     * screen-wide Loading instead of a per-product effect. All the items' product ids are marked
     * as changed, and a failure is reported as a screen-wide Error.
     */
    fun removeItemsFromBasket(basketItems: List<BasketItemUiModel>): Observable<BasketEffect> {
        appAnalyticsManager.logRemoveFromCart(basketItems.map { Pair(it.item.product, it.item.count) })
        return catalogInteractor.deletePositions(basketItems)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map { toBasketEffect(it, basketItems.map { model -> model.item.productId }.toSet()) }
            .startWith(BasketEffect.Loading)
            .onErrorReturn { BasketEffect.Error(it) }
    }

    /**
     * Builds the effect the screen renders from a basket snapshot. An empty item list returns
     * Empty with only recommendations, so shownRecommendations, the totals and the flags are
     * dropped in that case. Money fields are truncated to whole numbers; for example, a subtotal
     * of "1999.99" becomes 1999.
     */
    fun toBasketEffect(
        basket: Basket,
        changedProductsIds: Set<Int> = emptySet(),
        expiredProducts: Map<Int, Int> = emptyMap(),
        recommendations: List<BasketRecommendation>? = null,
        shownRecommendations: List<BasketRecommendation>? = null,
    ): BasketEffect {
        // The session and the feature flag are read on every rebuild, so a login or a flag change
        // shows up in the next effect.
        val isAuthorized = userInteractor.isAuthorized()
        val checkboxesEnabled = checkboxesFeatureFlag.get()
        val info = basket.info
        val items = info.items
        val total = info.total
        if (items.isEmpty()) {
            return BasketEffect.Empty(recommendations)
        }
        // An availableCount of zero or below puts an item in outOfStock, and those models are
        // built without a canIncrease argument.
        val (inStock, outOfStock) = items.partition { it.availableCount > 0 }
        // items whose count in the basket is above what is available
        val exceededItems = inStock.filter { it.availableCount < it.count }
        // canIncrease needs count strictly below availableCount. With count 2 and availableCount
        // 2, the item is neither exceeded nor increasable. With count 3, it lands in
        // exceededItems.
        val inStockModels = inStock.map { BasketItemUiModel(it, canIncrease = it.count < it.availableCount) }
        val outOfStockModels = outOfStock.map { BasketItemUiModel(it) }
        val totalPrice = total.toDouble().toInt()
        val subtotal = info.subtotal.toDouble().toInt()
        val promoTotal = info.promoTotal?.toDoubleOrNull().toIntOrZero()
        val discount = if (promoTotal == 0) {
            0
        } else {
            (total.toDoubleOrNull().toIntOrZero() - promoTotal).coerceAtLeast(0)
        }
        val count = info.count
        // checkedCount sums quantities, not positions: checked items with counts 2 and 3 give 5.
        // count, by contrast, comes straight from the basket info.
        val checkedCount = items.filter { it.isChecked }.sumOf { it.count }
        val bonuses = info.bonuses.toDouble().toInt()
        val deliveryInfo = basket.deliveryInfo
        val promoCode = info.promoCode
        val promoCodeValue = promoCode?.code
        val promoCodeApplied = promoCode?.isApplied
        // The notification flag is set only when at least one item carries it and the basket does
        // not report the notification as hidden.
        val showBook24Notification =
            items.stream().anyMatch { it.isFromBook24 } && !basket.isBook24NotificationHidden
        // Arguments are positional, so their order must match the Content constructor. Several
        // neighbours are Ints (totalPrice through checkedCount), and swapping two of them would
        // still compile.
        return BasketEffect.Content(
            inStockModels,
            outOfStockModels,
            changedProductsIds,
            totalPrice,
            subtotal,
            discount,
            bonuses,
            count,
            checkedCount,
            deliveryInfo,
            promoCodeValue,
            promoCodeApplied,
            showBook24Notification,
            recommendations,
            shownRecommendations,
            exceededItems,
            expiredProducts,
            isAuthorized,
            checkboxesEnabled,
        )
    }

    override fun invoke(state: BasketState, action: BasketAction): Observable<BasketEffect> {
        // Load passes both the basket and its recommendations to toBasketEffect, after a Loading
        // effect. ObserveFavorites is long-lived: it subscribes to the favourites storage on the
        // io scheduler and emits FavoritesUpdated for each change while subscribed. The promo code
        // actions below follow the Load pattern but report through PromoCodeLoading and
        // PromoCodeError, with no changed ids.
        return when (action) {
            is BasketAction.Load -> catalogInteractor.loadBasket()
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map { (basket, recommendations) -> toBasketEffect(basket, recommendations = recommendations) }
                .startWith(BasketEffect.Loading)
                .onErrorReturn { BasketEffect.Error(it) }

            is BasketAction.ObserveFavorites -> bookmarks.storage.changes
                .subscribeOn(AppSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .map<BasketEffect> { BasketEffect.FavoritesUpdated(it) }

            is BasketAction.AddToBasket -> {
                val product = action.product
                val count = action.count
                // Logging sits in doOnSuccess, so only additions the interactor confirms are
                // counted, unlike removals, which are logged up front.
                catalogInteractor.addToBasket(product, count)
                    .doOnSuccess { appAnalyticsManager.logAddToCart(product, count) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, setOf(product.getId())) }
                    .startWith(BasketEffect.AddingProduct(product.getId()))
                    .onErrorReturn { BasketEffect.Error(it) }
            }

            is BasketAction.AddCatalogProductToBasket -> {
                val product = action.product
                val count = action.count
                // Catalog products are keyed in effects by getBkId converted to an Int, with the
                // OrZero helpers used when the id is not numeric.
                catalogInteractor.addCatalogProductToBasket(product, count)
                    .doOnSuccess { appAnalyticsManager.logAddToCart(product, count) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, setOf(product.getBkIdIntOrZero())) }
                    .startWith(BasketEffect.AddingProduct(product.getBkId().toIntOrNull().orZero()))
                    .onErrorReturn { BasketEffect.Error(it) }
            }

            is BasketAction.ChangeCount -> {
                val product = action.product
                // Both the new quantity and previousQuantity go to the interactor. A failure is
                // reported for this product only, not for the whole screen.
                catalogInteractor.updateCount(product, action.basketPosId, action.quantity, action.previousQuantity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, setOf(product.getId())) }
                    .startWith(BasketEffect.UpdatingProduct(product.getId()))
                    .onErrorReturn { BasketEffect.ProductError(product.getId(), it) }
            }

            is BasketAction.ChangeCatalogProductCount -> {
                val product = action.product
                val bookClubId = product.getBkIdIntOrZero()
                // This is the same flow as ChangeCount. The bk id is computed once and reused for
                // the progress effect, the changed ids and the error, so all three name the same
                // row.
                catalogInteractor.updateCatalogProductCount(
                    product,
                    action.basketPosId,
                    action.quantity,
                    action.previousQuantity
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, setOf(bookClubId)) }
                    .startWith(BasketEffect.UpdatingProduct(bookClubId))
                    .onErrorReturn { BasketEffect.ProductError(bookClubId, it) }
            }

            is BasketAction.ToggleItem -> {
                val item = action.item
                // The event name depends on the state before the toggle: an item that is checked
                // now logs the first name. The request then sends the inverted flag.
                appAnalyticsManager.logEvent(
                    if (item.isChecked) "Чекбокс выключен" else "Чекбокс включен",
                    item.productId.toString()
                )
                catalogInteractor.setItemChecked(item.id, item.count, !item.isChecked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, setOf(item.productId)) }
                    .startWith(BasketEffect.UpdatingProduct(item.productId))
                    .onErrorReturn { BasketEffect.ProductError(item.productId, it) }
            }

            is BasketAction.SelectAll -> {
                val items = action.items
                val checked = action.checked
                appAnalyticsManager.logEventWithItems(
                    "Выбрать все товары",
                    items = items.map { it.item.productId.toString() }
                )
                // Only positions whose id parses as an Int are sent, and productIds is filtered by
                // the same test so it stays in step with ids. For example, ids "12", "x" and "40"
                // send [12, 40] and mark only those two products as updating.
                val ids = items.mapNotNull { it.item.id.toIntOrNull() }
                val productIds = items.filter { it.item.id.toIntOrNull() != null }.map { it.item.productId }
                // On failure, SelectionError carries the requested checked value and all the
                // original items, including those skipped for non-numeric ids.
                catalogInteractor.setItemsChecked(ids, checked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, productIds.toSet()) }
                    .startWith(BasketEffect.UpdatingProducts(productIds))
                    .onErrorReturn { BasketEffect.SelectionError(checked, items) }
            }

            is BasketAction.RemoveSelected ->
                removeItemsFromBasket(action.items.filter { it.item.isChecked })

            is BasketAction.RemoveProduct -> {
                // RemoveSelected above passes only the checked subset of its items, so unchecked
                // ones stay in the basket. RemoveProduct and RemoveCatalogProduct differ only in
                // which id the effects report.
                val basketPosId = action.basketPosId
                val product = action.product
                val count = action.count
                removeFromBasket(basketPosId, product.getId(), count, product)
            }

            is BasketAction.RemoveCatalogProduct -> {
                val basketPosId = action.basketPosId
                val product = action.product
                val count = action.count
                removeFromBasket(basketPosId, product.getBkIdIntOrZero(), count, product)
            }

            is BasketAction.RemoveItems -> removeItemsFromBasket(action.items)

            is BasketAction.AddRecommendation -> {
                val product = action.product
                val count = action.count
                // The state's recommendations at dispatch time are captured and returned as
                // shownRecommendations, while the recommendations argument stays null. Progress
                // uses the screen-wide Loading rather than AddingProduct.
                val recommendations = state.recommendations
                catalogInteractor.addToBasket(product, count)
                    .doOnSuccess { appAnalyticsManager.logAddToCart(product, count) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, setOf(product.getId()), shownRecommendations = recommendations) }
                    .startWith(BasketEffect.Loading)
                    .onErrorReturn { BasketEffect.Error(it) }
            }

            is BasketAction.ApplyPromoCode -> catalogInteractor.applyPromoCode(action.promoCode)
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map { toBasketEffect(it) }
                .startWith(BasketEffect.PromoCodeLoading)
                .onErrorReturn { BasketEffect.PromoCodeError(it) }

            is BasketAction.CancelPromoCode -> catalogInteractor.cancelPromoCode(action.promoCode)
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map { toBasketEffect(it) }
                .startWith(BasketEffect.PromoCodeLoading)
                .onErrorReturn { BasketEffect.PromoCodeError(it) }

            is BasketAction.OpenCatalogClicked -> Observable.just(
                BasketEffect.OpenCatalog
            )

            is BasketAction.PromoCodeInputToggled -> Observable.just(
                BasketEffect.TogglePromoCodeInput(action.expanded)
            )

            is BasketAction.HideBook24Notification -> {
                // The preference is written at invoke time, before the effect is subscribed to.
                // apply() updates it in memory at once and writes it to disk in the background.
                catalogInteractor.preferences.manager.sharedPreferences
                    .edit().putBoolean("BASKET_BOOK24_NOTIFICATION", true).apply()
                Observable.just(
                    BasketEffect.Book24NotificationHidden
                )
            }

            is BasketAction.Book24InfoClicked -> Observable.just(
                BasketEffect.OpenBook24Info
            )

            is BasketAction.RemoveProducts -> {
                val products = action.products
                // These products carry productId directly, and it is used both for the progress
                // effect and for the changed ids. A failure is a screen-wide Error.
                catalogInteractor.deleteProducts(products)
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { toBasketEffect(it, products.map { product -> product.productId }.toSet()) }
                    .startWith(BasketEffect.UpdatingProducts(products.map { it.productId }))
                    .onErrorReturn { BasketEffect.Error(it) }
            }

            is BasketAction.BonusInfoClicked -> Observable.just(
                BasketEffect.OpenBonusInfo
            )

            is BasketAction.ToggleFavorite -> {
                val product = action.product
                // Guests get FavoriteAuthRequired and no request is made. Otherwise the current
                // bookmark flag chooses removal or addition, and only additions are logged, at
                // invoke time.
                if (userInteractor.isGuest()) {
                    Observable.just(
                        BasketEffect.FavoriteAuthRequired(product.getId())
                    )
                } else {
                    val request = if (product.isBookmarked()) {
                        bookmarks.removeFromFavorites(product.getId().toString())
                    } else {
                        appAnalyticsManager.logAddToFavorites(product)
                        bookmarks.addToFavorites(product.getId().toString(), product)
                    }

                    // FavoriteChanged holds the inverse of isBookmarked, read when the request
                    // succeeds. UpdatingFavorite comes first, and errors become FavoriteError for
                    // the same id.
                    request
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable()
                        .map<BasketEffect> { BasketEffect.FavoriteChanged(product.getId(), !product.isBookmarked()) }
                        .startWith(
                            BasketEffect.UpdatingFavorite(product.getId())
                        )
                        .onErrorReturn { BasketEffect.FavoriteError(product.getId(), it) }
                }
            }

            is BasketAction.ToggleCatalogProductFavorite -> {
                val product = action.product
                // In this catalog form, favourites are keyed by the bk id string itself, while the
                // effects use its Int form.
                if (userInteractor.isGuest()) {
                    Observable.just(
                        BasketEffect.FavoriteAuthRequired(product.getBkId().toIntOrNull().orZero())
                    )
                } else {
                    val request = if (product.isBookmarked()) {
                        bookmarks.removeFromFavorites(product.getBkId())
                    } else {
                        appAnalyticsManager.logAddToFavorites(product)
                        bookmarks.addToFavorites(product.getBkId(), product)
                    }

                    request
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable()
                        .map<BasketEffect> {
                            BasketEffect.FavoriteChanged(product.getBkIdIntOrZero(), !product.isBookmarked())
                        }
                        .startWith(
                            BasketEffect.UpdatingFavorite(product.getBkIdIntOrZero())
                        )
                        .onErrorReturn { BasketEffect.FavoriteError(product.getBkIdIntOrZero(), it) }
                }
            }

            is BasketAction.Checkout -> if (userInteractor.isGuest()) {
                // Guests only get AuthRequired: nothing is logged and the order presenter is left
                // untouched.
                Observable.just(
                    BasketEffect.AuthRequired
                )
            } else {
                // unchecked items are reported as an abandoned cart
                (state as? BasketState.Content)?.items
                    ?.filter { !it.item.isChecked }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { basketItems ->
                        val totalPrice = basketItems.sumOf { it.item.price }
                        // This runs only when the state is Content and at least one item is
                        // unchecked. value sums each unchecked item's price field without
                        // multiplying by count; for example, prices 300 and 450 give 750. Counts
                        // go only into the item list.
                        val productsData = basketItems.map { Pair(it.item.product, it.item.count) }
                        val logger = appAnalyticsManager.logger
                        val analyticsProducts = productsData.map { (product, count) ->
                            FirebaseAnalyticsProduct(product, count)
                        }
                        // Each product bundle is built with the logger's configured currency, and
                        // the event is sent through the logger directly under the name
                        // abandoned_cart.
                        logger.logEvent(
                            bundleOf(
                                "value" to totalPrice.toString(),
                                "items" to analyticsProducts
                                    .map { it.toBundle(logger.settings.currency()) }
                                    .toTypedArray()
                            ), "abandoned_cart"
                        )
                    }

                // The order state and the draft are reset on every non-guest checkout before
                // OpenOrder is emitted, even when no abandoned cart was logged.
                basketStore.orderState.clear()
                basketStore.setOrderDraft(null)

                Observable.just(
                    BasketEffect.OpenOrder
                )
            }

            is BasketAction.DeliveryInfoClicked -> Observable.just(
                BasketEffect.OpenDeliveryInfo
            )

            is BasketAction.LoginClicked -> Observable.just(
                BasketEffect.OpenLogin
            )

            is BasketAction.ShowLoading -> Observable.just(
                BasketEffect.Loading
            )
        }
    }
}
