package ru.galtano.mobile.ui.featureScreens.cardpayment.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.galtano.mobile.domain.order.model.OrderDomain

/**
 *
 * @property from given from orders or checkout
 */
@Parcelize
public data class CardPaymentArgs(
    public val from: FROM,
    public val order: OrderDomain
) : Parcelable {
    /**
     * Picks where leaving goes: checkout reports a result, orders returns to the orders list.
     */
    @Parcelize
    public enum class FROM : Parcelable {
        CHECKOUT, ORDERS
    }
}
