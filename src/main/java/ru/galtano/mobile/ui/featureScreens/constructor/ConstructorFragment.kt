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
import destinations.MainDestination
import directions.ConstructorDirections
import directions.PreorderDirections
import directions.ProductCardDirections
import directions.RequesterAuthDirections
import directions.ReservationMapDirections
import app.ui.extensions.openUrl
import helpers.FileFromCDNHelper
import javax.inject.Inject
import linktype.ConstructorLinkType
import ui.productlist.ProductListActions
import ui.productlist.SortAndFiltersActions
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs
import screen.ConstructorScreen
import constructor.ConstructorViewModel
import app.shelf2.PlatformProductsShelfActions
import app.snackbar.SnackbarType
import state.ConstructorEffect
import app.productscreen.state.ProductScreenActions

@AndroidEntryPoint
internal class ConstructorFragment : Hilt_ConstructorFragment<app.productscreen.state.ProductNavigationEvent, ConstructorViewModel>() {

    @Inject
    lateinit var fileFromCDNHelper: FileFromCDNHelper

    override val viewModel: ConstructorViewModel by viewModels()

    @Composable
    override fun Content() {
        val constructorState = viewModel.state.collectAsState().value
        ConstructorScreen(
            state = constructorState,
            actions = ProductScreenActions(
                onBackClick = { findNavController().popBackStack() },
                onShareClick = { sharePromo() },
                onUpdatePageClick = {
                    viewModel.updateConstructorPage()
                },
                onBannerClick = { link, title ->
                    viewModel.onBannerClick(link, title)
                },
                onOpenPageClick = {
                    openPdfLink(it)
                },
                onNavigateToAuth = {
                    viewModel.navToAuth()
                },
                onDismissRequest = {
                    viewModel.handleNoAuthBottomSheetDismiss()
                },
                onLoadNextPage = {
                    viewModel.loadNextPage()
                },
                onLinkClicked = ::openConstructorLink,
                shelfActions = PlatformProductsShelfActions(
                    onAddToBasketClick = { product, position, source, index ->
                        viewModel.onAddToBasketClick(product, position, source, index)
                    },
                    onFavoriteClick = { product, position, source, index ->
                        viewModel.onFavoriteClick(product, position, source, index)
                    },
                    onNavToProductCard = { product, maxPuid, nodeUniqueId, position ->
                        viewModel.navToProductCard(product, maxPuid, nodeUniqueId, position)
                    },
                ),
                gridActions = PlatformCatalogProductActions(
                    toggleProductSubscription = { puid ->
                        viewModel.toggleProductSubscription(puid)
                    },
                    onNavToProductCard = viewModel::navToProductCard,
                    onUpdateNotificationStatus = { puid ->
                        viewModel.updateNotificationStatus(puid)
                    },
                ),
                listActions = ProductListActions(
                    onLoadNextPage = viewModel::loadNextPage,
                    sortAndFiltersActions = SortAndFiltersActions(
                        onSortSelected = { sort ->
                            viewModel.onSortSelected(sort)
                        },
                        onFilterClick = {
                            viewModel.onFilterClick()
                        },
                        onRemoveFilterClick = { filter ->
                            viewModel.onRemoveFilterClick(filter)
                        },
                        onClearFiltersClick = {
                            viewModel.onClearFiltersClick()
                        }
                    ),
                ),
            ),
            snackbarState = snackbarHost,
        )
    }

    override fun getScreenName(): String {
        // Only type values 4 and 5 get their own screen names; any other type, including 3, is
        // reported as "pageConstructor".
        return when (viewModel.constructorState.value.args.type) {
            4 -> "stock_info"
            // The replace produces "constructor-page-article-detail", so this screen name uses
            // hyphens while the other names keep underscores or camel case.
            5 -> "constructor_page_article_detail".replace(
                oldValue = "_", newValue = "-"
            )

            else -> "pageConstructor"
        }
    }

    override fun handleEffect(effect: Any) {
        // The cast throws ClassCastException for any effect that is not a ConstructorEffect, so
        // only those may be sent here.
        when (val constructorEffect = effect as ConstructorEffect) {
            is ConstructorEffect.NavToProductCard -> {
                navigate(
                    directions = ProductCardDirections(
                        constructorEffect.productId,
                        constructorEffect.position,
                        constructorEffect.source
                    )
                )
            }

            is ConstructorEffect.NavToBasket -> {
                // The basket is opened by switching the main tab, not by pushing a new screen onto
                // this stack.
                navigateToTab(key = MainDestination.basket)
            }

            is ConstructorEffect.NavToReservationMap -> {
                navigate(ReservationMapDirections(constructorEffect.data))
            }

            is ConstructorEffect.NavToPreorder -> {
                navigate(directions = PreorderDirections(constructorEffect.data))
            }

            is ConstructorEffect.NavigateToAuth -> {
                navigate(ActionOnlyNavDirections(R.id.noAuthSoc))
            }

            is ConstructorEffect.NavToRequesterAuth -> {
                navigate(directions = RequesterAuthDirections(constructorEffect.requesterId))
            }

            is ConstructorEffect.ShowError -> {
                showSnackbar(
                    stringResource = constructorEffect.res,
                    snackbarType = SnackbarType.ERROR
                )
            }
        }
    }

    private fun sharePromo() {
        // The state is read at click time, so the share uses whatever page is currently loaded.
        val info = viewModel.state.value.page
        // An empty page link means no share sheet is opened at all.
        if (info.link.isNotEmpty()) {
            val link = "https://www.shop.example".let {
                // A link that already starts with "/" is appended as is, otherwise one slash is
                // inserted, so "/a" and "a" both give base + "/a" with no double or missing slash.
                if (info.link.startsWith("/")) {
                    "$it${info.link}"
                } else {
                    "$it/${info.link}"
                }
            }
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, link)
                type = "text/plain"
                putExtra(Intent.EXTRA_TITLE, info.title)
            }
            // Wrapping in a chooser shows the app picker every time instead of reusing a default
            // share target.
            startActivity(
                Intent.createChooser(shareIntent, "Поделиться акцией")
            )
        }
    }

    private fun openConstructorLink(
        link: String,
        pageCode: String,
        linkType: ConstructorLinkType?
    ) {
        when (linkType) {
            ConstructorLinkType.EXTERNAL -> {
                // An empty external link is ignored rather than opening a blank address.
                if (link.isNotEmpty()) {
                    openLink(link = link)
                }
            }

            ConstructorLinkType.INTERNAL -> {
                // Open the nested page with the given code in a new constructor screen
                val pageLink = viewModel.state.value.page.pages
                    .firstOrNull { it.code == pageCode }
                    ?.link
                if (pageLink != null) {
                    val args = ConstructorArgs(
                        pageLink,
                        if (pageLink.contains("sales")) 4 else 3
                    )
                    navigate(directions = ConstructorDirections(args))
                }
            }

            // A missing or NONE link type makes the click a no-op.
            ConstructorLinkType.NONE, null -> Unit
        }
    }

    private fun openPdfLink(link: String) {
        // The stored value is passed through the CDN helper to build the full file address before
        // it is opened.
        val url = fileFromCDNHelper.getFileUrl(link).toUri()
        openUrl(url.toString())
    }

    fun getPromoTitle(): String? {
        return viewModel.state.value.page.title
    }

    override fun isToolbarVisibleByParent(): Boolean = true
}
