/*
 * Shows the notification step of onboarding as two Compose action buttons, and both lead to the
 * city selection step. The enable button asks for POST_NOTIFICATIONS only when it is not granted
 * yet. Whatever the request returns, granted or denied, calls the view model's
 * navigateToSelectCity, and so does the later button. The actual move happens in handleEvent when
 * a Skipped step arrives.
 */
package ru.galtano.mobile.ui.featureScreens.onboarding.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import app.ui.onboarding.ActionButtons
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class OnboardingNotificationFragment :
    Hilt_OnboardingNotificationFragment<OnboardingNotificationStep, NotificationPermissionViewModel>() {

    override val viewModel: NotificationPermissionViewModel by viewModels()

    /**
     * This is registered as a property initializer so that it exists before the fragment starts,
     * as registerForActivityResult requires. The granted flag passed to the callback is ignored.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermission()) {
            viewModel.navigateToSelectCity()
        }

    @Composable
    override fun Content() {
        ActionButtons(
            onEnableAction = ::askNotificationPermission,
            onLaterAction = viewModel::navigateToSelectCity
        )
    }

    override fun handleEvent(event: OnboardingNotificationStep) {
        // Skipped is the only step handled here. It uses a global action, so the move works from
        // wherever this destination sits in the graph.
        when (event) {
            is OnboardingNotificationStep.Skipped -> navigate(ActionOnlyNavDirections(R.id.action_global_onboarding_select_city))
        }
    }

    // The runtime permission exists only from Android 13 on
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // If the permission is already granted, the system dialog is skipped and the flow
                // moves on at once.
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> viewModel.navigateToSelectCity()

                // The rationale branch and the fallback branch launch the same request. The
                // launcher callback then moves on whatever the user chose.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) ->
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

                else -> permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
