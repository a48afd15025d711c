/*
 * Expands a bottom sheet after the product sheet opens. run checks the state once, and only for
 * Opened launches a coroutine that waits 50 ms, then asks the scaffold's sheet to expand.
 */
package app.elvovia

import app.otp.ProductSheetContent
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SheetOpenEffect(
    private val sheetState: ProductSheetContent,
    private val coroutineScope: CoroutineScope,
    private val filterState: BottomSheetScaffoldState,
) {
    fun run() {
        if (sheetState == ProductSheetContent.Opened) {
            coroutineScope.launch {
                SheetDelayedExpand(filterState).run()
            }
        }
    }

    private class SheetDelayedExpand(
        private val filterState: BottomSheetScaffoldState,
    ) {
        suspend fun run() {
            // If coroutineScope is cancelled during this wait, expand is never called.
            delay(timeMillis = 50)
            filterState.bottomSheetState.expand()
        }
    }
}
