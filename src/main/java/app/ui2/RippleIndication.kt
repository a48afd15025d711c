/*
 * Base for ripple indications. Equality and hashing depend on bounded, radius and the color state.
 * rememberUpdatedInstance resolves the ripple color and the theme alpha into updated states,
 * builds a RippleNode through the subclass's createRippleInstance and starts collecting
 * interactions into it.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.productcard.MultiFunctionHandler
import w.P_2
import w.Q_2

abstract class RippleIndication(
    val bounded: Boolean,
    val radius: Float,
    val color: State<s0.v_2>
) : P_2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleIndication) return false
        if (bounded != other.bounded) return false
        // Radius equality goes through j1.f_2.a, and color compares the State objects with ==.
        return j1.f_2.a(radius, other.radius) && color == other.color
    }

    @Composable
    abstract fun createRippleInstance(
        interactionSource: A.j_2,
        bounded: Boolean,
        radius: Float,
        color: State<s0.v_2>,
        rippleAlpha: State<V.i_2>
    ): RippleNode

    @Composable
    override fun rememberUpdatedInstance(interactionSource: A.j_2): Q_2 {
        val theme = V.r_2.a_6.current
        // 16L marks an unspecified color; the theme's default is used then.
        val targetRippleColor = if (color.value.a != 16L) {
            color.value.a
        } else {
            theme.a()
        }
        // Wrapping the values in rememberUpdatedState lets the node read the latest color and
        // alpha through the same State objects across recompositions.
        val guideColor =
            rememberUpdatedState(
                s0.v_2(targetRippleColor)
            )
        val alpha = rememberUpdatedState(theme.b())

        val ripple: RippleNode = this.createRippleInstance(interactionSource, bounded, radius, guideColor, alpha)
        // Because the effect is keyed on ripple and interactionSource, it cancels and restarts
        // collection whenever either of them changes.
        LaunchedEffect(ripple, interactionSource) {
            RippleInstanceCollector(interactionSource, ripple, this)
        }
        return ripple
    }

    override fun hashCode(): Int = MultiFunctionHandler.combineHash(
        bounded.hashCode() * 31,
        31,
        radius
    ) + color.hashCode()
}
