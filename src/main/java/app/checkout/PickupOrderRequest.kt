/*
 * Builds the pickup order request body from the checkout state, the cart id, the chosen city and
 * an optional preorder product. The order source, pickup shipment, customer and payment are built
 * separately and then packed into one body.
 */
package app.checkout

import app.checkout2.PaymentRequestTertiary
import app.ui.extensions.formatPhone
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Attributes
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.order.common.Analytics
import ru.galtano.mobile.model.remoteDataModels.checkout.order.pickup.CreateOrderPickupRequestBody
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

/** Преобразование состояния чекаута в тело запроса **/
fun PaymentRequestTertiary.createPickupOrderBody(
    cartId: String?,
    location: LocationDomain,
    preorderProduct: PreorderProduct?,
): CreateOrderPickupRequestBody {

    // A preorder product makes the order come from that single product. Only when it is null does
    // the order fall back to the basket, whose id may itself be null. productId must parse as an
    // Int, or toInt throws NumberFormatException.
    val from = preorderProduct?.run {
        CheckoutFrom.Product(
            CheckoutFrom.Product.ProductPayload(productId.toInt(), quantity, appliedCoupon)
        )
    } ?: CheckoutFrom.Basket(CheckoutFrom.Basket.BasketPayload(basketId = cartId))

    // An unparseable tariff id becomes 0: "12" gives 12 and "abc" gives 0. A missing point sends
    // empty code and address strings.
    val shipmentPickUp = pickup.run {
        ShipmentPickup(
            payload = ShipmentPickup.Payload(
                location = ShipmentPickup.Payload.Location(code = location.cityCode),
                point = ShipmentPickup.Payload.Point(
                    deliveryId = tariffId.toIntOrNull() ?: 0,
                    code = point?.id ?: "",
                    address = point?.address ?: ""
                )
            )
        )
    }

    val customer = CheckoutCustomer(
        attributes = recipient.run {
            // The patronymic is sent as secondName, and the phone is sent in its formatted form.
            Attributes(
                email = email,
                name = firstName,
                secondName = patronymic,
                lastName = lastName,
                phone = phone.formatPhone()
            )
        }
    )

    val payment = OrderPayment(
        certificate = certificate.let {
            // A certificate block is always sent. With no certificate it carries pay false and a
            // null code and pincode.
            OrderPayment.Certificate(
                pay = it?.isApplied ?: false,
                code = it?.certNumber,
                pincode = it?.pinCode
            )
        },
        loyalty = loyaltyPoints.let {
            // Whether points are spent comes from loyaltyEnabled alone. The amount is the points
            // value as a string, or null when there are none. An unparseable payment method id
            // becomes 0.
            OrderPayment.Loyalty(
                pay = loyaltyEnabled,
                amount = it?.toString()
            )
        },
        paySystemId = paymentMethod.id.toIntOrNull() ?: 0
    )

    return CreateOrderPickupRequestBody(
        from = from,
        shipment = shipmentPickUp,
        customer = customer,
        payment = payment,
        analytics = Analytics(Analytics.GoogleAnalytics(clientId = null)),
        recomendations = Recommendations()
    )
}
