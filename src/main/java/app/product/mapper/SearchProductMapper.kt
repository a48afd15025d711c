package app.product.mapper

import app.core2.CrashReporter
import catalog.PlatformAuthorDomain
import catalog.ProductCategoryDomain
import catalog.Rating
import product.model.OriginalState
import product.model.ProductCatalogDomain
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.SearchProductDTO
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductRatingDTO
import utils.orZero

/**
 * A missing id, bitrix ID, code, title, price or quantity fails a !!, and a state absent from
 * OriginalState.statusMap throws IllegalArgumentException. Either way the result is null.
 */
fun SearchProductDTO.toDomain(): ProductCatalogDomain? {
    return runCatching {
        // Without discountPercent, the value is derived from the prices: 150 and 200 give 100 -
        // 15000/200 = 25.
        ProductCatalogDomain(
            id = id!!,
            bkId = bkInfo?.bitrixId!!.toString(),
            bkCode = bkInfo?.code!!,
            title = title!!,
            authors = authors?.mapNotNull { author -> author.toAuthor() } ?: emptyList(),
            discountPrice = discountPrice!!,
            normalPrice = normalPrice!!,
            quantity = quantity!!,
            discountPercent = discountPercent ?: (100 - discountPrice!! * 100 / normalPrice!!).toString(),
            rating = rating?.let { toRating(it) }?:Rating.EMPTY, isBestseller = isBestseller ?: false,
            isNovelty = isNovelty ?: false,
            imageUrl = imageUrl ?: originalImageUrl ?: "",
            onSale = onSale ?: false,
            originalState = OriginalState.statusMap[state] ?: throw IllegalArgumentException(
                "Не знаю такой статус товара: $state"
            ),
            category = category?.let { ProductCategoryDomain(it.id!!, it.slug, it.title!!, it.url) },
            publisher = publisher?.let { toPublisher(it) },
            publishingYear = yearPublishing.toString(),
            description = description ?:"",
            startSaleDesc = startSaleDesc,
            binding = binding,
        )
    }.onFailure { error ->
        CrashReporter.recordError(
            throwable = error,
            message = "Не смог преобразовать ${SearchProductDTO::class.qualifiedName} в ${ProductCatalogDomain::class.qualifiedName}",
            extras = mapOf("sourceClassData" to this.toString()),
            tag = "DomainTransform"
        )
    }
        .getOrNull()
}

/**
 * Every name part and the url are required, so one missing field makes the author null, and the
 * caller's mapNotNull leaves that author out.
 */
fun SearchProductDTO.ProductAuthorDTO.toAuthor(): PlatformAuthorDomain? {
    return runCatching {
        PlatformAuthorDomain(
            id = id!!.toString(),
            firstName = firstName!!,
            lastName = lastName!!,
            middleName = middleName!!,
            url = url!!,
            isForeignAgent = isForeignAgent ?: false
        )
    }.onFailure { error ->
        CrashReporter.recordError(
            throwable = error,
            message = "Не смог преобразовать ${SearchProductDTO.ProductAuthorDTO::class.qualifiedName} в ${PlatformAuthorDomain::class.qualifiedName}",
            extras = mapOf("sourceClassData" to this.toString()),
            tag = "DomainTransform"
        )
    }.getOrNull()
}

fun toRating(dto: ProductRatingDTO): Rating? {
    return runCatching {
        Rating(
            rating = dto.rating?.toDoubleOrNull()!!,
            votes = dto.votes!!,
            reviews = dto.reviews.orZero(),
            customerProductAttractionRate = dto.customerProductAttractionRate.orZero(),
        )
    }.onFailure { error ->
        CrashReporter.recordError(
            throwable = error,
            message = "Не смог преобразовать ${ProductRatingDTO::class.qualifiedName} в ${Rating::class.qualifiedName}",
            extras = mapOf("sourceClassData" to dto.toString()),
            tag = "DomainTransform"
        )
    }.getOrNull()
}
