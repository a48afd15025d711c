/*
 * Holds an Animatable, a target and a spec; run suspends while it animates that Animatable to the
 * target using the spec.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal class AnimateToValue(
    private val label: Animatable<Float, AnimationVector1D>,
    private val value: Float,
    private val spec: AnimationSpec<Float>,
) {

    suspend fun run() {
        label.animateTo(value, spec)
    }
}
