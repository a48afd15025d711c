/*
 * Converts an other-edition product DTO into the catalog domain model in one expression, with no
 * error handling. A missing required field (id, bitrix ID, code, title or either price) throws at
 * its !! operator, and a status that is not in OriginalState.statusMap throws
 * IllegalArgumentException, so the caller receives the exception. Optional fields fall back to
 * empty strings, false or Rating.EMPTY.
 */
package app.product.mapper

import utils.orZero
import catalog.PlatformAuthorDomain
import catalog.ProductCategoryDomain
import catalog.PublisherDomain
import catalog.Rating
import product.model.OriginalState
import product.model.ProductCatalogDomain
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.OtherEditionProductDto

/**
 * Authors whose id is null are mapped to null and then filtered out, and a null author list
 * becomes an empty one. Quantity is fixed at 1 for these items.
 */
fun OtherEditionProductDto.toDomain(): ProductCatalogDomain {
    // When discount is absent, discountPercent is derived from the two prices: price 300 and
    // oldPrice 400 give 100 - 30000/400 = 25, which is stored as a string. The status is looked up
    // in OriginalState.statusMap rather than parsed, so only statuses listed there are accepted.
    return ProductCatalogDomain(
        id = id!!,
        bkId = galtanoInfo?.bitrixID?.toString()!!,
        bkCode = galtanoInfo?.code!!,
        title = title!!, authors = authors?.map { author ->
            author?.id?.let { id ->
                PlatformAuthorDomain(
                    id = id.toString(),
                    firstName = author.firstName ?: "",
                    lastName = author.lastName ?: "",
                    middleName = author.middleName ?: "",
                    isForeignAgent = author.isForeignAgent ?: false,
                    url = author.url ?: ""
                )
            }
        }?.filterNotNull() ?: emptyList(),
        discountPrice = price!!,
        normalPrice = oldPrice!!,
        discountPercent = discount ?: (100 - price!! * 100 / oldPrice!!).toString(),
        quantity = 1,
        rating = rating?.let { ratingDTO ->
            Rating(
                ratingDTO.count?.toDoubleOrNull().orZero(),
                votes = ratingDTO.votes.orZero(),
                reviews = ratingDTO.reviews.orZero(),
                customerProductAttractionRate = ratingDTO.customerProductAttractionRate.orZero(),
            )
        } ?: Rating.EMPTY,
        isBestseller = bestseller ?: false,
        isNovelty = new ?: false,
        imageUrl = picture ?: originalPicture ?: "",
        onSale = sale ?: false,
        originalState = OriginalState.statusMap[status] ?: throw IllegalArgumentException(
            "Не знаю такой статус товара: $status"
        ),
        category = category?.let { ProductCategoryDomain(it.id!!, it.slug, it.title!!, it.url) },
        publisher = publisher?.let { PublisherDomain(it.slug, it.title!!) },
        publishingYear = yearPublishing.toString(),
        description = description ?: "",
        startSaleDesc = startSaleDesc,
        binding = binding,
    )
}
