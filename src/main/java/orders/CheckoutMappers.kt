package orders

import api.ApiResponse
import app.checkout.state.LastOrderDomain
import app.core2.MoscowDate
import app.order.mapping.toOrder
import app.points.PointList
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.remoteDataModels.checkout.lastorder.LastOrderDto
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.checkout.PointDtoPlatform

/**
 * Checkout responses to domain models. The last-order check maps its order as the rocket variant;
 * a missing isPossible counts as false.
 */
fun LastOrderDto?.toDomain(): LastOrderDomain =
    LastOrderDomain(isPossible = this?.isPossible ?: false, order = this?.order?.toOrder(true))

/**
 * Checkout pickup points. Points missing an id, point id, tariff code, address, coordinates or
 * delivery date are dropped; onPoint sees every kept point (the repository loads its logo).
 */
fun List<PointDto>?.toDomain(onPoint: (PointDomain) -> Unit): PointList =
    PointList(orEmpty().mapNotNull { dto ->
        dto.run {
            pointOf(
                id, pointId, deliveryTariffCode, address, addressDescription, schedule, deliveryPrice,
                deliveryDate, coordinates?.latitude, coordinates?.longitude,
                metro?.let { PointDomain.MetroInfo(it.color, it.type ?: "", it.name ?: "") },
                checkoutPointImage?.let { PointDomain.DeliveryServiceInfo(deliveryTariffName ?: "", it.logoImageUrl?.url, it.pinImageUrl?.url) },
                false,
            )
        }
    }.onEach(onPoint))

/** The same for the platform's pickup points, which also say whether rocket delivery is available. */
fun ApiResponse<List<PointDtoPlatform>>.toDomain(onPoint: (PointDomain) -> Unit): PointList =
    PointList(data.orEmpty().mapNotNull { dto ->
        dto.run {
            pointOf(
                id, pointId, deliveryTariffCode, address, addressDescription, schedule, deliveryPrice,
                deliveryDate?.let { MoscowDate(it) }, coordinates?.latitude, coordinates?.longitude,
                metro?.let { PointDomain.MetroInfo(it.color, it.type ?: "", it.name ?: "") },
                checkoutPointImage?.let { PointDomain.DeliveryServiceInfo(deliveryTariffName ?: "", it.logoImageUrl?.url, it.pinImageUrl?.url) },
                rocket?.isRocketAvailable == true,
            )
        }
    }.onEach(onPoint))

private fun pointOf(
    id: String?, pointId: String?, tariffCode: String?, address: String?, addressDescription: String?,
    schedule: String?, price: Double?, date: MoscowDate?, latitude: String?, longitude: String?,
    metroInfo: PointDomain.MetroInfo?, serviceInfo: PointDomain.DeliveryServiceInfo?, isRocketAvailable: Boolean,
): PointDomain? {
    if (id == null || pointId == null || tariffCode == null || address == null || date == null) return null
    if (latitude == null || longitude == null) return null
    return PointDomain(
        id, pointId, tariffCode, address, addressDescription ?: "", schedule ?: "", price ?: 0.0, date,
        PointDomain.Coordinates(latitude, longitude), metroInfo, serviceInfo,
        PointDomain.PickupType.fromCode(tariffCode), isRocketAvailable,
    )
}
