/*
 * Drives the preorder screen, loading the product on creation and on refresh through the loading
 * extension. Bookmark, quantity, promo code and checkout actions become events for the
 * DetailEventReducer or one-off navigation through postSingleEvents. Quantity and promo code
 * changes first update the reducer's state and then call updatePreorderPrice, which reads quantity
 * and coupon back from that state. It asks for the checkout summary and the personal price and
 * reduces them to unit prices. A counter numbers those price requests, so only the latest result
 * reaches the state; bookmark and checkout first check authorization.
 */
package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsTracker
import basket.interactor.BasketInteractor
import app.core2.ArgsBundleProvider
import app.dispatch.CheckoutPresenter
import favorites.FavoriteProductsRepository
import app.preorder2.CheckoutNavigation
import app.product5.ProductInteractor
import app.product5.SharedProductStore
import ui.BaseViewModel
import app.user.UserSessionRepository
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.preoder.PreorderFragmentArgs
import app.basket.toBasketDomain
import app.basket2.PromocodeState
import app.catalog.basket.ItemsSummary
import app.core2.ResultState
import app.errors.ParsedError
import app.network.HttpErrorMapper
import app.preorder.PreorderProductItemState
import app.preorder2.BookmarkState
import checkout.CheckoutSummary
import domain.IntPair
import domain.PersonalDomain
import kotlinx.coroutines.rx2.await
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.remoteDataModels.basket.AddBasketPromoCodeRequestBody
import ru.galtano.mobile.model.remoteDataModels.product.ProductPersonalDto
import ru.galtano.mobile.ui.featureScreens.checkout.model.CheckoutArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import summary.EmptySummaryParams
import utils.orZero
// The loading extension has the name of the screen's refresh member, which would shadow it here.
import app.navigation2.updatePreorderProduct as loadPreorderProduct

class PreorderViewModel(
    savedState: SavedStateHandle,
    val events: DetailEventReducer,
    val userInteractor: UserSessionRepository,
    val favoriteRepository: FavoriteProductsRepository,
    val basketInteractor: BasketInteractor,
    val productInteractor: ProductInteractor,
    val checkoutPresenter: CheckoutPresenter,
    val appAnalyticsManager: AnalyticsTracker,
    val sharedProductManager: SharedProductStore,
) : BaseViewModel<CheckoutNavigation>(savedState) {

    /**
     * The arguments are built from the saved state only on first read; the product id for the
     * personal price request comes from here.
     */
    val args = NavArgsLazy(PreorderFragmentArgs::class, ArgsBundleProvider(this))

    init {
        // Creating the view model starts the first load at once.
        viewModelScope.launch { loadPreorderProduct() }
    }

    /** The refresh button: loads the product again. */
    fun updatePreorderProduct() {
        // Each tap launches a separate load, and a load still running is not cancelled.
        viewModelScope.launch { loadPreorderProduct() }
    }

    /**
     * Closing the sign-in sheet only hides it; no navigation follows.
     */
    fun handleBookmarkNoAuthBottomSheetDismiss() = events.onEvent(BookmarkState.BookmarkEnabledChanged(false))

    fun handleGoToAuth() {
        events.onEvent(BookmarkState.BookmarkEnabledChanged(false))
        postSingleEvents(CheckoutNavigation.NavigateToAuth.instance)
    }

    /**
     * Guests get the sign-in sheet. Otherwise the bookmark shows as loading until the wishlist
     * answers; a failed request leaves the old bookmark state.
     */
    fun handleBookmarkClick(product: ProductDetailStateful) {
        if (!userInteractor.isAuthorized()) {
            events.onEvent(BookmarkState.BookmarkEnabledChanged(true))
            return
        }
        // The request is chosen from the current isBookmarked flag and built before the coroutine
        // starts. A bookmarked product is removed; any other is added together with the product
        // itself.
        val request = if (product.isBookmarked) {
            favoriteRepository.removeFavoriteProduct(product.bkId)
        } else {
            favoriteRepository.addFavoriteProduct(product.bkId, product)
        }
        viewModelScope.launch {
            execute(
                onResult = { result ->
                    when (result) {
                        is ResultState.Loading -> events.onEvent(BookmarkState.ShowBookmarkLoading.instance)
                        is ResultState.Success -> events.onEvent(BookmarkState.ChangeBookmarkStatus.instance)
                        is ResultState.Failure -> {
                            Logger.e(result.throwable)
                            events.onEvent(BookmarkState.StopBookmarkLoading.instance)
                        }
                    }
                },
                block = { request.await() },
            )
        }
    }

    /** The quantity goes down to 1 at least; the prices are asked for the new quantity. */
    fun handleMinusProduct(item: PreorderProductItemState) {
        // A quantity of 1 or less sends nothing and asks for no prices, so 3 becomes 2 while 1
        // stays 1.
        if (item.quantity <= 1) return
        events.onEvent(BookmarkState.BookmarkCountChanged(item.quantity - 1))
        updatePreorderPrice()
    }

    fun handlePlusProduct(item: PreorderProductItemState) {
        // No upper bound is checked; each tap adds one and then asks for prices again.
        events.onEvent(BookmarkState.BookmarkCountChanged(item.quantity + 1))
        updatePreorderPrice()
    }

    /**
     * As in the basket, an applied code (isApply) is taken off, any other is sent to the basket's
     * promo code request; the prices are then asked again with or without it.
     */
    fun handlePromocodeButtonClick(code: String, isApply: Boolean) {
        if (isApply) {
            // Taking the code off only clears the shown result; no basket request is made before
            // the prices are asked without it.
            events.onEvent(BookmarkState.BookmarkItemLoaded(null))
            updatePreorderPrice()
            return
        }
        viewModelScope.launch {
            // The code is added to the user's basket by basket id, asking for the listed promo
            // code, item and bonus parts. The answer is mapped to the basket domain before
            // onPromocodeResult receives it.
            execute(
                onResult = ::onPromocodeResult,
                block = {
                    val repository = productInteractor.cacheManager
                    basketInteractor.mapBasketSingle { basketId ->
                        repository.apiRequestHelper(
                            repository.basketApiService.addPromoCode(
                                basketId, AddBasketPromoCodeRequestBody(code),
                                "basketPromoCode, basketItem, basketItem.product, basketBonus",
                            ),
                        ).map { it.data.toBasketDomain() }
                    }.await()
                },
            )
        }
    }

    /** A changed code (true) forgets the last answer, and the code applied with it. */
    fun handlePromoValueChange(isChanged: Boolean) {
        if (!isChanged) return
        // The coupon is read before the clear below, and prices are asked again only if one had
        // been applied. Typing with no coupon applied therefore sends no request.
        val hadCoupon = events.stateFlow.value.preorderProductState.appliedCoupon != null
        events.onEvent(BookmarkState.BookmarkItemLoaded(null))
        if (hadCoupon) updatePreorderPrice()
    }

    /** Checkout gets the product with the quantity, prices and promo code shown; guests sign in first. */
    fun handleGoToCheckout() {
        if (!userInteractor.isAuthorized()) {
            // Guests go straight to sign-in, without the sheet that the bookmark click shows.
            postSingleEvents(CheckoutNavigation.NavigateToAuth.instance)
            return
        }
        // Checkout receives the state exactly as it is at the moment of the tap.
        postSingleEvents(CheckoutNavigation.NavigateToCheckout(CheckoutArgs(preorderProductOf(events.stateFlow.value.preorderProductState))))
    }

    /**
     * The same mapping feeds both the checkout arguments and the summary request, so both see the
     * same quantity, prices and coupon.
     */
    private fun preorderProductOf(state: PreorderProductItemState) = PreorderProduct(
        productId = state.item.bkId,
        productImage = state.item.mainPicUrl,
        authors = state.item.authorsShortNames,
        title = state.item.title,
        preorderDate = state.item.preorderDate,
        normalPrice = state.normalPrice,
        discountPrice = state.discountPrice,
        weight = state.item.weight,
        isBookmarked = state.item.isBookmarked,
        quantity = state.quantity,
        appliedCoupon = state.appliedCoupon,
    )

    /**
     * The promo code answer. Known error codes map to promocode results, any other to null. On
     * success the prices are asked again with the code.
     */
    private fun onPromocodeResult(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Loading -> events.onEvent(BookmarkState.ShowPromocodeLoading.instance)
            is ResultState.Failure -> {
                val error = result.throwable as ParsedError
                events.onEvent(BookmarkState.StopPromocodeLoading.instance)
                // The error code is matched against four fixed codes. Any other code gives null,
                // which clears the shown promocode result.
                val promocodeResult = when (error.code) {
                    "a6c99e0f-6a8b-4f9d-a0b5-9a6c598ee32b" -> PromocodeState.PromocodeResult.PromocodeExpired
                    "82ec2974-77bc-4bc2-836b-0294e43d8342" -> PromocodeState.PromocodeResult.PromocodeNotFound
                    "767b25de-053e-4426-aa6d-0ddb4189bb24" -> PromocodeState.PromocodeResult.PromocodeInitial
                    "d94b19cc-114f-4f44-9cc4-4138e80a87b9" -> PromocodeState.PromocodeResult.PromocodeInvalid
                    else -> null
                }
                events.onEvent(BookmarkState.BookmarkItemLoaded(promocodeResult))
            }
            is ResultState.Success -> {
                // Code and isApplied must both be present for a success result. A null summary or
                // one lacking either clears the result, and the prices are asked again in every
                // case.
                val summary = result.value as ItemsSummary?
                val code = summary?.promoCode?.code
                val isApplied = summary?.promoCode?.isApplied
                if (code != null && isApplied != null) {
                    events.onEvent(BookmarkState.BookmarkItemLoaded(PromocodeState.PromocodeResult.PromocodeSuccess(code, isApplied)))
                } else {
                    events.onEvent(BookmarkState.BookmarkItemLoaded(null))
                }
                updatePreorderPrice()
            }
        }
    }

    /**
     * Unit prices of the product for the quantity and promo code in the state (the checkout
     * summary of the preorder), and the personal price with bonuses for that sum.
     */
    private fun updatePreorderPrice() {
        // The counter is incremented first and that number is kept. Two quick taps get requests 1
        // and 2, and if request 1 answers after 2 its result is dropped because priceRequest is
        // already 2. Loading states of older requests are dropped the same way.
        val request = ++priceRequest
        viewModelScope.launch {
            // The block reads quantity and coupon when it runs, gets the checkout summary for the
            // basket and selected city, then the personal price for the discounted total. Totals
            // are divided by the quantity and truncated, so 1000 and 900 with quantity 2 give unit
            // prices 500 and 450. Missing personal values become 0.
            execute(
                onResult = { result: ResultState<Any?> -> if (request == priceRequest) onPreorderPriceResult(result) },
                block = {
                    val product = events.stateFlow.value.preorderProductState
                    val presenter = checkoutPresenter
                    val summary = presenter.cartSource.mapBasketSingle { basketId ->
                        presenter.repository.getCheckoutSummary(
                            basketId, preorderProductOf(product), presenter.locationStorage.getSelectedCity(), EmptySummaryParams(),
                        )
                    }.await() as CheckoutSummary
                    val amounts = summary.orderAmounts
                    val repository = productInteractor.productCardRepository
                    val personal = repository.apiRequestHelper(
                        repository.productCardApiService.getProductPersonal(args.value.data.productId, amounts.basketDiscounted.toInt(), 0),
                    ).await().data as ProductPersonalDto
                    Pair(
                        IntPair((amounts.basketTotal / product.quantity).toInt(), (amounts.basketDiscounted / product.quantity).toInt()),
                        PersonalDomain(personal.priceWithBonuses.orZero().toInt(), personal.earnedBonus.orZero().toInt()),
                    )
                },
            )
        }
    }

    /** Number of the latest price request; only its result is shown. */
    private var priceRequest = 0

    /** Loading does nothing; success and failure both end the promocode loading. */
    private fun onPreorderPriceResult(result: ResultState<Any?>) {
        // Success sends the unit and bonus prices as one BookmarkViewport, the same shape that
        // CallbackDispatcher's kind 0 unpacks. Failure logs the error, stops the spinner and posts
        // the mapped error message as a NavigateToLink event.
        when (result) {
            is ResultState.Loading -> Unit
            is ResultState.Success -> {
                val pair = result.value as Pair<*, *>
                val prices = pair.first as IntPair
                val personal = pair.second as PersonalDomain
                events.onEvent(BookmarkState.BookmarkViewport(prices.first, prices.second, personal.priceWithBonuses, personal.earnedBonuses))
                events.onEvent(BookmarkState.StopPromocodeLoading.instance)
            }
            is ResultState.Failure -> {
                val error = result.throwable as ParsedError
                Logger.e(error)
                events.onEvent(BookmarkState.StopPromocodeLoading.instance)
                postSingleEvents(CheckoutNavigation.NavigateToLink(HttpErrorMapper.messageOf(error)))
            }
        }
    }
}
