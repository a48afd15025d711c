package ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model

import app.delivery.DeliveryGroupDomain
import app.delivery.DeliveryType
import ru.galtano.mobile.domain.city.model.LocationDomain

/** The delivery screen's main state: the city, whether the checkout is a preorder, its delivery groups and the kind picked. */
data class SelectDeliveryState(
    val isLoading: Boolean,
    val error: Throwable?,
    val location: LocationDomain?,
    val isPreorder: Boolean,
    val deliveryGroups: List<DeliveryGroupDomain>,
    val selectedType: DeliveryType,
) {
    companion object {
        val INITIAL = SelectDeliveryState(false, null, null, false, emptyList(), DeliveryType.UNKNOWN)
    }
}
