/*
 * Turns each BasketWish into a stream of BasketAction effects for the cart screen. Network wishes
 * share one path: basketRequest resolves the basket id and calls the API on the io scheduler, then
 * toEffects or load switches to the main thread and builds a ProductsUpdate with toEffect. Local
 * wishes answer with Observable.just, some after a side step: clearing the basket, writing the
 * Book24 preference that toEffect reads back, or clearing the preorder product before checkout.
 * The session state from userInteractor decides between checkout and sign-in and is copied into
 * every ProductsUpdate.
 */
package app.basket3

import app.analytics.AnalyticsTracker
import app.basket.toBasketDomain
import app.basket2.BasketProductState
import app.basket4.BasketAction
import app.basket4.BasketWish
import app.basket4.CartState
import app.catalog.basket.BasketItem
import app.catalog.basket.BonusFilter
import app.catalog.basket.ItemsSummary
import app.catalog.basket.ProductSection
import app.dispatch.CheckoutPresenter
import app.errors.ParsedError
import app.flags.FeatureFlag
import app.basket2.PromocodeState
import app.errors.GenericError
import app.user.UserSessionRepository
import api.ApiResponse
import basket.interactor.BasketInteractor
import basketmodel.BasketScreenData
import favorites.FavoriteProductsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.remoteDataModels.basket.AddBasketPromoCodeRequestBody
import ru.galtano.mobile.model.remoteDataModels.basket.AddToBasketRequestBody
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.basket.SetBasketProductsCheckmarksRequestBody
import ru.galtano.mobile.model.remoteDataModels.basket.UpdateBasketItemRequestBody
import schedulers.AppSchedulers

/**
 * The actor of the cart feature (ProductPager): runs each wish against the basket API through
 * [basketInteractor] (every call goes to the stored basket id, see BasketInteractor.mapBasketSingle)
 * and turns the returned basket into effects. Each request emits its progress effect first; its
 * failure becomes an error effect, so the stream completes normally.
 */
class BasketActor(
    val basketInteractor: BasketInteractor,
    val favouritesInteractor: FavoriteProductsRepository,
    val userInteractor: UserSessionRepository,
    val analytics: AnalyticsTracker,
    val checkoutPresenter: CheckoutPresenter,
    val checkboxesFeatureFlag: FeatureFlag,
) : (CartState, BasketWish) -> Observable<BasketAction> {

    /**
     * Read through basketInteractor on each use, so the actor holds no repository of its own.
     */
    private val repository get() = basketInteractor.basketRepository

    /** Runs [request] on the stored basket and maps the basket it answers with to ItemsSummary. */
    private fun basketRequest(
        request: (String) -> Single<ApiResponse<BasketDto>>
    ): Single<ItemsSummary> =
        basketInteractor.mapBasketSingle { basketId ->
            repository.apiRequestHelper(request(basketId)).subscribeOn(AppSchedulers.io)
                .map<Any> { it.data!!.toBasketDomain() }
        }.map { it as ItemsSummary }

    /**
     * Read on every toEffect; it stays false until CloseBook24Notification writes true under the
     * same key, after which the notice stays hidden.
     */
    private val isBook24NotificationHidden: Boolean
        get() = repository.basketPrefs.preferences.getBoolean("BASKET_BOOK24_NOTIFICATION", false)

    /**
     * The loaded basket as one ProductsUpdate, or ShowEmpty when it holds nothing. Products the
     * shop no longer sells go to the unavailable list; available lines holding more than is in
     * stock are listed as expired, with their stock as the quantity to set. [shelves] are the
     * freshly loaded product shelves; null keeps the shelves the screen shows.
     */
    fun toEffect(
        summary: ItemsSummary,
        changedProductsIds: Set<Int> = emptySet(),
        expiredQuantitiesProducts: Map<Int, Int> = emptyMap(),
        shelves: List<ProductSection>? = null,
    ): BasketAction {
        // An empty basket returns early: ShowEmpty gets the shelves passed in (null for every
        // request except load), and no totals are computed.
        if (summary.items.isEmpty()) return BasketAction.ShowEmpty(shelves)
        // Lines whose product is unavailable go to the second list and all others to the first,
        // each keeping the basket's order.
        val (available, unavailable) = summary.items.partition { !it.product.isUnavailable }
        // Expired means stock from 1 up to one less than the line quantity: stock 3 with quantity
        // 5 is expired, stock 5 with quantity 5 is not, and stock 0 is not either because the
        // range starts at 1.
        val expired = available.filter { it.product.quantity in 1 until it.quantity }
        // Amounts arrive as decimal strings: "1299.90" becomes 1299 by truncation, and a string
        // that does not parse becomes 0.
        val priceWithDiscount = summary.paymentSummary.toDoubleOrNull()?.toInt() ?: 0
        val bonusSpent = summary.bonusSpent?.toDoubleOrNull()?.toInt() ?: 0
        // Unlike bonusSpent, a missing or unparsable bonusEarned stays null, which selects
        // BonusFilter.NoBonuses below.
        val bonusEarned = summary.bonusEarned?.toDoubleOrNull()?.toInt()
        // priceWithBonuses is floored at 0, so 500 to pay with 700 bonuses spent gives 0, not
        // -200. Plus stays enabled only while the line quantity is below stock (2 of 3 yes, 3 of 3
        // no), and isPromocodeApplied is null when no code is set.
        return BasketAction.ProductsUpdate(
            availableProducts = ArrayList(available.map { BasketProductState(it, isPlusEnabled = it.quantity < it.product.quantity) }),
            unAvailableProducts = ArrayList(unavailable.map { BasketProductState(it, isPlusEnabled = false) }),
            changedProductsIds = changedProductsIds,
            priceWithDiscount = priceWithDiscount,
            price = summary.totalAmount.toDoubleOrNull()?.toInt() ?: 0,
            priceWithBonuses = (priceWithDiscount - bonusSpent).coerceAtLeast(0),
            discount = summary.discountAmount.toDoubleOrNull()?.toInt() ?: 0,
            weight = summary.weight,
            quantity = summary.quantity,
            bonuses = if (bonusEarned == null) BonusFilter.NoBonuses.INSTANCE else BonusFilter.ExactBonuses(bonusEarned),
            promocode = summary.promoCode.code,
            isPromocodeApplied = summary.promoCode.code?.let { summary.promoCode.isApplied },
            book24NotificationVisibility = summary.items.any { it.isBook24 } && !isBook24NotificationHidden,
            shelves = shelves,
            backupShelvesList = null,
            updatingExpiredProducts = ArrayList(expired),
            expiredQuantitiesProducts = expiredQuantitiesProducts,
            isUserAuthorized = userInteractor.isAuthorized(),
            isPositionsSelectionFfEnabled = checkboxesFeatureFlag.isEnabled(),
        )
    }

    /**
     * Results are moved to the main thread before toEffect runs, so its preference and session
     * reads happen there.
     */
    private fun Single<ItemsSummary>.toEffects(changedProductsIds: Set<Int>): Observable<BasketAction> =
        observeOn(AndroidSchedulers.mainThread()).toObservable().map { toEffect(it, changedProductsIds) }

    /**
     * Loads the basket together with the product shelves; this is the only path that passes
     * shelves into toEffect, so only opening or reloading refreshes them.
     */
    private fun load(): Observable<BasketAction> =
        basketInteractor.loadBasketScreenData()
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map { (it as BasketScreenData).let { data -> toEffect(data.basket.content, shelves = data.sections) } }

    /**
     * ProductAddingToCart is emitted before the request; onErrorReturn comes after startWith, so a
     * failure follows that progress effect as ProductUpdatingError and the stream completes.
     * Analytics is tracked only on success, with the quantity asked for.
     */
    private fun add(product: ProductAnalyticAbstraction, productId: Int, quantity: Int): Observable<BasketAction> =
        basketRequest { basketInteractor.basketRepository.basketApiService.addToBasket(it, AddToBasketRequestBody(productId, quantity, false, false)) }
            .doOnSuccess { analytics.trackAddToCartWithDetails(product = product, quantity = quantity) }
            .toEffects(setOf(productId))
            .startWith(BasketAction.ProductAddingToCart(productId))
            .onErrorReturn { BasketAction.ProductUpdatingError(productId, it as? ParsedError ?: GenericError.UNKNOWN) }

    /**
     * basketId is the line's id in the basket, sent as an empty string when null; analytics
     * reports the quantity the caller passed as removed.
     */
    private fun delete(product: ProductAnalyticAbstraction, productId: Int, basketId: String?, quantity: Int): Observable<BasketAction> =
        basketRequest { repository.basketApiService.deleteProduct(it, basketId.orEmpty()) }
            .doOnSuccess { analytics.trackRemoveFromCart(listOf(Pair(product, quantity))) }
            .toEffects(setOf(productId))
            .startWith(BasketAction.ProductRemoving(productId))
            .onErrorReturn { BasketAction.ProductRemovingError(productId, it as? ParsedError ?: GenericError.UNKNOWN) }

    /**
     * One request removes all the lines by line id, while progress and changed ids use product
     * ids; a failure is one screen-level error, not a per-product one.
     */
    private fun deleteItems(items: List<BasketProductState>): Observable<BasketAction> =
        basketRequest { repository.basketApiService.deleteProducts(it, items.map { state -> state.item.id }) }
            .doOnSuccess { analytics.trackRemoveFromCart(items.map { state -> Pair(state.item.product, state.item.quantity) }) }
            .toEffects(items.map { it.item.productId }.toSet())
            .startWith(BasketAction.MultipleProductsUpdating(ArrayList(items.map { it.item.productId })))
            .onErrorReturn { BasketAction.ShowCommonError(it as? ParsedError ?: GenericError.UNKNOWN) }

    /**
     * The new quantity is sent as the absolute amount; only analytics uses the difference.
     */
    private fun updateQuantity(product: ProductAnalyticAbstraction, productId: Int, basketId: String?, oldQuantity: Int, newQuantity: Int): Observable<BasketAction> =
        basketRequest { repository.basketApiService.updateProduct(it, basketId.orEmpty(), UpdateBasketItemRequestBody(newQuantity)) }
            .doOnSuccess {
                // Signed by direction: 2 to 5 reports 3 added, 5 to 2 reports a product action
                // with 3, and an unchanged quantity takes the second branch with 0.
                val change = newQuantity - oldQuantity
                if (change > 0) AnalyticsTracker.trackAddToCart(analytics, product, change)
                else AnalyticsTracker.trackProductAction(analytics, product, -change)
            }
            .toEffects(setOf(productId))
            .startWith(BasketAction.ProductUpdating(productId))
            .onErrorReturn { ErrorToEffectMapper(productId).invoke(it) as BasketAction }

    /**
     * Bookmarks go to the favourites repository rather than the basket, so no basket is reloaded
     * and success yields only ProductBookmarkOperationSuccess.
     */
    private fun changeBookmark(product: ProductAnalyticAbstraction, productId: Int, isBookmarked: Boolean): Observable<BasketAction> {
        // isBookmarked is the state before the tap: a bookmarked product is removed from
        // favourites, any other is added.
        val request: Single<*> = if (isBookmarked) {
            favouritesInteractor.removeFavoriteProduct(productId.toString())
        } else {
            favouritesInteractor.addFavoriteProduct(productId.toString(), product)
        }
        return request.observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map<BasketAction> { BasketAction.ProductBookmarkOperationSuccess(productId) }
            .startWith(BasketAction.ProductBookmarkOperationLoading(productId))
            .onErrorReturn { e ->
                // Only this error code (not signed in) opens the sign-in sheet; any other is shown.
                if ((e as? ParsedError)?.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                    BasketAction.ShowNoAuthorizeBtmSheet(productId)
                } else {
                    Logger.e(e)
                    BasketAction.ProductBookmarkOperationError(productId, e as? ParsedError ?: GenericError.UNKNOWN)
                }
            }
    }

    /**
     * Line ids that do not parse as Int are dropped from the request by toIntOrNull, yet their
     * product ids still appear in the progress and changed ids.
     */
    private fun setChecked(items: List<BasketProductState>, isSet: Boolean): Observable<BasketAction> =
        basketRequest { repository.basketApiService.setProductsCheckmarks(it, SetBasketProductsCheckmarksRequestBody(items.mapNotNull { state -> state.item.id.toIntOrNull() }, isSet)) }
            .toEffects(items.map { it.item.productId }.toSet())
            .startWith(BasketAction.MultipleProductsUpdating(ArrayList(items.map { it.item.productId })))
            .onErrorReturn(CheckboxFailureHandler(isSet, items))

    /**
     * Promocode requests mark no product as changed, and their failures are mapped by
     * promocodeErrorOf.
     */
    private fun promoCode(request: (String) -> Single<ApiResponse<BasketDto>>): Observable<BasketAction> =
        basketRequest(request)
            .toEffects(emptySet())
            .startWith(BasketAction.PromocodeLoading)
            .onErrorReturn { promocodeErrorOf(it) }

    private fun openCheckout(): Observable<BasketAction> {
        // The basket checkout carries no preorder product left from an earlier preorder.
        checkoutPresenter.clearPreorderProduct()
        return Observable.just(BasketAction.NavigateToCheckout)
    }

    /**
     * The state argument is not read; each effect comes from the wish and the repositories.
     * OpenBasket shows the common loading first while ReloadBasket updates in place, and each
     * Platform variant differs from its plain one only in taking the id from bkIdIntOrZero instead
     * of id.
     */
    override fun invoke(state: CartState, action: BasketWish): Observable<BasketAction> = when (action) {
        is BasketWish.OpenBasket -> load().startWith(BasketAction.ShowCommonLoading)
            .onErrorReturn { BasketAction.ShowCommonError(it as? ParsedError ?: GenericError.UNKNOWN) }
        is BasketWish.ReloadBasket -> load()
            .onErrorReturn { BasketAction.ShowCommonError(it as? ParsedError ?: GenericError.UNKNOWN) }
        is BasketWish.AddProduct -> add(action.product, action.product.id, action.quantity)
        is BasketWish.AddProductPlatform -> add(action.product, action.product.bkIdIntOrZero, action.quantity)
        is BasketWish.RestoreProduct -> add(action.product, action.product.id, action.quantity)
        is BasketWish.ChangeProductBookmarkingState ->
            changeBookmark(action.product, action.product.id, action.product.isBookmarked)
        is BasketWish.ChangeProductBookmarkingStatePlatform ->
            changeBookmark(action.product, action.product.bkIdIntOrZero, action.product.isBookmarked)
        is BasketWish.DeleteProduct ->
            delete(action.product, action.product.id, action.basketId, action.actualQuantity)
        is BasketWish.DeleteProductPlatform ->
            delete(action.product, action.product.bkIdIntOrZero, action.basketId, action.actualQuantity)
        is BasketWish.DeleteProducts -> deleteItems(action.basketItems)
        is BasketWish.DeleteChecked -> deleteItems(action.availableProducts.filter { it.item.isSelected })
        is BasketWish.ClearBasket -> {
            // Clearing drops the stored basket (the interactor loads a new empty one).
            basketInteractor.clearBasket()
            // Both effects go out at once, closing the sheet and then showing the empty state
            // without shelves; nothing from the network is awaited.
            Observable.just(BasketAction.ChangeClearBtmSheetVisibility(false), BasketAction.ShowEmpty())
        }
        is BasketWish.UpdateQuantity -> updateQuantity(
            action.product, action.product.id, action.basketId, action.oldQuantity, action.newQuantity
        )
        is BasketWish.UpdateQuantityPlatform -> updateQuantity(
            action.product, action.product.bkIdIntOrZero, action.basketId, action.oldQuantity, action.newQuantity
        )
        is BasketWish.UpdateCheckBox -> {
            // The toggle sends the item's current quantity with its selection inverted, so the
            // item must carry the selection the screen shows.
            val item = action.basketItem
            basketRequest { repository.basketApiService.updateProduct(it, item.id, UpdateBasketItemRequestBody(item.quantity, !item.isSelected)) }
                .toEffects(setOf(item.productId))
                .startWith(BasketAction.ProductUpdating(item.productId))
                .onErrorReturn { ErrorToEffectMapper(item.productId).invoke(it) as BasketAction }
        }
        is BasketWish.SetAllCheckboxes -> setChecked(action.availableProducts, action.isSet)
        is BasketWish.UpdateAllExpiredQuantitiesProducts -> {
            // Each expired line is set to what is in stock; the old quantities are kept for the
            // notice about changed quantities.
            val products = action.products
            // concatMapSingle sends one update at a time in list order and lastOrError keeps only
            // the final basket, so an empty list fails with NoSuchElementException and ends as
            // ShowCommonError. The old quantities are recorded per product: a line of 5 with stock
            // 3 is sent as 3 and remembered as 5.
            Observable.fromIterable(products)
                .concatMapSingle { item: BasketItem ->
                    basketRequest { repository.basketApiService.updateProduct(it, item.id, UpdateBasketItemRequestBody(item.product.quantity, item.isSelected)) }
                }
                .lastOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .map { toEffect(it, products.map { item -> item.productId }.toSet(), products.associate { item -> item.productId to item.quantity }) }
                .startWith(BasketAction.MultipleProductsUpdating(ArrayList(products.map { it.productId })))
                .onErrorReturn { BasketAction.ShowCommonError(it as? ParsedError ?: GenericError.UNKNOWN) }
        }
        // Sent once the sign-in started from the basket has finished (ObserveLoggedInLambda).
        is BasketWish.OpenCheckout -> openCheckout()
        // The checkout button: a guest is sent to sign in first.
        is BasketWish.OpenProductCard ->
            if (userInteractor.isAuthorized()) openCheckout() else Observable.just(BasketAction.NavigateToAuth)
        is BasketWish.ShowLoading -> Observable.just(BasketAction.ShowCommonLoading)
        // Sent when the sign-in sheet is dismissed or left for sign-in.
        is BasketWish.HideLoading -> Observable.just(BasketAction.DismissNoAuthorizeBtmSheet)
        is BasketWish.ShowOnSaleHint -> Observable.just(BasketAction.ShowOnSaleHint)
        is BasketWish.HideOnSaleHint, is BasketWish.DismissOnSaleHint -> Observable.just(BasketAction.DismissOnSaleHint)
        is BasketWish.AddPromoCode -> promoCode {
            repository.basketApiService.addPromoCode(it, AddBasketPromoCodeRequestBody(action.promoCode), "basketPromoCode, basketItem, basketItem.product, basketBonus")
        }
        is BasketWish.DeletePromoCode -> promoCode { repository.basketApiService.deletePromoCode(it, action.promoCode) }
        is BasketWish.ChangeClearBasketBtmSheetVisibility ->
            Observable.just(BasketAction.ChangeClearBtmSheetVisibility(action.newVisibility))
        // Closing the Book24 notice keeps it hidden for later baskets too.
        is BasketWish.CloseBook24Notification -> {
            // apply writes in the background under the key that isBook24NotificationHidden reads,
            // so every later toEffect hides the notice.
            repository.basketPrefs.preferences.edit().putBoolean("BASKET_BOOK24_NOTIFICATION", true).apply()
            Observable.just(BasketAction.CloseBook24Notification)
        }
        is BasketWish.ForgetQuantityChagedProducts -> Observable.just(BasketAction.ForgetQuantityChagedProducts)
        is BasketWish.ForgetPromocodeAnswer -> Observable.just(BasketAction.ForgetPromocodeAnswer)
    }
}

/**
 * A promocode request error as the basket effect (moved from app.filters.ErrorMapper's kind 5, its only use): each
 * known GenericError code maps to its own promocode result; any other code, or any other throwable, is logged and
 * wrapped as a common error, GenericError.UNKNOWN when it is not a ParsedError.
 */
private fun promocodeErrorOf(e: Throwable): BasketAction =
    if (e is GenericError) {
        // Codes are compared as exact strings; the four listed codes map to their own
        // PromocodeResult and are not logged.
        when (e.code) {
            "a6c99e0f-6a8b-4f9d-a0b5-9a6c598ee32b" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeInvalid)
            "82ec2974-77bc-4bc2-836b-0294e43d8342" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeNotFound)
            "767b25de-053e-4426-aa6d-0ddb4189bb24" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeInitial)
            "d94b19cc-114f-4f44-9cc4-4138e80a87b9" -> BasketAction.PromocodeValidationError(PromocodeState.PromocodeResult.PromocodeExpired)
            else -> {
                Logger.e(e)
                BasketAction.PromocodeCommonError(e as ParsedError)
            }
        }
    } else {
        Logger.e(e)
        BasketAction.PromocodeCommonError(e as? ParsedError ?: GenericError.UNKNOWN)
    }
