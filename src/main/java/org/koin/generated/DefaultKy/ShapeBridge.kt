@file:JvmName("ShapeBridge")

package org.koin.generated.DefaultKy

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape(radius.dp) under a plain JVM name for the lowered Java (RoundedCornerShape-0680j_4). */
fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
