package ru.galtano.mobile.ui.featureScreens.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import library.LibraryActions
import library.LibraryNavigation
import library.ProductsActions
import libraryui.ProductListContent
import app.ui.paged.ProductListViewModel
import maintab.MainTab
import app.di.PreorderAction
import app.di.ReservationsAction
import product.ProductAction
import app.snackbar.SnackbarType

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<LibraryNavigation, ProductListViewModel>() {
    /**
     * Scoped to this fragment, so list state and paging survive configuration changes.
     */
    override val viewModel: ProductListViewModel by viewModels<ProductListViewModel>()

    @Composable
    override fun Content() {
        // Each new listStore state recomposes the list; the ViewModel owns all state.
        val state by viewModel.listStore.stateFlow.collectAsState()

        // UI callbacks are only bound to ViewModel methods here; the ViewModel decides navigation
        // and reports it back through handleEvent.
        ProductListContent(
            state = state,
            snackbarHost = snackbarHost,
            actions = LibraryActions(
                onBack = viewModel::onBack,
                onPullRefresh = viewModel::onPullRefresh,
                onOpinionFilterSelected = viewModel::onOpinionFilterSelected,
                productsActions = ProductsActions(
                    onLoadNextPage = viewModel::onLoadMore,
                    onPagingErrorClick = viewModel::onPagingErrorClick,
                    onProductClick = viewModel::onProductClick,
                    onProductBookmarkClick = viewModel::onProductFavoriteBtnClick,
                    onProductActionClick = viewModel::onProductActionBtnClick,
                ),
            ),
        )
    }

    override fun handleEvent(event: Any) {
        // Only LibraryNavigation events are expected here; any other event type throws
        // ClassCastException.
        when (val navigation = event as LibraryNavigation) {
            is LibraryNavigation.ShowErrorSnackbar -> showSnackbar(
                message = navigation.message,
                type = SnackbarType.ERROR
            )

            is LibraryNavigation.NavigateHome -> navigateToTab(MainTab.basket)

            is LibraryNavigation.NavigateBack -> findNavController().popBackStack()

            is LibraryNavigation.NavProductCard ->
                navigate(
                    ProductAction(productId = navigation.productId)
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
