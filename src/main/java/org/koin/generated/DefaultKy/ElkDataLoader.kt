/*
 * Wraps the Material 3 CircularProgressIndicator so that callers pick its diameter and its colour.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The spinner ElkDataScreen shows while its data loads. */
@Composable
fun ElkDataLoader(size: Dp, color: Color) {
    // With no progress value passed, the indicator spins with no end, and Modifier.size gives it
    // equal width and height.
    CircularProgressIndicator(modifier = Modifier.size(size), color = color)
}
