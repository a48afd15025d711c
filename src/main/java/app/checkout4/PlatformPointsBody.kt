package app.checkout4

import basket.BasketSnapshot
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.valdalor.baseplatformnetworkmodule.model.request.checkout.PlatformPointsRequestBody
import utils.orZero

/**
 * The platform pickup-points request for this city and basket: the same basket totals, promo code,
 * tariff codes and parcel size as the checkout points request, with no point filter.
 */
fun LocationDomain.toPlatformBody(basketSnapshot: BasketSnapshot) = PlatformPointsRequestBody(
    PlatformPointsRequestBody.Shipment(
        PlatformPointsRequestBody.Shipment.Basket(
            basketSnapshot.total.toString(),
            basketSnapshot.basketId,
            basketSnapshot.promoCode,
            basketSnapshot.amount.toString(),
        ),
        PlatformPointsRequestBody.Shipment.Delivery(basketSnapshot.tariffCodes),
        PlatformPointsRequestBody.Shipment.Dimensions(
            basketSnapshot.deliveryInfo?.height.orZero(),
            basketSnapshot.deliveryInfo?.length.orZero(),
            basketSnapshot.deliveryInfo?.weight.orZero(),
            basketSnapshot.deliveryInfo?.width.orZero(),
        ),
        PlatformPointsRequestBody.Shipment.Filter(null, null),
        PlatformPointsRequestBody.Shipment.Location(cityCode, null, null),
    )
)
