/*
 * Implements a two-argument function whose result depends on kind: kinds 1, 3 and 4 read a field
 * from the second argument, kind 2 returns Unit, and every other kind appends into the first
 * argument and returns it.
 */
package app.product.ui

import V0.T_2
import app.basket2.BasketProductState
import app.catalog.basket.ProductSection
import me.D0_2
import heap.B_2

class ActionLambda(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            1 -> {
                (second as T_2).a
            }

            2 -> {
                Unit
            }

            3 -> {
                (second as ProductSection).id
            }

            4 -> {
                (second as BasketProductState).product.id
            }

            else -> {
                // Any kind other than 1 to 4, including 0 and negative values, lands here; if
                // second is not a D0_2, state comes back unchanged.
                val state = first as B_2
                if (second is D0_2<*>) {
                    val value = second.F0(state.a)
                    val index = state.d
                    // b and c share index d, so each F0 result sits beside the D0_2 it came from;
                    // d then moves to the next slot.
                    state.b[index] = value
                    state.d = index + 1
                    @Suppress("UNCHECKED_CAST")
                    state.c[index] = second as D0_2<Any?>
                }
                state
            }
        }
    }
}
