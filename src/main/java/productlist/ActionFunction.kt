/*
 * Wraps an untyped function as a single (Any?) -> Any? call: mode 0 maps it over a list of
 * ProductDomain and returns the new list, while any other mode passes a UiEvent to it and returns
 * Unit.
 */
package productlist

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import product.ui.UiEvent

class ActionFunction(private val mode: Int, private val function: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val action = function as (Any?) -> Any?
        return when (mode) {
            0 -> {
                val oldProducts = o as List<ProductDomain>
                oldProducts.map { action(it) as ProductDomain }
            }
            else -> {
                val event = o as UiEvent
                action(event)
                Unit
            }
        }
    }
}
