package app.otp

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.packedColor

/**
 * styledText for the Kotlin callers: the drawable [iconRes] as an icon titled [title]. The composable is the
 * lowered StyledTextKt.styledText; Kotlin cannot call it with its composer, so this passes the call on
 * (a null [modifier] is the plain Modifier, the colour goes packed as the lowered call holds it).
 */
@Composable
fun styledText(title: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current, iconRes: Int) {
    StyledTextKt.styledText(title, modifier ?: Modifier, packedColor(tint), iconRes, currentComposer, 0, 0)
}
