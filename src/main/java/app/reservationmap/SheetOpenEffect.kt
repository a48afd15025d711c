/*
 * Expands the bottom sheet only when the content mode is Opened. It waits 50ms first and runs in
 * the caller's scope, so it does not depend on the effect that called it. Any other mode does
 * nothing.
 */
package app.reservationmap

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.otp.ProductSheetContent

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetOpenEffect(
    sheetValue: ProductSheetContent,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
) {
    if (sheetValue == ProductSheetContent.Opened) {
        scope.launch {
            delay(50L)
            scaffoldState.bottomSheetState.expand()
        }
    }
}
