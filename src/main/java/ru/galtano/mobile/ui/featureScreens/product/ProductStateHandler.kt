/*
 * Refreshes one shelf on the card and picks the view model call by the shelf's kind.
 */
package ru.galtano.mobile.ui.featureScreens.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.productcard.ProductCardViewModel
import app.productcard.SimilarShelfUpdate
import app.shelves.ProductShelfState

class ProductStateHandler(
    private val receiver: ProductCardViewModel
) : (ProductShelfState<*>) -> Unit {

    override fun invoke(shelf: ProductShelfState<*>) {
        when (shelf) {
            is ProductShelfState.SimilarProducts -> {
                // Without a current chgId, the similar shelf is left as it is. Otherwise the
                // update runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                val id = receiver.getCurrentChgId() ?: return

                receiver.viewModelScope.launch {
                    SimilarShelfUpdate(receiver, id).run()
                }
            }

            is ProductShelfState.RecommendationProducts -> receiver.loadRecommendations()
            is ProductShelfState.WatchedProducts -> receiver.updateWatchedProductsShelve()
        }
    }
}
