/*
 * Lists the one-shot events the promo detail screen can consume: an error text, going back,
 * opening a link or a mail link, and moving to a product, preorder, reservations, filters,
 * catalog, home or sign-in. Each is a subtype of one sealed class, so a when over them can be
 * exhaustive.
 */
package ru.galtano.mobile.ui.featureScreens.promodetail

import app.core2.OpenType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

/**
 * One-shot events the promo detail screen consumes.
 */
sealed class PromoDetailNavigation {
    internal data class ErrorMessage(val message: String) : PromoDetailNavigation()
    object NavigateBack : PromoDetailNavigation()
    /**
     * The view model's link handler always passes NATIVE_OR_WEB as the source, although the type
     * allows null.
     */
    class OpenLink(val source: OpenType?, val link: String) : PromoDetailNavigation()
    internal data class NavOnProduct(val productId: Int) : PromoDetailNavigation()
    internal class NavOnPreorder(val args: PreorderArgs) : PromoDetailNavigation()
    data class NavigateReservations(val args: ReservationMapArgs) : PromoDetailNavigation()
    data class NavOnFilters(val filtersRequesterId: String) : PromoDetailNavigation()
    internal object NavOnCatalog : PromoDetailNavigation()
    class NavOnMail(val mailLink: String) : PromoDetailNavigation()
    internal object NavOnHome : PromoDetailNavigation()
    /** The sign-in screen, from the sign-in sheet. */
    object NavigateToAuth : PromoDetailNavigation()
}
