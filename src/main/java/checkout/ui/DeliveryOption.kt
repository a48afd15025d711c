/*
 * Models the delivery choices a checkout screen can hold, so every choice exposes a cost through
 * one shared property. Courier and RussianMail take their cost as a constructor value.
 * AddressDelivery subtypes always report zero. Pickup reports its point's distance.
 * ZeroCostDelivery is a stateless object that reports zero.
 */
package checkout.ui

import app.core2.MoscowDate
import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

// Общий интерфейс, чтобы считать «стоимость доставки» по всем типам
sealed interface DeliveryOption {
    /** стоимость доставки */
    val deliveryCost: Double

    /** Курьер */
    data class Courier(
        val address: String,
        val date: MoscowDate?,
        override val deliveryCost: Double,
        val timeInterval: String,
        val comment: String?,
        val apartment: String?,
        val isPreorder: Boolean,
    ) : DeliveryOption

    /**
     * Each subtype overrides address so that it sits in the data class constructor and takes part
     * in equals and copy, while code holding only an AddressDelivery can still read it.
     */
    sealed class AddressDelivery(open val address: String) : DeliveryOption {
        data class Pickup(
            val isPreorder: Boolean,
            override val address: String,
            val type: PointDomain.PickupType
        ) : AddressDelivery(address)

        data class Mail(
            val isPreorder: Boolean,
            override val address: String,
        ) : AddressDelivery(address)

        data class Courier(
            val isPreorder: Boolean,
            override val address: String
        ) : AddressDelivery(address)

        /**
         * Being final, this getter cannot be overridden, so none of the address-only subtypes can
         * change the zero cost.
         */
        final override val deliveryCost: Double
            get() {
                return 0.0
            }
    }

    /** Почта РФ */
    data class RussianMail(
        val address: String,
        val date: MoscowDate?,
        override val deliveryCost: Double,
        val apartment: String?,
        val isPreorder: Boolean,
    ) : DeliveryOption

    data class Pickup(
        val point: PointDomain,
        val pointPin: android.graphics.Bitmap?,
        val isPreorder: Boolean,
        val points: PointList,
    ) : DeliveryOption {
        override val deliveryCost: Double
            get() = point.distance
    }

    object ZeroCostDelivery : DeliveryOption {
        override val deliveryCost: Double
            get() = 0.0
    }
}
