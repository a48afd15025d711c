/*
 * Hosts the post-order Compose screen, feeding it state from the view model's repository and
 * turning its callbacks into navigation or notification-subscription updates. On creation the
 * repository is seeded from navigation arguments or, failing that, from the order held in the
 * activity-scoped shared view model. One-shot actions reach handleState, which shows snackbars,
 * posts a fragment result and pops the basket back stack, or opens the dashboard. Closing, by back
 * press or the screen's close callback, picks Refresh or Close depending on whether the order is
 * paid.
 */
package ru.galtano.mobile.ui.featureScreens.zenrimex

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import destinations.BasketDestination
import app.ui.extensions.addBackPressCallback
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseEmptyComposeFragment
import app.snackbar.SnackbarType
import app.ui.extensions.openAppSettings
import evrovex.ZenriMexScreen
import app.evrovex.ZenriMexViewModel
import app.evrovex.EvroVexViewModel
import zenrimex.ZenriMexAction
import zenrimex.ZenriMexEvent

@AndroidEntryPoint
class ZenriMexFragment : BaseEmptyComposeFragment() {

    override val viewModel: ZenriMexViewModel by viewModels()
    /**
     * Scoped to the activity, so it holds the order set by an earlier screen in the same activity.
     */
    private val sharedViewModel: EvroVexViewModel by activityViewModels()

    /**
     * A granted permission turns the subscription on; a refusal leaves it as it is.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        if (granted) viewModel.sendNotificationSubscriptionResult(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val thanksViewModel = viewModel
        // Read once here, so later changes to the shared state are not picked up by this fragment.
        val sharedState = sharedViewModel.updateState.value
        val repository = thanksViewModel.repository
        val navArgs = thanksViewModel.navArgs
        // Navigation arguments take priority over the order kept in the shared view model
        if (navArgs.value.args != null) {
            repository.handle(ZenriMexEvent.ArgsReceived(navArgs.value.args!!))
            return
        }
        // If neither source is present, the repository gets no event here.
        if (sharedState != null) {
            repository.handle(ZenriMexEvent.OrderLoaded(sharedState))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes the system back gesture through closeScreen, so back and the close button behave
        // alike.
        this@ZenriMexFragment.addBackPressCallback { closeScreen() }
    }

    override fun handleState(action: Any) {
        // Any action that is not a ZenriMexAction fails this cast.
        when (val typedAction = action as ZenriMexAction) {
            is ZenriMexAction.ShowMessage -> showSnackbar(typedAction.message, SnackbarType.ERROR)
            is ZenriMexAction.ShowSnackbar -> showSnackbar(typedAction.text, typedAction.snackbarStyle)
            is ZenriMexAction.Refresh -> {
                if (typedAction.isVisible) {
                    // The result is set on the activity's fragment manager, so a listener
                    // registered there under this key receives the value 1.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "RESERVATION_RESULT_KEY",
                        bundleOf("RESERVATION_RESULT_KEY" to 1),
                    )
                }
                // Pops up to and including basketFragment, leaving the screen beneath the basket
                // on top.
                findNavController().popBackStack(R.id.basketFragment, true)
            }
            ZenriMexAction.Close -> navigateTo(destination = BasketDestination.dashboard)
        }
    }

    @Composable
    override fun Content() {
        // Recomposes whenever the repository's state flow emits.
        val state by viewModel.repository.state.collectAsState()

        ZenriMexScreen(
            viewState = state,
            onNavigateToOrdersPage = {
                selectTab(BasketDestination.profile, idSection = ActionOnlyNavDirections(R.id.action_global_to_orders))
            },
            onClose = { closeScreen() },
            onNavigateToSpecialOffers = { navigateTo(BasketDestination.dashboard) },
            onNavigateToMarket = { navigateTo(BasketDestination.catalog) },
            onSwitch = ::handleOnPushSubToggleClick,
        )
    }

    /**
     * Turning the toggle off always reports false at once; turning it on depends on whether
     * notifications may be posted.
     */
    private fun handleOnPushSubToggleClick(enabled: Boolean) {
        if (enabled) {
            val onSuccess = { viewModel.sendNotificationSubscriptionResult(enabled) }
            val onNeedPermission = {
                openAppSettings()
                viewModel.sendNotificationSubscriptionResult(enabled)
            }
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onSuccess()
            } else {
                // A rationale means the user refused before, so settings are opened and the on
                // value is reported without waiting for the user's choice there.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    onNeedPermission()
                } else {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that
                    // level the app settings are opened instead.
                    if (Build.VERSION.SDK_INT >= 33) {
                        resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        onNeedPermission()
                    }
                }
            }
        } else {
            viewModel.sendNotificationSubscriptionResult(enabled)
        }
    }

    /** A paid order goes back out of the checkout (Refresh with the result posted); any other closes to the home tab. */
    private fun closeScreen() {
        if (viewModel.repository.state.value.isPayed) {
            viewModel.postSingleEvents(ZenriMexAction.Refresh(true))
        } else {
            viewModel.postSingleEvents(ZenriMexAction.Close)
        }
    }

}
