package app.search.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.interaction.SharedUtils
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppStrings
import courier.ui.AvailableDateUi
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

/**
 * The delivery date sheet of the courier form: one row per available date, as the lowered rows of
 * ItemListLambda kind 0 draw them (the date's short weekday and the delivery cost, the row selected as
 * the date is); a tap hands the date on. The sheet opens as TimeIntervalSheet does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ResultList(
    dates: List<AvailableDateUi>,
    deliveryCost: Double?,
    onDateSelected: (AvailableDateUi) -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheetHost.ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismiss,
        dragHandle = {},
        content = {
            LazyColumn {
                items(dates) { date ->
                    val weekday = SharedUtils.formatWeekdayShort(date.date, 3)
                    SelectableRow(
                        text = LocalAppStrings.current.dateWithCost(weekday, PriceFormatter.formatPrice(deliveryCost, 3)),
                        onClick = { onDateSelected(date) },
                        selected = date.isSelected
                    )
                }
            }
        }
    )
}
