package ru.galtano.mobile.ui.featureScreens.favourites

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import destinations.BasketDestination
import app.di.PreorderAction
import app.di.ReservationsAction
import extensions.addBackPressCallback
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType

@AndroidEntryPoint
internal class FavouritesFragment : Hilt_FavouritesFragment<FavouritesNavigation, FavouritesViewModel>() {

    override val viewModel: FavouritesViewModel by viewModels()

    override fun isToolbarVisibleByParent(): Boolean = true

    @Composable
    override fun Content() {
        // Recomposes each time the router's state flow emits a new FavouritesState.
        val state by viewModel.router.state.collectAsState()
        FavouritesContent(
            state = state,
            snackbarHostState = snackbarHost,
            toShowRetry = viewModel::retry,
            downloadMore = viewModel::downloadMore,
            onChooseCity = ::navigateToCitySelection,
            onProductCardClicked = viewModel::onProductActionBtnClick,
            onFavoriteToggled = viewModel::onProductFavoriteBtnClick,
            navigateToProductPage = ::navigateToProduct
        )
    }

    override fun handleEffect(effect: Any) {
        // Unchecked cast: the base class types effects as Any, so anything that is not a
        // FavouritesNavigation throws ClassCastException here.
        when (val eff = effect as FavouritesNavigation) {
            is FavouritesNavigation.ShowErrorSnackbar -> showSnackbar(eff.message, SnackbarType.ERROR)
            is FavouritesNavigation.OpenBasket -> navigate(BasketDestination.basket)
            is FavouritesNavigation.NavigatePreorder -> navigate(PreorderAction(eff.args))
            is FavouritesNavigation.NavigateReservations -> {
                navigate(ReservationsAction(eff.args))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses go to the view model rather than being handled by the fragment itself.
        addBackPressCallback(viewModel::onBackClicked)
    }
}
