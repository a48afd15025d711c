package app.gateway.response

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body EventTask kind 1 launches: the standard bottom sheet's semantics action (scope, sheet state,
 * launch, report true). It expands the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun stateUpdateBlock(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.expand()
}
