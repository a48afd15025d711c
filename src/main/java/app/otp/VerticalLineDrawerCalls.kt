@file:JvmName("VerticalLineDrawerCalls")

package app.otp

// VerticalLineDrawer takes its colour as a ULong, so Java cannot call its constructor (the JVM one is
// private plus a synthetic). The Java lowered DrawWithFactorModifier builds it through this, with its
// packed long colour.

import androidx.compose.ui.graphics.drawscope.DrawScope

fun verticalLineDrawer(color: Long, strokeWidth: Float): (DrawScope) -> Unit = VerticalLineDrawer(color.toULong(), strokeWidth)
