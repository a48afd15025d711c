package org.koin.generated.DefaultKy

/**
 * Keeps offers whose id is among [offerIds] and reports an error event for every other offer.
 */
class OfferFilterLambda(
    val offerIds: ArrayList<String>,
    val handler: ElkDataProcessor
) : Function1<BannerActionHandler, Boolean> {
    override fun invoke(offer: BannerActionHandler): Boolean {
        // An empty offerIds list rejects every offer.
        val isKnown = offerIds.contains(offer.actionId)
        // An error event is sent on every call for each unknown offer, so filtering twice reports
        // it twice.
        if (!isKnown) {
            handler.elkAnalytic.sendShowEvent(BannerActionHandler(actionId = offer.actionId))
        }
        return isKnown
    }
}
