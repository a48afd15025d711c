package ru.galtano.mobile.ui.featureScreens.promoConstructorList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import constructor.nav.ConstructorDestination
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow
import app.di.ConstructorNavAction
import ui.promoconstructorlist.PromoConstructorListViewModel
import ui.promoconstructorlist.PromoConstructorScreen

@AndroidEntryPoint
internal class PromoConstructorListFragment : Hilt_PromoConstructorListFragment<ConstructorDestination, PromoConstructorListViewModel>() {

    override val viewModel: PromoConstructorListViewModel by viewModels()
    override fun isToolbarVisibleByParent(): Boolean = true

    /**
     * WithArgs is the only destination handled. Its args pass straight into the navigation action.
     */
    override fun navigateToConstructor(destination: ConstructorDestination) {
        when (destination) {
            is ConstructorDestination.WithArgs ->
                navigate(ConstructorNavAction(destination.args))
        }
    }

    @Composable
    override fun Content() {
        // The screen recomposes whenever the view model's state flow emits.
        val state by viewModel.state.flow.asStateFlow().collectAsState()

        // Opening the profile also finishes the hosting activity, so pressing back does not return
        // to this list.
        PromoConstructorScreen(
            state = state,
            onLoadMore = viewModel::loadNextPage,
            onRetry = { viewModel.retry() },
            onBack = null,
            onPromoConstructorClick = viewModel::handlePromoClick,
            onNavigateToProfile = {
                requireContext().startActivity(
                    ProfileActivity.newIntent(requireContext())
                )
                requireActivity().finish()
            },
            onSelectFilter = viewModel::selectFilter
        )
    }
}
