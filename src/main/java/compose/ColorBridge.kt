@file:JvmName("ColorBridge")

package compose

// The Java files written as lowered Compose hold colours as packed longs. Where they hand a colour on as an
// object (a CompositionLocal value), Java cannot box it itself (Color.box-impl is not a Java name), so this
// returns the boxed Color (nullable in Kotlin so that it stays boxed).

import androidx.compose.ui.graphics.Color

fun boxedColor(color: Long): Color? = Color(color.toULong())

/** The packed long of a boxed Color (a CompositionLocal value read from Java); Java cannot unbox it itself. */
@JvmName("packedColor")
fun packedColor(color: Color?): Long = (color ?: Color.Unspecified).value.toLong()
