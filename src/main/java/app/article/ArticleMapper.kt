package app.article

import app.mapper.toPage
import app.records.RecordHolder
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.ArticleDto

/**
 * An article of the constructor as a card: id, title (the name analytics reports), the two images
 * (imageUrl shown first, key as the fallback picture), the description as caption, and the
 * article's page, whose path the card opens. An article without an id throws.
 */
fun ArticleDto.toRecordHolder(): RecordHolder = RecordHolder(
    requireNotNull(id) { "article without id" },
    title.orEmpty(),
    mainImageAdaptive?.path,
    bannerImageMobile?.path,
    description?.toString(),
    page?.toPage(),
)
