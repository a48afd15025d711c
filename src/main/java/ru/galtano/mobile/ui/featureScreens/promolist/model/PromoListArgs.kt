/*
 * Carries one on/off flag between screens by packing it into a Parcel as a single int and
 * rebuilding it from that int.
 */
package ru.galtano.mobile.ui.featureScreens.promolist.model

import android.os.Parcel
import android.os.Parcelable

class PromoListArgs(
    val enabled: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PromoListArgs> {
        override fun createFromParcel(parcel: Parcel): PromoListArgs {
            return PromoListArgs(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PromoListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
