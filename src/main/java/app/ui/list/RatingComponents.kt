/*
 * Shows the vote breakdown in a modal bottom sheet. ratingDialog sets up the sheet and scroll
 * state, computes a nonzero denominator and passes rendering to RatingStatsContent. That class in
 * turn calls ratingStatRow for each labeled count line.
 */
package app.ui.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import product.model.ProductDetailDomain.VotesDetailed
import app.ui.sizing.AppLocals
import app.ui.sizing.SkClr
import app.ui.sizing.SkT
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost.ModalBottomSheet

@Composable
fun ratingStatRow(
    type: RatingStatType,
    count: Int
) {
    Row {
        // weight(1f) gives the label all the width left after the spacer and count, pushing the
        // count to the right edge.
        Text(
            text = when (type) {
                RatingStatType.POSITIVE -> AppLocals.strings.current.positiveLabel
                RatingStatType.NEUTRAL -> AppLocals.strings.current.neutralLabel
                RatingStatType.NEGATIVE -> AppLocals.strings.current.negativeLabel
            },
            modifier = Modifier.weight(1f),
            color = SkClr.textPrimary,
            style = SkT.body,
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = "$count",
            modifier = Modifier,
            color = SkClr.textSecondary,
            style = SkT.body,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ratingDialog(
    ratingStats: VotesDetailed,
    onDismissRequest: () -> Unit
) {
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scrollState = rememberScrollState()

    // Clamps the divisor to at least 1 so bar progress never divides by zero; a total of 0 gives 0
    // / 1 = 0 for every bar.
    val maxCount = if (ratingStats.total < 1) 1 else ratingStats.total
    // The content lambda builds RatingStatsContent and invokes it with the sheet's padding.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        content = {
            RatingStatsContent(
                scrollState = scrollState,
                stats = ratingStats,
                maxCount = maxCount
            )(it)
        },
        dragHandle = {
            BottomSheetDefaults.DragHandle()
        },
    )
}
