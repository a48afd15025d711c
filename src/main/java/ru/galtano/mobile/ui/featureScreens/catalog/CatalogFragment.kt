/*
 * Hosts the catalog screen. The Compose Content function collects the view model's state and
 * renders it, and it wires every user interaction to a view-model method reference. handleEffect
 * turns each NavigationEvent effect into a navigation call, a snackbar or a tab switch. All
 * decisions stay in the view model, while the fragment only renders and routes. Notifications are
 * refreshed on each resume, and the system back press goes to the same onBack handler the UI uses.
 */
package ru.galtano.mobile.ui.featureScreens.catalog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import bottomnav.BasketDestination
import app.callbacks.ActionCatalogFragmentSelf
import app.callbacks.renderScreenState
import app.callbacks.CatalogViewModel
import app.category2.NavigationEvent
import app.lambdas.defaults.CatalogActions
import dagger.hilt.android.AndroidEntryPoint
import app.di.FiltersNavAction
import app.di.PreorderAction
import app.di.ProductListNavAction
import app.di.ReservationsAction
import app.ui.extensions.addBackPressCallback
import productcard.productCardDirections
import app.productlist.ProductsScreenActions
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import app.snackbar.SnackbarType
import ru.galtano.mobile.R

@AndroidEntryPoint
open class CatalogFragment : Hilt_CatalogFragment<NavigationEvent, CatalogViewModel>() {

    /**
     * viewModels() scopes the instance to this fragment, so it survives configuration changes but
     * is not shared with other fragments.
     */
    final override val viewModel: CatalogViewModel by viewModels()

    final override val bottomNavVisible: Boolean = true

    @Composable
    final override fun Content() {
        // collectAsState makes Content recompose whenever the state emits a new value, and the
        // delegate reads the latest snapshot.
        val state by viewModel.eventSink.state.collectAsState()

        // Only method references are passed, so the nested action objects hold no logic of their
        // own. A new UI action needs both a field here and a matching view-model method.
        renderScreenState(
            state = state,
            snackbarHostState = snackbarHost,
            actions = CatalogActions(
                productsActions = ProductsScreenActions(
                    onProductBookmarkClick = viewModel::onProductFavoriteBtnClick,
                    onProductActionClick = viewModel::onProductActionBtnClick,
                    onProductClick = viewModel::onProductClick,
                    productListActions = ProductListActions(
                        onLoadMore = viewModel::onLoadMore,
                        sortAndFiltersActions = SortAndFiltersActions(
                            onSortSelected = viewModel::onSortSelected,
                            onFilterDropClick = viewModel::onRemoveFilterClick,
                            onFiltersClick = viewModel::onFilterClick,
                            onFiltersClearClick = viewModel::onClearFiltersClick
                        )
                    ),
                    onPagingErrorRetryClick = viewModel::onPagingErrorClick
                ),
                onBack = viewModel::onBack,
                onSearch = viewModel::onSearch,
                onMainScreenErrorRetryClick = viewModel::onMainScreenErrorRetry,
                onCategoryClick = viewModel::onCategoryClick,
                onGoToDiscountedProductsBtnClick = viewModel::onGoToDiscountedClick,
                onGoToAuthClick = viewModel::onGoToAuthClick,
                onNoAuthorizeDismissRequest = viewModel::onNoAuthorizeDismiss,
                onNotificationBellClick = viewModel::onNotificationBellClick
            )
        )
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation, so the refresh repeats each time the
        // fragment returns to the foreground.
        viewModel.refreshNotifications()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back press goes to the same viewModel.onBack that the UI's onBack action
        // uses, so both paths behave alike.
        addBackPressCallback { viewModel.onBack() }
    }

    override fun handleEffect(effect: NavigationEvent) {
        // Each branch maps one event type to a single UI action. Payloads such as productId,
        // categoryId, requesterId or args pass straight into the direction objects.
        when (effect) {
            is NavigationEvent.ErrorMessage -> {
                showSnackbar(effect.message, SnackbarType.ERROR)
            }

            is NavigationEvent.NavProductCard -> {
                navigate(productCardDirections(effect.productId))
            }

            is NavigationEvent.NavOnCategory -> {
                // ActionCatalogFragmentSelf is built from the event's category id alone.
                navigate(ActionCatalogFragmentSelf(effect.categoryId))
            }

            is NavigationEvent.NavOnFilters -> navigate(
                FiltersNavAction(
                    requesterId = effect.requesterId
                )
            )

            is NavigationEvent.NavBack -> {
                // Calls navigateUp on the nav controller directly instead of going through the
                // inherited navigate helper.
                findNavController().navigateUp()
            }

            is NavigationEvent.NavSearch -> {
                // Search, auth and notifications use global action ids with no arguments.
                navigate(ActionOnlyNavDirections(R.id.action_global_search))
            }

            is NavigationEvent.NavAuth -> {
                navigate(ActionOnlyNavDirections(R.id.action_global_auth))
            }

            is NavigationEvent.NavigateToBasket -> {
                // Unlike the other branches, the basket is reached through navigateToTab rather
                // than navigate.
                navigateToTab(BasketDestination.basket)
            }

            is NavigationEvent.NavToCyteRen -> navigate(
                ActionOnlyNavDirections(R.id.action_global_notifications)
            )

            is NavigationEvent.NavigateToPreorder -> navigate(PreorderAction(effect.args))
            is NavigationEvent.NavigateReservations -> navigate(ReservationsAction(effect.args))
            is NavigationEvent.NavToProductScreen -> navigate(ProductListNavAction(effect.args))
        }
    }
}
