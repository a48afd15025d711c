/*
 * Draws a button body whose colours follow one three-way choice per colour: disabled wins over
 * pressed, and pressed wins over the resting colour. The pressed flag comes from the same
 * interaction source that combinedClickable uses, unless the caller passes its own State. Because
 * of that, the ripple and the colour switch react to the same press. Inside the row, a flag
 * records whether any slot has been placed yet, so a gap appears only between two present slots
 * and never before the first or after the last.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors

/**
 * The body FullButton, LabeledButton and IconButton (Buttons.kt) share: a surface in the colours of
 * [colors] for the enabled / pressed / disabled state (a null content colour falls back to
 * contentPrimary, a null border colour draws no border, a colour draws a 1 dp border), clicked and
 * long-clicked through [interactionSource], with one row inside [contentPadding]: leading slot,
 * label, badge, trailing slot, [width] dp apart.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ButtonContent(
    modifier: Modifier,
    colors: FullButtonColors,
    shape: Shape,
    enabled: Boolean,
    selected: Boolean,
    onTouch: () -> Unit,
    interactionSource: MutableInteractionSource,
    pressed: State<Boolean> = interactionSource.collectIsPressedAsState(),
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    alignment: Alignment.Vertical,
    onLongClick: () -> Unit,
    label: String? = null,
    labelStyle: TextStyle = TextStyle.Default,
    badgeCount: Int? = null,
    width: Float = 0f,
    elevation: Float = 0f,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // Reading pressed.value during composition subscribes this call to the press state, so a press
    // or a release recomposes the button with the other colours.
    val isPressed = pressed.value
    // Disabled is tested first, so a disabled button never shows the touch colours, even while a
    // press is still reported.
    val containerColor = when {
        !enabled -> colors.disabledContainerColor
        isPressed -> colors.touchContainerColor
        else -> colors.containerColor
    }
    // The elvis applies to whichever branch was chosen. For example, a null touchContentColor
    // while pressed also gives contentPrimary.
    val contentColor = when {
        !enabled -> colors.disabledContentColor
        isPressed -> colors.touchContentColor
        else -> colors.contentColor
    } ?: LocalAppColors.current.contentPrimary
    val borderColor = when {
        !enabled -> colors.disabledBorderColor
        isPressed -> colors.touchBorderColor
        else -> colors.borderColor
    }
    // The selected flag reaches only the semantics tree; none of the colours chosen above depend
    // on it.
    Surface(
        modifier = modifier.semantics { this.selected = selected },
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = elevation.dp,
        border = borderColor?.let { BorderStroke(1.dp, it) },
    ) {
        // Click handling sits on the inner row, inside the surface's shape. Padding comes after it
        // in the chain, so the padded area also takes clicks.
        Row(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    onLongClick = onLongClick,
                    onClick = onTouch,
                )
                .padding(contentPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = alignment,
        ) {
            // Example: with only a label and a trailing slot and width 8, the row is label, an 8
            // dp spacer, then trailing. No spacer goes before the label because nothing was placed
            // ahead of it.
            var before = false
            if (leadingContent != null) {
                leadingContent()
                before = true
            }
            if (label != null) {
                if (before) Spacer(Modifier.width(width.dp))
                // The label gets the resolved state colour explicitly rather than relying on the
                // colour the Surface provides.
                Text(text = label, color = contentColor, style = labelStyle)
                before = true
            }
            if (badgeCount != null) {
                if (before) Spacer(Modifier.width(width.dp))
                // A badgeCount of 0 still shows a badge reading 0; only null hides the badge.
                Badge { Text(badgeCount.toString()) }
                before = true
            }
            if (trailingContent != null) {
                if (before) Spacer(Modifier.width(width.dp))
                // Trailing is the last slot, so the flag is not updated after it.
                trailingContent()
            }
        }
    }
}
