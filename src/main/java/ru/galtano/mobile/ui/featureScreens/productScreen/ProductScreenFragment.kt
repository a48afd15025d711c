/*
 * Hosts a Compose product list screen whose state and behaviour live in a Hilt-provided
 * ProductScreenViewModel. Content reads the view model's current state and builds the screen's
 * callbacks. Each callback posts a one-shot ProductScreenEffect, sends a ProductScreenUpdate to
 * the event sink, or calls the view model's list presenter for paging, sorting and filters. The
 * callbacks are nested into action objects and passed with the state to ProductSection.
 * handleEvent turns each effect into navigation, back navigation or an error snackbar. The
 * viewModel property hands the single viewModels()-scoped instance to the base class.
 */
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
import app.analytics.AnalyticsTracker
import app.filter2.CatalogFilter
import productcard.productCardDirections
import app.productlist.ProductFilter
import app.productlist.ProductScreenActions
import app.productlist.ProductScreenEffect
import app.productlist.ProductScreenUpdate
import app.productlist.ProductsScreenActions
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import app.product2.ProductScreenViewModel
import app.product2.ProductSection
import app.snackbar.SnackbarType
import sort2.SortDomain
import ru.galtano.mobile.R
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import ru.galtano.mobile.ui.base.BaseFragment

/**
 * Lets Hilt inject this fragment so that viewModels() can build the Hilt view model; the Hilt_
 * superclass is the class Hilt generates for this entry point.
 */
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
        // Read once into a local, so every lambda built below captures this same instance.
        val viewModel = this.viewModel
        // collectAsState subscribes to the sink's state flow, so Content recomposes with the
        // newest value whenever the view model emits.
        val state = viewModel.eventSink.state.collectAsState().value
        // Retrying reloads whatever source the view model already holds, so the screen repeats its
        // last request rather than picking a new one.
        val onMainScreenErrorRetryClick: () -> Unit =
            { viewModel.loadSource(viewModel.source) }

        val onBack: () -> Unit =
            { viewModel.postSingleEvents(ProductScreenEffect.Back) }

        val onSearch: () -> Unit =
            { viewModel.postSingleEvents(ProductScreenEffect.Search) }

        // OpenAuth is posted before the no-auth sheet is toggled with null, so the navigation
        // request is already queued when the sheet closes.
        val onGoToAuthClick: () -> Unit =
            {
                viewModel.postSingleEvents(ProductScreenEffect.OpenAuth)
                viewModel.eventSink.onEvent(ProductScreenUpdate.ToggleNoAuthSheet(null))
            }
        val onNoAuthorizeDismiss: () -> Unit =
            { viewModel.eventSink.onEvent(ProductScreenUpdate.ToggleNoAuthSheet(null)) }


        // The list position is not forwarded; the view model receives null in its place.
        val onProductActionBtnClick: (ProductStateful, Int?) -> Unit =
            { product, position -> viewModel.onStatefulProductActionClicked(product, null) }

        // Like the action button, the favorite toggle ignores the index and passes null.
        val onProductFavoriteBtnClick: (ProductStateful, Int?) -> Unit = { product, index ->
            viewModel.toggleFavoriteStateful(product, null)
        }

        // The product view is tracked with its row before the navigation effect is posted, so
        // analytics records the click even if navigation does not happen.
        val onProductClick: (ProductCatalogStateful, Int) -> Unit = { product, row ->
            AnalyticsTracker.trackProductView(viewModel.appAnalyticsManager, product, row)
            viewModel.postSingleEvents(ProductScreenEffect.NavProductCard(product.bkId.toInt()))
        }

        val onPagingErrorClick: () -> Unit = {
            viewModel.productListPresenter.refreshPaging()
        }

        // Only paged sources load more. A category or search filter calls refreshPaging. A null
        // source, personal recommendations, an explicit product-id list and watched products are
        // fixed lists, so scrolling to their end does nothing.
        val onLoadMore: () -> Unit = {
            val requestFilter = viewModel.source
            if (requestFilter != null
                && requestFilter !is ProductFilter.PersonalRecommendation
                && requestFilter !is ProductFilter.ProductIdFilter
                && requestFilter !is ProductFilter.WatchedProducts
            ) {
                viewModel.productListPresenter.refreshPaging()
            }
        }

        val onSortSelected: (SortDomain) -> Unit = { viewModel.productListPresenter.changeSort(it) }
        // Opening filters commits the presenter's pending state instead of navigating directly;
        // any navigation must come back as a NavOnFilters effect.
        val onFilterClick: () -> Unit = { viewModel.productListPresenter.commitState() }
        val onRemoveFilterClick: (CatalogFilter) -> Unit = { viewModel.productListPresenter.removeFilter(it) }
        // Clearing filters is a full presenter refresh, not a removal of each filter in turn.
        val onClearFiltersClick: () -> Unit = { viewModel.productListPresenter.refresh() }

        ProductSection(
            state = state,
            snackbarHostState = snackbarHost,
            actions = ProductScreenActions(
                onBack = onBack,
                onSearch = onSearch,
                onMainScreenErrorRetryClick = onMainScreenErrorRetryClick,
                onGoToAuthClick = onGoToAuthClick,
                onNoAuthorizeDismissRequest = onNoAuthorizeDismiss,
                productsActions = ProductsScreenActions(
                    onProductActionClick = onProductActionBtnClick,
                    onProductBookmarkClick = onProductFavoriteBtnClick,
                    onProductClick = onProductClick,
                    onPagingErrorRetryClick = onPagingErrorClick,
                    productListActions = ProductListActions(
                        onLoadMore = onLoadMore,
                        sortAndFiltersActions = SortAndFiltersActions(
                            onSortSelected = onSortSelected,
                            onFilterDropClick = onRemoveFilterClick,
                            onFiltersClick = onFilterClick,
                            onFiltersClearClick = onClearFiltersClick
                        )
                    )
                )
            )
        )
    }

    /**
     * Each effect maps to one UI action. Back uses navigateUp on the nav controller rather than
     * the base navigate helper, and ErrorMessage shows an ERROR snackbar instead of navigating.
     */
    override fun handleEvent(event: ProductScreenEffect) {
        when (event) {
            is ProductScreenEffect.NavProductCard -> navigate(productCardDirections(event.productId))
            is ProductScreenEffect.OpenCart -> navigate(action = BasketDestination.basket)
            is ProductScreenEffect.Back -> findNavController().navigateUp()
            is ProductScreenEffect.ErrorMessage -> showSnackbar(event.message, SnackbarType.ERROR)
            is ProductScreenEffect.NavOnFilters -> navigate(FiltersNavAction(event.requesterId))
            // navigation action id from the nav graph
            is ProductScreenEffect.Search -> navigate(ActionOnlyNavDirections(R.id.action_global_search))
            // navigation action id from the nav graph
            is ProductScreenEffect.OpenAuth -> navigate(ActionOnlyNavDirections(R.id.action_global_auth))
            is ProductScreenEffect.NavigateToPreorder -> navigate(PreorderAction(event.args))
            is ProductScreenEffect.NavigateReservations -> navigate(ReservationsAction(event.args))
        }
    }

    /**
     * A getter, not a stored field, so the base class always sees the same instance that
     * viewModels() created for this fragment.
     */
    override val viewModel: ProductScreenViewModel get() = screenViewModel
}
