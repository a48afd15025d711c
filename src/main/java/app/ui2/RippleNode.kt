/*
 * Draws and manages one platform ripple for a Compose node. Each draw records the size and the
 * pixel radius, then renders the current ripple, if any, onto the native canvas. The first c call
 * finds or adds a host view under viewGroup, then c takes a ripple from it for this node and
 * starts it with the values from the last draw. d forwards to that ripple, while f, g and h1 drop
 * it, with f and g also returning it to container.c.
 */
package app.ui2

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.ui.screens.UiHelper
import java.util.LinkedHashMap

class RippleNode(
    val bounded: Boolean,
    val radius: Float,
    val colorState: State<s0.v_2>,
    val rippleAlphaState: State<V.i_2>,
    val viewGroup: ViewGroup
) : V.n_2(bounded, rippleAlphaState), Q0_2, V.l_2 {

    /**
     * Stays null until the first c call, and f and g do nothing while it is null.
     */
    var rippleContainer: V.k_2? = null
    val currentRipple: MutableState<V.m_2?> = mutableStateOf(null)

    // Flipped by onInvalidateRipple; read while drawing so that a flip redraws the ripple.
    val currentEnabled: MutableState<Boolean> = mutableStateOf(true)
    /**
     * lastSize and rippleRadiusPixels are set only during drawing, so a c call before any draw
     * passes 0 and -1.
     */
    var lastSize = 0L
    var rippleRadiusPixels: Int = -1
    /**
     * Kind 0 of ComposeLambda toggles currentEnabled, so when the ripple invokes this, the node
     * redraws.
     */
    val onInvalidateRipple = ComposeLambda(this, 0)

    override fun a(scope: L0.H_2) {
        val canvas = scope.a
        lastSize = canvas.g()
        // A NaN radius means the radius is derived from bounded and the size through V.j_2.a; any
        // other radius converts straight to pixels.
        val needsCenteredRadius = radius.isNaN()
        if (!needsCenteredRadius) {
            rippleRadiusPixels = canvas.t0(radius)
        } else {
            rippleRadiusPixels = ae.a_2.b(
                V.j_2.a(scope, bounded, canvas.g())
            )
        }

        val rippleColor = colorState.value.a
        val rippleAlpha = rippleAlphaState.value.d

        scope.J1()
        val rippleRadius = if (!needsCenteredRadius) {
            scope.p1(radius)
        } else {
            V.j_2.a(scope, a, canvas.g())
        }
        b.a(scope, rippleRadius, rippleColor)

        val drawCanvas = canvas.b.a()

        // This bare read must stay, because it is what ties drawing to the flips made by
        // onInvalidateRipple.
        currentEnabled.value
        currentRipple.value?.let {
            it.e(canvas.g(), rippleRadiusPixels, rippleColor, rippleAlpha)
            it.draw(s0.c_2.a(drawCanvas))
        }
    }

    override fun b() {}

    override fun c(press: A.l_2.b) {
        if (rippleContainer == null) {
            rippleContainer = UiHelper.findOrAddComposeView(viewGroup)
        }

        // container.a hands back the ripple for this node, which is then started with this value
        // and the latest size, radius, color and alpha.
        val ripple = rippleContainer!!.a(this)
        ripple.b(
            press,
            bounded,
            lastSize,
            rippleRadiusPixels,
            colorState.value.a,
            rippleAlphaState.value.d,
            onInvalidateRipple
        )
        currentRipple.value = ripple
    }

    /**
     * Does nothing when there is no current ripple.
     */
    override fun d() {
        currentRipple.value?.d()
    }

    /**
     * Clears currentRipple, resets the ripple mapped to this node, drops it from both maps of
     * container.d and adds it to container.c. g does exactly the same.
     */
    override fun f() {
        val container = rippleContainer
        if (container != null) {
            h1()
            val hostMap = container.d
            val ripple = (hostMap.a as LinkedHashMap<Any?, Any?>)[this] as V.m_2?
            if (ripple != null) {
                ripple.c()
                val viewsByKey = hostMap.a as LinkedHashMap<Any?, Any?>
                // mapped is the same entry as ripple, so this removes its reverse entry from b_4.
                val mapped = viewsByKey[this] as V.m_2?
                if (mapped != null) {
                    (hostMap.b_4 as LinkedHashMap<Any?, Any?>).remove(mapped)
                }
                viewsByKey.remove(this)
                container.c.add(ripple)
            }
        }
    }

    override fun g() {
        val container = rippleContainer
        if (container != null) {
            h1()
            val hostMap = container.d
            val ripple = (hostMap.a as LinkedHashMap<Any?, Any?>)[this] as V.m_2?
            if (ripple != null) {
                ripple.c()
                val viewsByKey = hostMap.a as LinkedHashMap<Any?, Any?>
                val mapped = viewsByKey[this] as V.m_2?
                if (mapped != null) {
                    (hostMap.b_4 as LinkedHashMap<Any?, Any?>).remove(mapped)
                }
                viewsByKey.remove(this)
                container.c.add(ripple)
            }
        }
    }

    override fun h1() {
        currentRipple.value = null
    }

}
