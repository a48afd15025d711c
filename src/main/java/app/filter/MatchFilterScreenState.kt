/*
 * This is the filter screen's state. hasChosenValues is computed at construction from chosenCount,
 * so every copy computes it again.
 */
package app.filter

data class MatchFilterScreenState(
    val filterName: String,
    val chosenCount: Int,
    val isApplyBtnEnabled: Boolean,
    val searchState: SearchState,
    val contentState: ContentState,
) {
    val hasChosenValues = chosenCount > 0
}
