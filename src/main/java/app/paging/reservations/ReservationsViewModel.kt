/*
 * Turns a paged reservations API response into an ItemGroup by pairing a total count read from the
 * response meta with the page's items converted to reserved orders.
 */
package app.paging.reservations

import api.ApiResponse
import app.group.ItemGroup
import app.reservation.mapper.toReservedOrder
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import ru.galtano.mobile.model.network.apiservices.ReservationsApiService
import ru.galtano.mobile.model.remoteDataModels.promo.Meta
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto
import utils.ArrayUtils

/**
 * mapReservations reads meta as Meta through the provider's Moshi and passes null to toIntOrZero
 * when meta or pagination is missing. Data must be non-null and hold only ReservedOrderDto values,
 * or the casts throw.
 */
class ReservationsViewModel(
    val appInfoProvider: RequiredHeadersProvider,
    val service: ReservationsApiService,
) : BaseApiRepository(appInfoProvider) {

    /** One page of reservations with the total from the meta pagination. */
    fun mapReservations(response: ApiResponse<List<ReservedOrderDto>>): ItemGroup =
        ItemGroup(
            ArrayUtils.toIntOrZero(
                response.meta?.get(Meta::class.java, appInfoProvider.moshi)
                    ?.pagination?.total,
            ),
            (response.data as Iterable<*>).map { (it as ReservedOrderDto).toReservedOrder() },
        )
}
