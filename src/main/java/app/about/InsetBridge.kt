@file:JvmName("InsetBridge")

package app.about

// InsetContent (Java) holds Dp values as plain floats; PaddingValues.calculateBottomPadding and
// Density.toDp return a Dp (a value class, so their JVM names carry a hyphen and Java cannot call
// them). These make the same calls.

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

fun calculateBottomPadding(values: PaddingValues): Float = values.calculateBottomPadding().value

fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
