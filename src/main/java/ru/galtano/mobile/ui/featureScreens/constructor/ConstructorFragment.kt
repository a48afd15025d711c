/*
 * Hosts the constructor page screen: it renders ConstructorScreen from the view model's state flow
 * and wires every UI callback either to a view model method or to a local handler. Navigation
 * requests come back from the view model as ProductNavigationEvent effects, which handleEffect
 * turns into nav actions, a tab switch or an error snackbar. Sharing, inner links and the public
 * title getter all read the current page from the view model's state at call time rather than from
 * the composed snapshot. The screen name depends on the count field of the fragment arguments.
 */
package ru.galtano.mobile.ui.featureScreens.constructor

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import platform.catalog.PlatformCatalogProductActions
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.bundleOf
import bottomnav.BasketDestination
import app.di.ConstructorNavAction
import app.di.FiltersNavAction
import app.di.PreorderAction
import app.di.ProductCardNavAction
import app.di.ReservationsAction
import app.ui.extensions.openUrl
import helpers.FileFromCDNHelper
import javax.inject.Inject
import app.colors.LinkType
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs
import screen.ConstructorScreen
import constructor.ConstructorViewModel
import app.shelf2.PlatformProductsShelfActions
import app.snackbar.SnackbarType
import app.productscreen.state.ProductNavigationEvent
import app.productscreen.state.ProductScreenActions
import constructor.ConstructorFragmentArgs
import ru.galtano.mobile.ui.featureScreens.constructor.advertisment.AdvertisementBottomSheetArgs

@AndroidEntryPoint
internal class ConstructorFragment : Hilt_ConstructorFragment<app.productscreen.state.ProductNavigationEvent, ConstructorViewModel>() {

    /**
     * Injected field; it must be populated before openPdfLink runs, which is its only user here.
     */
    @Inject
    lateinit var fileFromCDNHelper: FileFromCDNHelper

    /**
     * The view model is scoped to this fragment and survives recomposition, so state and pending
     * effects persist across it.
     */
    override val viewModel: ConstructorViewModel by viewModels()

    @Composable
    override fun Content() {
        // collectAsState recomposes Content whenever the view model's state flow emits a new
        // value.
        val constructorState = viewModel.getState().collectAsState().value
        // The shelf and catalog callbacks differ. Shelf product clicks are only tracked by the
        // view model, while catalog product clicks navigate straight to ProductCardNavAction with
        // the product id, position 0 and no shelf name. Shelf clicks also pass position and shelf
        // name to the view model, and the catalog ones do not.
        ConstructorScreen(
            state = constructorState,
            actions = ProductScreenActions(
                onBackClick = { findNavController().popBackStack() },
                onShareClick = { sharePromo() },
                onRefreshClick = {
                    viewModel.updatePage()
                },
                onAdvertisementMarkerClick = { description, advertiser ->
                    showAdvertisement(description, advertiser)
                },
                onPromoRulesLinkClick = {
                    openPdfLink(it)
                },
                onGoToAuthClick = {
                    viewModel.navToAuth()
                },
                onNoAuthBtmSheetDismiss = {
                    viewModel.handleNoAuthBottomSheetDismiss()
                },
                onPagingErrorRetryClick = {
                    viewModel.loadNextPage()
                },
                onConstructorLinkClick = ::openConstructorLink,
                shareDataProvider = PlatformProductsShelfActions(
                    onProductActionClickListener = { product, position, shelfName, _ ->
                        viewModel.onStatefulProductActionClicked(product, shelfName, position)
                    },
                    onProductBookmarksClickListener = { product, position, shelfName, _ ->
                        viewModel.toggleFavoriteStateful(product, shelfName, position)
                    },
                    onProductClickListener = { product, position, shelfName, shelfPosition ->
                        viewModel.trackProductClick(position, shelfPosition, shelfName, product)
                    },
                ),
                reviewsProvider = PlatformCatalogProductActions(
                    onProductActionClickListener = { product ->
                        viewModel.onStatefulProductActionClicked(product)
                    },
                    onProductBookmarksClickListener = { product ->
                        viewModel.toggleFavoriteStateful(product)
                    },
                    onProductClickListener = { product ->
                        navigate(ProductCardNavAction(product.bkIdIntOrZero, 0, null))
                    },
                ),
                analyticsTracker = ProductListActions(
                    onLoadMore = viewModel::loadNextPage,
                    sortAndFiltersActions = SortAndFiltersActions(
                        onSortSelected = { sort ->
                            viewModel.onSortSelected(sort)
                        },
                        onFiltersClick = {
                            viewModel.onFilterClick()
                        },
                        onFilterDropClick = { filter ->
                            viewModel.onRemoveFilterClick(filter)
                        },
                        onFiltersClearClick = {
                            viewModel.onClearFiltersClick()
                        }
                    ),
                ),
            ),
            snackbarState = snackbarHost,
        )
    }

    /**
     * The screen name is chosen from the count in the fragment arguments. For example, 4 gives
     * "stock_info" and 5 gives "constructor-page-article-detail" after the underscores are
     * replaced. Any other value falls back to "pageConstructor". requireArguments throws if the
     * fragment was started without arguments.
     */
    override fun getScreenName(): String {
        return when (ConstructorFragmentArgs.fromBundle(requireArguments()).data.count) {
            4 -> "stock_info"
            5 -> "constructor_page_article_detail".replace(
                oldValue = "_", newValue = "-"
            )

            else -> "pageConstructor"
        }
    }

    /**
     * The when covers each event type handled here, and each one results in exactly one navigation
     * call, tab switch or snackbar.
     */
    override fun handleEffect(effect: ProductNavigationEvent) {
        when (effect) {
            is ProductNavigationEvent.NavigateToShelf -> {
                navigate(
                    directions = ProductCardNavAction(
                        effect.shelfId,
                        effect.position,
                        effect.shelfName
                    )
                )
            }

            is ProductNavigationEvent.NavigateToBasket -> {
                // The basket is reached by switching the bottom navigation tab, not by pushing a
                // destination.
                navigateToTab(key = BasketDestination.basket)
            }

            is ProductNavigationEvent.NavigateToReservationMap -> {
                navigate(ReservationsAction(effect.args))
            }

            is ProductNavigationEvent.NavigateToPreorder -> {
                // A preorder event with null args is silently dropped.
                effect.args?.let { navigate(directions = PreorderAction(it)) }
            }

            is ProductNavigationEvent.NavigateToAuth -> {
                navigate(ActionOnlyNavDirections(R.id.noAuthSoc))
            }

            is ProductNavigationEvent.NavigateToRequestor -> {
                navigate(directions = FiltersNavAction(effect.requestorId))
            }

            // The view model sends its error messages here.
            is ProductNavigationEvent.NavigateToBrand -> {
                showSnackbar(effect.brandId, SnackbarType.ERROR)
            }
        }
    }

    /**
     * The bottom sheet reads its arguments from the bundle key "data", so this key must match what
     * the sheet expects.
     */
    private fun showAdvertisement(description: String, advertiser: String) {
        findNavController().navigate(
            R.id.advertisementBottomSheetFragment,
            bundleOf("data" to AdvertisementBottomSheetArgs(description, advertiser))
        )
    }

    private fun sharePromo() {
        val info = viewModel.getState().value.page
        if (info.path.isNotEmpty()) {
            val link = "https://www.shop.example".let {
                if (info.path.startsWith("/")) {
                    "$it${info.path}"
                } else {
                    "$it/${info.path}"
                }
            }
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, link)
                type = "text/plain"
                putExtra(Intent.EXTRA_TITLE, info.title)
            }
            startActivity(
                Intent.createChooser(shareIntent, "Поделиться акцией")
            )
        }
    }

    /**
     * Links are dispatched by their type. An external link opens only when it is non-empty. An
     * internal link looks up a sub-page whose id equals pageCode. NONE and null are ignored.
     */
    private fun openConstructorLink(
        link: String,
        pageCode: String,
        linkType: LinkType?
    ) {
        when (linkType) {
            LinkType.EXTERNAL -> {
                if (link.isNotEmpty()) {
                    openLink(link = link)
                }
            }

            LinkType.INTERNAL -> {
                // Open the nested page with the given code in a new constructor screen
                val pageLink = viewModel.getState().value.page.subPages
                    .firstOrNull { it.id == pageCode }
                    ?.path
                // An unknown pageCode gives a null path, and then no navigation happens.
                if (pageLink != null) {
                    // The second argument is 4 when the path contains "sales" and 3 otherwise. For
                    // example, "/sales/spring" gives 4.
                    val args = ConstructorArgs(
                        pageLink,
                        if (pageLink.contains("sales")) 4 else 3
                    )
                    navigate(directions = ConstructorNavAction(args))
                }
            }

            LinkType.NONE, null -> Unit
        }
    }

    /**
     * The link is first resolved to a full file URL by the CDN helper. It then goes through Uri
     * parsing before being opened as a string.
     */
    private fun openPdfLink(link: String) {
        val url = fileFromCDNHelper.getFileUrl(link).toUri()
        openUrl(url.toString())
    }

    /**
     * Returns the title of the page in the state current at call time.
     */
    fun getPromoTitle(): String? {
        return viewModel.getState().value.page.title
    }

    /**
     * Always true, so the parent keeps its toolbar shown for this screen.
     */
    override fun isToolbarVisibleByParent(): Boolean = true
}
