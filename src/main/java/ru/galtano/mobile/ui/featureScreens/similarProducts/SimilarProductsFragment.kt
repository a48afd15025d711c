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
    override val isToolbarVisibleByParent = true

    override val screenName = "similar-page-detail"

    override val viewModel: SimilarProductsViewModel by viewModels()

    @Composable
    override fun Content() {
        val state by viewModel.store.state.asStateFlow().collectAsState()
        val snackbarHostState = snackbarHost
        // The callbacks holder is rebuilt on every recomposition. The lambdas inside are
        // remembered so the same instances are passed each time.
        val callbacks = AuthScreenCallbacks(
            navigateUp = { findNavController().navigateUp() },
            initProduct = remember (viewModel) {
                {
                    viewModel.initProduct()
                }
            },
            navToAuth = remember(viewModel) {
                {
                    viewModel.navToAuth()
                }
            },
            handleNoAuthBottomSheetDismiss = remember(viewModel) {
                {
                    viewModel.handleNoAuthBottomSheetDismiss()
                }
            },
            plpCallbacks = PlatformCatalogProductActions(
                addFavorite = remember(this) {
                    { product -> viewModel.onFavoriteClick(product) }
                },
                trackCardClick = remember(this) {
                    { product -> viewModel.trackCardClick(product) }
                },
                onCardClick = remember(viewModel) {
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
