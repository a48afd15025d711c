/*
 * Returns a D_2 block chosen by variant; it reads progress when run, not when built.
 */
package composeui

import Ge.ProgressState
import s0.D_2
import s0.E_2
import s0.v_2

// Same blocks as GraphicsLayerAlpha with the variants swapped.
fun GraphicsLayerAlphaReverse(progressState: ProgressState, variant: Int): D_2.() -> Unit =
    when (variant) {
        0 -> {
            {
                m(progressState.state.i())
            }
        }
        else -> {
            {
                r(v_2.b(E_2.a, 0.1f))
                // A reading of exactly 0f gives 1f; any other, even 0.001f, gives 0f.
                y(if (progressState.state.i() == 0f) 1f else 0f)
            }
        }
    }
