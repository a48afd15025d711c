@file:JvmName("TextStyleCalls")

package app.ui.compose8

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * TextStyle.copy(color = ...) for the lowered Java content lambdas, with the color as its packed
 * long (TextStyle.copy takes a Color value class, so its own JVM name is mangled).
 */
@JvmName("copyWithColor")
fun copyWithColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))
