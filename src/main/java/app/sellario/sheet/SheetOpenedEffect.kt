/*
 * Expands the bottom sheet shortly after the drawer content turns Opened.
 */
package app.sellario.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.BottomSheetScaffoldState
import app.otp.ProductSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun SheetOpenedEffect(
    drawerState: ProductSheetContent,
    scope: CoroutineScope,
    sheetState: BottomSheetScaffoldState
) {
    // Keyed on drawerState, so it reruns on each change; any value other than Opened does nothing.
    LaunchedEffect(drawerState) {
        if (drawerState == ProductSheetContent.Opened) {
            // Launched in the passed scope, so the expansion continues even if a key change
            // restarts this effect.
            scope.launch {
                SheetExpandDelayCoroutine(sheetState)
            }
        }
    }
}

private suspend fun SheetExpandDelayCoroutine(sheetState: BottomSheetScaffoldState) {
    delay(50)
    sheetState.bottomSheetState.expand()
}
