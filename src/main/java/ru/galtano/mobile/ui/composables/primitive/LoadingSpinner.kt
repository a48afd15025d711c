package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors

/** The loading indicator: a spinning ring in the brand colour, placed by [alignment] inside [modifier]. */
@Composable
fun LoadingSpinner(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    size: Dp = 40.dp,
    strokeWidth: Dp = 3.dp,
    color: Color = LocalAppColors.current.accent,
    variant: Int = 0,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        CircularProgressIndicator(modifier = Modifier.size(size), color = color, strokeWidth = strokeWidth)
    }
}

/**
 * LoadingSpinner for the lowered Java callers, which pass the sizes in dp as plain floats and the colour as its
 * packed long value: the same call, with the same defaults. Named apart in Kotlin so Kotlin callers keep the Dp one.
 */
@Composable
@JvmName("LoadingSpinner")
fun loadingSpinnerWithFloats(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    size: Float = 40f,
    strokeWidth: Float = 3f,
    color: Long = LocalAppColors.current.accent.value.toLong(),
    variant: Int = 0,
) {
    LoadingSpinner(modifier, alignment, Dp(size), Dp(strokeWidth), Color(color.toULong()), variant)
}
