/*
 * Wraps Material 3's ModalBottomSheet, taking its container and scrim colours from LocalAppColors
 * unless the caller passes others, and always showing the default drag handle. The caller owns
 * sheetState and decides in onDismissRequest what dismissal does.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.sizing.LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetHost(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    content: @Composable ColumnScope.() -> Unit,
    scrimContent: @Composable () -> Unit = {},
    onDismissRequest: Function0<Unit>,
    containerColor: Color = LocalAppColors.current.sheetBackground,
    contentColor: Color = LocalAppColors.current.scrim,
) {
    // The contentColor parameter becomes the sheet's scrimColor, so it tints the area behind the
    // sheet. The scrimContent slot is drawn inside the sheet, below content, not over the scrim.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        scrimColor = contentColor,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        content()
        scrimContent()
    }
}
