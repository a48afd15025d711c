/*
 * Builds a modifier lambda that makes its receiver toggle like a switch with no indication of its
 * own, and reports the new checked value to onClick.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

internal fun SelectableModifier(
    onClick: ((Boolean) -> Unit)?,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
): @Composable Modifier.() -> Modifier = {
    onClick!!
    val modifier = toggleable(
        value = selected,
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Switch,
        onValueChange = onClick,
    )
    modifier
}
