/*
 * Bundles the basket items and optional preorder product so the bottom sheet's content slot can
 * draw PreorderSheetBody with the padding it receives.
 */
package app.checkout.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.catalog.basket.BasketItem
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

class PreorderBodySlot(
    val items: List<BasketItem>,
    val product: PreorderProduct?,
) {
    @Composable
    operator fun invoke(bottomPadding: PaddingValues) {
        PreorderSheetBody(bottomPadding, items, product)
    }
}
