package ru.galtano.mobile.ui.featureScreens.profile

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mvi.NewsViewModel
import app.filters2.FiltersInteractor
import app.profile.compose.ProfileSectionState
import app.profile.compose.ProfileState
import app.state2.NotificationInteractor
import app.user.UserSessionRepository
import utils.orZero
import feature.flags.NotificationCenterFlag
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs
import mviext.toNewsObservable
import app.group.ReservedOrderDomain
import app.orders.toOrderUi
import personalmenu.CityEvent
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs
import suggestion.Order

/**
 * Forwards ProfileEffect news from eventRelay as one-off ProfileEvents. Unread notification
 * tracking only runs when the notification centre flag is on.
 */
class ProfileViewModel @Inject constructor(
    state: SavedStateHandle,
    val eventRelay: ProfileSectionState,
    private val userInteractor: UserSessionRepository,
    filtersInteractor: FiltersInteractor,
    private val router: NotificationInteractor,
    private val cyteRenFeatureFlag: NotificationCenterFlag,
    private val tracker: AnalyticsTracker
) : NewsViewModel<ProfileEvent, ProfileState, ProfileEffect>(state) {

    // Collects the unread notification count while the user is authorized
    private var subscriptionJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        val disposable = userInteractor.observeAuthorized().subscribe { syncSubscription() }
        addDisposable(disposable)
    }

    override fun newsSource(): Observable<ProfileEffect> = eventRelay.toNewsObservable()

    override fun handleNews(effect: ProfileEffect) {
        when (effect) {
            is ProfileEffect.NavPayOrder -> {
                // When sbp is true the fast-payment screen opens. Otherwise the card payment
                // screen opens.
                if (effect.isSbp) {
                    val args = SbpPaymentArgs(effect.order.id, false)
                    sendEvents(ProfileEvent.NavSbpPayment(args))
                } else {
                    // If paymentInfo or its amount is missing, the amount is passed as zero so the
                    // card screen still opens.
                    val args = CardPaymentArgs(
                        CardPaymentArgs.FROM.OTHER,
                        effect.order.id,
                        effect.order.amount?.leftToPay.orZero(),
                        effect.order.hasEshopCertificate
                    )
                    sendEvents(ProfileEvent.NavPayment(args))
                }
            }
            is ProfileEffect.NavSettings -> sendEvents(ProfileEvent.NavSettings)
            is ProfileEffect.NavSignIn -> sendEvents(ProfileEvent.NavSignIn)

            is ProfileEffect.NavChangeLocation -> sendEvents(ProfileEvent.NavChangeLocation)
            is ProfileEffect.ErrorSnackbar -> sendEvents(ProfileEvent.ShowErrorSnackbar(effect.message))
            is ProfileEffect.DismissError -> eventRelay.accept(ProfileAction.DismissError)
        }
    }

    fun onPersonalMenuItemClick(item: CityEvent) = sendEvents(
        when (item) {
            CityEvent.ORDERS -> ProfileEvent.NavOrderList
            CityEvent.RESERVATIONS -> ProfileEvent.NavReservationsList
            CityEvent.LIBRARY -> ProfileEvent.NavLibrary
            CityEvent.REVIEWS -> ProfileEvent.NavToReview
            CityEvent.BOOKWATCH -> ProfileEvent.NavBookWatch()
            CityEvent.EDIT_PROFILE -> ProfileEvent.OpenEditProfile
        }
    )

    /** The loyalty card's feedback button opens the user's reviews. */
    fun onFeedback() = sendEvents(ProfileEvent.NavToReview)

    /** The status sheet shows the order as the order list maps it; an order that cannot be mapped opens nothing. */
    fun handleOrderStatusClick(order: Order) {
        sendEvents(ProfileEvent.NavOrderCard(toOrderUi(order) ?: return))
    }

    fun navigateToReservedOrderDetail(orderId: String) =
        sendEvents(ProfileEvent.NavReservationDetail(ReservationDetailArgs(orderId)))

    fun handleReservedOrderStatusClick(reservation: ReservedOrderDomain?) {
        sendEvents(ProfileEvent.NavReservationStatus(ReservationStatusArgs((reservation ?: return).status)))
    }

    fun navigateToViewedProducts() =
        sendEvents(ProfileEvent.NavProductScreen(ProductScreenArgs.BySourceType.WatchedProducts))

    /**
     * The phone counts as missing when the current user has no loyaltyInfo, and also when there is
     * no user at all.
     */
    fun refreshPhoneState() {
        eventRelay.accept(
            ProfileAction.SetPhoneMissing(eventRelay.state.userData?.loyaltyInfoDomain == null)
        )
        // Re-checks the unread-count subscription here because authorization may have changed.
        syncSubscription()
    }

    /**
     * Safe to call repeatedly. It starts at most one collector while the user is authorized and
     * cancels it once they are not. Any other combination does nothing.
     */
    fun syncSubscription() {
        if (!cyteRenFeatureFlag.isEnabled()) return
        val authorized = userInteractor.isAuthorized()
        when {
            authorized && subscriptionJob == null -> {
                subscriptionJob = viewModelScope.launch {
                    router.unreadNotificationManager.state.collect { count ->
                        eventRelay.accept(ProfileAction.UpdateUnreadNotificationCount(count))
                    }
                }
            }
            // Cancelling stops count updates after sign-out. Clearing the field lets a later
            // sign-in start a fresh collector.
            !authorized && subscriptionJob != null -> {
                subscriptionJob?.cancel()
                subscriptionJob = null
            }
        }
    }
}
