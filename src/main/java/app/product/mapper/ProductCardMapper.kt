/*
 * Converts a product card DTO into the product detail domain model, filling absent optional values
 * with defaults (empty strings, false, empty lists, or orZero for numbers) so that a partial
 * payload still yields a domain object. Nested parts whose required fields may be missing
 * (category, publisher and each video) are built inside runCatching. A failure is sent to
 * CrashReporter with the DTO's string under "sourceClassData" and the tag "DomainTransform". That
 * part then becomes null, or is dropped, instead of failing the whole card. Only a missing
 * productData aborts the conversion.
 */
package app.product.mapper

import app.core2.CrashReporter
import catalog.PlatformAuthorDomain
import catalog.ProductCategoryDomain
import catalog.PublisherDomain
import catalog.Rating
import utils.orZero
import product.model.OriginalState
import product.model.ProductDetailDomain
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductCategoryDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductPublisherDto

/**
 * requireNotNull throws IllegalArgumentException when productData is null. Several fields are
 * renamed on the way: oldPrice becomes normalPrice, price becomes discountPrice, new becomes
 * isNew, sale becomes onSale and yearPublishing becomes publishingYear.
 */
fun ProductCardDto.toProduct(): ProductDetailDomain {
    // run makes productData the receiver, so the unqualified names below read its properties.
    return requireNotNull(this.productData).run {
        // A state missing from OriginalState.byState, including null, falls back to UNAVAILABLE. A
        // blank or null excerpt becomes null. hasNarcoticContent is true only when narcoticContent
        // is exactly true, so null counts as false.
        ProductDetailDomain(
            id = id.orZero(),
            originalState = (OriginalState.byState[state] ?: OriginalState.UNAVAILABLE),
            ageRestrictions = ageRestrictions ?: "",
            attendedForeignAgentsText = attendedForeignAgentsText,
            authors = authors?.map {
                // A null author entry still produces an author with empty name fields and with
                // orZero of a null id turned into a string. isForeignAgent is set to false here,
                // whatever attendedForeignAgentsText holds.
                PlatformAuthorDomain(
                    id = it?.id.orZero().toString(),
                    firstName = it?.firstName ?: "",
                    lastName = it?.lastName ?: "",
                    middleName = it?.middleName ?: "",
                    url = it?.url ?: "",
                    isForeignAgent = false
                )
            } ?: emptyList(),
            availability = availability.orZero(),
            bestseller = bestseller ?: false,
            binding = binding ?: "",
            galtanoInfo = galtanoInfo?.let {
                // Stays null when galtanoInfo is absent, unlike the string fields, which default
                // to "".
                ProductDetailDomain.GaltanoInfo(
                    id = it.bitrixID.orZero(),
                    label = it.code ?: "",
                )
            },
            category = category?.let { toCategoryDomain(it) },
            code = code ?: "",
            description = description ?: "",
            discount = discount.orZero(),
            format = format ?: "",
            images = images?.map { it ?: "" } ?: emptyList(),
            isBook = isBook ?: false,
            isNew = new ?: false,
            normalPrice = oldPrice.orZero(),
            painter = painter ?: "",
            picture = picture ?: "",
            discountPrice = price.orZero(),
            rating = rating?.let { toRating(it) } ?: Rating.EMPTY,
            series = series?.map {
                // The series slug is stored as the domain url. A null entry yields an item with an
                // empty title and an empty url rather than being skipped.
                ProductDetailDomain.SeriesItem(
                    title = it?.title ?: "",
                    url = it?.slug ?: "",
                )
            } ?: emptyList(),
            size = size ?: "",
            startSaleDesc = startSaleDesc,
            title = title ?: "",
            url = url ?: "",
            votesDetailed = ProductDetailDomain.VotesDetailed(
                total = votesDetailed?.common.orZero(),
                one = votesDetailed?.x1.orZero(),
                two = votesDetailed?.x2.orZero(),
                three = votesDetailed?.x3.orZero(),
                four = votesDetailed?.x4.orZero(),
                five = votesDetailed?.x5.orZero()
            ),
            weight = weight.orZero(),
            characteristics = characteristics?.map { it: ProductCardDto.ProductData.CharacteristicDto ->
                ProductDetailDomain.Characteristic(
                    name = it.title ?: "",
                    values = it.items?.map { characteristicValueDto: ProductCardDto.ProductData.CharacteristicDto.ItemDto? ->
                        ProductDetailDomain.Characteristic.CharacteristicValue(
                                name = characteristicValueDto?.slug ?: "",
                                value = characteristicValueDto?.value ?: ""
                        )
                    } ?: emptyList(),
                    unit = it.itemprop ?: ""
                )
            } ?: emptyList(),
            publisher = publisher?.let { toPublisher(it) },
            publishingYear = yearPublishing,
            onSale = sale ?: false,
            excerpt = excerpt.takeIf { !it.isNullOrBlank() },
            video = videosFromCDN
                ?.mapNotNull { videoDTO ->
                    runCatching {
                        // cdnLink takes the mid-quality link first and falls back to the
                        // max-quality link. If both are null, !! throws inside runCatching, the
                        // error is reported, and getOrNull returns null, so mapNotNull drops that
                        // video. For example, three videos where one has no links give a list of
                        // two.
                        ProductDetailDomain.Video(
                            coverLinkMid = videoDTO.coverMidQuality,
                            coverLinkMax = videoDTO.coverMaxQuality,
                            cdnLink = videoDTO.linkMidQuality ?: videoDTO.linkMaxQuality!!,
                        )
                    }.onFailure { th ->
                        CrashReporter.recordError(
                            throwable = th,
                            message = "Не смог преобразовать " +
                                    ProductCardDto.ProductData.VideoDto::class.qualifiedName +
                                    " в " +
                                    ProductDetailDomain.Video::class.qualifiedName,
                            extras = mapOf("sourceClassData" to videoDTO.toString()),
                            tag = "DomainTransform"
                        )
                    }.getOrNull()
                } ?: emptyList(),
            hasNarcoticContent = narcoticContent == true
        )
    }
}

/**
 * A null id or title makes !! throw, so the result is null and the card's category stays null.
 * Slug and url are passed through unchanged, even when null.
 */
private fun toCategoryDomain(dto: ProductCategoryDto): ProductCategoryDomain? {
    val result = runCatching {
        ProductCategoryDomain(
            dto.id!!,
            dto.slug,
            dto.title!!,
            dto.url
        )
    }
    // The error is reported only when construction failed; in that case getOrNull below returns
    // null.
    val e = result.exceptionOrNull()
    if (e != null) {
        CrashReporter.recordError(
            e,
            "Не смог преобразовать "
                + ProductCategoryDto::class.qualifiedName
                + " в "
                + ProductCategoryDomain::class.qualifiedName,
            mapOf("sourceClassData" to dto.toString()),
            "DomainTransform"
        )
    }
    return result.getOrNull()
}

/**
 * Follows the same pattern as toCategoryDomain, written with onFailure. A null title is reported
 * and yields a null publisher, while slug may be null.
 */
internal fun toPublisher(localDto: ProductPublisherDto): PublisherDomain? {
    return runCatching { PublisherDomain(localDto.slug, localDto.title!!) }.onFailure {
        CrashReporter.recordError(
            it,
            "Не смог преобразовать ${ProductPublisherDto::class.qualifiedName} в ${PublisherDomain::class.qualifiedName}",
            mapOf("sourceClassData" to localDto.toString()),
            "DomainTransform"
        )
    }.getOrNull()
}
