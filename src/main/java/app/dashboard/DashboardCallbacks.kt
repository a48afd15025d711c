/*
 * Gathers the dashboard's handlers into one object: banners, refresh, auth prompts, navigation
 * buttons, loyalty card, orders, game banner, QR code and the notification bell.
 */
package app.dashboard

import app.dashboard.model.DomainBanner
import app.dashboard.model.NavigationButton
import app.group.ReservedOrderDomain
import suggestion.Order

/**
 * Every member is a plain function except promoShelf and articleVisibility, which are nested
 * bundles and may be null, so callers must check them first. Ordinary orders arrive as an Order
 * for payment and status clicks but only as an id string for card clicks; reserved orders split
 * the same way, using ReservedOrderDomain.
 */
class DashboardCallbacks(
    //Баннеры
    val onRefreshClick: () -> Unit,
    val onPullToRefresh: () -> Unit,
    val onBannerClick: (bannerId: Int, banner: DomainBanner) -> Unit,
    val onBannerVisible: (section: Int, banner: DomainBanner) -> Unit,
    //Надо авторизоваться
    val onGoToAuthClick: () -> Unit,
    //buttons
    val onNavigationButtonClick: (navButtonId: NavigationButton) -> Unit,
    //BlockLoyaltyCard
    val onLoyaltyInfoClick: () -> Unit,
    val onLoyaltyCardBarcodeClick: () -> Unit,
    val onLoginClick: () -> Unit,
    val onNoAuthorizeBtmSheetDismissRequest: () -> Unit,
    val onRegistrationClick: () -> Unit,
    //orders
    val onPayForOrderClick: (order: Order) -> Unit,
    val onOrderCardClick: (orderId: String) -> Unit,
    val onOrderStatusClick: (order: Order) -> Unit,
    val onReservedOrderCardClick: (orderId: String) -> Unit,
    val onReservedOrderStatusClick: (reservationInfo: ReservedOrderDomain) -> Unit,
    val onLoyaltyCardBonusInfoClick: () -> Unit,
    val onGameBannerClick: () -> Unit,
    val onGameBannerView: () -> Unit,
    val onDashboardContentIsShown: () -> Unit,
    val onQrCodeClick: () -> Unit,
    //PromoShelf
    val promoShelf: PromoShelfCallbacks?,
    val onNotificationBellClick: () -> Unit,
    val articleVisibility: VisibilityCallbacks?,
)
