package app.mapper3

import app.core2.MoscowDate
import app.mapper.toPage
import app.promo2.Audience
import app.promo2.Channel
import app.promo2.PromoCard
import ru.valdalor.baseplatformnetworkmodule.model.dto.promo.ConstructorPromotionDto

internal fun ConstructorPromotionDto.toDomain(): PromoCard? {
    // Without an id no card is produced.
    val promoId = id ?: return null

    return PromoCard(
        id = promoId,
        activeFrom = activeFrom?.let(::MoscowDate),
        activeTo = activeTo?.let(::MoscowDate),
        description = description.orEmpty(),
        direction = direction.map { value ->
            when (value) {
                "online" -> Channel.ONLINE
                "retail" -> Channel.RETAIL
                else -> Channel.UNKNOWN
            }
        },
        foreignId = foreignId.orEmpty(),
        priority = priority.orEmpty(),
        title = title.orEmpty(),
        targetAuditory = when (targetAuditory) {
            "all" -> Audience.ALL
            "authorized" -> Audience.AUTHORIZED
            // A missing audience stays null, which is distinct from an unrecognised value.
            null -> null
            else -> Audience.UNKNOWN
        },
        bannerImageMobile = bannerImageMobile?.path,
        mainImageAdaptive = mainImageAdaptive?.path,
        page = page?.toPage(),
        advertisementMarker = advertisementMarker?.let { marker ->
            val advertiser = marker.advertiser?.takeIf { it.isNotEmpty() } ?: return@let null
            // The marker exists only when both advertiser and description are non-empty.
            val description = marker.description?.takeIf { it.isNotEmpty() } ?: return@let null

            PromoCard.KeyValue(
                key = advertiser,
                value = description,
            )
        },
    )
}
