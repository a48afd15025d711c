/*
 * Hosts the similar-products Compose screen in a fragment whose parent toolbar is shown. Content
 * reads the view model store's state as Compose state. It wires each user action to a view model
 * call or to navigation: back, refresh, the sign-in prompt and the product card events. These
 * callbacks go to SimilarProductsScreen together with the state and the snackbar host.
 */
package ru.galtano.mobile.ui.featureScreens.similarProducts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.asStateFlow
import platform.catalog.PlatformCatalogProductActions
import similarproducts.SimilarProductsScreen
import similarproducts.SimilarProductsViewModel
import app.product.state.AuthScreenCallbacks

class SimilarProductsFragment :
    Hilt_SimilarProductsFragment<Any, SimilarProductsViewModel>() {
    override fun isToolbarVisibleByParent(): Boolean = true

    override fun getScreenName(): String = "similar-page-detail"

    override val viewModel: SimilarProductsViewModel by viewModels()

    @Composable
    override fun Content() {
        // collectAsState starts from the flow's current value and recomposes Content on every new
        // state.
        val state by viewModel.store.stateFlow.asStateFlow().collectAsState()
        val snackbarHostState = snackbarHost
        // Lambdas wrapped in remember keep the same instance across recompositions while their key
        // is unchanged. The bookmark and action listeners are keyed on the fragment and the others
        // on the view model, while onBackClick is rebuilt on each recomposition.
        val callbacks = AuthScreenCallbacks(
            onBackClick = { findNavController().navigateUp() },
            onRefreshClick = remember (viewModel) {
                {
                    viewModel.initProduct()
                }
            },
            onAuthBtnClick = remember(viewModel) {
                {
                    viewModel.navToAuth()
                }
            },
            onAuthDismissRequest = remember(viewModel) {
                {
                    viewModel.handleNoAuthBottomSheetDismiss()
                }
            },
            authState = PlatformCatalogProductActions(
                onProductBookmarksClickListener = remember(this) {
                    { product -> viewModel.onFavoriteClick(product) }
                },
                onProductActionClickListener = remember(this) {
                    { product -> viewModel.trackCardClick(product) }
                },
                onProductClickListener = remember(viewModel) {
                    {
                        viewModel.navToProductCard(it)
                    }
                }
            ),
        )
        SimilarProductsScreen(
            state = state,
            callbacks = callbacks,
            snackbarHostState = snackbarHostState
        )
    }
}
