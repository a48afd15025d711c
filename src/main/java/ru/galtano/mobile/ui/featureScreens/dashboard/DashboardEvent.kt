/*
 * Sealed set of one-shot dashboard events. They cover navigation to other screens (with or without
 * argument objects), toast and message text, opening a link and a push subscription toggle. Being
 * sealed, every subclass is declared here, so a when over DashboardEvent can cover all cases
 * without an else branch.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.promolist.model.PromoListArgs
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

sealed class DashboardEvent {
    /**
     * EmptyAction and EmptyEvent are plain classes with no fields and no equals override, so each
     * instance equals only itself, and two successive EmptyEvent() values are never equal.
     */
    class EmptyAction() : DashboardEvent()
    class EmptyEvent() : DashboardEvent()

    /**
     * Targets without arguments are data objects, each a single shared instance with generated
     * equals and a toString that prints the object name.
     */
    data object NavigateToAuth : DashboardEvent()
    data object NavigateToBasket : DashboardEvent()
    data object NavigateToCyteRen : DashboardEvent()
    data object NavigateToPlatformPromoList : DashboardEvent()
    data object NavigateToArticlesList : DashboardEvent()
    data object NavigateToPageSelectionList : DashboardEvent()
    data object NavigateToEventsList : DashboardEvent()
    data object NavigateToQRCodeSeldeNex : DashboardEvent()
    data object NavigateToSearch : DashboardEvent()
    data object NavigateToOrders : DashboardEvent()
    data object NavigateToReservations : DashboardEvent()

    /**
     * Events that carry arguments are plain classes, not data classes, so equality is by
     * reference. Two NavigateToCardPayment built from the same args are not equal, unlike
     * ChangePushSubscriptionState below.
     */
    class NavigateToCardPayment(val cardPaymentArgs: CardPaymentArgs): DashboardEvent()
    class NavigateToSbpPayment(val sbpPaymentArgs: SbpPaymentArgs): DashboardEvent()
    class NavigateToOrder(val orderUi: OrderUi): DashboardEvent()
    class NavigateToPreorder(val preorderArgs: PreorderArgs): DashboardEvent()
    class NavigateToReservationDetail(val reservationDetailArgs: ReservationDetailArgs): DashboardEvent()
    class NavigateToReservationMap(val args: ReservationMapArgs): DashboardEvent()
    class NavigateToPageSelectionDetail(val pageSelectionDetailArgs: PageSelectionDetailArgs): DashboardEvent()
    class NavigateToPromoList(val promoListArgs: PromoListArgs): DashboardEvent()
    class NavigateToConstructor(val constructorArgs: ConstructorArgs): DashboardEvent()
    class NavigateToReservationStatus(val reservationStatusArgs: ReservationStatusArgs): DashboardEvent()
    class NavigateToOrderDetail(val orderId: String): DashboardEvent()
    class NavigateToEvent(val eventCode: String): DashboardEvent()
    /**
     * productShelf may be null, while productId and indexShelf are always given.
     */
    class NavigateToProduct(val productId: Int, val indexShelf: Int, val productShelf: String?): DashboardEvent()
    /**
     * Compares by isEnabled, so two events with the same value are equal.
     */
    data class ChangePushSubscriptionState(val isEnabled: Boolean) : DashboardEvent()

    class ShowToast(val text: String): DashboardEvent()
    class ShowMessage(val message: String): DashboardEvent()
    class OpenLink(val path: String): DashboardEvent()
}
