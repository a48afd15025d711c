/*
 * Lists the navigation and error events the profile screen sends outward, each carrying what its
 * destination needs, such as an order id, payment args, reservation args or product args.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

sealed class ProfileEvent {
    data object NavReservationsList : ProfileEvent()
    data object NavOrderList : ProfileEvent()
    data object NavLibrary : ProfileEvent()
    data object NavSettings : ProfileEvent()
    data object NavigateToStoreMap : ProfileEvent()
    data object NavToReview : ProfileEvent()

    data object OpenEditProfile : ProfileEvent()
    /**
     * Plain classes like this one compare by identity, so two events with the same arguments are
     * not equal, unlike the data objects and data classes here.
     */
    class NavOpenUrl(
        val url: String,
    ) : ProfileEvent()
    class NavBookWatch : ProfileEvent() {
        /**
         * The address is fixed on the class, so every instance opens the same page and nothing is
         * passed in.
         */
        val url: String = "https://www.bookshop.example/bookwatch"
    }
    class NavOrderCard(val order: OrderUi) : ProfileEvent()
    data object NavigateToCyteRen : ProfileEvent()
    data object NavChangeLocation : ProfileEvent()
    data object NavSignIn : ProfileEvent()
    data object NavigateToPromoListConstructor : ProfileEvent()
    data object NavigateToQrCode : ProfileEvent()
    /**
     * Only the id is carried, so the detail screen must look up the order itself.
     */
    data class NavOrderDetail(val orderId: String) : ProfileEvent()
    data class NavPayment(val cardPaymentArgs: CardPaymentArgs) : ProfileEvent()
    data class NavSbpPayment(val args: SbpPaymentArgs) : ProfileEvent()
    class NavReservationStatus(val args: ReservationStatusArgs) : ProfileEvent()
    class NavReservationDetail(val args: ReservationDetailArgs) : ProfileEvent()
    class NavProductScreen(val args: ProductScreenArgs) : ProfileEvent()
    data class ShowErrorSnackbar(val message: String) : ProfileEvent()
}
