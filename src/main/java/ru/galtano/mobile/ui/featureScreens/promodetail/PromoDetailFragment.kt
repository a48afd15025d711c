/*
 * Shows a promo detail screen in Compose that redraws from PromoDetailViewModel's store state and
 * passes each UI callback to a view model method or a platform intent. The view model replies with
 * PromoDetailNavigation events. handleEvent turns those events into screen navigation, a tab
 * switch, link opening, a mail intent or a snackbar. Content must compose at least once before a
 * mail event arrives, because it fills the lateinit text that the mail failure path reads.
 */
package ru.galtano.mobile.ui.featureScreens.promodetail

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import bottomnav.BasketDestination
import dagger.hilt.android.AndroidEntryPoint
import app.di.ProductCardNavAction
import app.di.FiltersNavAction
import app.di.PreorderAction
import app.di.ReservationsAction
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import promo.detail2.PromoDetailActions
import promo.detail2.PromoProductsActions
import promoui.PromoDetailScaffold
import app.core2.OpenType
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class PromoDetailFragment : Hilt_PromoDetailFragment<PromoDetailNavigation, PromoDetailViewModel>() {
    override fun isToolbarVisibleByParent(): Boolean = true
    /**
     * viewModels() scopes the view model to this fragment, so the same instance survives
     * recomposition and configuration changes.
     */
    override val viewModel: PromoDetailViewModel by viewModels()

    /**
     * Reading this before Content has composed throws UninitializedPropertyAccessException,
     * because the property is lateinit.
     */
    lateinit var noAppToHandleIntentText: String

    @Composable
    override fun Content() {
        // collectAsState subscribes to the store's state and recomposes the scaffold whenever a
        // new state is emitted.
        val state by viewModel.store.state.collectAsState()
        // Cached so the text is available when handling events outside of composition
        noAppToHandleIntentText = LocalAppStrings.current.noAppToHandleIntent

        PromoDetailScaffold(
            state = state,
            snackbarHostState = snackbarHost,
            navigationActions = PromoDetailActions(
                onNavigateBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onShareLink = { title, text, link ->
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, title)
                        // The body joins the text and the link with a newline, so text "Sale" and
                        // link "L" give "Sale\nL".
                        putExtra(Intent.EXTRA_TEXT, "$text\n$link")
                    }
                    startActivity(Intent.createChooser(shareIntent, title))
                },
                onRefresh = { viewModel.getPromo() },
                onShareClick = { viewModel.showCopiedBanner() },
                onError = {},
                onCloseClick = {},
                onGoToAuthClick = { viewModel.onGoToAuthClick() },
                onNoAuthorizeDismiss = { viewModel.onNoAuthorizeDismiss() },
                openLink = { viewModel.handleHtmlLinkClick(it) },
                productActions = PromoProductsActions(
                    fetchData = { viewModel.onRetry() },
                    addBasket = viewModel::onProductActionBtnClick,
                    favorite = viewModel::onProductFavoriteBtnClick,
                    onProductClick = viewModel::handleProductClick,
                    layoutActions = ProductListActions(
                        onLoadMore = { viewModel.loadNextPage() },
                        sortAndFiltersActions = SortAndFiltersActions(
                            onSortSelected = { viewModel.onSortSelected(it) },
                            onFiltersClearClick = { viewModel.onClearFiltersClick() },
                            onFiltersClick = { viewModel.onFilterClick() },
                            onFilterDropClick = { viewModel.onRemoveFilterClick(it) }
                        ),
                    ),
                ),
            )
        )
    }

    /**
     * Each PromoDetailNavigation case maps to exactly one UI effect, and the when covers every
     * case listed here.
     */
    override fun handleEvent(event: PromoDetailNavigation) {
        when (event) {
            is PromoDetailNavigation.NavOnHome -> {
                // Shows a fixed success message and does not navigate anywhere.
                showSnackbar("Промокод скопирован", SnackbarType.SUCCESS)
            }
            is PromoDetailNavigation.NavOnFilters -> navigate(FiltersNavAction(event.filtersRequesterId))
            is PromoDetailNavigation.NavOnProduct -> navigate(ProductCardNavAction(event.productId, 0, null))
            is PromoDetailNavigation.NavigateBack -> navigate(ActionOnlyNavDirections(ru.galtano.mobile.R.id.action_global_goBack))
            is PromoDetailNavigation.NavigateToAuth -> navigate(ActionOnlyNavDirections(ru.galtano.mobile.R.id.noAuthSoc))
            is PromoDetailNavigation.ErrorMessage -> showSnackbar(event.message, SnackbarType.ERROR)
            is PromoDetailNavigation.NavOnCatalog -> navigateToTab(BasketDestination.basket)
            is PromoDetailNavigation.OpenLink -> openLink(event.source ?: OpenType.NATIVE_OR_WEB, event.link)
            is PromoDetailNavigation.NavOnMail -> {
                // ACTION_SENDTO with the mail link as data limits the handlers to apps that accept
                // that URI.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(event.mailLink)
                }
                // startActivity throws when no app can handle the intent, so runCatching turns
                // that case into an error snackbar instead of a crash.
                runCatching { startActivity(intent) }
                    .onFailure {
                        // The qualified this reads the text that was cached during composition.
                        showSnackbar(
                            this@PromoDetailFragment.noAppToHandleIntentText,
                            SnackbarType.ERROR,
                        )
                    }
            }
            is PromoDetailNavigation.NavOnPreorder -> navigate(PreorderAction(event.args))
            is PromoDetailNavigation.NavigateReservations -> navigate(ReservationsAction(event.args))
        }
    }
}
