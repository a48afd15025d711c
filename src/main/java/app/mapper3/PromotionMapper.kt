/*
 * Converts a promotion transfer object into a PromoCard, passing constructor arguments
 * positionally, so their order must follow PromoCard's parameters.
 */
package app.mapper3

import app.core2.MoscowDate
import app.mapper.toPage
import app.promo2.PromoBadge
import app.promo2.Channel
import app.promo2.PromoCard
import ru.valdalor.baseplatformnetworkmodule.model.dto.promo.ConstructorPromotionDto

internal fun ConstructorPromotionDto.toDomain(): PromoCard? {
    // A promotion without an id yields no card at all.
    val promoId = id ?: return null

    return PromoCard(
        promoId,
        activeFrom?.let(::MoscowDate),
        activeTo?.let(::MoscowDate),
        description.orEmpty(),
        direction.mapTo(ArrayList()) { value ->
            when (value) {
                "online" -> Channel.ONLINE
                "retail" -> Channel.RETAIL
                else -> Channel.UNKNOWN
            }
        },
        foreignId.orEmpty(),
        priority.orEmpty(),
        title.orEmpty(),
        when (targetAuditory) {
            "all" -> PromoBadge.ALL
            "authorized" -> PromoBadge.AUTHORIZED
            // A missing audience stays null, while an unrecognized one becomes UNKNOWN.
            null -> null
            else -> PromoBadge.UNKNOWN
        },
        bannerImageMobile?.path,
        mainImageAdaptive?.path,
        advertisementMarker?.let { marker ->
            val advertiser = marker.advertiser?.takeIf { it.isNotEmpty() } ?: return@let null
            // The marker is kept only when both advertiser and description are non-empty.
            val description = marker.description?.takeIf { it.isNotEmpty() } ?: return@let null

            PromoCard.KeyValue(
                advertiser,
                description,
            )
        },
        page?.toPage(),
    )
}
