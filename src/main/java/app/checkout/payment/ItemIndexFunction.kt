/*
 * Used as a lazy-list contentType: reads the indexed item, then returns null.
 */
package app.checkout.payment

import app.catalog.basket.BasketItem

class ItemIndexFunction(
    val items: List<BasketItem>
) : Function1<Int?, Any?> {
    override fun invoke(param: Int?): Any? {
        items.get(param!!)
        return null
    }
}
