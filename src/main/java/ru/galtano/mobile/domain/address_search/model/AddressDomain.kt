/*
 * Holds one address result with optional house parts and coordinates, and is passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, and each coordinate is preceded by a presence flag.
 * formatAddressWithoutCity uses cityOrSettlement to trim the locality out of fullAddress.
 */
package ru.galtano.mobile.domain.address_search.model

import android.os.Parcel
import android.os.Parcelable

data class AddressDomain(
    val fullAddress: String,
    val street: String?,
    val house: String?,
    val block: String?,
    val postalCode: String,
    val cityWithType: String,
    val settlementWithType: String,
    val geoLatitude: Double?,
    val geoLongitude: Double?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressDomain> =
            object : Parcelable.Creator<AddressDomain> {
                // Reads fields in exactly the order writeToParcel writes them. The four non-null
                // strings use !!, so a parcel holding null in one of those slots throws a
                // NullPointerException.
                override fun createFromParcel(parcel: Parcel): AddressDomain {
                    return AddressDomain(
                        fullAddress = parcel.readString()!!,
                        street = parcel.readString(),
                        house = parcel.readString(),
                        block = parcel.readString(),
                        postalCode = parcel.readString()!!,
                        cityWithType = parcel.readString()!!,
                        settlementWithType = parcel.readString()!!,
                        geoLatitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
                        geoLongitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    )
                }

                override fun newArray(size: Int): Array<AddressDomain?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Placeholder with every required string empty and every optional field null, so its
         * cityOrSettlement is the empty string.
         */
        val EMPTY = AddressDomain(
            fullAddress = "",
            street = null,
            house = null,
            block = null,
            postalCode = "",
            cityWithType = "",
            settlementWithType = "",
            geoLatitude = null,
            geoLongitude = null
        )
    }

    /**
     * Splits fullAddress on comma-space and drops each part exactly equal to cityOrSettlement. For
     * example, "Region, City, Main St" with cityWithType "City" gives "Region, Main St". A part
     * that differs only in spacing or case is kept.
     */
    fun formatAddressWithoutCity(): String {
        return fullAddress
            .split(", ")
            .filter { it != cityOrSettlement }
            .joinToString(", ")
    }

    /**
     * Falls back to settlementWithType only when cityWithType is empty.
     */
    val cityOrSettlement get() = cityWithType.ifEmpty { null } ?: settlementWithType

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullAddress)
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(block)
        parcel.writeString(postalCode)
        parcel.writeString(cityWithType)
        parcel.writeString(settlementWithType)
        // Writes 1 followed by the value, or just 0, so the reader can tell null from a real
        // coordinate. This flag layout must stay in step with createFromParcel.
        if (geoLatitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(geoLatitude)
        } else {
            parcel.writeInt(0)
        }
        if (geoLongitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(geoLongitude)
        } else {
            parcel.writeInt(0)
        }
    }
}
