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
import app.callbacks.CatalogComposables
import app.callbacks.CatalogViewModel
import app.category2.NavigationEvent
import app.lambdas.defaults.CatalogActions
import dagger.hilt.android.AndroidEntryPoint
import app.di.FiltersNavAction
import app.di.PreorderAction
import app.di.ProductListNavAction
import app.di.ReservationsAction
import extensions.addBackPressCallback
import productcard.productCardDirections
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import app.snackbar.SnackbarType

@AndroidEntryPoint
open class CatalogFragment : Hilt_CatalogFragment<NavigationEvent, CatalogViewModel>() {

    /**
     * Scoped to this fragment, so the view model survives configuration changes and each catalog
     * screen instance gets its own.
     */
    final override val viewModel: CatalogViewModel by viewModels()

    final override val bottomNavVisible: Boolean = true

    @Composable
    final override fun Content() {
        // Collected as Compose state, so every new screen state from the view model recomposes the
        // screen.
        val state by viewModel.eventSink.state.collectAsState()

        CatalogComposables.renderScreenState(
            state = state,
            snackbarHost = snackbarHost,
            actions = CatalogActions(
                toggleFavoriteStatefulProduct = viewModel::onProductFavoriteBtnClick,
                onProductItemOrderBtnClicked = viewModel::onProductActionBtnClick,
                onProductItemClicked = viewModel::onProductClick,
                productListActions = ProductListActions(
                    onListScrolledToBottom = viewModel::onLoadMore,
                    sortAndFiltersActions = SortAndFiltersActions(
                        onSortSet = viewModel::onSortSelected,
                        onFilterRemove = viewModel::onRemoveFilterClick,
                        onFilterAddClick = viewModel::onFilterClick,
                        onFiltersClearAll = viewModel::onClearFiltersClick
                    )
                ),
                onBackPressed = viewModel::onBack,
                onSearchIconClicked = viewModel::onSearch,
                onTryAgainButtonClicked = viewModel::onMainScreenErrorRetry,
                setUiFilters = viewModel::onPagingErrorClick,
                onSubCategoryClicked = viewModel::onCategoryClick,
                onSeeMoreDiscountedProducts = viewModel::onGoToDiscountedClick,
                onProductOrderByAuthPurchaseClicked = viewModel::onGoToAuthClick,
                onCloseBottomSheetWithoutLoginClicked = viewModel::onNoAuthorizeDismiss,
                onNotificationsClick = viewModel::onNotificationBellClick
            )
        )
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens opened here, so the notification
        // data is reloaded each time the screen comes back.
        viewModel.refreshNotifications()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back goes to the same view model handler as the on-screen back action, not
        // straight to the nav controller.
        addBackPressCallback { viewModel.onBack() }
    }

    override fun handleEffect(effect: NavigationEvent) {
        when (effect) {
            is NavigationEvent.ErrorMessage -> {
                showSnackbar(effect.message, SnackbarType.ERROR)
            }

            is NavigationEvent.NavProductCard -> {
                route(productCardDirections(effect.productId))
            }

            is NavigationEvent.NavOnCategory -> {
                // Opens this same catalog screen again, with the chosen category id.
                route(ActionCatalogFragmentSelf(effect.categoryId))
            }

            is NavigationEvent.NavOnFilters -> route(
                FiltersNavAction(
                    requesterId = effect.requesterId
                )
            )

            is NavigationEvent.NavBack -> {
                findNavController().navigateUp()
            }

            is NavigationEvent.NavSearch -> {
                // ActionOnlyNavDirections carries only the action id, with no arguments.
                route(ActionOnlyNavDirections(2131361925))
            }

            is NavigationEvent.NavAuth -> {
                route(ActionOnlyNavDirections(2131361895))
            }

            is NavigationEvent.NavigateToBasket -> {
                // Switches the bottom navigation tab instead of pushing a destination onto this
                // screen's back stack.
                navigateToTab(BasketDestination.basket)
            }

            is NavigationEvent.NavToCyteRen -> route(
                ActionOnlyNavDirections(2131361910)
            )

            is NavigationEvent.NavigateToPreorder -> route(PreorderAction(effect.args))
            is NavigationEvent.NavigateReservations -> route(ReservationsAction(effect.args))
            is NavigationEvent.NavToProductScreen -> route(ProductListNavAction(effect.args))
        }
    }
}
