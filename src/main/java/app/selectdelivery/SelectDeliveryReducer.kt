/*
 * Folds each SelectDeliveryEffect into a copy of SelectDeliveryState, leaving the old state
 * unchanged. Loading clears any earlier error and stores the city and preorder flag; Failed keeps
 * the groups already loaded.
 */
package app.selectdelivery

import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model.SelectDeliveryState

class SelectDeliveryReducer : (SelectDeliveryState, SelectDeliveryEffect) -> SelectDeliveryState {
    /**
     * E.g. groups [courier] select courier, while [courier, pickup] or an empty list keep the
     * earlier selectedType.
     */
    override fun invoke(state: SelectDeliveryState, effect: SelectDeliveryEffect): SelectDeliveryState = when (effect) {
        is SelectDeliveryEffect.Loading ->
            state.copy(isLoading = true, error = null, location = effect.location, isPreorder = effect.isPreorder)
        // With a single kind on offer, that kind is the selected one.
        is SelectDeliveryEffect.Loaded -> state.copy(
            isLoading = false,
            deliveryGroups = effect.deliveryGroups,
            selectedType = effect.deliveryGroups.singleOrNull()?.type ?: state.selectedType,
        )
        is SelectDeliveryEffect.Failed -> state.copy(isLoading = false, error = effect.error)
        is SelectDeliveryEffect.TypeSelected -> state.copy(selectedType = effect.deliveryType)
    }
}
