/*
 * Keeps the ladder filter screen's state in a StateFlow and replaces it on each effect; outside
 * readers get only the read-only view.
 */
package ladderstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ladder.filter.LadderFilterEffect
import ladder.filter.LadderFilterState

/** Turns each LadderFilterEffect into the next LadderFilterState. */
class LadderFilterStateHolder(initialState: LadderFilterState) {
    private val _state = MutableStateFlow(initialState)

    val state: StateFlow<LadderFilterState> = _state.asStateFlow()

    fun handleEffect(effect: LadderFilterEffect) {
        // Each effect replaces the state through update, an atomic compare-and-set, and an error
        // drops any content being shown.
        when (effect) {
            // Shown content stays on screen with a loading overlay; otherwise the whole screen loads.
            is LadderFilterEffect.EffectLoading -> _state.update {
                if (it is LadderFilterState.ContentState) it.copy(isLoading = true) else LadderFilterState.Loading
            }

            is LadderFilterEffect.EffectError -> _state.update { LadderFilterState.Error(effect.error) }

            is LadderFilterEffect.FilterUpdate -> _state.update {
                // hasChanges becomes isApplyBtnEnabled, and isLoading falls back to its default of
                // false, which clears any loading overlay.
                LadderFilterState.ContentState(effect.filter, effect.previousCategories, effect.hasChanges)
            }
        }
    }
}
