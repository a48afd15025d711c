@file:JvmName("RotateSpinnerBridge")

package org.koin.generated.DefaultKy

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * Kotlin entry for the lowered RotateSpinnerKt.RotateSpinner (Java), as its Kotlin callers call it:
 * a modifier and a colour; the description, painter, duration, easing and repeat mode keep their defaults.
 */
@Composable
fun RotateSpinner(modifier: Modifier = Modifier, color: Color) {
    // Defaults bits: 4 description, 8 painter, 16 duration, 32 easing, 64 repeat mode.
    RotateSpinnerKt.RotateSpinner(modifier, color.value.toLong(), null, null, 0, null, null, currentComposer, 0, 124)
}

/** The spinner's tint filter (blend mode SrcIn) for a packed colour; Java cannot name ColorFilter.tint-xETnrds. */
fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

/**
 * InfiniteRepeatableSpec(animation, repeatMode, start offset 0): Java cannot call its constructors (StartOffset is a
 * value class; the two-argument one is hidden).
 */
fun <T> infiniteRepeatableSpec(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode, StartOffset(0))
