package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

class ElkDataProcessor(
    val coroutineScopes: CoroutineScopes,
    val elkRepository: ElkRepository,
    val uiRamStorage: UiRamStorage,
    val eventStorage: EventStorage,
    val elkAnalytic: ElkEventTracker
) {
    val activeRequests = ConcurrentHashMap<String, Any>()

    /**
     * GetELKBannerUseCase of ElkController: loads the offer slider [banner] for [eventDomain] on the io
     * scope (WidgetElkCoroutine: its content and the user's offers), one request per [eventDomain] at a
     * time; [eventDomain] is marked as loading until the request ends (as CacheRemoveCoroutine does).
     */
    operator fun invoke(banner: ElkParams, eventDomain: String) {
        val elementName = banner.elementId ?: return
        if (activeRequests.containsKey(eventDomain)) return
        // Started once stored, so its end always finds and removes its own entry.
        val request = coroutineScopes.ioScope.launch(start = CoroutineStart.LAZY) {
            WidgetElkCoroutine(this, {
                activeRequests.remove(eventDomain)
                uiRamStorage.setLoading(eventDomain, false)
            }, { uiRamStorage.setLoading(eventDomain, true) }, 0L, this@ElkDataProcessor, banner, eventDomain, elementName)
        }
        if (activeRequests.putIfAbsent(eventDomain, request) != null) {
            request.cancel()
            return
        }
        request.start()
    }

    suspend fun processElkData(
        params: ElkParams,
        dataResult: AppTokenSuccess<*>,
        promoResult: AppTokenSuccess<*>,
        requestId: String
    ) {
        // Throws ClassCastException if either result holds a different type.
        val data: ELKData = mapToElkData(dataResult.body as ELKDataResponse, params, requestId)
        val elkData = data as? ElkParams
        // Data that is not ElkParams is reported as empty and nothing is saved.
        if (elkData == null) {
            elkAnalytic.trackSliderError(params)
            return
        }
        // Null offers return without saving and without reporting empty data.
        val offers = (promoResult.body as Offers).offers ?: return

        // Offers without a name or code are skipped
        val parsedOffers = offers.mapNotNull { offer ->
            val name = offer.name
            val code = offer.code
            if (name != null && code != null) {
                // A missing weight counts as zero.
                Offer(name, code, offer.weight ?: 0.0F)
            } else {
                null
            }
        }
        val offerCodes = parsedOffers.map { it.code }
        // With duplicate codes, the last offer wins.
        val offersByCode = parsedOffers.associateBy { it.code }

        val items = elkData.items?.asSequence()
            ?.filter(ElkItemFilter)
            ?.filter(OfferFilterLambda(ArrayList(offerCodes), this))
            ?.map(OfferItemMapper(offersByCode))
            ?.sortedWith(OfferItemComparator())
            ?.toList()
        // Empty items are reported but still saved.
        if (items.isNullOrEmpty()) {
            elkAnalytic.trackSliderError(params)
        }

        val updatedData = elkData.copy(items = items)
        // Waits for the save, so the empty flag is set only after the data is stored.
        uiRamStorage.saveElkData(requestId, updatedData).join()
        uiRamStorage.setEmpty(requestId, !updatedData.isFill())
    }
}
