package ru.galtano.mobile.ui.featureScreens.promolist

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import ui.BaseViewModel
import app.pickup.command.PickupCommand
import im.ActionButton
import promos.PromoDetailDirection
import im.PromoListViewModel
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
internal class PromoListFragment : Hilt_PromoListFragment<app.pickup.command.PickupCommand, PromoListViewModel>() {

    override val viewModel: PromoListViewModel by viewModels()

    /**
     * Constant, so the parent always shows the toolbar for this screen.
     */
    private val topBarEnabled: Boolean = true

    override fun isToolbarVisibleByParent(): Boolean = topBarEnabled

    @Composable
        override fun Content() {

        val promos = viewModel.promos.collectAsLazyPagingItems()

        ActionButton(
            stateHolder = promos,
            handleBannerClick = viewModel::handleBannerClick,
            onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
        )
    }

    override fun handleSingleEvent3(event: Any) {
        // Only PickupCommand events are expected. Any other type throws ClassCastException at this
        // cast.
        when (val command = event as PickupCommand) {
            is PickupCommand.SelectPoint -> {
                // The selected point id becomes the PromoDetailDirection argument.
                launchInScope(PromoDetailDirection(command.pointId))
            }

        }
    }
}
