package app.domain.delivery

import app.city.platform.LocationRepository
import app.dispatch.CheckoutPresenter

/**
 * What a product screen needs for delivery information: the selected city (cityRepository) and the
 * checkout dependencies. ScreenComponent builds one per screen (product card, account web view).
 */
class DeliveryInfoSource(
    val cityRepository: LocationRepository,
    val checkoutPresenter: CheckoutPresenter,
)
