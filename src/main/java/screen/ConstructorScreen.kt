/*
 * Draws a constructor page from ProductScreenState. ConstructorScreen chooses between the error,
 * the spinner and the block list. ConstructorBlocks turns each block into one or more items of a
 * single LazyColumn, and ShelfBlock and ImageRowBlock draw the shelf and picture-row kinds. Every
 * user action goes out through ProductScreenActions. The composables keep no state of their own
 * except the list's scroll state, which is also handed to the showcase's productsListContent.
 */
package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.bookreader.ui.HeadingText
import app.bookreader.ui.LinkedText
import app.bookreader.ui.NumberedList
import app.bookreader.ui.PageBlockBannerCarousel
import app.bookreader.ui.PageBlockText
import app.catalog.ui.EmptyResult
import app.colors.LinkType
import app.compose.text.FormattedText
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import app.page.ConstructorPage
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.productsListContent
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import app.shelf.ProductCarousel
import app.shelf2.PlatformProductsShelfActions
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.ListTitle
import app.ui.product.renderCatalogItem
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import pagesection.PageBlockUtils
import platform.catalog.PlatformCatalogProductActions
import product.ui.ProductImage
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.NavBarWithShare

/**
 * A constructor (promo) page: a bar with back and share over the page's blocks, one after another
 * (titles, paragraphs, lists, images, banner carousels, links, quotes, product shelves and the
 * paged showcase with sort and filters). Until the page has blocks it shows a spinner, or the load
 * error with a retry. A set noAuthBtmSheetStatus shows the sign-in dialog.
 */
@Composable
fun ConstructorScreen(
    state: ProductScreenState,
    actions: ProductScreenActions,
    snackbarState: SnackbarHostState,
) {
    // Colors come from LocalAppColors, so the bar and the background follow the theme provided
    // above this composable, and snackbars of snackbarState show inside the Scaffold.
    Scaffold(
        topBar = {
            NavBarWithShare(
                title = state.page.title,
                onNavBackClick = actions.onBackClick,
                onShareClick = actions.onShareClick,
                iconColor = LocalAppColors.current.contentPrimary,
                maxLines = 1,
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarState) },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        val error = state.error
        // The order matters: with no blocks, an error wins over loading, so a failed load that
        // still has isLoading set shows the retry, not the spinner.
        when {
            state.page.blocks.isEmpty() && error != null ->
                showErrorWithRetry(Modifier.padding(padding), onRefreshClick = actions.onRefreshClick, parsedError = error)
            // Once any block is present, the blocks are drawn even if error is set or a reload
            // runs. For example, a refresh that fails over a loaded page leaves the page on
            // screen.
            state.page.blocks.isEmpty() && state.isLoading -> LoadingSpinner(Modifier.padding(padding).fillMaxSize())
            else -> ConstructorBlocks(Modifier.padding(padding), state, actions)
        }
    }
    // The dialog sits outside the Scaffold, so it shows over any of the three states whenever
    // noAuthBtmSheetStatus is non-null; dismissing it calls onNoAuthBtmSheetDismiss.
    state.noAuthBtmSheetStatus?.let { AuthDialogForType(it, actions.onGoToAuthClick, actions.onNoAuthBtmSheetDismiss) }
}

/** The page's blocks in one list, with a 20dp gap after the last one. */
@Composable
private fun ConstructorBlocks(modifier: Modifier, state: ProductScreenState, actions: ProductScreenActions) {
    // Remembered here and passed both to the LazyColumn and to productsListContent, so the
    // showcase works with the same list it is drawn in.
    val listState = rememberLazyListState()
    // Used by pictures and titles. A missing link or page becomes an empty string, and the link
    // type passes through unchanged.
    val openLink: (ConstructorPage.PageLink) -> Unit = { actions.onConstructorLinkClick(it.link ?: "", it.page ?: "", it.linkType) }
    val textStyle = LocalAppTypography.current.body.copy(color = LocalAppColors.current.text)
    // Links inside formatted text carry only a URL, so they are sent as external links with an
    // empty page id.
    val onTextLinkClick: (String) -> Unit = { actions.onConstructorLinkClick(it, "", LinkType.EXTERNAL) }
    LazyColumn(modifier = modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(bottom = 20.dp)) {
        // index counts every block, not only shelves, so a shelf that is the third block on the
        // page gets shelfPosition 2.
        state.page.blocks.forEachIndexed { index, block ->
            when (block) {
                is ConstructorPage.Title -> item { HeadingText(state = state, heading = block, onClick = actions) }
                is ConstructorPage.Paragraph -> item {
                    Column {
                        // Each block starts with the gap that PageBlockUtils.getBlockSpacing gives
                        // for it in this state.
                        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
                        FormattedText(block.text, Modifier.padding(horizontal = 20.dp), textStyle, onTextLinkClick)
                    }
                }
                is ConstructorPage.Quote -> item {
                    // The horizontal padding sits on the Column here, so the quote text and its
                    // author share one inset.
                    Column(Modifier.padding(horizontal = 20.dp)) {
                        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
                        FormattedText(block.text, style = textStyle.copy(fontStyle = FontStyle.Italic), onLinkClick = onTextLinkClick)
                        // The author line appears only when the quote has an author.
                        block.author?.let { Text(it, Modifier.padding(top = 8.dp), LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption) }
                    }
                }
                is ConstructorPage.ListBlock -> item { NumberedList(state = state, page = block) }
                is ConstructorPage.Image -> item { PageBlockText(Modifier, state, block) }
                is ConstructorPage.Carousel -> item { PageBlockBannerCarousel(Modifier, state, block, actions) }
                is ConstructorPage.Links -> item {
                    Column {
                        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
                        // A header or item without a link gets a null linkType and an empty sender
                        // and id. A null type in the callback is sent as LinkType.NONE.
                        block.header?.let { header ->
                            LinkedText(text = header.text, linkType = header.link?.linkType, sender = header.link?.link ?: "",
                                id = header.link?.page ?: "", onLinkClick = { link, page, type -> actions.onConstructorLinkClick(link, page, type ?: LinkType.NONE) })
                        }
                        block.items.forEach { link ->
                            LinkedText(text = link.text, linkType = link.link?.linkType, sender = link.link?.link ?: "",
                                id = link.link?.page ?: "", onLinkClick = { url, page, type -> actions.onConstructorLinkClick(url, page, type ?: LinkType.NONE) })
                        }
                    }
                }
                is ConstructorPage.PromotionRules -> item {
                    // The label always uses the app's rules string. The block's file goes in as
                    // the sender and comes back as the first callback argument, which is the only
                    // argument passed on to onPromoRulesLinkClick.
                    LinkedText(Modifier.padding(top = 20.dp), LocalAppStrings.current.promotionRulesLabel, null, block.file, "") { file, _, _ ->
                        actions.onPromoRulesLinkClick(file)
                    }
                }
                is ConstructorPage.Background -> item {
                    Column {
                        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
                        // The picture spans the full width at a 1.333 ratio and is tappable only
                        // when the block has a link.
                        ProductImage(
                            Modifier.fillMaxWidth().aspectRatio(1.333f).clickable(enabled = block.link != null) { block.link?.let(openLink) },
                            state.findProductChange(block.imageAdaptive),
                        )
                        // header is always drawn; subheader only when it is set.
                        Text(block.header.text, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), LocalAppColors.current.text, style = LocalAppTypography.current.title)
                        block.subheader?.let { Text(it.text, Modifier.padding(horizontal = 20.dp), LocalAppColors.current.text, style = LocalAppTypography.current.body) }
                    }
                }
                is ConstructorPage.Slider -> item {
                    // Slider and ImageRow are drawn the same way: each row becomes a file id and
                    // link pair for ImageRowBlock.
                    ImageRowBlock(state, block, block.header, block.rows.map { it.fileId to it.link }, openLink)
                }
                is ConstructorPage.ImageRow -> item {
                    ImageRowBlock(state, block, block.header, block.rows.map { it.fileId to it.link }, openLink)
                }
                is ConstructorPage.Shelf -> item {
                    // Shelf products are looked up in productsBlockMap and Products products in
                    // shelvesProductsMap, both by block id. An id not in the map gives an empty
                    // list, which ShelfBlock draws as nothing. Products blocks get no heading.
                    ShelfBlock(state, block, block.header, state.productsBlockMap[block.id].orEmpty(), index, actions, openLink)
                }
                is ConstructorPage.Products -> item {
                    ShelfBlock(state, block, null, state.shelvesProductsMap[block.id].orEmpty(), index, actions, openLink)
                }
                is ConstructorPage.Showcase -> {
                    // Without analyticsTracker the whole showcase block is skipped, its header
                    // included, and the loop moves on to the next block.
                    val listActions = actions.analyticsTracker ?: return@forEachIndexed
                    // The header is its own item, so the products below it scroll as separate rows
                    // of the same column.
                    item {
                        Column {
                            Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
                            block.header?.let { header ->
                                ListTitle(Modifier.padding(horizontal = 20.dp), header.text, header.link?.let { link -> { openLink(link) } })
                            }
                        }
                    }
                    // The initial-load error and the paging error both retry through onPagingErrorRetryClick.
                    val slots = ProductListStatesComposables(
                        { item(content = PagedLoadingIndicatorComposable) },
                        { pagingState -> item { showErrorWithRetry(onRefreshClick = actions.onPagingErrorRetryClick, parsedError = pagingState.getError()!!) } },
                        { item { EmptyResult(Modifier.fillParentMaxSize(), true) } },
                        { item(content = spacerItem) },
                        { item(content = loadingFooterItem) },
                        { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), actions.onPagingErrorRetryClick) } },
                        { item(content = spacerItem) },
                    )
                    // The products are added as items of this LazyColumn rather than as a nested
                    // list. Each one is cast to ProductCatalogStateful, and without a
                    // reviewsProvider a new PlatformCatalogProductActions is used.
                    productsListContent(listState, state.showcaseProductsState, true, slots, listActions, null) { product, _ ->
                        renderCatalogItem(
                            modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 32.dp),
                            item = product as ProductCatalogStateful,
                            actions = actions.reviewsProvider ?: PlatformCatalogProductActions(),
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/** A shelf of products under its optional heading; an empty shelf draws nothing. */
@Composable
private fun ShelfBlock(
    state: ProductScreenState,
    block: ConstructorPage,
    header: ConstructorPage.ItemHeader?,
    products: List<ProductCatalogStateful>,
    shelfPosition: Int,
    actions: ProductScreenActions,
    openLink: (ConstructorPage.PageLink) -> Unit,
) {
    // Returning before the Column also drops the spacer, so an empty shelf leaves no gap.
    if (products.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
        header?.let {
            // The title is clickable only when the header has a link; otherwise a null click
            // handler is passed.
            ListTitle(Modifier.padding(horizontal = 20.dp), it.text, it.link?.let { link -> { openLink(link) } })
            Spacer(Modifier.height(16.dp))
        }
        // Without shareDataProvider, a new PlatformProductsShelfActions builds the actions. They
        // get the block's position and the heading text, or "" when there is no heading.
        ProductCarousel(
            itemsList = products,
            actions = (actions.shareDataProvider ?: PlatformProductsShelfActions()).createActions(shelfPosition, header?.text.orEmpty()),
        )
    }
}

/** A row of the page's pictures (file ids), each opening its link when it has one. */
@Composable
private fun ImageRowBlock(
    state: ProductScreenState,
    block: ConstructorPage,
    header: ConstructorPage.ItemHeader?,
    pictures: List<Pair<String, ConstructorPage.PageLink?>>,
    openLink: (ConstructorPage.PageLink) -> Unit,
) {
    // Unlike ShelfBlock there is no early return, so an empty pictures list still draws the gap
    // and the header.
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
        header?.let {
            // The title is clickable only when the header has a link.
            ListTitle(Modifier.padding(horizontal = 20.dp), it.text, it.link?.let { link -> { openLink(link) } })
            Spacer(Modifier.height(16.dp))
        }
        LazyRow(contentPadding = PaddingValues(horizontal = 20.dp)) {
            // Each picture is 280dp wide at a 1.333 ratio with a 12dp gap after it. The row's 20dp
            // side padding lines it up with the other blocks.
            items(pictures) { (fileId, link) ->
                ProductImage(
                    Modifier.padding(end = 12.dp).width(280.dp).aspectRatio(1.333f).clickable(enabled = link != null) { link?.let(openLink) },
                    state.findProductChange(fileId),
                )
            }
        }
    }
}
