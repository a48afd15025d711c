/*
 * Three composable buttons that each forward their arguments to one shared ButtonContent renderer.
 * Each wraps that call in a CompositionLocalProvider that sets the Material 3 minimum interactive
 * size to zero, so the buttons are not padded up to the default touch-target size. FullButton
 * takes free leading and trailing slots, LabeledButton draws a text label with an optional badge
 * count, and IconButton places its icon in the trailing slot. Both click callbacks reach
 * ButtonContent, with onClick passed as onTouch.
 */
package app.ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalPresets
import androidx.compose.ui.unit.sp

/**
 * Every parameter is required here, unlike the other two buttons. Both composable slots go through
 * to ButtonContent unchanged.
 */
@Composable
fun FullButton(
    modifier: Modifier,
    colors: FullButtonColors,
    shape: Shape,
    enabled: Boolean,
    selected: Boolean,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    alignment: Alignment.Vertical,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit
) {
    // Pressed state is read from the same interactionSource that ButtonContent receives, so it
    // tracks presses on that source and causes recomposition when they change.
    val pressed = interactionSource.collectIsPressedAsState()
    // A zero minimum size turns off Material 3 minimum-touch-target padding for everything inside,
    // so the button's size comes from its own content and padding.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        ButtonContent(
            modifier = modifier,
            colors = colors,
            shape = shape,
            enabled = enabled,
            selected = selected,
            leadingContent = leadingContent,
            onTouch = onClick,
            interactionSource = interactionSource,
            pressed = pressed,
            contentPadding = contentPadding,
            trailingContent = trailingContent,
            horizontalArrangement = horizontalArrangement,
            alignment = alignment,
            onLongClick = onLongClick,
        )
    }
}

/**
 * Shape, padding, style, arrangement and alignment fall back to app-wide or fixed defaults, so
 * callers need only a label, colors, enabled and selected flags, and onClick.
 */
@Composable
fun LabeledButton(
    modifier: Modifier,
    label: String,
    colors: FullButtonColors,
    shape: Shape = LocalAppShapes.current.button,
    enabled: Boolean,
    selected: Boolean,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    interactionSource: MutableInteractionSource = androidx.compose.runtime.remember { MutableInteractionSource() },
    labelStyle: TextStyle = LocalPresets.current.buttonLabelStyle.copy(
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    ),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    badgeCount: Int? = null,
    width: Float = 4f,
    elevation: Float = 8f,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    // Collected here so ButtonContent receives the pressed state as an argument.
    val pressed = interactionSource.collectIsPressedAsState()
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        ButtonContent(
            modifier = modifier,
            label = label,
            colors = colors,
            shape = shape,
            enabled = enabled,
            selected = selected,
            onTouch = onClick,
            interactionSource = interactionSource,
            pressed = pressed,
            labelStyle = labelStyle,
            horizontalArrangement = horizontalArrangement,
            alignment = alignment,
            badgeCount = badgeCount,
            width = width,
            elevation = elevation,
            onLongClick = onLongClick,
            contentPadding = contentPadding
        )
    }
}

/**
 * Expression-bodied; it collects no pressed state and passes none to ButtonContent. Its default
 * width is 8f, where LabeledButton uses 4f.
 */
@Composable
fun IconButton(
    modifier: Modifier,
    colors: FullButtonColors,
    shape: Shape = LocalAppShapes.current.button,
    enabled: Boolean,
    selected: Boolean,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    interactionSource: MutableInteractionSource = androidx.compose.runtime.remember { MutableInteractionSource() },
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    width: Float = 8f,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    icon: @Composable () -> Unit
) = CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // The icon is handed over as trailingContent, and no label or leading content is given.
        ButtonContent(
            modifier = modifier,
            colors = colors,
            shape = shape,
            enabled = enabled,
            selected = selected,
            onTouch = onClick,
            width = width,
            interactionSource = interactionSource,
            horizontalArrangement = horizontalArrangement,
            alignment = alignment,
            trailingContent = icon,
            contentPadding = contentPadding,
            onLongClick = onLongClick
        )
    }
