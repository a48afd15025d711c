package app.product.mapper

import app.core2.CrashReporter
import app.image.GeneralUtils
import app.productcard.toInt
import app.productcard.toIntValue
import app.ui.screens.UiHelper
import app.util.pairToMap
import catalog.PlatformAuthorDomain
import catalog.Rating
import product.model.OriginalState
import product.model.ProductDetailDomain
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto

/**
 * Maps the network DTO to the domain model. Missing strings become "" and missing lists become
 * empty.
 */
fun ProductCardDto.toProduct(): ProductDetailDomain {
    // Throws IllegalArgumentException when productData is null. This is the only field that aborts
    // the mapping; every other missing value gets a default below.
    return requireNotNull(this.productData).run {
        // An unknown or null state becomes UNAVAILABLE. isNarcotic is true only when
        // narcoticContent is exactly true, and a blank excerpt becomes null.
        ProductDetailDomain(
            id = id.toInt(),
            state = (OriginalState.byState[state] ?: OriginalState.UNAVAILABLE),
            ageRestrictions = ageRestrictions ?: "",
            attendedForeignAgentsText = attendedForeignAgentsText,
            authors = authors?.map {
                // A null author element still produces an entry with empty names and checked =
                // false rather than being skipped.
                PlatformAuthorDomain(
                    id = it?.id.toInt().toString(),
                    first_name = it?.firstName ?: "",
                    last_name = it?.lastName ?: "",
                    middle_name = it?.middleName ?: "",
                    checked = false,
                    url = it?.url ?: ""
                )
            } ?: emptyList(),
            availability = availability.toInt(),
            bestseller = bestseller ?: false,
            binding = binding ?: "",
            bookvoedinfo = galtanoInfo?.let {
                // Stays null when galtanoInfo is absent, unlike the string fields, which default
                // to "".
                ProductDetailDomain.GaltanoInfo(
                    bitrixID = it.bitrixID.toInt(),
                    code = it.code ?: "",
                )
            },
            category = category?.let { GeneralUtils.toCategoryDomain(it) },
            code = code ?: "",
            description = description ?: "",
            discount = discount.toInt(),
            format = format ?: "",
            images = images?.map { it ?: "" } ?: emptyList(),
            isBook = isBook ?: false,
            new = new ?: false,
            oldprice = oldPrice.toInt(),
            painter = painter ?: "",
            picture = picture ?: "",
            price = price.toInt(),
            rating = rating?.toRating() ?: Rating.EMPTY,
            seriesList = series?.map {
                // Null series elements become items with an empty slug and title, so the list size
                // always matches the source.
                ProductDetailDomain.SeriesItem(
                    slug = it?.slug ?: "",
                    title = it?.title ?: "",
                )
            } ?: emptyList(),
            size = size ?: "",
            startSaleDesc = startSaleDesc,
            title = title ?: "",
            url = url ?: "",
            votesDetailed = ProductDetailDomain.VotesDetailed(
                common = votesDetailed?.common.toIntValue(),
                x1 = votesDetailed?.x1.toInt(),
                x2 = votesDetailed?.x2.toInt(),
                x3 = votesDetailed?.x3.toInt(),
                x4 = votesDetailed?.x4.toInt(),
                x5 = votesDetailed?.x5.toInt()
            ),
            weight = weight.toInt(),
            characteristics = characteristics?.map { it: ProductCardDto.ProductData.CharacteristicDto ->
                ProductDetailDomain.Characteristic(
                    itemprop = it.itemprop ?: "",
                    items = it.items?.map { characteristicValueDto: ProductCardDto.ProductData.CharacteristicDto.ItemDto ->
                        ProductDetailDomain.Characteristic.CharacteristicValue(
                                slug = characteristicValueDto.slug ?: "",
                                value = characteristicValueDto.value ?: ""
                        )
                    } ?: emptyList(),
                    showAsLink = it.showAsLink,
                    title = it.title ?: ""
                )
            } ?: emptyList(),
            publisher = publisher?.let { UiHelper.toPublisher(it) },
            yearPublishing = yearPublishing,
            sell = sale ?: false,
            excerpt = excerpt.takeIf { !it.isNullOrBlank() },
            videosFromCDN = videosFromCDN
                ?.mapNotNull { videoDTO ->
                    runCatching {
                        // Falls back to linkMaxQuality when linkMidQuality is null; if both are
                        // null, !! throws. runCatching catches that, the error is reported, and
                        // mapNotNull drops just this video instead of failing the whole card.
                        ProductDetailDomain.Video(
                            coverMidQuality = videoDTO.coverMidQuality,
                            coverMaxQuality = videoDTO.coverMaxQuality,
                            linkMidQuality = videoDTO.linkMidQuality ?: videoDTO.linkMaxQuality!!,
                        )
                    }.onFailure { th ->
                        CrashReporter.recordError(
                            throwable = th,
                            message = "Не смог преобразовать " +
                                    ProductCardDto.ProductData.VideoDto::class.qualifiedName +
                                    " в " +
                                    ProductDetailDomain.Video::class.qualifiedName,
                            data = pairToMap("sourceClassData", videoDTO.toString()),
                            service = "DomainTransform"
                        )
                    }.getOrNull()
                } ?: emptyList(),
            isNarcotic = narcoticContent == true
        )
    }
}
