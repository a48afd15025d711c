/*
 * Holds a fixed set of arguments and replays them into OrderScreen.OrderItem when invoked as a
 * composable. Properties map to parameters by position, not by name: modifier becomes
 * activeBoxContent, placeholder becomes closedBoxContent, the four Long values become colours, and
 * highlight becomes onClick.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

class BubbleContentWrapper(
    val content: OrderData,
    val modifier: @Composable () -> Unit,
    val placeholder: androidx.compose.ui.Modifier,
    val onFocusChanged: Long,
    val selection: Long,
    val error: Long,
    val warning: Long,
    val highlight: () -> Unit
) {
    @Composable
    operator fun invoke(): Unit {
        OrderScreen.OrderItem(
            item = this.content,
            activeBoxContent = this.modifier,
            closedBoxContent = this.placeholder,
            activeTextColor = this.onFocusChanged,
            closedTextColor = this.selection,
            errorColor = this.error,
            inactiveColor = this.warning,
            onClick = this.highlight,
        )
    }

}
