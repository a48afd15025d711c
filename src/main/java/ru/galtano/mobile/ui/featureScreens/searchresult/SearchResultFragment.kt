/*
 * Hosts the search result Compose screen inside a fragment. Content collects the view model's
 * store state and renders SearchResultScreen, wiring nearly every UI callback straight to a view
 * model method. Back and search clicks are the exceptions: they just pop this screen. Effects of
 * type SearchResultNavEvent are handled in handleEffect, which turns each one into either an error
 * snackbar or a navigation call.
 */
package ru.galtano.mobile.ui.featureScreens.searchresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import bottomnav.BasketDestination
import app.di.FiltersNavAction
import app.di.PreorderAction
import app.di.ReservationsAction
import productcard.productIdMessage
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import app.catalog.ui.SearchResultScreen
import app.searchresult.SearchResultActions
import app.searchresult.SearchResultEvent
import app.searchresult.SearchResultNavEvent
import app.searchresult.SearchResultProductsActions
import app.searchresult.SearchResultState
import app.snackbar.SnackbarType

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment<SearchResultNavEvent, SearchResultViewModel>() {

    /**
     * viewModels() creates the view model lazily on first access and keeps it for the fragment's
     * lifetime, including across configuration changes.
     */
    override val viewModel: SearchResultViewModel by viewModels()

    @Composable
    override fun Content() {
        // With no initial value passed, collectAsState needs a StateFlow here. Its current value
        // is shown on first composition, and each later emission recomposes the screen.
        val state by viewModel.store.state.collectAsState()

        // Both back and back-to-catalog go through navigateBack, so they leave this screen the
        // same way.
        SearchResultScreen(
            state = state,
            actions = SearchResultActions(
                onBackClick = {
                    navigateBack()
                },
                onSearchClick = {
                    navigateBack()
                },
                onGoToAuthClick = viewModel::onGoToAuthClick,
                onNoAuthorizeDismissRequest = viewModel::onNoAuthorizeDismiss,
                productsActions = SearchResultProductsActions(
                    onProductActionClick = viewModel::onProductActionBtnClick,
                    onProductBookmarkClick = viewModel::onProductFavoriteBtnClick,
                    onProductClick = viewModel::handleProductClick,
                    onPagingErrorRetryClick = viewModel::onRetry,
                    productListActions = ProductListActions(
                        onLoadMore = viewModel::loadNextPage,
                        sortAndFiltersActions = SortAndFiltersActions(
                            onSortSelected = viewModel::onSortSelected,
                            onFilterDropClick = viewModel::onRemoveFilterClick,
                            onFiltersClick = viewModel::onFilterClick,
                            onFiltersClearClick = viewModel::onClearFiltersClick
                        )
                    )
                )
            ),
            snackbarState = snackbarHost
        )
    }

    /**
     * Each event variant maps to exactly one outcome. Error messages become an ERROR snackbar, and
     * the other variants navigate. Product, preorder, filters and reservations destinations carry
     * the id or args from the event. Refresh opens the basket destination through navigate rather
     * than navigateTo.
     */
    override fun handleEffect(effect: SearchResultNavEvent) {
        when (effect) {
            is SearchResultNavEvent.ErrorMessage ->
                showSnackbar(
                    message = effect.message,
                    type = SnackbarType.ERROR,
                )

            // navigation action leading to the authorization screen
            is SearchResultNavEvent.Dismiss ->
                navigateTo(ActionOnlyNavDirections(R.id.action_global_auth))

            is SearchResultNavEvent.NavProductCard ->
                navigateTo(effect.productId.productIdMessage())

            is SearchResultNavEvent.Refresh ->
                navigate(BasketDestination.basket)

            is SearchResultNavEvent.NavigatePreorder ->
                navigateTo(PreorderAction(effect.args))

            is SearchResultNavEvent.NavOnFilters ->
                navigateTo(FiltersNavAction(effect.filtersRequesterId))

            is SearchResultNavEvent.NavigateReservations ->
                navigateTo(ReservationsAction(effect.args))
        }
    }
}
