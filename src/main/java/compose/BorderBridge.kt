@file:JvmName("BorderBridge")

package compose

// BorderStroke(width.dp, color) under a plain JVM name for the lowered Java (BorderStroke-cXLIe8U takes value-class
// parameters, which Java cannot name). The Java calls pass the packed colour first, then the width in dp.

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun borderStroke(color: Long, width: Float): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
