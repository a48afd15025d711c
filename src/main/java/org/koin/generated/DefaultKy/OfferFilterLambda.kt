package org.koin.generated.DefaultKy

/**
 * Keeps offers whose id is among [offerIds] and reports an error event for every other offer.
 */
class OfferFilterLambda(
    val offerIds: ArrayList<String>,
    val handler: OfferAnalyticHandler
) : Function1<ContendIdHolder, Boolean> {
    override fun invoke(offer: ContendIdHolder): Boolean {
        // An empty offerIds list rejects every offer.
        val isKnown = offerIds.contains(offer.offerId)
        // An error event is sent on every call for each unknown offer, so filtering twice reports
        // it twice.
        if (!isKnown) {
            handler.analytics.sendErrorEvent(ContendIdHolder(offer.offerId))
        }
        return isKnown
    }
}
