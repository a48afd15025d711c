/*
 * Computes half of the total gap taken by countState.value items spaced by spacing, reading the
 * state on each call.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class CenteredSpacingProvider(
    @JvmField val spacing: Float,
    @JvmField val countState: androidx.compose.runtime.MutableState<Int>
) : Lambda<Float>(0), Function0<Float> {

    override fun invoke(): Float {
        val spacing = this.spacing
        // Example: 5 items and spacing 8 give (5 - 1) * 8 / 2 = 16.
        return (countState.value - 1) * spacing / 2
    }
}
