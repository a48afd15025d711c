/*
 * Turns the product card's content state into the ordered items of a lazy list. The builder is
 * built once with the UI state, callbacks and state holders. Each invoke call on a LazyListScope
 * emits the items top to bottom, and adds the on-sale hint and the other-editions block only when
 * the data calls for them. Several state holders pass straight through to the items that use them,
 * such as titleOffset to the title and stateKey to the buy, review and description items.
 */
package app.productcard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import kotlinx.coroutines.CoroutineScope

// Builds the items of the product card list.
@OptIn(ExperimentalSharedTransitionApi::class)
class ProductCardListBuilder internal constructor(
    private val uiState: ProductCardState.ContentState,
    private val onMediaClick: (Boolean) -> Unit,
    private val sharedTransitionScope: SharedTransitionScope,
    private val visibilityScope: AnimatedVisibilityScope,
    private val pagerState: PagerState,
    private val imagesListState: LazyListState,
    private val actions: ProductPageActions,
    private val mediaState: MutableState<Boolean>,
    private val titleOffset: MutableIntState,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val position: Int,
    private val stateKey: MutableState<Boolean>,
    private val bookmarkState: MutableState<Boolean>,
    private val isLoading: Boolean,
    private val showPriceBar: State<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Runs as the LazyColumn content block, and the order of the item calls here is the order on
     * screen.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            ProductDetailItem(
                onMediaClick,
                uiState,
                sharedTransitionScope,
                visibilityScope,
                pagerState,
                imagesListState,
                actions,
                mediaState
            )
        }
        // Keys must be unique within one list. A fixed key ties this item's state to the key
        // rather than to its index.
        listScope.item(key = "titleKey") {
            // The call's result is applied to this item's LazyItemScope receiver; the same pattern
            // is used for the authors, review, details and description items.
            ProductTitleItem(uiState, titleOffset)(this)
        }
        listScope.item {
            ProductAuthorsItem(uiState, actions, scope, listState, position)(this)
        }
        // When the product is not on sale this hint is skipped, so every later unkeyed item sits
        // one index lower. The keyed buy block keeps its identity either way.
        if (uiState.isOnSale) {
            listScope.item(key = "onSaleHint") {
                ProductOnSaleHint()
            }
        }
        listScope.item(key = "topBuyBlock") {
            ProductTopBuyBlock(uiState, actions, stateKey, bookmarkState)
        }
        // This item is emitted only for a non-empty otherEditions list; an empty list adds no item
        // at all.
        if (uiState.productMainData.otherEditions.isNotEmpty()) {
            listScope.item {
                ProductOtherEditions(uiState, actions)
            }
        }
        listScope.item {
            ProductReviewItem(uiState, actions, stateKey)(this)
        }
        listScope.item {
            ProductDetailsItem(uiState, actions)(this)
        }
        listScope.item {
            ProductDescriptionItem(uiState, actions, stateKey)(this)
        }
        listScope.item {
            ProductCharacteristicsItem(uiState, actions)
        }
        listScope.item {
            ProductSeriesItem(uiState, actions, isLoading)
        }
        listScope.item {
            ProductPublisherItem(uiState, actions)
        }
        listScope.item {
            ProductRecommendationsItem(uiState, actions, isLoading)
        }
        listScope.item {
            ProductSimilarItem(uiState, actions, isLoading)
        }
        listScope.item {
            ProductDeliveryItem(uiState, actions)
        }
        // The spacer receives the State object, not its value, so any read of it happens inside
        // this item rather than while the list is being built.
        listScope.item {
            ProductListBottomSpacer(showPriceBar)
        }
    }
}
