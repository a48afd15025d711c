@file:JvmName("FontBridge")

package org.koin.generated.DefaultKy

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** Font(resId, weight, style) under a plain JVM name for FontLoader.java (Java cannot name Font-YpTlLL0). */
fun resourceFont(resId: Int, weight: FontWeight, style: Int): Font = Font(resId, weight, FontStyle(style))
