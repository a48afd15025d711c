/*
 * Tracks which press and drag interactions are still active on an interaction source and publishes
 * a Dp from that count. ThumbInteractionCollector feeds every emitted interaction to
 * InteractionEmitter, which updates the shared list and then the value state.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.FlowCollector

suspend fun ThumbInteractionCollector(
    interactionSource: MutableInteractionSource,
    stateList: SnapshotStateList<Interaction>,
    valueState: MutableState<Dp>
) = interactionSource.interactions.collect(InteractionEmitter(stateList, valueState))

class InteractionEmitter(
    private val stateList: SnapshotStateList<Interaction>,
    private val valueState: MutableState<Dp>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Releases, stops and cancels remove the interaction that started them, so overlapping
        // touches count separately. For example, Press A, Press B, Release A leaves [B] and 0 dp.
        // Other interaction types leave the list unchanged but still rewrite the value.
        when (value) {
            is PressInteraction.Press -> stateList.add(value)
            is PressInteraction.Release -> stateList.remove(value.press)
            is PressInteraction.Cancel -> stateList.remove(value.press)
            is DragInteraction.Start -> stateList.add(value)
            is DragInteraction.Stop -> stateList.remove(value.start)
            is DragInteraction.Cancel -> stateList.remove(value.start)
        }

        // 4 dp at rest, 0 dp while any press or drag is active
        valueState.value = Dp(if (stateList.isEmpty()) 4f else 0f)
    }
}
