/*
 * Groups the profile screen's click callbacks into one data class, with the loyalty card callbacks
 * nested in LoyaltyCard. Every callback defaults to a no-op lambda, so callers pass only the ones
 * they handle.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import suggestion.Order
import personalmenu.CityEvent
import app.group.ReservedOrderDomain

data class ProfileActions(
    val onSettingClick: () -> Unit = {},
    val onLocationClick: () -> Unit = {},
    val onPersonalMenuItemClick: (CityEvent) -> Unit = {},
    val loyaltyCardActions: LoyaltyCard = LoyaltyCard(),
    val onPayForOrderClick: (Order) -> Unit = {},
    val onOrderCardClick: (String) -> Unit = {},
    val onOrderStatusClick: (Order) -> Unit = {},
    val onReservedOrderCardClick: (String) -> Unit = {},
    val onReservedOrderStatusClick: (ReservedOrderDomain?) -> Unit = {},
    val onShopsAndPickupClick: () -> Unit = {},
    val onViewedProductsClick: () -> Unit = {},
    val onPromosClick: () -> Unit = {},
    val onNotificationBellClick: () -> Unit = {},
    val onCysaTecClick: () -> Unit = {}
) {
    // Its default instance, used by ProfileActions, is a fresh LoyaltyCard whose handlers all do
    // nothing.
    data class LoyaltyCard(
        val onLoyaltyCardClick: () -> Unit = {},
        val onFeedbackClick: () -> Unit = {},
        val onReadBonusInfoClick: () -> Unit = {},
        val onOpenDetailClick: () -> Unit = {},
        val onRefreshClick: () -> Unit = {},
        val onQrCodeClick: () -> Unit = {}
    )
}
