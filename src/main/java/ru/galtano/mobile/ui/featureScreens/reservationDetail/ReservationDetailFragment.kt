/*
 * Renders the reservation detail screen from the view model's store state and forwards each UI
 * callback to a view model method or a fragment helper. One-shot effects come back through
 * handleEffect and become navigation, snackbars, or a new event sent to the same store, so the
 * store is the state shared by both directions. Turning push updates on first goes through the
 * notification permission flow; the system dialog's answer is delivered to
 * ReservationDetailResultCallback.
 */
package ru.galtano.mobile.ui.featureScreens.reservationDetail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import productcard.productCardDirections
import reservationdetail.callbacks.ActionReservationDetailToStatusBottomSheet
import reservationdetail.callbacks.ReservationDetailFlagAction
import reservationdetail.callbacks.ReservationDetailFlagInitializer
import reservationdetail.callbacks.ReservationDetailResultCallback
import reservationdetail.callbacks.ReservationDetailScreen
import reservationdetail.callbacks.ReservationDetailViewModel
import reservationstate.ReservationDetailEffect
import reservationstate.ReservationDetailEvent
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppStrings

@AndroidEntryPoint
class ReservationDetailFragment : Hilt_ReservationDetailFragment<reservationstate.ReservationDetailEffect, ReservationDetailViewModel>() {
    override val viewModel: ReservationDetailViewModel by viewModels()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ReservationDetailResultCallback(this@ReservationDetailFragment))

    @Composable
    override fun Content() {
        // collectAsState triggers recomposition whenever the store emits a new state.
        val state by viewModel.reservationDetailStore.state.collectAsState()
        // CompositionLocals can only be read during composition, so the string is captured here
        // for the snackbar lambda below.
        val actionText = LocalAppStrings.current.actionText
        // Arguments are positional, so their order must match the screen's parameter list exactly.
        ReservationDetailScreen(
            state,
            snackbarHost,
            { findNavController().navigateUp() },
            { showSnackbar(actionText, SnackbarType.SUCCESS) },
            viewModel::refresh,
            viewModel::handleReservationStatusClick,
            viewModel::navigateToProductCard,
            viewModel::showCancelReservationBottomSheet,
            viewModel::cancelReservation,
            viewModel::dismissCancelReservationBottomSheet,
            ::handleOnPushSubToggleClick,
        )
    }

    // Enabling push updates needs the notification permission first; disabling goes straight to the view model.
    private fun handleOnPushSubToggleClick(isEnabled: Boolean) {
        if (isEnabled) {
            // Both callables are built up front and at most one of them is invoked, depending on
            // the branch taken.
            val everythingIsSuccessful = ReservationDetailFlagAction(0, this@ReservationDetailFragment, isEnabled)
            val showCurve = ReservationDetailFlagInitializer(this@ReservationDetailFragment, isEnabled)
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // The permission is already granted, so no prompt is shown.
                    everythingIsSuccessful()
                }

                // The rationale check takes precedence over launching the system dialog.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> showCurve()

                else -> {
                    // The runtime request is launched only on API 33 and above; older versions
                    // fall back to showCurve.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        showCurve()
                    }
                }
            }
        } else {
            // Disabling needs no permission, so the view model is updated directly.
            viewModel.updatePushSubscription(isEnabled)
        }
    }

    override fun handleEffect(event: ReservationDetailEffect) {
        when (event) {
            is ReservationDetailEffect.NavigateToProduct ->
                this@ReservationDetailFragment.navigate(productCardDirections(event.productId.toInt()))
            is ReservationDetailEffect.NavigateToStatus,
            ->
                this@ReservationDetailFragment.navigate(
                    ActionReservationDetailToStatusBottomSheet(event.statusArgs)
                )
            is ReservationDetailEffect.ShowError ->
                this@ReservationDetailFragment.showSnackbar(
                    event.message,
                    SnackbarType.ERROR
                )
            is ReservationDetailEffect.ShowSnackbar ->
                this@ReservationDetailFragment.showSnackbar(event.message, event.type)
            is ReservationDetailEffect.NotificationSubscriptionResult ->
                viewModel.reservationDetailStore.onEvent(ReservationDetailEvent.NotificationStatusChanged(event.enabled))
        }
    }
}
