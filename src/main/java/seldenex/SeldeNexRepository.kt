/*
 * Keeps the SeldeNex API service for callers and hands the headers provider to BaseApiRepository.
 */
package seldenex

import app.user.RequiredHeadersProvider
import app.rx.consumers.BaseApiRepository
import ru.galtano.mobile.model.network.apiservices.SeldeNexApiService

class SeldeNexRepository(
    val seldeNexApiService: SeldeNexApiService,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider)
