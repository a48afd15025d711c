package ru.galtano.mobile.ui.featureScreens.productScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import destinations.BasketDestination
import app.di.FiltersNavAction
import app.di.PreorderAction
import app.di.ReservationsAction
import filters.FilterDomain
import productcard.ProductCardDirections
import app.productlist.ProductFilter
import app.productlist.ProductScreenActions
import app.productlist.ProductScreenEffect
import app.productlist.ProductScreenUpdate
import app.productlist.ProductsScreenActions
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import app.product2.ProductScreenViewModel
import productscreen.ProductSection
import app.snackbar.SnackbarType
import sort2.SortDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class ProductScreenFragment : Hilt_ProductScreenFragment<ProductScreenEffect, ProductScreenViewModel>() {

    /**
     * Scoped to this fragment and kept across configuration changes; viewModel returns this
     * same instance to the base class.
     */
    private val screenViewModel: ProductScreenViewModel by viewModels()

    override fun isToolbarVisibleByParent() = true

    @Composable
    override fun Content() {
        val viewModel = this.viewModel
        // Collecting the store state recomposes this content on every state emission.
        val state = viewModel.store.state.collectAsState().value
        // Retry reloads whatever source the view model currently holds, so it repeats the last
        // request.
        val onMainScreenErrorRetryClick: () -> Unit =
            { viewModel.loadSource(viewModel.source) }

        val onBack: () -> Unit =
            { viewModel.postSingleEvents(ProductScreenEffect.Back) }

        val onSearch: () -> Unit =
            { viewModel.postSingleEvents(ProductScreenEffect.Search) }

        // OpenAuth is posted first, then the no-auth sheet is closed; passing null closes it here
        // and in onNoAuthorizeDismiss.
        val onGoToAuthClick: () -> Unit =
            {
                viewModel.postSingleEvents(ProductScreenEffect.OpenAuth)
                viewModel.store.send(ProductScreenUpdate.ToggleNoAuthSheet(null))
            }
        val onNoAuthorizeDismiss: () -> Unit =
            { viewModel.store.send(ProductScreenUpdate.ToggleNoAuthSheet(null)) }


        // The list position is not forwarded; the view model always receives null for it.
        val onProductActionBtnClick: (ProductStateful, Int?) -> Unit =
            { product, position -> viewModel.onProductActionBtnClick(product, null) }

        // The index is dropped here too; the view model always receives null.
        val onProductFavoriteBtnClick: (ProductStateful, Int?) -> Unit = { product, index ->
            viewModel.onProductFavoriteBtnClick(product, null)
        }

        // The view is tracked with its row before navigating, and the card destination takes the
        // product id as an Int, so bkId is converted here.
        val onProductClick: (ProductCatalogStateful, Int) -> Unit = { product, row ->
            viewModel.analyticsManager2.trackProductView(product, row)
            viewModel.postSingleEvents(ProductScreenEffect.NavProductCard(product.bkId.toInt()))
        }

        // Unlike onLoadMore, the retry asks for the next page without checking the source filter.
        val onPagingErrorClick: () -> Unit = {
            viewModel.productListController.loadNextPage()
        }

        // Paging runs only when a source is set and it is not one of these three filter kinds; for
        // those, or a null source, reaching the list end never asks for another page.
        val onLoadMore: () -> Unit = {
            val requestFilter = viewModel.source
            if (requestFilter != null
                && requestFilter !is ProductFilter.PersonalRecommendation
                && requestFilter !is ProductFilter.ProductIdFilter
                && requestFilter !is ProductFilter.WatchedProducts
            ) {
                viewModel.productListController.loadNextPage()
            }
        }

        val onSortSelected: (SortDomain) -> Unit = { viewModel.productListController.selectSort(it) }
        val onFilterClick: () -> Unit = { viewModel.productListController.openFilters() }
        val onRemoveFilterClick: (FilterDomain) -> Unit = { viewModel.productListController.removeFilter(it) }
        val onClearFiltersClick: () -> Unit = { viewModel.productListController.clearFilters() }

        ProductSection(
            state = state,
            snackbarHost = snackbarHost,
            actions = ProductScreenActions(
                onBack = onBack,
                onSearch = onSearch,
                onMainScreenErrorRetryClick = onMainScreenErrorRetryClick,
                onGoToAuthClick = onGoToAuthClick,
                onNoAuthorizeDismiss = onNoAuthorizeDismiss,
                productsActions = ProductsScreenActions(
                    onProductActionBtnClick = onProductActionBtnClick,
                    onProductFavoriteBtnClick = onProductFavoriteBtnClick,
                    onProductClick = onProductClick,
                    onPagingErrorClick = onPagingErrorClick,
                    listActions = ProductListActions(
                        onLoadMore = onLoadMore,
                        sortAndFiltersActions = SortAndFiltersActions(
                            onSortSelected = onSortSelected,
                            onRemoveFilterClick = onRemoveFilterClick,
                            onFilterClick = onFilterClick,
                            onClearFiltersClick = onClearFiltersClick
                        )
                    )
                )
            )
        )
    }

    /**
     * Effects arrive once each; navigation and snackbars happen here, not in composition.
     */
    override fun handleEvent(event: ProductScreenEffect) {
        when (event) {
            is ProductScreenEffect.NavProductCard -> navigate(ProductCardDirections.toProductCard(event.productId))
            is ProductScreenEffect.OpenCart -> navigate(action = BasketDestination.basket)
            is ProductScreenEffect.Back -> findNavController().navigateUp()
            is ProductScreenEffect.ErrorMessage -> showSnackbar(event.message, SnackbarType.ERROR)
            is ProductScreenEffect.NavOnFilters -> navigate(FiltersNavAction(event.requesterId))
            // navigation action id from the nav graph
            is ProductScreenEffect.Search -> navigate(ActionOnlyNavDirections(2131361925))
            // navigation action id from the nav graph
            is ProductScreenEffect.OpenAuth -> navigate(ActionOnlyNavDirections(2131361895))
            is ProductScreenEffect.NavigateToPreorder -> navigate(PreorderAction(event.args))
            is ProductScreenEffect.NavigateReservations -> navigate(ReservationsAction(event.args))
        }
    }

    override val viewModel: ProductScreenViewModel get() = screenViewModel
}
