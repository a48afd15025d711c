package ru.galtano.mobile.ui.featureScreens.cardpayment.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *
 * @property kind given from orders, checkout or elsewhere (certificates, profile)
 * @property orderId the order to pay
 * @property amount what is left to pay
 * @property isCertificate whether the order is a certificate purchase
 */
@Parcelize
public data class CardPaymentArgs(
    public val kind: FROM,
    public val orderId: String,
    public val amount: Double,
    public val isCertificate: Boolean
) : Parcelable {
    /**
     * Picks where leaving goes: checkout reports a result, orders returns to the orders list.
     */
    @Parcelize
    public enum class FROM : Parcelable {
        CHECKOUT, ORDERS, OTHER
    }
}
