/*
 * A callback that ignores its d_2 argument and calls owner.J1().
 */
package app.state3

import L0.H_2
import u0.d_2

class DismissHandler(
    val owner: H_2
) : Function1<d_2, Unit> {
    override fun invoke(p1: d_2) {
        owner.J1()
    }
}
