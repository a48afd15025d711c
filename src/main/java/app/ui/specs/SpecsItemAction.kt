/*
 * Draws one order as an OrderCardWithPayButton with 20dp horizontal padding and passes each of the
 * card's three callbacks to the matching stored lambda.
 */
package app.ui.specs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import suggestion.Order
import app.orders2.OrderCardWithPayButton

class SpecsItemAction(
    private val onSpecClick: (Any?) -> Any?,
    private val onCopyClick: (Any?) -> Any?,
    private val payload: (Any?) -> Any?
) {
    @Composable
    operator fun invoke(order: Order, index: Int) {
        // Each lambda wraps a stored callback, so the callback's result is discarded.
        OrderCardWithPayButton(
            Modifier.padding(horizontal = 20.dp),
            order,
            { onSpecClick(it) },
            { onCopyClick(it) },
            { payload(it) }
        )
    }
}
