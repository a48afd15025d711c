/*
 * Holds one order as the app sees it (status, money, payment, delivery, shipment, allowed actions,
 * optional basket and receiver) and makes it both a DatedItem and an Android Parcelable.
 * writeToParcel lays the fields out in a fixed order, and CREATOR.createFromParcel reads them back
 * in that order. Each nullable nested object or enum gets a leading 0/1 int, and enum values
 * travel as names. The basket is never written, so an order that passes through a parcel comes
 * back with basket null, the same as one built with the secondary constructor. EMPTY supplies a
 * blank order.
 */
package ru.galtano.mobile.domain.order.model

import android.os.Parcel
import android.os.Parcelable
import basket.Basket
import datetime.DateTime
import orders.DatedItem
import orders.OrderAction
import orders.OrderStatus

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, basket included,
 * but not timestamp, which is a body property. timestamp is evaluated once at construction, so an
 * order without createdAt that is restored from a parcel is dated at the moment of restoring.
 */
data class OrderDomain(
    override val id: String,
    val status: OrderStatus,
    val userId: Int,
    val createdAt: DateTime?,
    val statusChangedAt: DateTime?,
    val locationCode: String,
    val isLegalOrder: Boolean,
    val userDescription: String?,
    val amount: Amount?,
    val statusRaw: String,
    val paymentMethodType: PaymentMethodType?,
    val isPaid: Boolean,
    val deliveryType: DeliveryType?,
    val deliveryDate: DateTime?,
    val shipment: OrderShipmentDomain?,
    val availableActions: List<OrderAction>,
    val basket: Basket?,
    val receiver: Receiver?,
    val isPreorder: Boolean,
) : Parcelable, DatedItem {

    // Orders without a creation date are dated now
    override val timestamp: DateTime = createdAt ?: DateTime.now()

    /**
     * The seven amounts are parceled as consecutive doubles. The reader maps them back purely by
     * position, so reordering these properties without updating both methods silently swaps
     * values.
     */
    data class Amount(
        val total: Double,
        val discount: Double,
        val delivery: Double,
        val paid: Double,
        val bonusPaid: Double,
        val certificatePaid: Double,
        val leftToPay: Double,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Amount> {

                override fun createFromParcel(parcel: Parcel): Amount = Amount(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                )

                override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(total)
            parcel.writeDouble(discount)
            parcel.writeDouble(delivery)
            parcel.writeDouble(paid)
            parcel.writeDouble(bonusPaid)
            parcel.writeDouble(certificatePaid)
            parcel.writeDouble(leftToPay)
        }
    }

    /**
     * Only fathersName may be null. The other four strings are asserted on read, so a parcel
     * lacking them throws NullPointerException.
     */
    data class Receiver(
        val name: String,
        val secondName: String,
        val fathersName: String?,
        val email: String,
        val phone: String,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Receiver> {
                override fun createFromParcel(parcel: Parcel): Receiver {
                    return Receiver(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Receiver?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(secondName)
            parcel.writeString(fathersName)
            parcel.writeString(email)
            parcel.writeString(phone)
        }
    }

    /**
     * Takes the same parameters as the primary constructor minus basket, which is always set to
     * null, for callers that have no basket.
     */
    constructor(
        id: String,
        status: OrderStatus,
        userId: Int,
        createdAt: DateTime?,
        statusChangedAt: DateTime?,
        locationCode: String,
        isLegalOrder: Boolean,
        userDescription: String?,
        amount: Amount?,
        statusRaw: String,
        paymentMethodType: PaymentMethodType?,
        isPaid: Boolean,
        deliveryType: DeliveryType?,
        deliveryDate: DateTime?,
        shipment: OrderShipmentDomain?,
        availableActions: List<OrderAction>,
        receiver: Receiver?,
        isPreorder: Boolean,
    ) : this(
        id = id,
        status = status,
        userId = userId,
        createdAt = createdAt,
        statusChangedAt = statusChangedAt,
        locationCode = locationCode,
        isLegalOrder = isLegalOrder,
        userDescription = userDescription,
        amount = amount,
        statusRaw = statusRaw,
        paymentMethodType = paymentMethodType,
        isPaid = isPaid,
        deliveryType = deliveryType,
        deliveryDate = deliveryDate,
        shipment = shipment,
        availableActions = availableActions,
        basket = null,
        receiver = receiver,
        isPreorder = isPreorder,
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDomain> {
            // Each read mirrors a write in writeToParcel below, step for step. For example, amount
            // reads a flag int and reads seven doubles only when that flag is non-zero.
            override fun createFromParcel(parcel: Parcel): OrderDomain = OrderDomain(
                id = parcel.readString()!!,
                status = OrderStatus.valueOf(parcel.readString()!!),
                userId = parcel.readInt(),
                createdAt = parcel.readSerializable() as DateTime?,
                statusChangedAt = parcel.readSerializable() as DateTime?,
                locationCode = parcel.readString()!!,
                isLegalOrder = parcel.readInt() != 0,
                userDescription = parcel.readString(),
                amount = if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
                statusRaw = parcel.readString()!!,
                paymentMethodType = if (parcel.readInt() == 0) null else PaymentMethodType.valueOf(
                    parcel.readString()!!
                ),
                isPaid = parcel.readInt() != 0,
                deliveryType = if (parcel.readInt() == 0) null else DeliveryType.valueOf(
                    parcel.readString()!!
                ),
                deliveryDate = parcel.readSerializable() as DateTime?,
                shipment = parcel.readParcelable(OrderDomain::class.java.classLoader),
                availableActions = mutableListOf<OrderAction>().apply {
                    // The list length is written first, so a stored count of 2 triggers two reads
                    // of action names. Each name is turned back into an OrderAction by valueOf.
                    repeat(parcel.readInt()) {
                        add(OrderAction.valueOf(parcel.readString()!!))
                    }
                },
                receiver = if (parcel.readInt() == 0) null else Receiver.CREATOR.createFromParcel(
                    parcel
                ),
                isPreorder = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<OrderDomain?> = arrayOfNulls(size)
        }

        // Placeholder order with status CREATED, zero user id, every nullable field null, every
        // flag false and no actions. Its timestamp is fixed when the companion object is
        // initialized, since createdAt is null.
        val EMPTY = OrderDomain(
            id = "",
            status = OrderStatus.CREATED,
            userId = 0,
            createdAt = null,
            statusChangedAt = null,
            locationCode = "",
            isLegalOrder = false,
            userDescription = null,
            amount = null,
            statusRaw = "",
            paymentMethodType = null,
            isPaid = false,
            deliveryType = null,
            deliveryDate = null,
            shipment = null,
            availableActions = emptyList(),
            basket = null,
            receiver = null,
            isPreorder = false,
        )
    }

    override fun describeContents(): Int = 0

    // The basket is not written; a restored order has none
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // status is stored by name and restored with valueOf, which throws if the constant no
        // longer exists.
        parcel.writeString(status.name)
        parcel.writeInt(userId)
        // writeSerializable accepts null, so the nullable dates need no presence flag, unlike
        // amount and the enums below.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(statusChangedAt)
        parcel.writeString(locationCode)
        parcel.writeInt(if (isLegalOrder) 1 else 0)
        parcel.writeString(userDescription)
        // amount is written inline after a 1, or as a lone 0 when null.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        parcel.writeString(statusRaw)
        if (paymentMethodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(paymentMethodType.name)
        }
        parcel.writeInt(if (isPaid) 1 else 0)
        if (deliveryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliveryType.name)
        }
        parcel.writeSerializable(deliveryDate)
        // writeParcelable records the shipment's class name, or a null marker, so the reader needs
        // a class loader to rebuild it, and OrderDomain's loader is used.
        parcel.writeParcelable(shipment, flags)
        parcel.writeInt(availableActions.size)
        availableActions.forEach {
            parcel.writeString(it.name)
        }
        if (receiver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            receiver.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPreorder) 1 else 0)
    }
}
