/*
 * Returns ifTrue when the Boolean argument equals holder's MutableState value, otherwise ifFalse.
 */
package app.state3

import androidx.compose.runtime.MutableState
import r0.d_2
import app.state3.D_2

class FocusSelector(
    val holder: D_2,
    val ifTrue: d_2,
    val ifFalse: d_2
) : Function1<Any?, d_2> {
    override fun invoke(p1: Any?): d_2 {
        // A non-Boolean argument throws ClassCastException.
        return if ((p1 as Boolean) == (holder.b.d as MutableState<Boolean>).value) {
            this.ifTrue
        } else {
            this.ifFalse
        }
    }
}
