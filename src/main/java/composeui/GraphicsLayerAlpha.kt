package composeui

import Ge.ProgressState
import s0.D_2
import s0.E_2
import s0.v_2

// Variant 0 sets a colour at 0.1 alpha and a value of 1 while the progress is zero, 0 otherwise;
// any other variant passes the progress value straight to the layer.
fun GraphicsLayerAlpha(progressState: ProgressState, variant: Int): D_2.() -> Unit =
    when (variant) {
        0 -> {
            {
                r(v_2.b(E_2.a, 0.1f))
                // This is an exact float comparison: only progress equal to 0f gives 1f, and any
                // other value gives 0f.
                y(if (progressState.state.i() == 0f) 1f else 0f)
            }
        }
        else -> {
            {
                m(progressState.state.i())
            }
        }
    }
