/*
 * Defines news actions: reset, reload, a full update and an error snackbar message.
 */
package app.basket4

import app.basket2.BasketDeletedProduct
import app.catalog.basket.BasketItem

sealed class NewsAction {
    object ResetNews : NewsAction()
    object ReloadNews : NewsAction()
    /**
     * Both fields default to null, so FullUpdateNews() is valid.
     */
    data class FullUpdateNews(
        val expiredProducts: List<BasketItem>? = null,
        val deletedProduct: BasketDeletedProduct? = null,
    ) : NewsAction()

    data class ErrorSnackbar(val message: String) : NewsAction()
}
