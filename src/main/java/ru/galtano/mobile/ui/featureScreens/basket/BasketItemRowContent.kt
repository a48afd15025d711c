/*
 * Draws one basket shelf per index as a composable row. The section at that index goes to
 * ShelfHeader.showShelf with the shelves actions, and a visibility callback reports the shelf
 * through ItemRemoveConfirm.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.basket2.BasketActions
import app.basket4.CartState
import app.catalog.basket.ProductSection
import app.imagedecoder.CategoryHelper
import app.shelf3.ShelfHeader
import app.ui.extensions.onVisibilityChanged
import app.ui.sizing.DefaultCache

internal class BasketItemRowContent(
    private val sections: List<ProductSection>,
    private val cartState: CartState,
    private val actions: BasketActions
) {
    @Composable
    operator fun invoke(idx: Int) {
        val section = sections[idx]
        // Indexes below CategoryHelper.countOf(cartState.shelves) get 52.dp bottom padding and
        // later ones 32.dp, so with a count of 3, index 2 gets 52 and index 3 gets 32.
        ShelfHeader.showShelf(
            modifier = Modifier
                .background(DefaultCache.cache.current.background, RectangleShape)
                .padding(bottom = if (idx < CategoryHelper.countOf(cartState.shelves)) 52.dp else 32.dp)
                .onVisibilityChanged(remember(actions, section, idx) { ItemRemoveConfirm(actions, section, idx) }),
            shelf = section,
            actions = actions.shelvesActions
        )
    }
}
