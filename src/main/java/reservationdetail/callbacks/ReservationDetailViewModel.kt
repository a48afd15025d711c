/*
 * Drives the reservation detail screen by turning user actions and network results into store
 * events and one-shot effects. Construction starts the reservation load and, when the flag is on,
 * a read of the notification settings. Refresh, cancellation and push toggles all end in store
 * events or effects, and a cancellation reloads the reservation on success. The reservation id
 * always comes from the navigation arguments.
 */
package reservationdetail.callbacks

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import feature.flags.NotificationCenterFlag
import app.core2.ArgsBundleProvider
import app.reservation.mapper.toReservedOrder
import notification.model.NotificationSetting
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.state2.NotificationInteractor
import app.network.HttpErrorMapper
import app.actions.ScreenDependencies
import reservationstate.ReservationDetailEffect
import reservationstate.ReservationDetailEvent
import resources.ResourceProvider
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs
import rxutils.applySchedulers
import ui.BaseViewModel
import app.core2.ResultState

class ReservationDetailViewModel(
    savedState: SavedStateHandle,
    val reservationDetailStore: ReservationDetailStore,
    val reservationRepository: ScreenDependencies,
    val appAnalyticsManager: AnalyticsTracker,
    cyteRenFeatureFlag: NotificationCenterFlag,
    val notificationSubscriptionRepository: NotificationInteractor,
    val resourceProvider: ResourceProvider
) : BaseViewModel<ReservationDetailEffect>(savedState) {

    /**
     * Holds the latest push subscription update. A new toggle cancels it, so only the newest
     * request can post a result.
     */
    var notificationJob: Job? = null

    /**
     * Resolved lazily on first access. The init block's loadReservation is the first reader.
     */
    val navArgs: ReservationDetailFragmentArgs by NavArgsLazy(ReservationDetailFragmentArgs::class, ArgsBundleProvider(this))

    init {
        // The load starts on construction, so the screen needs no initial call. The first state is
        // not set to Loading here.
        loadReservation()
        // When the flag is off, no NotificationStatusChanged event is sent from here.
        if (cyteRenFeatureFlag.isEnabled()) {
            viewModelScope.launch {
                // The reservation updates go through the mobile push channel.
                try {
                    val status = notificationSubscriptionRepository.loadNotificationSettings().await()
                        .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
                    reservationDetailStore.onEvent(ReservationDetailEvent.NotificationStatusChanged(status))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Settings could not be loaded; the status stays as it is.
                }
            }
        }
    }

    /**
     * Posts the requested value, not a value read back from the server, and only on Success. Other
     * results post nothing from here.
     */
    fun sendNotificationSubscriptionResult(enabled: Boolean) {
        notificationJob?.cancel()
        notificationJob = viewModelScope.launch {
            execute(
                onResult = { result ->
                    if (result is ResultState.Success) postSingleEvents(ReservationDetailEffect.NotificationSubscriptionResult(enabled))
                },
                block = { notificationSubscriptionRepository.setMobilePushEnabled(enabled).await() }
            )
        }
    }

    fun loadReservation() {
        // Converted with toInt for the request; the same conversion is used again in
        // cancelReservation.
        val reservationId = navArgs.data.reservationId
        val repository = reservationRepository.repository
        subscribeSingle(
            repository.apiRequestHelper(
                repository.service.getReservedOrder(reservationId.toInt(), "items, stores, store.metro, items.product")
            ).map { response -> response.data!!.toReservedOrder() }
                // A failed load ends loading with its message, so the error and its retry replace the spinner.
                .doOnError { error -> reservationDetailStore.onEvent(ReservationDetailEvent.Failed(HttpErrorMapper.messageOf(error))) }
        ) {
            // Success replaces the state's reservation through Loaded; the spinner ends when the
            // store handles that event.
            reservationDetailStore.onEvent(ReservationDetailEvent.Loaded(it))
        }
    }

    fun refresh() {
        // Loading is sent before the request because loadReservation itself never sets it, so the
        // spinner covers the reload.
        reservationDetailStore.onEvent(ReservationDetailEvent.Loading)
        loadReservation()
    }

    /** Opens the status sheet for the loaded reservation. */
    fun handleReservationStatusClick() {
        // Without a loaded reservation the click does nothing.
        val reservation = reservationDetailStore.state.value.reservation ?: return
        postSingleEvents(ReservationDetailEffect.NavigateToStatus(ReservationStatusArgs(reservation.status)))
    }

    fun navigateToProductCard(productId: String) {
        postSingleEvents(ReservationDetailEffect.NavigateToProduct(productId))
    }

    fun showCancelReservationBottomSheet() {
        reservationDetailStore.onEvent(ReservationDetailEvent.CancelDialogVisibilityChanged(true))
    }

    fun dismissCancelReservationBottomSheet() {
        reservationDetailStore.onEvent(ReservationDetailEvent.CancelDialogVisibilityChanged(false))
    }

    /** Cancels the reservation with the progress shown, then reloads it; a failure shows its message. */
    fun cancelReservation() {
        val repository = reservationRepository.repository
        // The dialog is closed before the progress is shown, so the two are never visible
        // together.
        dismissCancelReservationBottomSheet()
        reservationDetailStore.onEvent(ReservationDetailEvent.ShowProgress)
        addDisposable(
            repository.apiRequestHelper(repository.service.cancelReservation(navArgs.data.reservationId.toInt()))
                .applySchedulers()
                .subscribe({
                    // Progress is hidden on both paths. On success the reload sends no Loading
                    // event, so the old content stays visible until Loaded arrives.
                    reservationDetailStore.onEvent(ReservationDetailEvent.HideProgress)
                    loadReservation()
                }, { error ->
                    reservationDetailStore.onEvent(ReservationDetailEvent.HideProgress)
                    // A null error message becomes an empty string.
                    postSingleEvents(ReservationDetailEffect.ShowError(error.message.orEmpty()))
                })
        )
    }

    /**
     * Both the toggle and the permission answer go through one method, so they share the
     * cancellation of notificationJob.
     */
    fun updatePushSubscription(enabled: Boolean) = sendNotificationSubscriptionResult(enabled)

    /** The notification permission answer (or the settings opened for it) turns the push updates on or off. */
    fun onPermissionResult(isGranted: Boolean) = sendNotificationSubscriptionResult(isGranted)
}
