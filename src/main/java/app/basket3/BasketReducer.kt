/*
 * Maps a basket effect, together with the wish that caused it and the current cart state, to a
 * one-off NewsAction, or to null when no event applies. The branches are checked top-down. The
 * only state kept between calls is the pendingClear flag, which ties one product update to the
 * next.
 */
package app.basket3

import app.basket4.BasketAction
import app.basket4.BasketWish
import app.basket4.CartState
import app.basket4.NewsAction
import app.basket2.BasketDeletedProduct
import app.catalog.basket.BasketItem
import app.network.HttpErrorMapper
import java.util.ArrayList

/**
 * Превращает эффекты корзины в события [NewsAction] с учётом
 * действия и текущего состояния корзины.
 */
class BasketReducer() : (Any?, Any?, Any?) -> Any? {
    /**
     * Был получен пустой список просроченных позиций; следующий
     * непустой список будет передан в событие.
     */
    private var pendingClear = false

    /**
     * The arguments must come in the order wish, effect, state; an argument of another type fails
     * its cast with a ClassCastException.
     */
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any? {
        val action = t1 as BasketWish
        val effect = t2 as BasketAction
        val state = t3 as CartState

        return when {
            effect is BasketAction.ShowEmpty || effect is BasketAction.ProductsUpdate -> {
                val products = (effect as? BasketAction.ProductsUpdate)?.let {
                    val productsForPush: ArrayList<BasketItem> = it.updatingExpiredProducts
                    when {
                        // An empty expired list emits no products but arms pendingClear, so the
                        // next non-empty list is pushed whatever the wish.
                        productsForPush.isEmpty() -> {
                            pendingClear = true
                            null
                        }

                        // Example: an update with an empty list, then one with [a, b] under any
                        // wish, yields [a, b] and clears the flag. Without the flag, the list only
                        // passes for UpdateAllExpiredQuantitiesProducts.
                        pendingClear || action is BasketWish.UpdateAllExpiredQuantitiesProducts -> {
                            pendingClear = false
                            productsForPush
                        }

                        else -> null
                    }
                }

                // A deleted product is reported only when the wish was DeleteProduct; ShowEmpty
                // always gives null products.
                val deletedProduct = (action as? BasketWish.DeleteProduct)?.let {
                    BasketDeletedProduct(
                        product = it.product,
                        deletedQuantity = it.actualQuantity
                    )
                }

                NewsAction.FullUpdateNews(
                    expiredProducts = products,
                    deletedProduct = deletedProduct
                )
            }

            // A common error becomes a snackbar in both Content and ContentEmpty. The other error
            // effects below need Content; in any other state they fall through to null.
            effect is BasketAction.ShowCommonError && (state is CartState.Content || state is CartState.ContentEmpty) ->
                NewsAction.ErrorSnackbar(
                    HttpErrorMapper.messageOf(effect.error)
                )

            effect is BasketAction.ProductUpdatingError && state is CartState.Content ->
                NewsAction.ErrorSnackbar(
                    HttpErrorMapper.messageOf(effect.error)
                )

            effect is BasketAction.ProductRemovingError && state is CartState.Content ->
                NewsAction.ErrorSnackbar(
                    HttpErrorMapper.messageOf(effect.error)
                )

            effect is BasketAction.ProductBookmarkOperationError && state is CartState.Content ->
                NewsAction.ErrorSnackbar(
                    HttpErrorMapper.messageOf(effect.error)
                )

            effect is BasketAction.PromocodeCommonError && state is CartState.Content ->
                NewsAction.ErrorSnackbar(
                    HttpErrorMapper.messageOf(effect.error)
                )

            // Navigation effects produce events regardless of cart state.
            effect is BasketAction.NavigateToCheckout ->
                NewsAction.ReloadNews

            effect is BasketAction.NavigateToAuth ->
                NewsAction.ResetNews

            else -> null
        }
    }
}
