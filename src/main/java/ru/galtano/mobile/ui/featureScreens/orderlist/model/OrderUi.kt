/*
 * Holds one order as shown in the order list, covering its payment flags, status, dates, delivery,
 * actions, amounts and receiver, and makes it Parcelable by hand. writeToParcel and the private
 * Parcel constructor must list fields in the same order, because a Parcel is read back by
 * position. Enums travel by name, booleans as ints and dates as Serializable. Delivery is a nested
 * Parcelable and actions go as a count followed by names, then come the doubles and the receiver
 * written inline. equals, hashCode and toString are written out explicitly over every property.
 */
package ru.galtano.mobile.ui.featureScreens.orderlist.model

import android.os.Parcel
import android.os.Parcelable
import app.checkout3.DeliveryMethod
import app.core2.MoscowDate
import suggestion.OrderAction
import suggestion.OrderStatus
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

data class OrderUi(
    val id: String,
    val paymentType: DeliveryMethod,
    val isFullyPaidByCertificate: Boolean,
    val isPaid: Boolean,
    val isPreorder: Boolean,
    val status: OrderStatus,
    val createdAt: MoscowDate,
    val statusChangedAt: MoscowDate,
    val deliveryInfo: OrderDeliveryUi,
    val availableActions: List<OrderAction>,
    val products: List<ProductDomain>,
    val leftToPay: Double,
    val paid: Double,
    val certificatePaid: Double,
    val receiver: Receiver,
    val preorderDate: MoscowDate?,
    val hasEshopCertificate: Boolean,
    val isRocket: Boolean,
) : Parcelable {

    /**
     * Each boolean is true for any non-zero int, matching the 1/0 that writeToParcel emits. Every
     * valueOf throws IllegalArgumentException on an unknown name, and every !! throws if a null
     * was written for a required field.
     */
    private constructor(src: Parcel) : this(
        id = src.readString()!!,
        paymentType = DeliveryMethod.valueOf(src.readString()!!),
        isFullyPaidByCertificate = src.readInt() != 0,
        isPaid = src.readInt() != 0,
        isPreorder = src.readInt() != 0,
        status = OrderStatus.valueOf(src.readString()!!),
        createdAt = src.readSerializable() as MoscowDate,
        statusChangedAt = src.readSerializable() as MoscowDate,
        deliveryInfo = src.readParcelable<OrderDeliveryUi>(OrderUi::class.java.classLoader)!!,
        availableActions = src.run {
            // The count written first sizes the list: two actions were written as int 2 followed
            // by two names, so List(2) reads exactly two strings and leaves the parcel positioned
            // at leftToPay.
            val count = readInt()
            List(count) { OrderAction.valueOf(readString()!!) }
        },
        // Products are not written to the parcel.
        products = emptyList(),
        leftToPay = src.readDouble(),
        paid = src.readDouble(),
        certificatePaid = src.readDouble(),
        receiver = Receiver.CREATOR.createFromParcel(src),
        preorderDate = src.readSerializable() as MoscowDate?,
        hasEshopCertificate = src.readInt() != 0,
        isRocket = src.readInt() != 0
    )

    override fun describeContents() = 0

    /**
     * Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from
     * -0.0, which keeps equals consistent with Double.hashCode used below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderUi) return false
        if (id != other.id) return false
        if (paymentType != other.paymentType) return false
        if (isFullyPaidByCertificate != other.isFullyPaidByCertificate) return false
        if (isPaid != other.isPaid) return false
        if (isPreorder != other.isPreorder) return false
        if (status != other.status) return false
        if (createdAt != other.createdAt) return false
        if (statusChangedAt != other.statusChangedAt) return false
        if (deliveryInfo != other.deliveryInfo) return false
        if (availableActions != other.availableActions) return false
        if (products != other.products) return false
        if (leftToPay.compareTo(other.leftToPay) != 0) return false
        if (paid.compareTo(other.paid) != 0) return false
        if (certificatePaid.compareTo(other.certificatePaid) != 0) return false
        if (receiver != other.receiver) return false
        if (preorderDate != other.preorderDate) return false
        if (hasEshopCertificate != other.hasEshopCertificate) return false
        if (isRocket != other.isRocket) return false
        return true
    }

    /**
     * Combines the same properties that equals checks with the 31 multiplier, so equal orders hash
     * equally; a null preorderDate contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + isFullyPaidByCertificate.hashCode()
        result = 31 * result + isPaid.hashCode()
        result = 31 * result + isPreorder.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + statusChangedAt.hashCode()
        result = 31 * result + deliveryInfo.hashCode()
        result = 31 * result + availableActions.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + leftToPay.hashCode()
        result = 31 * result + paid.hashCode()
        result = 31 * result + certificatePaid.hashCode()
        result = 31 * result + receiver.hashCode()
        result = 31 * result + (preorderDate?.hashCode() ?: 0)
        result = 31 * result + hasEshopCertificate.hashCode()
        result = 31 * result + isRocket.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderUi(id=$id, paymentType=$paymentType, isFullyPaidByCertificate=$isFullyPaidByCertificate, isPaid=$isPaid, isPreorder=$isPreorder, status=$status, createdAt=$createdAt, statusChangedAt=$statusChangedAt, deliveryInfo=$deliveryInfo, availableActions=$availableActions, products=$products, leftToPay=$leftToPay, paid=$paid, certificatePaid=$certificatePaid, receiver=$receiver, preorderDate=$preorderDate, hasEshopCertificate=$hasEshopCertificate, isRocket=$isRocket)"
    }

    /**
     * Must mirror the Parcel constructor's read order exactly, because inserting or reordering a
     * write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(paymentType.name)
        writeInt(if (isFullyPaidByCertificate) 1 else 0)
        writeInt(if (isPaid) 1 else 0)
        writeInt(if (isPreorder) 1 else 0)
        writeString(status.name)
        writeSerializable(createdAt)
        writeSerializable(statusChangedAt)
        // writeParcelable stores the runtime subclass name before its fields, which lets
        // readParcelable pick Mail, Courier or Pickup and find its CREATOR through the given class
        // loader.
        writeParcelable(deliveryInfo, flags)
        // The size goes first so the reader knows how many names follow; an empty list writes just
        // 0.
        writeInt(availableActions.size)
        availableActions.forEach { writeString(it.name) }
        writeDouble(leftToPay)
        writeDouble(paid)
        writeDouble(certificatePaid)
        // The receiver is written inline without a class name, so the reader calls
        // Receiver.CREATOR directly at this same position instead of readParcelable.
        receiver.writeToParcel(this, flags)
        writeSerializable(preorderDate)
        writeInt(if (hasEshopCertificate) 1 else 0)
        writeInt(if (isRocket) 1 else 0)
    }

    /**
     * Holds the order recipient's name parts and contacts; only fathersName may be null.
     */
    class Receiver(
        val name: String,
        val secondName: String,
        val fathersName: String?,
        val email: String,
        val phone: String,
    ) : Parcelable {
        /**
         * Reads by position in the order writeToParcel writes: name, secondName, fathersName,
         * email, phone.
         */
        private constructor(s: Parcel) : this(
            s.readString()!!,
            s.readString()!!,
            s.readString(),
            s.readString()!!,
            s.readString()!!,
        )

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Receiver) return false
            if (name != other.name) return false
            if (secondName != other.secondName) return false
            if (fathersName != other.fathersName) return false
            if (email != other.email) return false
            if (phone != other.phone) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + secondName.hashCode()
            result = 31 * result + (fathersName?.hashCode() ?: 0)
            result = 31 * result + email.hashCode()
            result = 31 * result + phone.hashCode()
            return result
        }

        override fun toString(): String {
            return "Receiver(name=$name, secondName=$secondName, fathersName=$fathersName, email=$email, phone=$phone)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeString(secondName)
            writeString(fathersName)
            writeString(email)
            writeString(phone)
        }

        /**
         * A companion named CREATOR becomes the static CREATOR field Android looks for, and it is
         * also what OrderUi's Parcel constructor calls to read the inline receiver.
         */
        companion object CREATOR : Parcelable.Creator<Receiver> {
            override fun createFromParcel(source: Parcel): Receiver = Receiver(source)
            override fun newArray(size: Int): Array<OrderUi.Receiver?> = arrayOfNulls(size)
        }
    }

    /**
     * The same pattern applies to OrderUi itself: its static CREATOR rebuilds instances through
     * the private Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<OrderUi> {
        override fun createFromParcel(source: Parcel): OrderUi = OrderUi(source)

        override fun newArray(size: Int): Array<OrderUi?> {
            return arrayOfNulls(size)
        }
    }
}
