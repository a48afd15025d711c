/*
 * Hosts the selection detail screen in a Hilt fragment. Compose draws PageSelectionDetailContent
 * from the view model's state flow. UI callbacks go either to view model methods or to
 * fragment-side actions such as back navigation, sharing and opening links. The view model posts
 * ProductPageNavigation effects, which handleEffect turns into navigation calls or an error
 * snackbar. Sharing reads the current value of the same state flow that drives the UI.
 */
package ru.galtano.mobile.ui.featureScreens.pageSelectionDetail

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.di.PreorderAction
import app.di.ReservationsAction
import navigation.BasketDestination
import app.pageselection.detail.PageSelectionDetailContent
import app.pageselection.detail.PageSelectionDetailViewModel
import productcard.ProductCardActions
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageNavigation
import productcard.productCardDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType

/**
 * The second type argument fixes the view model, and the first matches the ProductPageNavigation
 * parameter that handleEffect overrides.
 */
@AndroidEntryPoint
class PageSelectionDetailFragment : Hilt_PageSelectionDetailFragment<ProductPageNavigation, PageSelectionDetailViewModel>() {
    /**
     * viewModels() scopes the instance to this fragment, so recompositions and configuration
     * changes reuse it.
     */
    override val viewModel: PageSelectionDetailViewModel by viewModels()
    val shouldHandleBack: Boolean = true

    @Composable
    override fun Content() {
        // Keying remember on the fragment or the view model keeps these callback references stable
        // across recompositions. The inline lambdas passed below are created anew each time.
        val onShare = remember(this) { ::sharePageSelection }
        val onLoadNextPage = remember(viewModel) { viewModel::loadNextPage }
        val onUpdatePageSelection = remember(viewModel) { viewModel::updatePageSelection }
        val onNavToAuth = remember(viewModel) { viewModel::navToAuth }
        val onReportProductsIsSeen = remember(viewModel) {
            viewModel::reportProductsIsSeen
        }
        val onNoAuthBottomSheetDismiss = remember(viewModel) {
            viewModel::handleNoAuthBottomSheetDismiss
        }

        // collectAsState turns each state emission into a recomposition. Basket and reserve clicks
        // both go to onProductActionClicked, and a product click posts NavigateToCatalogItem with
        // the product's id.
        PageSelectionDetailContent(
            viewModel.effects.stateFlow.collectAsState().value,
            ProductPageActions(
                messages = ProductCardActions(
                    onToggleFavoriteStatus = { viewModel.toggleFavorite(it) },
                    onAddItemToBasket = { viewModel.onProductActionClicked(it) },
                    onReserveItem = { viewModel.onProductActionClicked(it) }
                ),
                onBackClick = { findNavController().popBackStack() },
                onShareClick = onShare,
                loadNextPage = onLoadNextPage,
                onRefreshClick = onUpdatePageSelection,
                onGoToAuth = onNavToAuth,
                onNoAuthBtmSheetDismiss = onNoAuthBottomSheetDismiss,
                onLinkClick = { openLink(it) },
                onProductClick = { viewModel.postNavigationEvents(ProductPageNavigation.NavigateToCatalogItem(it.id)) },
                onProductsIsSeen = onReportProductsIsSeen
            ),
            snackbarHost
        )
    }

    /**
     * Sharing happens only when both id and code are non-empty; a null code also skips it. For
     * example, id 42 and code kids give the path selections/kids-42.
     */
    private fun sharePageSelection() {
        val selection = viewModel.effects.stateFlow.value.pageSelection
        val id = selection.id
        val slug = selection.code
        if (id.isNotEmpty() && slug?.isNotEmpty() == true) {
            val path = "selections/$slug-$id"
            // Site address plus the path, with a single slash between them
            val url = StringBuilder("https://www.bookshop.example").apply {
                // The path always starts with the fixed selections prefix, so this branch always
                // adds the slash.
                if (!path.startsWith("/")) {
                    append("/")
                }
            }.append(path).toString()
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
                // A null selection name falls back to an empty title.
                putExtra(Intent.EXTRA_TITLE, selection.name ?: "")
            }
            // createChooser shows the system picker each time instead of going straight to a
            // remembered default app.
            startActivity(
                Intent.createChooser(
                    intent,
                    "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u043f\u043e\u0434\u0431\u043e\u0440\u043a\u043e\u0439"
                )
            )
        }
    }

    override fun handleEffect(effect: ProductPageNavigation) {
        when (val event = effect) {
            is ProductPageNavigation.NavigateToCatalogItem -> {
                // productCode here is the value onProductClick took from the product's id.
                navigate(productCardDirections(event.productCode))
            }

            is ProductPageNavigation.NavigateToReservationMap -> {
                navigate(ReservationsAction(event.args))
            }

            is ProductPageNavigation.NavigateToAuth -> {
                navigate(ActionOnlyNavDirections(R.id.action_global_auth))
            }

            is ProductPageNavigation.NavigateToBasket -> {
                navigate(BasketDestination.basket)
            }

            is ProductPageNavigation.NavigateToPreorder -> {
                navigate(PreorderAction(event.args))
            }

            is ProductPageNavigation.NavigateToLink -> {
                // The view model sends its error messages through this effect; they are shown in
                // an error snackbar. Links in the text open through onLinkClick.
                showSnackbar(event.link, SnackbarType.ERROR)
            }
        }
    }
}
