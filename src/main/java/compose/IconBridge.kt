@file:JvmName("IconBridge")

package compose

// The Java files written as lowered Compose call material3's Icon with the tint as a packed long colour. Java
// cannot name the compiler's mangled Icon (Icon-ww6aTOc), so this passes the call straight on to it.

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
@JvmName("Icon")
fun icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
