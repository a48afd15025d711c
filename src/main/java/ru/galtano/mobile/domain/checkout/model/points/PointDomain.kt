/*
 * Carries one pickup place offered at checkout (identifiers, tariff code, address text, schedule,
 * distance, delivery date, coordinates, optional metro and delivery service details, kind of place
 * and the isRocketAvailable flag) and lets it pass through an Android Parcel. writeToParcel lays
 * the fields out in one fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must change together. The nested Coordinates, MetroInfo and
 * DeliveryServiceInfo write themselves inline into the same parcel. A leading 0/1 int marks
 * whether each optional one is present. toPoint turns the text coordinates into a map Point.
 */
package ru.galtano.mobile.domain.checkout.model.points

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.geometry.Point
import app.core2.MoscowDate as DateTime

class PointDomain(
    val id: String,
    val pointId: String,
    val deliveryTariffCode: String,
    val address: String,
    val addressDescription: String,
    val schedule: String,
    val distance: Double,
    val deliveryDate: DateTime,
    val coordinates: Coordinates,
    val metroInfo: MetroInfo?,
    val deliveryServiceInfo: DeliveryServiceInfo?,
    val placeType: PickupType,
    val isRocketAvailable: Boolean,
) : Parcelable {

    // Address without its first word; the whole address when it has no space
    val fullAddress = address.substringAfter(" ")

    // Unparsable coordinates fall back to 0.0
    fun toPoint(): Point = Point(
        coordinates.latitude.toDoubleOrNull() ?: 0.0,
        coordinates.longitude.toDoubleOrNull() ?: 0.0
    )

    companion object {
        // @JvmField exposes CREATOR as a public static field on PointDomain, which is where
        // Android looks up a Parcelable's creator by reflection.
        @JvmField
        val CREATOR = object : Parcelable.Creator<PointDomain> {

            // Reads fields in exactly the order writeToParcel writes them, so any swap or omission
            // shifts every later read. A missing required string fails at its !!, and an unknown
            // placeType name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): PointDomain = PointDomain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readSerializable() as DateTime,
                PointDomain.Coordinates.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else PointDomain.MetroInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else PointDomain.DeliveryServiceInfo.CREATOR.createFromParcel(parcel),
                PickupType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PointDomain?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pointId)
        parcel.writeString(deliveryTariffCode)
        parcel.writeString(address)
        parcel.writeString(addressDescription)
        parcel.writeString(schedule)
        parcel.writeDouble(distance)
        // deliveryDate goes through Java serialization, so its type has to stay Serializable for
        // the cast on read to succeed.
        parcel.writeSerializable(deliveryDate)
        // Coordinates are written inline with no presence marker because the field is non-null,
        // and the reader calls Coordinates.CREATOR directly.
        coordinates.writeToParcel(parcel, flags)

        // 0 means absent and 1 means a MetroInfo follows, and the reader checks this int before
        // reading any nested field.
        if (metroInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metroInfo.writeToParcel(parcel, flags)
        }

        if (deliveryServiceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryServiceInfo.writeToParcel(parcel, flags)
        }
        // Stored by constant name, so renaming a PickupType constant breaks restoring parcels
        // written under the old name.
        parcel.writeString(placeType.name)
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isRocketAvailable) 1 else 0)
    }

    /** Kind of pickup place, from the delivery service code of a shipment. */
    enum class PickupType(val code: String?) {
        STORE("pickup-shop"),
        PICKUP_POINT("pickup-point"),
        LOCKER("locker"),
        UNKNOWN(null);

        companion object {
            /**
             * Exact, case-sensitive match on code: "locker" gives LOCKER, while "courier" matches
             * nothing and gives UNKNOWN. UNKNOWN's null code is never matched, since the argument
             * is non-null.
             */
            fun fromCode(code: String): PickupType = entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }

    /** Who runs a pickup place; partner chains count as own pickup (isPartnerPickup). */
    enum class PickupType2 {
        GALTANO,
        CHITAI_GOROD,
        GOGOL_MOGOL,
        UNKNOWN
    }

    /**
     * Latitude and longitude are kept as text, and only toPoint converts them to numbers.
     */
    class Coordinates(
        val latitude: String,
        val longitude: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Coordinates> {

                override fun createFromParcel(parcel: Parcel): Coordinates =
                    PointDomain.Coordinates(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(latitude)
            parcel.writeString(longitude)
        }
    }

    class MetroInfo(
        val lineId: String?,
        val type: String,
        val name: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MetroInfo> {

                // lineId is read without !! and may come back null, while type and name must be
                // present.
                override fun createFromParcel(parcel: Parcel): MetroInfo = PointDomain.MetroInfo(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<MetroInfo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(lineId)
            parcel.writeString(type)
            parcel.writeString(name)
        }
    }

    class DeliveryServiceInfo(
        val name: String,
        val logoUrl: String?,
        val code: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryServiceInfo> {

                // Only name is required; logoUrl and code come back null when they were
                // written as null.
                override fun createFromParcel(parcel: Parcel): DeliveryServiceInfo =
                    PointDomain.DeliveryServiceInfo(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<DeliveryServiceInfo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(logoUrl)
            parcel.writeString(code)
        }
    }
}
