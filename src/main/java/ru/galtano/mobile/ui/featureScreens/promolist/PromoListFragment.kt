/*
 * Hosts the promo list screen. Content collects the view model's paged promo state into lazy
 * paging items and renders them with ActionButton, sending banner clicks to the view model and
 * back presses to the activity's back dispatcher. The view model's single events arrive in
 * handleSingleEvent, where a SelectPoint command opens promo detail.
 */
package ru.galtano.mobile.ui.featureScreens.promolist

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import ui.BaseViewModel
import app.pickup.command.PickupCommand
import im.ActionButton
import im.ActionFromPromoListToPromoDetail
import im.PromoListViewModel
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
internal class PromoListFragment : Hilt_PromoListFragment<app.pickup.command.PickupCommand, PromoListViewModel>() {

    override val viewModel: PromoListViewModel by viewModels()

    private val topBarEnabled: Boolean = true

    /**
     * topBarEnabled is a fixed true, so the parent is always told to show the toolbar.
     */
    override fun isToolbarVisibleByParent(): Boolean = topBarEnabled

    @Composable
        override fun Content() {

        // The paging items are recollected on each recomposition and drive the list directly.
        val promos = viewModel.state.collectAsLazyPagingItems()

        ActionButton(
            stateHolder = promos,
            handleBannerClick = viewModel::handleBannerClick,
            onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
        )
    }

    override fun handleSingleEvent(event: PickupCommand) {
        // Any command other than SelectPoint falls through the when and is ignored.
        when (val command = event) {
            is PickupCommand.SelectPoint -> {
                // The selected promotion id becomes the promo detail argument.
                navigate(ActionFromPromoListToPromoDetail(command.id))
            }

        }
    }
}
