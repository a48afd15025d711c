/*
 * Lists the purchase-action states a product can show.
 */
package ru.galtano.mobile.model.commonRepositories.product

enum class LocalProductState {
    BUY,
    ADDED_TO_CART,
    PREORDER,
    WILL_WAITING,
    IS_WAITING,
    UNAVAILABLE,
    WHERE_TO_BUY;

    /**
     * A non-null basket state wins only while this is BUY or ADDED_TO_CART. So BUY with
     * ADDED_TO_CART gives ADDED_TO_CART, while PREORDER keeps PREORDER.
     */
    fun clashWithBasketState(basketState: LocalProductState?): LocalProductState {
        return basketState?.takeIf { isItCanBeInCart() } ?: this
    }

    fun isItCanBeInCart() = this == BUY || this == ADDED_TO_CART
}
