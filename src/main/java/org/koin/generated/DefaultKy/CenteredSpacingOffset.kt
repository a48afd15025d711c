/*
 * Computes a centering offset equal to half the total gap across the current item count.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class CenteredSpacingOffset(
    private val spacing: Float,
    private val countState: MutableState<Int>,
) : Function0<Float> {
    override fun invoke(): Float {
        val countState = countState.value
        // For spacing 8 and count 3 this gives 8 × 2 / 2 = 8; a count of 1 gives 0, and 0 gives
        // −spacing/2.
        return (spacing * (countState - 1)) / 2
    }
}
