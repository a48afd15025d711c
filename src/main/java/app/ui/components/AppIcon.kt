package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The drawable [iconRes] as an icon tinted with [tint]; a null [contentDescription] marks it as
 * decorative.
 */
@Composable
fun AppIcon(contentDescription: String?, modifier: Modifier, tint: Color, @DrawableRes iconRes: Int) {
    Icon(painterResource(iconRes), contentDescription, modifier, tint)
}
