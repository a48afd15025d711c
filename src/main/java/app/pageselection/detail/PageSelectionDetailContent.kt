/*
 * Draws a page selection screen from ProductPageState and sends every user action through
 * ProductPageActions. The top composable picks error, spinner or list. The list always starts with
 * a header item, then adds either constructor blocks or paged products. Each constructor block
 * becomes lazy items through an extension on LazyListScope, and product blocks take their products
 * from constructorBlocksProductMap by block id. Products that appear are reported through
 * onProductsIsSeen from launched effects, for both paged and constructor content.
 */
package app.pageselection.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.catalog.ui.EmptyResult
import app.compose.text.FormattedText
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import app.pages.model.ItemDetails
import app.pageselection.blocks.renderSingleBook
import app.productlist2.ProductListStatesComposables
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageState
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.pagingContentWithLoadMore
import app.snackbar.SnackbarHostInsets
import app.snackbar.SnackbarHostState
import app.ui.product.renderProductCard
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import paging2.PagingState
import product.ui.ProductImage
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.NavBarWithShare

/**
 * A page selection: a bar with back and share over the selection's picture and text and its
 * products, paged with load-more (a constructor page shows its blocks instead). Until the page
 * has loaded it shows a spinner, or the load error with a retry. A set noAuthBtmSheetType shows
 * the sign-in dialog. Snackbars show in homeSnackbarState's host.
 */
@Composable
fun PageSelectionDetailContent(
    pageCoverState: ProductPageState,
    actions: ProductPageActions,
    homeSnackbarState: SnackbarHostState,
) {
    val selection = pageCoverState.pageSelection
    Scaffold(
        topBar = {
            // The title shows only on a page that is not built by the constructor.
            NavBarWithShare(
                title = (if (pageCoverState.isAvailable) null else selection.name) ?: "",
                onNavBackClick = actions.onBackClick,
                onShareClick = actions.onShareClick,
                iconColor = LocalAppColors.current.contentPrimary,
                maxLines = 1,
            )
        },
        snackbarHost = { SnackbarHostInsets(homeSnackbarState) },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        val error = pageCoverState.error
        // Order matters: the error is checked first, so a failed reload shows the error even while
        // isLoading is set.
        when {
            error != null -> showErrorWithRetry(Modifier.padding(padding), onRefreshClick = actions.onRefreshClick, parsedError = error)
            // An empty selection id counts as loading, so the list is never drawn before a
            // selection has arrived.
            pageCoverState.isLoading || selection.id.isEmpty() -> LoadingSpinner(Modifier.padding(padding).fillMaxSize())
            else -> PageSelectionList(Modifier.padding(padding), pageCoverState, actions)
        }
    }
    // Placed after the Scaffold, not in its content, so the sign-in dialog can show over the
    // error, the spinner or the list.
    pageCoverState.noAuthBtmSheetType?.let { AuthDialogForType(it, actions.onGoToAuth, actions.onNoAuthBtmSheetDismiss) }
}

/** The selection's header, then its blocks (constructor page) or its paged products. */
@Composable
private fun PageSelectionList(modifier: Modifier, state: ProductPageState, actions: ProductPageActions) {
    val listState = rememberLazyListState()
    // These card callbacks ignore the index and the two extra arguments and pass only the product
    // on; add and favorite do nothing while actions.messages is null.
    val onProductAction: (ProductDomain, Int, String?, Int?) -> Unit = { product, _, _, _ -> actions.messages?.onAddItemToBasket?.invoke(product) }
    val onProductBookmark: (ProductDomain, Int, String?, Int?) -> Unit = { product, _, _, _ -> actions.messages?.onToggleFavoriteStatus?.invoke(product) }
    val onProductClick: (ProductDomain, Int, String?, Int?) -> Unit = { product, _, _, _ -> actions.onProductClick(product) }
    // The same card renderer serves paged products and constructor blocks; it casts the item to
    // ProductDomain, so any other item type throws ClassCastException.
    val product: @Composable (Any, Int) -> Unit = { item, index ->
        renderProductCard(
            modifier = Modifier.padding(horizontal = 20.dp),
            item = item as ProductDomain,
            itemIndex = index,
            sourceTitle = state.pageSelection.name,
            onProductActionClickListener = onProductAction,
            onProductBookmarksClickListener = onProductBookmark,
            onProductClickListener = onProductClick,
        )
    }
    LazyColumn(modifier = modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(bottom = 40.dp)) {
        // The header is the first item in both modes.
        item { PageSelectionHeader(state, actions) }
        // isAvailable picks the constructor path; the top bar hides the title in the same case.
        if (state.isAvailable) {
            // Blocks go in page order; a null constructor adds no block items, which leaves only
            // the header.
            state.pageSelection.pageConstructor?.blocks.orEmpty().forEach { block -> constructorBlock(state, block, actions, product) }
        } else {
            // The initial-load error and the paging error both retry through loadNextPage.
            val slots = ProductListStatesComposables(
                { item(content = PagedLoadingIndicatorComposable) },
                { pagingState -> item { showErrorWithRetry(onRefreshClick = actions.loadNextPage, parsedError = pagingState.getError()!!) } },
                { item { EmptyResult(Modifier.fillParentMaxSize(), true) } },
                { item(content = spacerItem) },
                { item(content = loadingFooterItem) },
                { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), actions.loadNextPage) } },
                { item(content = spacerItem) },
            )
            // Receives the paging state, the slot composables and loadNextPage; product cards come
            // from the same product lambda the constructor blocks use.
            pagingContentWithLoadMore(
                pagingState = state.nonConstructorPaging,
                verticalArrangementSpacing = Arrangement.spacedBy(24.dp),
                listStates = slots,
                onLoadMore = actions.loadNextPage,
                cont = product,
            )
        }
    }
    // Each newly shown set of paged products is reported as seen.
    val paging = state.nonConstructorPaging
    // Only the Content state reports; the effect is keyed by the products list, so it runs again
    // only when a new list arrives, not on every recomposition.
    if (paging is PagingState.Content<ProductDomain>) {
        LaunchedEffect(paging.products) { actions.onProductsIsSeen(paging.products) }
    }
}

/** The selection's picture and its text (links in the text open through onLinkClick). */
@Composable
private fun PageSelectionHeader(state: ProductPageState, actions: ProductPageActions) {
    val selection = state.pageSelection
    Column(Modifier.fillMaxWidth()) {
        // The mobile picture from status comes first; detailPicture is the fallback when status or
        // its picture is null.
        val picture = selection.status?.mobileDetailPictureSrc ?: selection.detailPicture
        // No image item when the picture or its url is null or empty.
        if (picture?.url?.isNotEmpty() == true) {
            // The height follows the width at a ratio of 1.333: a 360dp wide screen gives a
            // picture about 270dp tall.
            ProductImage(Modifier.fillMaxWidth().aspectRatio(1.333f), picture)
        }
        // A null or empty text adds nothing.
        selection.detailText?.takeIf { it.isNotEmpty() }?.let { text ->
            FormattedText(
                text,
                Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
                LocalAppTypography.current.body.copy(color = LocalAppColors.current.text),
                actions.onLinkClick,
            )
        }
        // The 20dp spacer always ends the header, even with no picture and no text.
        Spacer(Modifier.height(20.dp))
    }
}

/** A text of a constructor block (links in it open through onLinkClick). */
@Composable
private fun BlockText(text: String, style: TextStyle, onLinkClick: ((String) -> Unit)? = null) {
    // Every block text gets 20dp side and 16dp top padding and the theme text color on top of the
    // given style; without onLinkClick, as for headings, no link handler is passed.
    FormattedText(text, Modifier.padding(horizontal = 20.dp).padding(top = 16.dp), style.copy(color = LocalAppColors.current.text), onLinkClick)
}

/**
 * A constructor block: headings, paragraphs, quotes and lists as text, a single book, or a heading with the block's products;
 * picture and video blocks draw nothing here.
 */
private fun LazyListScope.constructorBlock(
    state: ProductPageState,
    block: ItemDetails,
    actions: ProductPageActions,
    product: @Composable (Any, Int) -> Unit,
) {
    // Text blocks and single books each add one item and return at once; the three product blocks
    // give their heading and go on below; every other block kind adds nothing.
    val heading = when (block) {
        is ItemDetails.BookCard -> return item { renderSingleBook(state, block, actions) }
        is ItemDetails.Heading -> return item { BlockText(block.text, LocalAppTypography.current.heading) }
        is ItemDetails.Paragraph -> return item { BlockText(block.value, LocalAppTypography.current.body, actions.onLinkClick) }
        is ItemDetails.Quote -> return item {
            // A quote is its body in italics, with links, then the author in the caption style and
            // the secondary color.
            BlockText(block.body, LocalAppTypography.current.body.copy(fontStyle = FontStyle.Italic), actions.onLinkClick)
            Text(block.author, Modifier.padding(horizontal = 20.dp).padding(top = 8.dp), LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption)
        }
        is ItemDetails.ListBlock -> return item {
            // The numbers are written into the text itself, starting at 1: items "a" and "b" read
            // "1. a" and "2. b".
            Column { block.items.forEachIndexed { index, text -> BlockText("${index + 1}. $text", LocalAppTypography.current.body, actions.onLinkClick) } }
        }
        is ItemDetails.BookCarousel -> block.heading
        is ItemDetails.BookShowcase -> block.heading
        is ItemDetails.ExtendedShowcase -> block.heading
        else -> return
    }
    // A product block with no map entry or an empty list adds no items at all, not even its
    // heading.
    val products = state.constructorBlocksProductMap[block.id].orEmpty()
    if (products.isEmpty()) return
    // The heading item appears only for a non-null, non-empty heading.
    if (!heading.isNullOrEmpty()) item {
        Text(
            heading,
            Modifier.padding(horizontal = 20.dp).padding(top = 32.dp, bottom = 16.dp),
            LocalAppColors.current.text,
            style = LocalAppTypography.current.heading,
        )
    }
    // Each product is its own lazy item, and the index passed is its place within this block,
    // starting at 0.
    products.forEachIndexed { index, domain -> item { product(domain, index) } }
    // A last item of the block, with no content, whose effect reports the block's products as seen
    // once the list composes it; keyed by block id, it does not run again on recomposition.
    item { LaunchedEffect(block.id) { actions.onProductsIsSeen(products) } }
}
