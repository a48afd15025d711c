package reservationdetail.callbacks

import analytics.AppAnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import featureflags.CyteRenFeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import notifications.NotificationSubscriptionRepository
import app.actions.ScreenDependencies
import reservationstate.ReservationDetailEffect
import reservationstate.ReservationDetailEvent
import resources.ResourceProvider
import ui.BaseViewModel

class ReservationDetailViewModel(
    savedState: SavedStateHandle,
    val reservationDetailStore: ReservationDetailStore,
    val reservationRepository: ScreenDependencies,
    val appAnalyticsManager: AppAnalyticsManager,
    cyteRenFeatureFlag: CyteRenFeatureFlag,
    val notificationSubscriptionRepository: NotificationSubscriptionRepository,
    val resourceProvider: ResourceProvider
) : BaseViewModel<ReservationDetailEffect>(savedState) {

    /**
     * Tracks the latest subscription request so a newer toggle can cancel an older one.
     */
    var notificationJob: Job? = null

    /**
     * Must stay above init: Kotlin runs initializers in declaration order, and loadReservation in
     * init reads navArgs.
     */
    val navArgs: ReservationDetailFragmentArgs by NavArgsLazy(ReservationDetailFragmentArgs::class) {
        argumentsBundle()
    }

    init {
        loadReservation()
        // The flag is read once at construction; later changes do not start a status fetch.
        if (cyteRenFeatureFlag.value) {
            viewModelScope.launch {
                val status = notificationSubscriptionRepository.getSubscriptionStatus().await()
                reservationDetailStore.onEvent(ReservationDetailEvent.NotificationStatusChanged(status))
            }
        }
    }

    fun sendNotificationSubscriptionResult(enabled: Boolean) {
        // Cancelling the coroutine also disposes the pending Rx call, so a superseded request
        // never sends its effect.
        notificationJob?.cancel()
        notificationJob = viewModelScope.launch {
            executeSuspend(
                block = { notificationSubscriptionRepository.setSubscription(enabled).await() },
                onSuccess = { sendEffect(ReservationDetailEffect.NotificationSubscriptionResult(enabled)) }
            )
        }
    }

    /**
     * Also callable for reloads; each call starts a new fetch for the same id.
     */
    fun loadReservation() {
        val reservationId = navArgs.data.reservationId
        execute(reservationRepository.getReservation(reservationId)) {
            reservationDetailStore.onEvent(ReservationDetailEvent.Loaded(it))
        }
    }
}
