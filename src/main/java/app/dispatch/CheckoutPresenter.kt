package app.dispatch

import app.address.AddressSuggestionRepository
import app.analytics.AnalyticsTracker
import app.analytics.tracking.CheckoutTracker
import app.checkout.state2.CheckoutStateManager
import app.checkout4.CheckoutRepository
import app.city.platform.LocationRepository
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import app.util.pool.ObjectPoolHolder
import basket.interactor.BasketInteractor

/**
 * Dependencies of the checkout screens in one object: the checkout API repository (summary,
 * delivery tariffs, pickup points, payment methods, order creation), the basket, the pickup-point
 * pool, the selected city, the user session, the checkout state, address suggestions and
 * analytics. ScreenComponent.checkoutPresenter() builds a new one for every screen that needs it.
 */
class CheckoutPresenter(
    val repository: CheckoutRepository,
    val cartSource: BasketInteractor,
    val pointStorage: ObjectPoolHolder,
    val locationStorage: LocationRepository,
    val userInteractor: UserSessionRepository,
    val checkoutStateManager: CheckoutStateManager,
    val addressSuggestionRepository: AddressSuggestionRepository,
    val analytics: AnalyticsTracker,
    val appInfoProvider: RequiredHeadersProvider,
    val checkoutTracker: CheckoutTracker,
) {
    /** The same checkout repository; the pickup and last-order callers use this name. */
    val pickupRepository: CheckoutRepository
        get() = repository
}
