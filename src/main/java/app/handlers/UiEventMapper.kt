/*
 * Turns one integer-selected action into a one-argument function: kind picks a branch of the when
 * in invoke, target is the fixed receiver, and argument is the value passed at call time.
 * Depending on the branch, it returns a new copy of domain or map state, pushes events and effects
 * into view models, writes Compose state, or formats a type projection as text. All kinds outside
 * 0 to 14 fall into the catalog branch. The casts on target and argument depend on kind alone, so
 * a pairing that does not match throws ClassCastException when the function is invoked.
 */
package app.handlers

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavOptionsBuilder
import app.analytics.Analytics
import app.analytics.BuyCertificatesAction
import app.catalog.CatalogEvent
import app.certificate.checkout.CheckoutNavigation
import app.certificate.checkout.CertificateCheckoutEvent
import app.core2.ResultState
import app.errors.ParsedError
import app.eventpage.ProductEvent
import app.events.EventDomain
import app.ext.NullableExt
import app.layout.LayoutPositions
import logging.Logger2
import ui.EventSink
import app.mvi.Navigator
import app.navigation.NavAnimationLambda
import app.network.HttpErrorMapper
import app.orders.OrderDomain
import app.page.PageSelectionViewModel
import app.pickup.ConfirmedPoint
import app.pickup.PendingPoint
import app.productcard.ProductCardViewModel
import app.rating.RatingValue
import reservation.map.MapEvent
import app.reservation.map.MapViewState
import app.review2.ReviewAction
import app.review2.ReviewViewModel
import app.rx.FunctionAdapter
import app.rx.MappedSource
import app.search.SearchRepository
import app.search.SearchViewModel
import app.search.SuggestionMapper
import app.text.TextInputState
import app.ui.lambdas3.CertificateCheckoutViewModel
import app.utils.NumberUtils
import kotlin.jvm.internal.TypeReference
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import ru.galtano.mobile.ui.featureScreens.profile.ProfileViewModel

/**
 * Single-argument function that runs one of several unrelated actions on [target], chosen by [kind].
 */
class UiEventMapper(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    constructor(sink: EventSink<*, *>, target: Any?, kind: Int) : this(target, kind)

    /**
     * Results vary by branch: copied state, Unit for side-effect branches, Boolean for kind 4,
     * String for kind 10, IntOffset for kind 11, and an observable for kind 7.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = target as ProductEvent
                val eventDomain = argument as EventDomain
                val products = eventDomain.products
                val attractions = (event as ProductEvent.ProductStateAttractionUpdate).attractions
                // Each product takes the second element of the first attraction pair whose first
                // element equals its bkId, so when ids repeat the earliest pair wins; products
                // without a match are returned as they are.
                eventDomain.copy(products = products.map { product ->
                    val match = attractions.firstOrNull { it.first == product.bkId }
                    if (match != null) product.updateCustomerAttraction(match.second) else product
                })
            }
            1 -> {
                val viewModel = target as FavouritesViewModel
                val products = argument as List<ProductDomain>?
                viewModel.analytics.trackProductList(products!!)
                Unit
            }
            2 -> {
                val viewModel = target as CertificateCheckoutViewModel
                // Loading only turns the checkout loading flag on; both Success and Error turn it
                // off again before they emit their navigation or error effect.
                when (val result = argument as ResultState<*>) {
                    is ResultState.Loading -> viewModel.eventBus.send(CertificateCheckoutEvent.LoadingChanged(true))
                    is ResultState.Success -> {
                        val order = result.data as OrderDomain
                        val tracker = viewModel.analyticsTracker
                        val orderId = order.id
                        val bonus = order.bonus
                        val price = order.price
                        // Missing price or bonus fields become zero, so the analytics action still
                        // gets numbers; for example, a null total is sent as 0.
                        val total = NullableExt.toIntOrZero(price?.total)
                        val bonusAmount = NullableExt.orZero(bonus?.amount)
                        val hasBonusCode = bonus?.code != null
                        val analytics = tracker.analytics as Analytics
                        // The purchase is reported before navigation, and it is reported only on
                        // Success.
                        analytics.post(BuyCertificatesAction(analytics, orderId, total, bonusAmount, hasBonusCode))
                        viewModel.eventBus.send(CertificateCheckoutEvent.LoadingChanged(false))
                        // The card payment screen receives the amount to pay, or zero when price
                        // or toPay is missing, plus the order's prepaid flag.
                        val args = CardPaymentArgs(
                            CardPaymentArgs.FROM.OTHER,
                            order.id,
                            NumberUtils.orZero(price?.toPay),
                            order.isPrepaid
                        )
                        viewModel.sendEffects(CheckoutNavigation.Screen.CardPayment(args))
                    }
                    is ResultState.Error -> {
                        val parsedError = result.error as ParsedError
                        Logger2.instance.error(parsedError)
                        viewModel.eventBus.send(CertificateCheckoutEvent.LoadingChanged(false))
                        // The user sees the text produced from the parsed error, after the error
                        // has been logged.
                        val message = HttpErrorMapper.message(parsedError)
                        viewModel.sendEffects(CheckoutNavigation.ShowError(message))
                    }
                }
                Unit
            }
            3 -> {
                val viewModel = target as ProductCardViewModel
                // The state is refreshed first and the content second.
                viewModel.refreshState()
                viewModel.refreshContent()
                Unit
            }
            4 -> {
                val state = target as TextInputState
                val results = argument as MutableList<Any?>
                // The holder is read twice; the true result means a layout value was appended to
                // the caller's list, and false means the list is left untouched.
                if (state.layoutResultHolder.get() != null) {
                    val layoutResult = state.layoutResultHolder.get()
                    results.add(layoutResult!!.value)
                    true
                } else {
                    false
                }
            }
            5 -> {
                val navigator = target as Navigator
                val builder = argument as NavOptionsBuilder
                // This sets the animation block on the navigation options using the same
                // navigator.
                builder.anim(NavAnimationLambda(navigator, 9))
                Unit
            }
            6 -> {
                val viewModel = target as ProfileViewModel
                viewModel.refresh()
                Unit
            }
            7 -> {
                val viewModel = target as SearchViewModel
                val query = argument as String
                val interactor = viewModel.searchInteractor
                val results = (interactor.repository as SearchRepository).search(query)
                val mapper = SuggestionMapper(query, 3)
                val adapter = FunctionAdapter(mapper, 1)
                // Search results come back as an observable and are mapped lazily through the
                // suggestion mapper built for this query.
                MappedSource(results, adapter).toObservable()
            }
            8 -> {
                val hiddenFraction = target as MutableFloatState
                val coordinates = argument as LayoutCoordinates
                val height = coordinates.size.height
                val top = LayoutPositions.positionOf(coordinates).y
                val heightF = height.toFloat()
                val bottom = top + heightF
                // Share of the element's height that lies above the top edge
                var fraction = 0.0f
                // This computes the share of the element that has scrolled above y = 0. With top
                // -30 and height 100, bottom is 70, so the fraction is 1 - 70/100 = 0.3. With top
                // -150, bottom is -50, so the fraction stays 1. Any top at 0 or below the edge
                // gives 0.
                if (!(top >= 0.0f)) {
                    fraction = 1.0f
                    if (bottom > 0.0f) {
                        fraction = 1.0f - bottom / heightF
                    }
                }
                hiddenFraction.floatValue = fraction
                Unit
            }
            9 -> {
                val viewModel = target as PageSelectionViewModel
                val store = viewModel.store
                // A null page index throws NullPointerException; otherwise the store's selected
                // page is replaced outright, whatever it held before.
                val selectedPage = (argument as Int?)!!
                store.selectedPage.update { selectedPage }
                Unit
            }
            10 -> {
                val projection = argument as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // In Kotlin reflection, a null variance marks a star projection, so it is rendered
                // as the star symbol.
                if (variance == null) {
                    "*"
                } else {
                    // TypeReference supplies a rendering of its own when it is present; any other
                    // type falls back to its toString.
                    val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
            11 -> {
                val offsetState = target as State<Float>
                argument as Density
                // The offset is horizontal only. The float state is rounded to the nearest pixel,
                // so 12.6 becomes 12 and y is always 0.
                IntOffset(offsetState.value.roundToInt(), 0)
            }
            12 -> {
                val mapEvent = target as MapEvent
                val mapState = argument as MapViewState
                // The pending point's text wrappers are unwrapped into plain values for the
                // confirmed point. The pending slot is then cleared, which means a selection moves
                // from pending to confirmed in a single state copy.
                val pending = (mapEvent as MapEvent.PointSelected).point
                val name = pending.name.value.text
                val coordinates = pending.coordinates
                val address = pending.address.value.text
                val deliveryInfo = pending.deliveryInfo
                val workTime = pending.workTime.value.text
                val storeInfo = pending.storeInfo
                mapState.copy(
                    confirmedPoint = ConfirmedPoint.Selected(name, coordinates, address, deliveryInfo, workTime, storeInfo, true),
                    pendingPoint = PendingPoint.Empty
                )
            }
            13 -> {
                val placeable = target as Placeable
                val scope = argument as Placeable.PlacementScope
                // placeRelative puts the child at the parent's origin and mirrors the x position
                // under right-to-left layout direction.
                with(scope) { placeable.placeRelative(0, 0) }
                Unit
            }
            14 -> {
                val viewModel = target as ReviewViewModel
                val value = argument as RatingValue?
                val actionHandler = viewModel.actionHandler
                // A null rating throws NullPointerException rather than being passed to the action
                // handler.
                actionHandler.handle(ReviewAction.ValueChanged(value!!))
                Unit
            }
            else -> {
                val event = target as CatalogEvent
                val products = argument as List<ProductCatalogStateful>
                // Each product's new state is looked up by bkId in the event's map. A product with
                // no entry gets null as its state, and the result keeps the input order.
                products.map { product ->
                    product.changeProductState(
                        product,
                        (event as CatalogEvent.Products.StatesUpdated).states[product.bkId]
                    ) as ProductCatalogStateful
                }
            }
        }
    }
}
