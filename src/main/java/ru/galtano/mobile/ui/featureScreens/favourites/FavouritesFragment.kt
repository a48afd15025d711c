/*
 * Shows the favourites screen in Compose. Content redraws from the view model's reducer state and
 * passes retry, paging, favourite and buy actions back to the view model. Navigation effects from
 * the view model are turned into navigation calls or error snackbars in handleEffect. Back presses
 * are sent to the view model and are not handled by the fragment directly.
 */
package ru.galtano.mobile.ui.featureScreens.favourites

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import bottomnav.BasketDestination
import app.di.PreorderAction
import app.di.ReservationsAction
import app.ui.extensions.addBackPressCallback
import productcard.productCardDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType

@AndroidEntryPoint
internal class FavouritesFragment : Hilt_FavouritesFragment<FavouritesNavigation, FavouritesViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    override val viewModel: FavouritesViewModel by viewModels()

    override fun isToolbarVisibleByParent(): Boolean = true

    @Composable
    override fun Content() {
        // Recomposes each time the reducer's state flow emits a new FavouritesState.
        val state by viewModel.reducer.state.collectAsState()
        FavouritesContent(
            content = state,
            scaffoldState = snackbarHost,
            onRetryClick = viewModel::retry,
            onLoadMore = viewModel::downloadMore,
            onAuthClick = { navigate(ActionOnlyNavDirections(R.id.action_global_auth)) },
            onProductClick = { product, _, _, _ -> navigate(productCardDirections(product.bkId.toInt())) },
            onFavoriteClick = { product, _, _, _ -> viewModel.toggleFavorite(product) },
            onBuyClick = { product, _, _, _ -> viewModel.onProductActionClicked(product) }
        )
    }

    /**
     * Only effects of type FavouritesNavigation arrive here, each mapped to a single navigation or
     * snackbar call.
     */
    override fun handleEffect(effect: FavouritesNavigation) {
        when (val eff = effect) {
            is FavouritesNavigation.ShowErrorSnackbar -> showSnackbar(eff.message, SnackbarType.ERROR)
            is FavouritesNavigation.OpenBasket -> navigate(BasketDestination.basket)
            is FavouritesNavigation.NavigateBack -> navigateBack()
            is FavouritesNavigation.NavigatePreorder -> navigate(PreorderAction(eff.args))
            is FavouritesNavigation.NavigateReservations -> {
                navigate(ReservationsAction(eff.args))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated, so the view model decides what a back press does,
        // for example by emitting NavigateBack.
        addBackPressCallback { viewModel.onBackClicked() }
    }
}
