@file:JvmName("SelectedIconCalls")

package app.ui.compose2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * material3's HorizontalDivider for the lowered SelectedIconKt, which passes the colour packed and leaves the
 * thickness at its default; Java cannot name the mangled HorizontalDivider (HorizontalDivider-9IZ8Weo).
 */
@Composable
@JvmName("horizontalDivider")
fun horizontalDivider(modifier: Modifier, color: Long) {
    HorizontalDivider(modifier = modifier, color = Color(color.toULong()))
}
