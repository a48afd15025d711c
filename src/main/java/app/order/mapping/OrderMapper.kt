/*
 * Turns a remote order DTO into the domain Order. Status codes, payments, delivery details, buyer
 * fields and certificate items are each derived from DTO fields, and many come from the flat
 * properties list, where the first entry whose code matches or starts with a given prefix wins.
 * The delivery type is computed once up front. It is both stored and used to choose which
 * PointOption variant toOrder builds, and parseDate supplies storage dates for the pickup and mail
 * variants. Missing or unparseable values become empty strings, zero, false, UNKNOWN or null
 * rather than throwing.
 */
package app.order.mapping

import app.basket.toBasketDomain
import app.checkout3.DeliveryMethod
import app.core2.MoscowDate
import delivery.DeliveryType
import utils.orZero
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.remoteDataModels.orders.OrderDto
import suggestion.LineItem
import suggestion.Order
import suggestion.OrderAction
import suggestion.OrderItem
import suggestion.OrderStatus
import suggestion.PointOption
import utils.ArrayUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Returns null for null input, and also for text that SimpleDateFormat cannot parse with the
 * day.month.year pattern; otherwise it wraps the parsed Date in MoscowDate.
 */
fun parseDate(dateStr: String?): MoscowDate? {
    if (dateStr == null) return null
    // A fresh formatter is created on each call because SimpleDateFormat keeps mutable state and
    // is not thread-safe, so a shared instance would need synchronisation.
    val format = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
    return try {
        // parse signals a mismatch by throwing ParseException rather than returning null, so the
        // catch below is what yields null for bad input.
        format.parse(dateStr)?.let { MoscowDate(it) }
    } catch (e: ParseException) {
        null
    }
}

/**
 * Маппер сущности [OrderDto] в доменную модель [Order].
 */
fun OrderDto.toOrder(isRocketFeatureEnabled: Boolean): Order {
    val dto = this
    val orderShipment = dto.orderShipment
    // The tariff's service type "courier" maps to COURIER and "post" to MAIL. Any other non-null
    // string maps to PICKUP, while a missing shipment, tariff or type leaves deliveryType null,
    // which in turn makes pointOption null.
    val deliveryType = orderShipment?.deliveryTariff?.deliveryServiceType?.let {
        when (it) {
            "courier" -> DeliveryType.COURIER
            "post" -> DeliveryType.MAIL
            else -> DeliveryType.PICKUP
        }
    }
    // mainPayment is the first entry not equal to the certificate payment, so with no certificate
    // payment it is simply the first payment, and with only a certificate payment it is null.
    val certificatePayment = dto.orderPayment?.firstOrNull { it.code == "certificates_pay" }
    val mainPayment = dto.orderPayment
        ?.firstOrNull { it != certificatePayment }

    // Amount strings that are missing or not numeric become 0.0. certificatePayment is kept only
    // when its amount parses to a non-zero number: "0" or "abc" give null, while "150.5" gives
    // 150.5.
    return Order(
        id = dto.id.orEmpty(),
        
        status = when {
            // Branches are checked top to bottom. A null or unlisted status falls through to
            // CREATED, while rawStatus keeps the original code.
            dto.status == "PO" -> OrderStatus.PREORDER
            dto.status == "O" -> OrderStatus.WAITING_FOR_PAYMENT
            dto.status in listOf("N", "OC", "E") -> OrderStatus.CREATED
            dto.status in listOf("L", "CL", "T", "TU", "P") -> OrderStatus.PACKING
            dto.status in listOf("PK", "SP", "RE", "RS") -> OrderStatus.PACKED
            dto.status in listOf("DS", "DP", "DA", "R", "DC") -> OrderStatus.ON_THE_WAY
            dto.status in listOf("PF", "DF") -> OrderStatus.CAN_BE_TAKEN
            dto.status in listOf("J", "C", "BS", "BC", "BW", "B", "DB", "LW", "CA", "PZ", "CS") -> OrderStatus.CANCELED
            dto.status == "PC" -> OrderStatus.PARTIALLY_COMPILED
            dto.status == "OS" -> OrderStatus.OUT_OF_STOCK
            dto.status == "F" -> OrderStatus.COMPLETED
            else -> OrderStatus.CREATED
        }.let {
            // Only CAN_BE_TAKEN is adjusted, and only when both DTO flags are true. For example,
            // "PF" with both flags true becomes PARTIALLY_COMPILED, and with either flag null or
            // false it stays CAN_BE_TAKEN. This reads dto.isRocket directly, whereas
            // isRocketFeatureEnabled affects only the result's isRocket field.
            if (it == OrderStatus.CAN_BE_TAKEN
                && dto.isPartiallyCompiled == true
                && dto.isRocket == true
            ) {
                OrderStatus.PARTIALLY_COMPILED
            } else {
                it
            }
        },
        rawStatus = dto.status.orEmpty(),
        userId = ArrayUtils.toIntOrZero(dto.userId),
        createdAt = dto.createdAt,
        statusChangedAt = dto.statusChangedAt,
        locationCode = dto.locationCode.orEmpty(),
        isLegalOrder = dto.isLegalOrder ?: false,
        userDescription = dto.userDescription,
        hasEshopCertificate = dto.hasEshopCertificate ?: false,
        amount = dto.amount?.let { a ->
            Order.Amount(
                total = a.total?.toDoubleOrNull().orZero(),
                discounted = a.discounted?.toDoubleOrNull().orZero(),
                delivery = a.delivery?.toDoubleOrNull().orZero(),
                paid = a.paid?.toDoubleOrNull().orZero(),
                bonusPaid = a.bonusPaid?.toDoubleOrNull().orZero(),
                certificatePaid = a.certificatePaid?.toDoubleOrNull().orZero(),
                leftToPay = a.leftToPay?.toDoubleOrNull().orZero()
            )
        },
        certificatePayment = certificatePayment?.amount
            ?.takeIf { it.toDoubleOrNull().orZero() != 0.0 }
            ?.toDouble(),
        isOrderPaid = mainPayment?.isPaid ?: false,
        paymentMethod = (
                if (mainPayment == null
                    && certificatePayment != null
                ) {
                    // An order paid solely by certificate has no main payment, and its method is
                    // reported as CARD.
                    DeliveryMethod.CARD
                } else {
                    // Otherwise the method comes from the main payment's system id, and UNKNOWN is
                    // used when there is no main payment or no id.
                    mainPayment?.paymentSystemId?.let {
                        DeliveryMethod.fromPaymentSystemId(it)
                    }
                }
                ?: DeliveryMethod.UNKNOWN
                ),
        deliveryType = deliveryType,
        deliveryDate = dto.properties
            ?.firstOrNull { it.code?.startsWith("DELIVERY_DATE") == true }
            ?.value
            ?.let { rawDate ->
                SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale("ru"))
                    .let { format ->
                        try {
                            // The delivery date includes a time part, so it uses its own
                            // day-month-year-time pattern instead of parseDate. A value without
                            // the time part throws, and the date becomes null.
                            format.parse(rawDate)?.let(::MoscowDate)
                        } catch (e: ParseException) {
                            null
                        }
                    }
            },
        pointOption = when (deliveryType) {
            DeliveryType.PICKUP -> {
                // The pickup type comes from the shipment code, falling back to UNKNOWN. If
                // deliveryId is null, return@let makes the whole Locker null even when the other
                // fields are present.
                val po = orderShipment
                    ?.let { orderShipmentDto ->
                        PointOption.Locker(
                            /* pvzId = */ dto.properties
                                ?.firstOrNull { it.code == "PVZ" }
                                ?.value.orEmpty(),
                            /* pickupType = */ orderShipmentDto.code
                                ?.let(PointDomain.PickupType::fromCode)
                                ?: PointDomain.PickupType.UNKNOWN,
                            /* address = */ dto.properties
                                ?.firstOrNull { it.code?.startsWith("ADDRESS") == true }
                                ?.value.orEmpty(),
                            /* storageDate = */ parseDate(
                                dto.properties
                                    ?.firstOrNull { it.code?.startsWith("STORAGE_DATE") == true }
                                    ?.value
                            ),
                            /* amount = */ orderShipmentDto.amount,
                            /* trackingNumber = */ orderShipmentDto.trackingNumber,
                            /* deliveryServiceId = */ orderShipmentDto.code.orEmpty(),
                            /* deliveryId = */ orderShipmentDto.deliveryId
                                ?: return@let null,
                            /* locationCode = */ dto.properties
                                ?.firstOrNull { it.code == "LOCATION" }
                                ?.value.orEmpty()
                        )
                    }
                po
            }

            DeliveryType.COURIER -> {
                // Courier and mail options are built only when the shipment has a deliveryId. A
                // missing delivery interval becomes an empty string, while the apartment stays
                // null when absent.
                val po = orderShipment?.deliveryId?.let { deliveryId ->
                    PointOption.Courier(
                        /* address = */ dto.properties
                            ?.firstOrNull { it.code?.startsWith("ADDRESS") == true }
                            ?.value.orEmpty(),
                        /* apartmentOrOffice = */ dto.properties
                            ?.firstOrNull { it.code?.startsWith("APARTMENT") == true }
                            ?.value,
                        /* deliveryInterval = */ dto.properties
                            ?.firstOrNull { it.code?.startsWith("DELIVERY_INTERVAL") == true }
                            ?.value ?: "",
                        /* orderComment = */ dto.userDescription,
                        /* deliveryCost = */ orderShipment?.amount,
                        /* trackingNumber = */ orderShipment?.trackingNumber,
                        /* deliveryId = */ deliveryId,
                        /* locationCode = */ dto.properties
                            ?.firstOrNull { it.code == "LOCATION" }
                            ?.value.orEmpty()
                    )
                }
                po
            }

            DeliveryType.MAIL -> {
                // Mail orders are represented by PointOption.Pickup, which unlike Courier carries
                // the parsed storage date and no delivery interval or comment.
                val po = orderShipment?.deliveryId?.let { deliveryId ->
                    PointOption.Pickup(
                        /* address = */ dto.properties
                            ?.firstOrNull { it.code?.startsWith("ADDRESS") == true }
                            ?.value.orEmpty(),
                        /* apartmentOrOffice = */ dto.properties
                            ?.firstOrNull { it.code?.startsWith("APARTMENT") == true }
                            ?.value,
                        /* storageDate = */ parseDate(
                            dto.properties
                                ?.firstOrNull { it.code?.startsWith("STORAGE_DATE") == true }
                                ?.value
                        ),
                        /* deliveryCost = */ orderShipment?.amount,
                        /* trackingNumber = */ orderShipment?.trackingNumber,
                        /* deliveryId = */ deliveryId,
                        /* locationCode = */ dto.properties
                            ?.firstOrNull { it.code == "LOCATION" }
                            ?.value.orEmpty()
                    )
                }
                po
            }

            else -> null
        },
        orderItemsSummary = dto.basket?.toBasketDomain(),
        availableActions = dto.availableActions?.mapNotNull {
            // Only "pay" and "cancel" are recognised, and other codes are dropped. A null actions
            // list becomes an empty list.
            when (it.code) {
                "pay" -> OrderAction.PAY
                "cancel" -> OrderAction.CANCEL
                else -> null
            }
        }.orEmpty(),

        isPreOrder = run {
            // The pre-order flag is taken from the first basket item only, and a missing basket or
            // an empty item list gives false.
            dto.basket?.basketItem?.firstOrNull()?.product?.isPreOrder ?: false
        },
        regularBuyer = Order.Buyer(
            name = dto.properties
                ?.firstOrNull { it.code?.startsWith("NAME") == true }
                ?.value.orEmpty(),
            lastName = dto.properties
                ?.firstOrNull { it.code?.startsWith("LAST_NAME") == true }
                ?.value.orEmpty(),
            middleName = dto.properties
                ?.firstOrNull { it.code?.startsWith("SECOND_NAME") == true }
                ?.value,
            email = dto.properties
                ?.firstOrNull { it.code?.startsWith("EMAIL") == true }
                ?.value.orEmpty(),
            phone = dto.properties
                ?.firstOrNull { it.code?.startsWith("PERSONAL_PHONE") == true }
                ?.value.orEmpty()
        ),
        isFirstOrder = dto.properties
            ?.firstOrNull { it.code?.startsWith("IS_FIRST_ORDER") == true }
            ?.value.equals("Y"),
        certificateReleaseIssue = dto.certificateReleaseIssue?.let {
            // The result is null when id is missing or when amount or quantity is missing or
            // unparseable. amount is parsed as a double and truncated, so "1500.75" becomes 1500.
            // A null or unrecognised status maps to UNKNOWN.
            LineItem(
                id = it.id ?: return@let null,
                amount = it.amount?.toDoubleOrNull()?.toInt() ?: return@let null,
                congratulation = it.congratulation,
                design = ArrayUtils.parseDesign(it.design),
                quantity = it.quantity?.toIntOrNull() ?: return@let null,
                status = when (it.status ?: "") {
                    "aborted" -> LineItem.Status.ABORTED
                    "payment" -> LineItem.Status.PAYMENT
                    "released" -> LineItem.Status.RELEASED
                    "process" -> LineItem.Status.PROCESS
                    else -> LineItem.Status.UNKNOWN
                }
            )
        },
        certificateOrderItems = dto.certificateOrderItem?.mapNotNull {
            // Null entries, and entries with no id or a non-numeric amount, are skipped, so the
            // result can be shorter than the DTO list. A null DTO list stays null here, unlike
            // availableActions.
            if (it == null) return@mapNotNull null
            // amount is truncated to Int in the same way as for the release issue, and missing
            // link, pdfLink and code become empty strings.
            OrderItem(
                id = it.id ?: return@mapNotNull null,
                amount = it.amount?.toDoubleOrNull()?.toInt() ?: return@mapNotNull null,
                design = ArrayUtils.parseDesign(it.design),
                link = it.link.orEmpty(),
                pdfLink = it.pdfLink.orEmpty(),
                code = it.code ?: ""
            )
        },
        isRocket = isRocketFeatureEnabled.and(dto.isRocket == true),
    )
}
