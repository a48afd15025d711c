@file:JvmName("DensityBridge")

package compose

// The Java files written as lowered Compose hold Dp values as plain floats; Density.roundToPx takes a Dp
// (a value class, so its JVM name carries a hyphen and Java cannot call it). This makes the same call.

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }
