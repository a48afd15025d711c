/*
 * Ignores its l0_2.b argument and returns holder.e on each call.
 */
package app.state3

import app.state3.D_2
import u.l0_2

class SelectorProjection(
    val holder: D_2
) : Function1<l0_2.b, Any?> {
    override fun invoke(p1: l0_2.b): Any? {
        return holder.e
    }

}
