@file:JvmName("LabelChip")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.sizing.LocalAppColors

/**
 * Chip for the lowered Java callers (TitledComposableCallback), which pass the colours as packed longs and
 * a defaults mask: the same call with the colours unpacked; a colour left to its default takes Chip's default.
 */
@Composable
@JvmName("Chip")
fun chipWithPackedColors(
    modifier: Modifier,
    label: String,
    containerColor: Long = LocalAppColors.current.secondaryBackground.value.toLong(),
    contentColor: Long = LocalAppColors.current.secondaryContent.value.toLong(),
    onClick: () -> Unit,
) {
    Chip(modifier, label, Color(containerColor.toULong()), Color(contentColor.toULong()), onClick)
}
