/*
 * Converts a remote product DTO into ProductDomain, putting defaults such as zero, empty strings,
 * false or empty lists in place of missing fields. The caller's saved product and bookmark states
 * win over generated or default ones. Private helpers map pictures, series and authors, and inline
 * blocks build category, rating and stats objects.
 */
package app.product

import category.Category
import app.domain.SeriesDomain
import utils.orZero
import domain.AuthorProductCardDomain
import domain.RatingStatsDomain
import picture.ImageSourceKind
import picture.PictureResizable

import ru.galtano.mobile.model.commonRepositories.product.GoodsType
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoProduct
import ru.galtano.mobile.model.remoteDataModels.product.Author
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.model.remoteDataModels.product.Series

/**
 * originalProductState is generated fresh on every call, even when currentState is supplied. A
 * missing age limit becomes 18, and orsBookId takes productAddition's value before orsProduct's.
 */
fun ProductDto.toDomain(
    currentState: LocalProductState?,
    bookmarkState: LocalBookmarkState?,
): ProductDomain = ProductDomain(
    state = currentState ?: generateProductState(),
    bookmarkState = bookmarkState ?: LocalBookmarkState.NOT_IN_BOOKMARKS,

    originalProductState = generateProductState(),
    originalCustomerAttractionRating = customerAttraction?.rate,
    goodsType = GoodsType.run { _goodsType.typeByName() },
    id = id?.toInt().orZero(),
    code = code.orEmpty(),
    orsBookId = productAddition?.orsBookId ?: orsProduct?.bookId,
    normalPrice = amount?.total?.toInt().orZero(),
    discountPrice = amount?.discounted?.toInt().orZero(),
    quantity = quantity ?: 0,
    mainPicture = picture?.toPictureResize(),
    additionalPictureList = pictures?.mapNotNull { it.toPictureResize() }.orEmpty(),
    title = name.orEmpty(),
    shareUrl = "/product/$code-$id".let { path ->
        val builder = StringBuilder("https://www.shop.example")
        if (!path.startsWith("/")) {
            builder.append("/")
        }
        // For code "abc" and id 5 the result is the host prefix followed by "/product/abc-5".
        builder.append(path).toString()
    },
    lastReleaseDate = this.lastReleaseDate,
    category = category
        ?.let { categoryDto ->
            categoryDto.id
                ?.toIntOrNull()
                ?.let { categoryId ->
                    Category(
                        id = categoryId,
                        indicator = null,
                        name = categoryDto.name,
                        symbolCode = categoryDto.symbolCode,
                        parentId = categoryDto.parentId?.toIntOrNull() ?: 0,
                        depthLevel = categoryDto.depthLevel,
                        productsInCategory = categoryDto.productsInCategory,
                    )
                }
        },
    series = this.series?.map { series ->
        series.toDomain()
    },
    publishingHouse = this.publishingHouse?.name,
    weight = this.weight,
    authors = this.author?.map {
        it.toDomain()
    }.orEmpty(),
    attendedForeignAgents = this.attendedForeignAgents?.info.orEmpty(),
    description = this.description?.text.orEmpty(),
    isBestseller = this.isBestseller ?: false,
    isNovelty = this.isNovelty ?: false,
    isAvailable = this.isAvailable ?: false,
    ageLimit = this.ageLimit ?: 18,
    preorderDate = this.preOrderDate,
    ratingStats = this.ratingStats?.run {
        // ratingMap is keyed by rating, with a null rating or average becoming 0. associateBy
        // keeps the last entry for a repeated key, so entries (5, 1.0) then (5, 2.0) give {5:
        // 2.0}.
        RatingStatsDomain(
            id.orEmpty(),
            average.orZero(),
            this.ratingMap
                ?.associateBy({ it.rating.orZero() }, { it.average.orZero() })
                .orEmpty(),
            total.orZero(),
        )
    },
    customerAttractionRating = this.customerAttraction?.rate,
    onSale = onSale ?: false,
    productStats = productStats?.run {
        // Unlike the other fields, purchased and reviewTotal are passed through without defaults.
        ProductDomain.ProductStats(
            purchased = purchased,
            reviewTotal = reviewTotal,
        )
    },
)

/**
 * A picture with no url maps to null, which lets mapNotNull drop it from the additional list. A
 * cdn type that fromCdnType cannot match becomes UNKNOWN.
 */
private fun PictureDto.toPictureResize(): PictureResizable? = url?.let {
    PictureResizable(
        id = id.orEmpty(),
        url = it,
        cdn = ImageSourceKind.fromCdnType(cdnType) ?: ImageSourceKind.UNKNOWN,
    )
}

/**
 * Applies the same url and cdn rules to the PictureDtoProduct type.
 */
private fun PictureDtoProduct.toPictureResize(): PictureResizable? = url?.let {
    PictureResizable(
        id = id.orEmpty(),
        url = it,
        cdn = ImageSourceKind.fromCdnType(cdnType) ?: ImageSourceKind.UNKNOWN,
    )
}

/**
 * Series urls are always empty; only the name is kept, as the title.
 */
private fun Series.toDomain(): SeriesDomain = SeriesDomain(
    url = "",
    title = this.name.orEmpty(),
)

/**
 * Null id, name, fullName and letter become empty strings and a null foreign-agent flag becomes
 * false, while code is passed through unchanged.
 */
private fun Author.toDomain(): AuthorProductCardDomain = AuthorProductCardDomain(
    id = id.orEmpty(),
    code = code,
    name = name.orEmpty(),
    fullName = fullName.orEmpty(),
    firstSurnameLetter = letter.orEmpty(),
    isForeignAgent = isForeignAgent ?: false,
)
