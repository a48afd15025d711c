package app.paging.reservations

import api.ApiResponse
import app.group.ItemGroup
import app.lambdas.DispatchLambda
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import ru.galtano.mobile.model.network.apiservices.ReservationsApiService
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto

/**
 * Hands appInfoProvider on to BaseApiRepository as its constructor argument.
 */
class ReservationsViewModel(
    val appInfoProvider: RequiredHeadersProvider,
    val service: ReservationsApiService,
) : BaseApiRepository(appInfoProvider) {

    /** One page of reservations with the total from the meta pagination (DispatchLambda case 18). */
    fun mapReservations(response: ApiResponse<List<ReservedOrderDto>>): ItemGroup =
        DispatchLambda(this, 18).invoke(response) as ItemGroup
}
