/*
 * Parcelable two-value enum, so it can travel inside a Bundle or screen arguments.
 */
package ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PickupType : Parcelable {
    STORE,
    PICKUP_POINT,
}
