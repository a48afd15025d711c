/*
 * Parcelable result pairing a pickup point with a pickup type. Writing hands the parcel to each
 * member's own writeToParcel, point first and pickup type second.
 */
package ru.galtano.mobile.ui.featureScreens.zalmero.model

import android.os.Parcel
import android.os.Parcelable
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

class ZalmeRoResult(
    val point: PointDomain,
    val pickupType: PickupType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        point.writeToParcel(dest, flags)
        pickupType.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZalmeRoResult> {
            // Fields are read in write order: the point goes through PointDomain's CREATOR, then a
            // string is read and passed to PickupType.valueOf.
            override fun createFromParcel(parcel: Parcel) = ZalmeRoResult(
                point = PointDomain.CREATOR.createFromParcel(parcel),
                pickupType = PickupType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<ZalmeRoResult>(size)
        }
    }
}
