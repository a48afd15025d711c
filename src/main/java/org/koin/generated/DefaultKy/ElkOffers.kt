package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** The user's personal offers, as the promo request of a slider (ElkDataProcessor) answers them. */
data class Offers(val offers: List<PromoOffer>? = null)

/** One offer of [Offers]; entries without a name or code are skipped by ElkDataProcessor. */
data class PromoOffer(val name: String? = null, val code: String? = null, val weight: Float? = null)

/** A personal offer with its name, code and weight (a missing weight counts as zero). */
data class Offer(val name: String, val code: String, val weight: Float)

/** Keeps the slider cards that name an offer (their action id is the offer code). */
object ElkItemFilter : (BannerActionHandler) -> Boolean {
    override fun invoke(item: BannerActionHandler): Boolean = item.actionId != null
}

/** Gives each card the name and weight of its offer. */
class OfferItemMapper(private val offersByCode: Map<String, Offer>) : (BannerActionHandler) -> BannerActionHandler {
    override fun invoke(item: BannerActionHandler): BannerActionHandler {
        val offer = offersByCode[item.actionId] ?: return item
        return item.copy(widgetName = offer.name, weight = offer.weight)
    }
}

/** Orders the cards by offer weight, heaviest first. */
class OfferItemComparator : Comparator<BannerActionHandler> {
    override fun compare(first: BannerActionHandler, second: BannerActionHandler): Int =
        (second.weight ?: 0F).compareTo(first.weight ?: 0F)
}

/** The data of a slider as its content request ([response]) describes it, before the offers are applied. */
fun ElkDataProcessor.mapToElkData(response: ELKDataResponse, params: ElkParams, requestId: String): ELKData =
    ElkDataBuilder.build(response, params, requestId) ?: params
