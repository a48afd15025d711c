@file:JvmName("LoaderDotsFadyKt")

package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * LoaderDotsFady for the lowered Java callers (SpacedLambda), which pass the color as its packed long value:
 * the same call with the color unpacked.
 */
@Composable
@JvmName("LoaderDotsFady")
fun loaderDotsFadyWithPackedColor(modifier: Modifier, width: Float, color: Long, durationMillis: Int, minAlpha: Float, maxAlpha: Float, dotCount: Int) {
    LoaderDotsFady(modifier, width, Color(color.toULong()), durationMillis, minAlpha, maxAlpha, dotCount)
}
