/*
 * Holds one basket item with its per-action loading and enablement flags.
 */
package app.basket2

import app.catalog.basket.BasketItem

data class BasketProductState(
    val item: BasketItem,
    val isUpdating: Boolean = false,
    val isDeleteLoading: Boolean = false,
    val isBookmarkLoading: Boolean = false,
    val isPlusEnabled: Boolean = true,
) {
    /**
     * A pending bookmark does not make this true; only an update or a delete does.
     */
    val isLoading: Boolean
        get() = isUpdating || isDeleteLoading
}
