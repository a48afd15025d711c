/*
 * Composable wrapper that passes its section model, modifier, five color values and action slot
 * unchanged to ListSection, in the same order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposeRenderLambda(content: ListSectionModel, modifier: Modifier, primaryCol: Long, secondaryCol: Long, accentCol: Long, bgCol: Long, strokeCol: Long, onAction: @Composable () -> Unit,) {
ListSection(content, modifier, primaryCol, secondaryCol, accentCol, bgCol, strokeCol, onAction)
}
