package app.otp

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** Plain Kotlin form of the lowered StyledTextKt.styledText: the drawable [iconRes] as an icon titled [title]. */
@Composable
fun styledText(title: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current, iconRes: Int) {
    Icon(painterResource(iconRes), title, modifier ?: Modifier, tint)
}
