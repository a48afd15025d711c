package app.paging.reservations

import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import ru.galtano.mobile.model.network.apiservices.ReservationsApiService

/**
 * Hands appInfoProvider on to BaseApiRepository as its constructor argument.
 */
class ReservationsViewModel(
    private val appInfoProvider: RequiredHeadersProvider,
    private val reservationsApiService: ReservationsApiService,
) : BaseApiRepository(appInfoProvider)
