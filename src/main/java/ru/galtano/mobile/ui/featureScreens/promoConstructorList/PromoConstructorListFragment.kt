package ru.galtano.mobile.ui.featureScreens.promoConstructorList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import constructor.nav.ConstructorDestination
import dagger.hilt.android.AndroidEntryPoint
import app.di.ConstructorNavAction
import ui.promoconstructorlist.PromoConstructorListViewModel
import ui.promoconstructorlist.PromoConstructorScreen
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.constructor.advertisment.AdvertisementBottomSheetArgs

@AndroidEntryPoint
internal class PromoConstructorListFragment : Hilt_PromoConstructorListFragment<ConstructorDestination, PromoConstructorListViewModel>() {

    override val viewModel: PromoConstructorListViewModel by viewModels()
    override fun isToolbarVisibleByParent(): Boolean = true

    /**
     * WithArgs is the only destination handled. Its args pass straight into the navigation action.
     */
    override fun handleEvent(destination: ConstructorDestination) {
        when (destination) {
            is ConstructorDestination.WithArgs ->
                navigate(ConstructorNavAction(destination.args))
        }
    }

    @Composable
    override fun Content() {
        // The screen recomposes whenever the view model's state flow emits.
        val state by viewModel.reducer.state.collectAsState()

        // The top bar goes back; a card opens its page; the marker button shows the advertiser.
        PromoConstructorScreen(
            state = state,
            onRetry = { viewModel.retry() },
            onPrimary = { navigateBack() },
            onSecondary = viewModel::loadNextPage,
            onTertiary = { promo ->
                promo.countdown?.let { marker ->
                    findNavController().navigate(
                        R.id.advertisementBottomSheetFragment,
                        bundleOf("data" to AdvertisementBottomSheetArgs(marker.value, marker.key))
                    )
                }
            },
            onQuaternary = {},
            onBack = viewModel::handlePromoClick,
        )
    }
}
