/*
 * Draws a bookmark toggle as a LabeledButton with no text, picking its palette and icon drawable
 * from the checked flag. The caller owns the checked state, and taps only go back through onClick.
 */
package app.ui.product

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.FullButtonColors
import buttons.LabeledButton
import app.ui.sizing.LocalAppColors
import ru.galtano.mobile.R

/**
 * The checked flag picks both the palette and the icon. The visible flag is passed on as
 * LabeledButton's loading argument, and enabled defaults to true.
 */
@Composable
fun BookmarkButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    visible: Boolean,
    onClick: () -> Unit
) {
    // The checked palette sets touchIconColor. The unchecked one sets touchContentColor and
    // an inactive icon colour instead.
    val colors = if (checked) FullButtonColors(
        containerColor = LocalAppColors.current.highlightContainer,
        touchContainerColor = LocalAppColors.current.highlight,
        iconColor = LocalAppColors.current.highlight,
        touchIconColor = LocalAppColors.current.onAccent
    ) else FullButtonColors(
        containerColor = LocalAppColors.current.background,
        touchContainerColor = LocalAppColors.current.backgroundRipple,
        touchContentColor = LocalAppColors.current.mutedRipple,
        iconColor = LocalAppColors.current.inactiveIcon
    )
    val icon = if (checked) R.drawable.ic_bookmark else R.drawable.ic_not_bookmark
    // Padding and corner radius are the same in both states, so only the colours and the icon
    // change with checked. Any semantics, such as a content description, must come in through the
    // caller's modifier.
    LabeledButton(
        modifier = modifier,
        text = null,
        icon = icon,
        buttonColors = colors,
        enabled = enabled,
        loading = visible,
        padding = PaddingValues(6.dp),
        cornerRadius = 16.dp,
        onClick = onClick
    )
}
