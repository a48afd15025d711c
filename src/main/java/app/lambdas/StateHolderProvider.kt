/*
 * Provides a BoxMeasurePolicy2 for an arrangement and alignment. The default pair always gets the
 * shared defaultState, and any other pair gets an instance remembered per key pair across
 * recompositions.
 */
package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.layout.Alignment
import app.layout.AlignmentSpec

@JvmField
val defaultState = BoxMeasurePolicy2(Arrangement.Generic, Alignment.Vertical)

@Composable
fun rememberState(arrangement: Arrangement.Horizontal, alignment: AlignmentSpec.Vertical): BoxMeasurePolicy2 {
    if (arrangement == Arrangement.Generic && alignment == Alignment.Vertical) {
        return defaultState
    }
    return remember(arrangement, alignment) { BoxMeasurePolicy2(arrangement, alignment) }
}
