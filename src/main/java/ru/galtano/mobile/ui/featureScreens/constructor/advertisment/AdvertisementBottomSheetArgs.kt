/*
 * Packs an advertisement's description and advertiser into a Parcelable so they can cross Android
 * bundles and be rebuilt by CREATOR.
 */
package ru.galtano.mobile.ui.featureScreens.constructor.advertisment

import android.os.Parcel
import android.os.Parcelable

class AdvertisementBottomSheetArgs(val description: String, val advertiser: String) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(advertiser)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvertisementBottomSheetArgs> {
            override fun createFromParcel(source: Parcel): AdvertisementBottomSheetArgs {
                // Reads in the order writeToParcel wrote, description then advertiser; a mismatch
                // swaps the fields, and a null string fails the !! check.
                return AdvertisementBottomSheetArgs(
                    description = source.readString()!!,
                    advertiser = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdvertisementBottomSheetArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
