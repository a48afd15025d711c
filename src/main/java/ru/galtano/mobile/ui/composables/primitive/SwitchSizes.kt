package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed switch geometry in dp (the Kotlin form of SwitchSizes.java, which holds the same values as
 * float). Every instance holds the same values.
 */
data class SwitchSizes(
    val pressedHandleDiameter: Dp = 20.dp,
    val selectedHandleDiameter: Dp = 20.dp,
    val unselectedHandleDiameter: Dp = 20.dp,
    val switchHeight: Dp = 24.dp,
    val switchWidth: Dp = 44.dp,
    // The ripple spans the full switch width, and selectedHandleOffset is measured from the
    // ripple, so changing either one moves the selected handle.
    val rippleDiameter: Dp = switchWidth,
    val borderWidth: Dp = 1.dp,
) {
    // Handle offsets: the unselected handle is centred in the track height, the selected one keeps
    // the same margin from the far end. With the defaults, the unselected offset is
    // (24 - 20) / 2 = 2 and the selected offset is 44 - 20 - 2 = 22, so the handle travels 20.
    val unselectedHandleOffset: Dp = (switchHeight - unselectedHandleDiameter) / 2
    val selectedHandleOffset: Dp = rippleDiameter - selectedHandleDiameter - (switchHeight - selectedHandleDiameter) / 2
}
