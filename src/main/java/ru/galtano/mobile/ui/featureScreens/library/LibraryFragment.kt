/*
 * Shows the library product list as a Compose screen inside a Hilt-injected fragment. Content
 * collects the view model's list store state and renders it through ProductListContent, wiring
 * each UI callback to a view model method. LibraryNavigation events are turned by handleEvent into
 * snackbars, tab switches, back navigation or navigation to other destinations.
 */
package ru.galtano.mobile.ui.featureScreens.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import library.LibraryActions
import library.LibraryNavigation
import library.LibraryProductsActions
import app.ui.paged.ProductListContent
import app.ui.paged.ProductListViewModel
import bottomnav.BasketDestination
import app.di.PreorderAction
import app.di.ReservationsAction
import productcard.productCardDirections
import app.snackbar.SnackbarType

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<LibraryNavigation, ProductListViewModel>() {
    /**
     * The viewModels delegate scopes the instance to this fragment, so it survives configuration
     * changes.
     */
    override val viewModel: ProductListViewModel by viewModels<ProductListViewModel>()

    @Composable
    override fun Content() {
        // collectAsState recomposes Content each time the store emits a new state, and the
        // delegate reads the latest value.
        val state by viewModel.listStore.stateFlow.collectAsState()

        ProductListContent(
            viewState = state,
            snackbarState = snackbarHost,
            actions = LibraryActions(
                onBack = viewModel::onBack,
                onRefresh = viewModel::onPullRefresh,
                onOpinionFilterSelected = viewModel::onOpinionFilterSelected,
                productsActions = LibraryProductsActions(
                    onLoadNextPage = viewModel::onLoadMore,
                    onPagingErrorRetryClick = viewModel::onPagingErrorClick,
                    onProductClick = viewModel::onProductClick,
                    onProductBookmarkClick = viewModel::onProductFavoriteBtnClick,
                    onProductActionClick = viewModel::onProductActionBtnClick,
                ),
            ),
        )
    }

    override fun handleEvent(event: LibraryNavigation) {
        // Each branch maps one navigation event to a single UI action; NavigateHome switches to
        // the basket tab rather than popping the back stack.
        when (val navigation = event) {
            is LibraryNavigation.ShowErrorSnackbar -> showSnackbar(
                message = navigation.message,
                type = SnackbarType.ERROR
            )

            is LibraryNavigation.NavigateHome -> navigateToTab(BasketDestination.basket)

            is LibraryNavigation.NavigateBack -> findNavController().popBackStack()

            is LibraryNavigation.NavProductCard ->
                navigate(
                    productCardDirections(navigation.productId)
            )

            is LibraryNavigation.NavigateToPreorder -> navigate(
                PreorderAction(navigation.args)
            )

            is LibraryNavigation.NavigateReservations -> navigate(
                ReservationsAction(navigation.args)
            )
        }
    }
}
