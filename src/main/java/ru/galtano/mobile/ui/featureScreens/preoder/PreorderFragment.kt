/*
 * Hosts the preorder screen as a Hilt-injected fragment whose UI is drawn in Compose from the view
 * model's state flow. Content collects that state and passes it, with the snackbar host and a
 * PreorderActions bundle, to ScreenContent for rendering. Most user actions are forwarded to view
 * model handlers; back navigation is handled here. Events from the view model come back through
 * handleEvent, which turns them into a snackbar or a navigation step.
 */
package ru.galtano.mobile.ui.featureScreens.preoder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.currentComposer
import androidx.navigation.ActionOnlyNavDirections
import app.navigation2.ActionFromPreorderToCheckout
import app.navigation2.PreorderViewModel
import app.navigation2.ScreenContent
import app.preorder2.CheckoutNavigation
import app.preorder2.PreorderActions
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType

@AndroidEntryPoint
class PreorderFragment : Hilt_PreorderFragment<CheckoutNavigation, PreorderViewModel>() {
    /**
     * The viewModels() delegate scopes the view model to this fragment, so its state outlives
     * recompositions and configuration changes.
     */
    override val viewModel: PreorderViewModel by viewModels()

    @Composable
    override fun Content() {
        // collectAsState triggers recomposition on every new emission.
        val screenState by viewModel.events.stateFlow.collectAsState()

        ScreenContent.showScreenContent(
            screenState,
            snackbarHost,
            PreorderActions(
                onNavBackClick = { findNavController().popBackStack() },
                onBookmarkNoAuthBottomSheetDismiss = viewModel::handleBookmarkNoAuthBottomSheetDismiss,
                onGoToAuthClick = viewModel::handleGoToAuth,
                onPromocodeButtonClick = viewModel::handlePromocodeButtonClick,
                onPromocodeValueChange = viewModel::handlePromoValueChange,
                onGoToCheckoutClick = viewModel::handleGoToCheckout,
                onMinusClick = viewModel::handleMinusProduct,
                onPlusClick = viewModel::handlePlusProduct,
                onBookmarkBtnClick = viewModel::handleBookmarkClick,
                onRefreshClick = viewModel::updatePreorderProduct
            ),
            currentComposer,
            0
        )
    }

    /**
     * Maps each CheckoutNavigation event to a UI effect.
     */
    override fun handleEvent(event: CheckoutNavigation) {
        when (event) {
            is CheckoutNavigation.NavigateToLink -> {
                // A link event does not open a page; its url is shown as an error snackbar.
                showSnackbar(message = event.url, type = SnackbarType.ERROR)
            }
            is CheckoutNavigation.NavigateToAuth -> {
                // Navigation action id of the auth destination
                navigateTo(ActionOnlyNavDirections(R.id.action_global_auth))
            }
            is CheckoutNavigation.NavigateToCheckout -> {
                // The checkout directions carry the event's args to the destination.
                navigateTo(ActionFromPreorderToCheckout(event.args))
            }
        }
    }
}
