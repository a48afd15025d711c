package app.mobile.callbacks

import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import animation.AlphaAnimation
import basket.BasketDomain
import basket.interactor.BasketInteractor
import basketscreen.BasketScreenState
import app.basket2.BasketProductState
import constructor.ProductCatalogViewModel
import category.Category
import app.ui.screens2.CertificateViewModel
import app.ui.screens2.DispatchLambda
import app.certificate.state.ActionState
import app.certificate.state.ScreenState
import app.dispatch.BasketActionFunction
import checkout.ui.CertificateInfoUi
import app.filter.ContentState
import app.errors.ParsedError
import app.filter2.BooleanFilterValue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import bottomnav.BasketDestination
import network.interceptors.AuthInterceptor
import ordersummary.CheckoutSummary
import pages.PageContent
import app.checkout3.DeliveryMethod
import paymentsource.SelectPaymentSource
import app.selectpayment.PaymentMethod
import app.selectpayment.SelectPaymentUiState
import app.productscreen.state.ProductViewEvent
import app.checkout.payment.ListElementGetter
import app.checkout.payment.ProductImageItem
import app.promo2.PromoDomain
import promostate.PromoDetailEffect
import reservation.map.MapEvent
import reservation.map.ReservationEvent
import app.core2.ResultState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentViewModel

/**
 * Each instance runs one branch picked by switch. target holds the captured value and p1 the call
 * argument, each cast to the type that branch expects, so a wrong type throws ClassCastException.
 * A switch value with no branch of its own falls to the last branch.
 */
public class SwitchedFunction1(public val target: Any?, public val switch: Int) : (Any?) -> Any? {

    /**
     * viewModel is not stored; only the event is kept, and it always selects branch 10.
     */
    public constructor(viewModel: ProductCatalogViewModel, event: ProductViewEvent) : this(event, 10)

    override fun invoke(p1: Any?): Any? {
        return when (switch) {
            10 -> {
                val event = target as ProductViewEvent
                val list = p1 as List<ProductCatalogStateful>
                // The event is cast to FavoriteProductsLoaded once per element, so another event
                // type fails on the first element, while an empty list returns an empty list
                // without any cast.
                list.map { stateful ->
                    stateful.changeBookmarkState(
                        (event as ProductViewEvent.ProductCatalogUpdate.FavoriteProductsLoaded)
                            .favoriteProductIds.contains(stateful.bkId),
                    ) as ProductCatalogStateful
                }
            }
            9 -> {
                // Index of the item whose key equals the given key, or -1
                val itemProvider = (target as f0_2).o.invoke()
                val itemCount = itemProvider.a()
                // Linear scan from index 0, so the first matching index wins; a zero item count
                // gives -1 at once.
                var index = 0
                while (index < itemCount) {
                    if (itemProvider.g(index) == p1) return index
                    index++
                }
                -1
            }
            8 -> {
                val resolver = target as Z0.p_2
                val request = p1 as Z0.P_2
                // The request is rebuilt with its first field set to null and the other four
                // copied, and the resolved value is returned.
                resolver.b(Z0.P_2(null, request.b, request.c, request.d, request.e)).value
            }
            7 -> {
                (target as AuthInterceptor).dispatcher.maxRequests = 64
                Unit
            }
            5 -> {
                val images = target as List<*>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                scope.f(
                    images.size,
                    null,
                    ListElementGetter(images),
                    androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, ProductImageItem(images)),
                )
                Unit
            }
            4 -> {
                val viewModel = target as CertificateViewModel
                val reducer = viewModel.reducer
                val interactor = viewModel.interactor
                val result = p1 as ResultState<*>
                when (result) {
                    is ResultState.Loading -> reducer.reduce(ScreenState.Loading)
                    is ResultState.Success -> {
                        // Only the first component of the pair is used; the second is ignored.
                        val (summary) = result.value as Pair<CheckoutSummary, *>
                        // The summary is stored before the Loaded state and the Completed event,
                        // so anything reacting to either already finds it set.
                        interactor.setSummary(summary)
                        reducer.reduce(ScreenState.Loaded)
                        viewModel.postSingleEvents(ActionState.Completed)
                    }
                    is ResultState.Failure -> {
                        val error = result.error as ParsedError
                        fo.a_2.a.e(error)
                        // One error handler is built here and shared by every failure path below,
                        // including the card fallback.
                        val onError = BasketActionFunction(viewModel, 2, error)
                        if (error.code == "198bb98d-3499-41f8-9342-ddf28dd4754d") {
                            // For this error an SBP payment falls back to the card method, if there is one
                            if (interactor.checkoutState.current().selectedPaymentMethod?.methodType == DeliveryMethod.SBP) {
                                // The first card method in the list is taken; with none, the error
                                // goes to the handler as for any other failure.
                                val card = interactor.checkoutState.current().paymentMethods
                                    .firstOrNull { it.methodType == DeliveryMethod.CARD }
                                if (card != null) {
                                    viewModel.launchRequest(
                                        viewModel.changePaymentMethod(card.methodType.code()),
                                        DispatchLambda(viewModel, card, onError, error, 0),
                                    )
                                } else {
                                    onError.invoke(error)
                                }
                            } else {
                                onError.invoke(error)
                            }
                        } else {
                            onError.invoke(error)
                        }
                    }
                }
                Unit
            }
            3 -> {
                val placeable = target as Placeable
                // The placeable is always placed at offset 0, 0.
                Placeable.a_2.x(p1 as Placeable.a_2, placeable, 0, 0)
                Unit
            }
            15 -> {
                val basketDomain = p1 as BasketDomain
                (target as BasketScreenState).copy(basket = basketDomain)
            }
            13 -> {
                val onPage = target as (PageContent) -> Unit
                val page = p1 as PageContent
                onPage.invoke(page)
                Unit
            }
            2 -> {
                // The index is not checked; a value outside items throws
                // IndexOutOfBoundsException.
                val index = p1 as Int
                (target as ContentState.Content).items[index].id
            }
            11 -> {
                val viewModel = target as PromoDetailViewModel
                val stateHolder = viewModel.stateHolder
                when (val result = p1 as ResultState<*>) {
                    is ResultState.Loading -> stateHolder.handleEffect(PromoDetailEffect.Loading)
                    is ResultState.Failure -> {
                        val error = result.parsedError()
                        fo.a_2.a.e(error)
                        stateHolder.handleEffect(PromoDetailEffect.Error(error))
                    }
                    is ResultState.Success -> {
                        val promo = result.value as PromoDomain
                        // contentKey is stored before the refresh and before the Loaded effect, so
                        // both already see the new key.
                        viewModel.contentKey = promo.contentKey
                        if (promo.needsRefresh) {
                            viewModel.interactor.updates.refresh()
                        }
                        stateHolder.handleEffect(PromoDetailEffect.Loaded(promo))
                    }
                }
                Unit
            }
            19 -> {
                val serializer = target as ye.d_2
                val builder = p1 as Ae.a_2
                for (entry in serializer.e.entries) {
                    Ae.a_2.a(builder, entry.key as String, (entry.value as ye.a_2<*>).descriptor)
                }
                Unit
            }
            17 -> {
                val event = target as ReservationEvent
                val onMap = p1 as MapEvent.OnMap
                onMap.copy(isBottomSheetLoading = (event as ReservationEvent.ChangeBottomSheetLoading).isLoading)
            }
            14 -> {
                val viewModel = target as SelectPaymentViewModel
                val source = p1 as SelectPaymentSource
                // Read from the previous UI state, not from source, so it reflects whether loading
                // was already under way before this update.
                val isStartLoading = viewModel.uiState.value.state.isLoading
                val isLoading = source.isLoading
                val isActionLoading = source.isActionLoading
                val paymentMethods = source.paymentMethods
                val selectedMethod = source.selectedMethod
                val bonusBalance = source.bonusBalance
                // A balance from 1 to 10 inclusive hides SBP below; 0 or 11 keeps it.
                val isBonusApply = bonusBalance in 1..10
                // Method types other than cash, card and SBP are dropped; the remaining methods
                // keep their source order.
                val paymentMethodsUi = paymentMethods.mapNotNull { method ->
                    when (method.methodType) {
                        DeliveryMethod.CASH -> PaymentMethod.Cash(
                            isSelected = selectedMethod?.methodType == DeliveryMethod.CASH,
                        )
                        DeliveryMethod.CARD -> PaymentMethod.Card2(
                            isSelected = selectedMethod?.methodType == DeliveryMethod.CARD,
                        )
                        DeliveryMethod.SBP -> if (!isBonusApply) {
                            PaymentMethod.Sbp(isSelected = selectedMethod?.methodType == DeliveryMethod.SBP)
                        } else null
                        else -> null
                    }
                }
                val bonuses = source.bonuses
                // Zero becomes null, so 0 maps to null, 5 stays 5, and null stays null.
                val bonusesUi = if (bonuses == null || bonuses != 0) bonuses else null
                val isBonusesApplied = source.isBonusesApplied
                val isFreeOrder = source.isFreeOrder
                val paymentError = source.paymentError
                var isContinueButtonAvailable = paymentError == null && !source.isLoading
                // Only when loading was already under way and the order is not free does a pending
                // payment also block the continue button.
                if (isStartLoading && !isFreeOrder) {
                    isContinueButtonAvailable = isContinueButtonAvailable && !source.hasPendingPayment
                }
                val certificate = source.certificate
                val certificateInfo = CertificateInfoUi(
                    number = certificate.certNumber,
                    pin = certificate.pinCode,
                    balance = certificate.value,
                    isApplied = certificate.isApplied,
                    bonusBalance = source.bonusBalance,
                    isCertAvailable = selectedMethod != null && selectedMethod.methodType != DeliveryMethod.CASH,
                    bonusApplied = isBonusesApplied,
                    isPayExists = selectedMethod != null,
                    isCertError = certificate.isPossibleToUse,
                )
                SelectPaymentUiState(
                    isLoading = isLoading,
                    isPaymentActionLoading = isActionLoading,
                    paymentMethods = paymentMethodsUi,
                    bonuses = bonusesUi,
                    isBonusesApplied = isBonusesApplied,
                    isFreeOrder = isFreeOrder,
                    paymentError = paymentError,
                    isContinueButtonAvailable = isContinueButtonAvailable,
                    certificate = certificateInfo,
                    iframeUrl = source.voucher,
                )
            }
            16 -> {
                val interactor = target as BasketInteractor
                // A null basket leaves the product states untouched.
                val basketDomain = p1 as BasketDomain?
                if (basketDomain != null) {
                    val products = basketDomain.basket.products()
                    val stateManager = interactor.productsStateManager
                    val addedProductsIds = products.map { it.id.toString() }
                    // The lock is reentrant, so the inner block on the same monitor does not
                    // deadlock. Added-to-cart states are cleared and refilled under one hold, so
                    // subscribers only see the current basket's ids.
                    synchronized(stateManager) {
                        stateManager.removeAddedToCartStates()
                        synchronized(stateManager) {
                            for (id in addedProductsIds) {
                                stateManager.productStates.put(id, LocalProductState.ADDED_TO_CART)
                            }
                            stateManager.stateSubject.onNext(stateManager.productStates)
                        }
                    }
                }
                Unit
            }
            12 -> {
                val favouriteIds = target as Set<*>
                val item = p1 as BasketProductState
                val basketItem = item.product
                item.copy(
                    product = basketItem.copy(
                        product = basketItem.product.changeBookmarkState(favouriteIds.contains(basketItem.id)),
                    ),
                )
            }
            18 -> {
                val animation = target as AlphaAnimation
                val layerScope = p1 as s0.D_2
                layerScope.r(androidx.compose.ui.graphics.Color.b(s0.E_2.a, 0.1F))
                // 1 is passed only when progress is exactly 0.0; any other progress gives 0.
                layerScope.y(if (animation.progress.currentValue() == 0.0F) 1.0F else 0.0F)
                Unit
            }
            0 -> {
                (target as FavouritesFragment).navigate(BasketDestination.dashboard)
                Unit
            }
            else -> {
                (target as SoftwareKeyboardController?)?.a()
                Unit
            }
        }
    }
}
