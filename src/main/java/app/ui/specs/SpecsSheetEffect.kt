package app.ui.specs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine LaunchOnClick launches to close the specs sheet: hides [sheetState] and ends once it is hidden (the
 * same step SpecsBottomSheet takes inline, `scope.launch { sheetState.hide() }`). The continuation argument of the
 * lowered constructor is not used (LaunchOnClick passes null).
 */
@OptIn(ExperimentalMaterial3Api::class)
class SpecsSheetEffect(
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
