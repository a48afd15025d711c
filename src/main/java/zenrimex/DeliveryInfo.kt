package zenrimex

import app.core2.MoscowDate
import ru.galtano.mobile.domain.checkout.model.points.PointDomain.PickupType2

/**
 * Delivery details for a placed order; each variant carries its own price, date and address.
 */
sealed interface DeliveryInfo {
    class PickupDelivery(
        /** Полный адрес пункта выдачи */
        val fullAddress: String,

        /** Дата выдачи */
        val date: MoscowDate,

        /** Стоимость доставки */
        val price: Double,

        /** Тип точки выдачи */
        val type: PickupType2,

        /** Только оплата при получении*/
        val isCashOnly: Boolean,
    ) : DeliveryInfo

    class CourierDelivery(
        /** Цена доставки */
        val price: Double,

        /** Дата выдачи */
        val date: MoscowDate,

        /** Адрес */
        val address: String,

        /** Дополнительная информация */
        val comment: String?,

        /** Код для выдачи заказа */
        val pickupCode: String
    ) : DeliveryInfo

    /**
     * Unlike CourierDelivery, comment is non-null here, so callers must pass an empty string
     * rather than null.
     */
    class ExpressDelivery(
        /** Цена доставки */
        val price: Double,

        /** Дата выдачи */
        val date: MoscowDate,

        /** Адрес */
        val address: String,

        /** Дополнительная информация */
        val comment: String,

        /** Код для выдачи заказа */
        val pickupCode: String
    ) : DeliveryInfo
}
