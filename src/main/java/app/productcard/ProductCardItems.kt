package app.productcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.product.ui.CityPickerBody
import app.product.ui.ProductListSection
import app.product.ui.Shelf
import app.ui.extensions.shimmerBackground
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.specs.SpecCard
import app.ui.specs.SpecsColumn
import domain.ProductProperty
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

// The items of the product card list that ProductCardListBuilder adds (the rest have files of their own).

/** Shown under the title of a product on sale: the sale's discount is given when paying online. */
@Composable
fun ProductOnSaleHint() {
    Text(
        text = LocalAppStrings.current.saleHint,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
        color = LocalAppColors.current.secondaryTextColor,
        style = LocalAppTypography.current.body2,
    )
}

/**
 * The price, bonuses, availability and the buy and bookmark buttons (ProductPurchaseBlock). The
 * where-to-buy content's buy-now opens the dialog of stateKey, the price-drop card the sheet of
 * bookmarkState (the flag the price bar's third button raises too).
 */
@Composable
fun ProductTopBuyBlock(
    uiState: ProductCardState.ContentState,
    actions: ProductPageActions,
    stateKey: MutableState<Boolean>,
    bookmarkState: MutableState<Boolean>,
) {
    val mainData = uiState.productMainData
    val product = mainData.product
    ProductPurchaseBlock(
        modifier = Modifier.padding(horizontal = 20.dp),
        stateful = product,
        enabled = !uiState.isActionLoading,
        inStock = !uiState.isUnavailable,
        cityEvent = mainData.possibleBonusesForPurchase,
        availability = mainData.quantityState,
        storeAvailability = uiState.whereToBuyState,
        title = mainData.userSelectedCity,
        count = 0,
        onShare = { actions.onProductBtnClick(product) },
        onFavorite = { actions.onBookmarkBtnClick(product) },
        onReviews = actions.onTownClick,
        onAddToCart = actions.onWhereToBuyErrorRepeatClick,
        onBuyNow = { stateKey.value = true },
        onSubscribe = { bookmarkState.value = true },
    )
}

/**
 * The other editions of the product in a row (ProductListSection), with the other-edition
 * callbacks that navRequest holds (kind 0): product click, products shown, swipe.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProductOtherEditions(uiState: ProductCardState.ContentState, actions: ProductPageActions) {
    val callbacks = actions.navRequest?.takeIf { it.kind == 0 }
    ProductListSection(
        Modifier.padding(top = 32.dp),
        uiState.productMainData.otherEditions,
        PaddingValues(horizontal = 20.dp),
        { product -> (callbacks?.uri as ((ProductCatalogStateful) -> Unit)?)?.invoke(product) },
        { products -> (callbacks?.action as ((List<ProductCatalogStateful>) -> Unit)?)?.invoke(products) },
        { (callbacks?.mimeType as (() -> Unit)?)?.invoke() },
    )
}

/**
 * The first specs and the link to all of them (SpecsColumn, as ProductDetailInfo draws them): a
 * linked value opens its link, a copyable one is copied, "more" opens the specs sheet.
 */
@Composable
fun ProductCharacteristicsItem(uiState: ProductCardState.ContentState, actions: ProductPageActions) {
    val mainData = uiState.productMainData
    if (mainData.visibleProductSpecs.isEmpty()) return
    SpecsColumn(
        Modifier.padding(start = 20.dp, top = 52.dp, end = 20.dp),
        mainData.visibleProductSpecs,
        actions.onSpecClick,
        mainData.isMoreSpecsBtnNeeded,
        actions.onMoreSpecsClick,
        actions.onCopySpecClick,
    )
}

/**
 * The product's series, one spec row each (SpecCard) under the specs; a placeholder row while
 * loading. The state holds a series' title and slug, no address, so the rows are plain text, as
 * the publisher's.
 */
@Composable
fun ProductSeriesItem(uiState: ProductCardState.ContentState, actions: ProductPageActions, isLoading: Boolean) {
    val series = uiState.productMainData.product.series.filter { it.title.isNotEmpty() }
    if (isLoading) {
        LoadingRow(Modifier.padding(horizontal = 20.dp, vertical = 8.dp))
    } else if (series.isNotEmpty()) {
        Column(Modifier.padding(horizontal = 20.dp)) {
            series.forEach { item ->
                SpecCard(
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    ProductProperty("Серия", null, item.title, false),
                    { spec -> spec.link?.let(actions.onSpecClick) },
                    actions.onCopySpecClick,
                )
            }
        }
    }
}

/** The product's publisher as a spec row (SpecCard). */
@Composable
fun ProductPublisherItem(uiState: ProductCardState.ContentState, actions: ProductPageActions) {
    val publisher = uiState.productMainData.product.publisherName
    if (publisher.isNullOrEmpty()) return
    SpecCard(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        ProductProperty("Издательство", null, publisher, false),
        { spec -> spec.link?.let(actions.onSpecClick) },
        actions.onCopySpecClick,
    )
}

/**
 * The personal recommendations: the first commit's ProductDescriptionItem draws that shelf (Shelf, position 1) higher
 * up the list, so this item adds nothing of its own.
 */
@Composable
fun ProductRecommendationsItem(uiState: ProductCardState.ContentState, actions: ProductPageActions, isLoading: Boolean) = Unit

/** The similar products shelf (Shelf, position 0) with its "show all" link, loading while isLoading; empty, nothing. */
@Composable
fun ProductSimilarItem(uiState: ProductCardState.ContentState, actions: ProductPageActions, isLoading: Boolean) {
    val shelf = uiState.productShelves.similarShelve
    val callbacks = actions.extraOptions ?: return
    Shelf(Modifier.padding(top = 52.dp), true, if (isLoading) shelf.copy(isLoading = true) else shelf, 0, callbacks)
}

/**
 * The delivery options to the selected city and the shops that hold the product (CityPickerBody);
 * nothing when there are none. The city opens the city choice, where-to-buy the shops holding the product.
 */
@Composable
fun ProductDeliveryItem(uiState: ProductCardState.ContentState, actions: ProductPageActions) {
    CityPickerBody(
        Modifier.padding(horizontal = 20.dp),
        uiState.deliveryState,
        uiState.productMainData.userSelectedCity,
        actions.onTownClick,
        { actions.onWhereToBuyClick(uiState.productMainData.product) },
        {},
    )
}

/**
 * A gap at the end of the list the height of the price bar (drawPriceBlock: two dividers, 8dp
 * paddings, the price and bonus lines), while the bar is shown over the list.
 */
@Composable
fun ProductListBottomSpacer(showPriceBar: State<Boolean>) {
    if (showPriceBar.value) Spacer(Modifier.height(64.dp))
}

/** A grey bar in place of a text row while its data loads. */
@Composable
private fun LoadingRow(modifier: Modifier) {
    Box(modifier.size(204.dp, 14.dp).clip(LocalAppShapes.current.smallShape).shimmerBackground())
}
