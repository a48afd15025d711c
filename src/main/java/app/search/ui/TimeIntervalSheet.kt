/*
 * Shows time intervals in a modal bottom sheet that skips the partly expanded state and has no
 * drag handle. Each interval becomes a SelectableRow whose label is its range formatted by
 * SharedUtils, and a tap reports that interval.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.interaction.SharedUtils
import courier.ui.TimeIntervalUi
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TimeIntervalSheet(
    list: List<TimeIntervalUi>,
    onSelectTimeInterval: (TimeIntervalUi) -> Unit,
    onDismissRequest: () -> Unit,
) {
    BottomSheetHost.ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismissRequest,
        dragHandle = {},
        content = {
            LazyColumn {
                // Selection comes from each item's isSelected. The sheet keeps no selection of its
                // own and does not close on a tap, which leaves both to the callbacks.
                items(list) { timeInterval ->
                    SelectableRow(
                        text = SharedUtils.formatTimeRange(timeInterval.interval),
                        onClick = { onSelectTimeInterval(timeInterval) },
                        selected = timeInterval.isSelected
                    )
                }
            }
        }
    )
}
