/*
 * Renders a vertical three-step progress tracker for a reserved order. StepProgress derives each
 * status's StepState from the current status and tells StepItem whether a connector follows.
 * StepItem pairs a StepCircle canvas with a title and caption. StepCircle turns dp sizes into
 * pixels and hands them to a remembered ShadowedCanvasDrawer.
 */
package app.ui.stepper

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.group.ReservedOrderStatus
import app.sorting.orderStatusTitle
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun StepCircle(checked: Boolean, state: StepState) {
    val color = stepColor(state)
    // The colour is picked by StepState ordinal 0 to 2, so reordering that enum's constants
    // changes it; any larger ordinal throws NoWhenBranchMatchedException.
    val lineColor = when (state.ordinal) {
        0 -> LocalAppColors.current.inactive
        1 -> LocalAppColors.current.accent.copy(alpha = 0.5f)
        2 -> LocalAppColors.current.inactive.copy(alpha = 0.5f)
        else -> throw NoWhenBranchMatchedException()
    }
    // The drawer works in pixels, so every size is converted from dp with the current density.
    val circleRadius = with(LocalDensity.current) { 4.dp.toPx() }
    val offsetY = with(LocalDensity.current) { 12.dp.toPx() }
    val lineStart = with(LocalDensity.current) { 7.dp.toPx() }
    val lineEnd = with(LocalDensity.current) { 15.dp.toPx() }
    Canvas(
        modifier = Modifier.size(20.dp, 65.dp),
        onDraw = remember(offsetY, color, circleRadius, checked, lineColor, lineStart, lineEnd) {
            ShadowedCanvasDrawer(
                offsetY,
                color,
                circleRadius,
                checked,
                lineColor,
                lineStart,
                lineEnd
            )
        }
    )
}

@Composable
fun StepProgress(currentStatus: ReservedOrderStatus) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        val statusList = listOf(
            ReservedOrderStatus.NEW,
            ReservedOrderStatus.READY_TO_BE_TAKEN,
            ReservedOrderStatus.COMPLETED
        )
        // Statuses before the current one count as already passed
        val subList = statusList.subList(0, statusList.indexOf(currentStatus))
        Text(
            text = LocalAppStrings.current.statusTitle,
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            color = LocalAppColors.current.primary,
            style = LocalAppTypography.current.heading
        )
        statusList.forEachIndexed { index, status ->
            val checked = index != statusList.lastIndex
            StepItem(
                status,
                if (status == currentStatus) StepState.CURRENT
                else if (subList.contains(status)) StepState.PAST
                else StepState.WAITING,
                checked
            )
        }
    }
}

@Composable
fun StepItem(status: ReservedOrderStatus, state: StepState, checked: Boolean) {
    Row(verticalAlignment = Alignment.Top) {
        StepCircle(checked, state)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.padding(top = 9.dp)) {
            Text(
                text = orderStatusTitle(status),
                modifier = Modifier.fillMaxWidth(),
                color = if (state == StepState.WAITING) LocalAppColors.current.secondary else stepColor(state),
                style = LocalAppTypography.current.body
            )
            // Captions are keyed by status ordinal; any ordinal past 1 gets an empty caption.
            val description = when (status.ordinal) {
                0 -> LocalAppStrings.current.newStatusDescription
                1 -> LocalAppStrings.current.readyStatusDescription
                else -> ""
            }
            Text(
                text = description,
                color = LocalAppColors.current.secondary,
                style = LocalAppTypography.current.caption
            )
        }
    }
}

@Composable
fun stepColor(state: StepState): Color {
    return when (state.ordinal) {
        0 -> LocalAppColors.current.primary
        1 -> LocalAppColors.current.highlight
        2 -> LocalAppColors.current.inactive
        else -> throw NoWhenBranchMatchedException()
    }
}
