package extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Clickable with no ripple or other indication; overlays use it with an empty [onClick] to swallow taps. */
fun Modifier.noRippleClickable(interactionSource: MutableInteractionSource?, onClick: () -> Unit): Modifier =
    clickable(interactionSource = interactionSource, indication = null, onClick = onClick)

/** As above while [enabled] holds; a disabled one lets taps through. */
fun Modifier.noRippleClickable(enabled: Boolean, onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, enabled = enabled, onClick = onClick)
