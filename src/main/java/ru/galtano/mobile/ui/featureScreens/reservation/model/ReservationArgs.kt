/*
 * Parcelable holder of five immutable values, so they can be written into a Bundle and restored
 * intact.
 */
package ru.galtano.mobile.ui.featureScreens.reservation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ReservationArgs(
    val idToRequestProduct: String,
    val quantity: Int,
    val storeId: String,
    val count: Int,
    val express: Boolean,
) : Parcelable
