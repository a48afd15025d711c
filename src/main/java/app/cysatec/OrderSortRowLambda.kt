/*
 * Renders one order of a paged list as a card with a pay button, inset 20 dp horizontally, and
 * forwards the captured click and pay callbacks.
 */
package app.cysatec

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders2.OrderComposables
import app.selection.SelectionCallback
import suggestion.Order

class OrderSortRowLambda(
    val onOrderClick: (Order) -> Unit,
    val onPayClick: (Order) -> Unit,
) : Function4<Order, Int, Composer, Int, Unit> {
    override fun invoke(p1: Order, p2: Int, p3: Composer, p4: Int) {
        val modifier = Modifier.padding(horizontal = 20.dp)
        val onSelect = p3.cache(false) { SelectionCallback(4) }
        // p4 shl 3 and 0x70 keeps the caller's low flag bits shifted up three places; for example,
        // p4 = 2 gives 0x10, which is ORed with 0x186 to give 0x196.
        OrderComposables.OrderCardWithPayButton(modifier, p1, onSelect, onOrderClick, onPayClick, false, p3, p4 shl 3 and 0x70 or 0x186, 32)
    }
}
