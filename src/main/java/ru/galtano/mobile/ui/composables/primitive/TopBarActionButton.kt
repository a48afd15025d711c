package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

@Composable
fun TopBarActionButton(enabled: Boolean, label: String, onClick: () -> Unit, modifier: Modifier) {
    // The text action at the end of the bar is shown only while enabled (actionEnabled).
    if (!enabled) return
    Text(
        text = label,
        modifier = modifier.clickable(onClick = onClick),
        color = LocalAppColors.current.accent,
        style = LocalAppTypography.current.action
    )
}
