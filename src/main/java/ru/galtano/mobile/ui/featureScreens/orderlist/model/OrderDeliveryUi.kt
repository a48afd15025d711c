/*
 * Models an order's delivery for the order list screen as one of three Parcelable kinds: mail,
 * courier or pickup. Each carries the shared address plus its own dates and details. Each subclass
 * writes its fields to a Parcel in a fixed order and reads them back in that same order through a
 * private Parcel constructor, which its CREATOR calls. The base class has no CREATOR, so it is
 * restored through writeParcelable/readParcelable, which record and look up the concrete subclass.
 */
package ru.galtano.mobile.ui.featureScreens.orderlist.model

import android.os.Parcel
import android.os.Parcelable
import app.core2.MoscowDate
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

/**
 * Subclasses override address so it is stored as their own constructor property, and they pass the
 * same string to the base constructor.
 */
abstract class OrderDeliveryUi(open val address: String) : Parcelable {

    class Mail(
        override val address: String,
        val earliestDate: MoscowDate?,
        val latestDate: MoscowDate?,
    ) : OrderDeliveryUi(address) {
        /**
         * Reads in the order writeToParcel writes: address, then the earliest and latest dates;
         * the !! makes a null address fail with a NullPointerException.
         */
        private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readSerializable() as MoscowDate?,
            source.readSerializable() as MoscowDate?,
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(address)
            writeSerializable(earliestDate)
            writeSerializable(latestDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mail> = MailCreator()
        }

        class MailCreator : Parcelable.Creator<Mail> {
            override fun createFromParcel(source: Parcel): Mail {
                return Mail(source)
            }

            override fun newArray(size: Int): Array<OrderDeliveryUi.Mail?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Courier(
        val deliveryDate: MoscowDate,
        override val address: String,
        val addressComment: String?,
        val interval: String,
        val comment: String?,
    ) : OrderDeliveryUi(address) {
        // Named arguments keep the parcel read order, which differs from the parameter order.
        private constructor(src: Parcel) : this(
            address = src.readString()!!,
            addressComment = src.readString(),
            deliveryDate = src.readSerializable() as MoscowDate,
            interval = src.readString()!!,
            comment = src.readString(),
        )

        override fun describeContents() = 0

        /**
         * addressComment and comment may be written as null and read back as null, while address
         * and interval are read with !! and must be non-null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(address)
            writeString(addressComment)
            writeSerializable(deliveryDate)
            writeString(interval)
            writeString(comment)
        }

        companion object { @JvmField
        val CREATOR: Parcelable.Creator<Courier> = CourierCreator()
            class CourierCreator : Parcelable.Creator<Courier> {
                override fun createFromParcel(source: Parcel): Courier = Courier(source)
                override fun newArray(size: Int): Array<Courier?> = arrayOfNulls(size)
            }
        }
    }

    class Pickup(
        val pickupType: PointDomain.PickupType,
        val fromDate: MoscowDate?,
        override val address: String,
        val toDate: MoscowDate?,
    ) : OrderDeliveryUi(address) {
        /**
         * pickupType travels as its enum name, and valueOf throws IllegalArgumentException if the
         * name read matches no PickupType constant.
         */
        private constructor(src: Parcel) : this(
            PointDomain.PickupType.valueOf(src.readString()!!),
            src.readSerializable() as MoscowDate?,
            src.readString()!!,
            src.readSerializable() as MoscowDate?,
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(pickupType.name)
            writeSerializable(fromDate)
            writeString(address)
            // A null date written here reads back as null, which the nullable casts accept.
            writeSerializable(toDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Pickup> = PickupCreator()

            class PickupCreator : Parcelable.Creator<Pickup> {
                override fun createFromParcel(source: Parcel): Pickup = Pickup(source)

                override fun newArray(size: Int): Array<Pickup?> = arrayOfNulls(size)
            }
        }
    }
}
