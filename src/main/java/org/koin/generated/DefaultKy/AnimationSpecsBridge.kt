@file:JvmName("AnimationSpecsBridge")

package org.koin.generated.DefaultKy

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.ui.unit.IntOffset

/**
 * Calls for AnimationSpecs.java that Java cannot make itself: a spring over IntOffset with a packed
 * visibility threshold (x in the high 32 bits, y in the low 32 bits) and scaleIn, whose
 * TransformOrigin parameter gives it a mangled JVM name.
 */
fun intOffsetSpring(stiffness: Float, packedThreshold: Long): SpringSpec<IntOffset> =
    spring(
        stiffness = stiffness,
        visibilityThreshold = IntOffset((packedThreshold shr 32).toInt(), packedThreshold.toInt()),
    )

fun scaleInWithSpec(animationSpec: FiniteAnimationSpec<Float>): EnterTransition =
    scaleIn(animationSpec = animationSpec)
