/*
 * Draws the bottom price bar: a rectangle with the theme background that shows prices, bonuses,
 * the product state and the bookmark control. The buy and bookmark clicks go to the page actions
 * with the whole current state, and the third callback sets bookmarkState to true.
 */
package app.productcard

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.product.ui.ProductButtons
import app.ui.sizing.DefaultPresets

@Composable
internal fun PriceSection(
    uiState: ProductCardState.ContentState,
    actions: ProductPageActions,
    bookmarkState: MutableState<Boolean>
) {
    val modifier = Modifier.background(
        color = DefaultPresets.current.background,
        shape = RectangleShape
    )
    // Prices, bonuses and the bonus price come from the main data or its product, while action
    // loading and the auth sheet come from the card state itself.
    val mainData = uiState.productMainData
    val product = mainData.product
    ProductButtons(
        modifier,
        product.normalPrice,
        product.discountPrice,
        mainData.possibleBonusesForPurchase,
        product.state,
        uiState.isActionLoading,
        product.isBookmarked,
        product.isBookmarkLoading,
        uiState.authBtmSheet,
        mainData.priceWithBonuses,
        { actions.productBtnClick(uiState) },
        { actions.bookmarkBtnClick(uiState) },
        { bookmarkState.value = true }
    )
}
