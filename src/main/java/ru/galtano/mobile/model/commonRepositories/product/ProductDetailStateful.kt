/*
 * Pairs a product detail domain object with the screen's own state: a product action state, a
 * bookmark state and two loading flags. Most properties read straight through to the wrapped
 * entity, while a few derive values such as author strings, the media list and the share link. The
 * change methods return this when nothing differs and otherwise a copy, so callers must keep the
 * returned instance. Where a method does change the action or bookmark state, it also clears that
 * state's loading flag. ProductMedia turns URLs into resizable pictures and video covers for
 * display.
 */
package ru.galtano.mobile.model.commonRepositories.product

import picture.ImageSourceKind
import picture.PictureResizable
import product.model.ProductDetailDomain
import product.ui.MediaCover
import catalog.PlatformAuthorDomain
import catalog.Rating

data class ProductDetailStateful(
    override val state: LocalProductState,
    override val bookmarkState: LocalBookmarkState,
    override val isProductActionLoading: Boolean = false,
    override val isBookmarkLoading: Boolean = false,
    private val entity: ProductDetailDomain
) : ProductStateful {

    override val originalState: LocalProductState get() = entity.originalState.toLocalProductState()
    val ageLimit: Int get() = entity.ageLimit
    val attendedForeignAgentsText: String? get() = entity.attendedForeignAgentsText
    override val authors: List<PlatformAuthorDomain> get() = entity.authors
    override val authorsFullNames: String get() = authors.joinToString(", ") { it.fullName }
    /**
     * Two or more authors are joined by short name with ", ", one author gives that short name,
     * and no authors give an empty string through orEmpty; for authors A and B the result is "A,
     * B".
     */
    override val authorsShortNames: String
        get() = (if (entity.authors.size > 1) {
            entity.authors.joinToString(", ") { it.shortName }
        } else {
            entity.authors.firstOrNull()?.shortName
        }).orEmpty()
    val availability: Int get() = entity.availability
    /**
     * Empty when the entity has no start-of-sale description.
     */
    val preorderDate: String
        get() = entity.startSaleDesc.orEmpty()

    override val bkId: String get() = entity.galtanoInfoId

    override val categoryName: String? get() = entity.category?.title

    val characteristics: List<ProductDetailDomain.Characteristic>
        get() = entity.characteristics

    override val chgId: String get() = entity.id.toString()
    val code: String get() = entity.code
    val customerAttraction: CustomerAttraction?
        get() = CustomerAttraction.fromInt(entity.rating.customerAttraction)
    val description: String get() = entity.description

    override val discountPrice: Int get() = entity.discountPrice
    val excerpt: String? get() = entity.excerpt

    /**
     * Null unless the rating is visible (someone has voted), so an unrated product sends no value rather than
     * zero.
     */
    override val firebaseProductRating: String?
        get() = entity
            .rating
            .run { average.takeIf { isVisible }?.toString() }
    val goodsType: GoodsType
        get() = if (entity.isBook) GoodsType.BOOK else GoodsType.PRODUCT

    override val mainPicUrl: String get() = entity.picture

    val hasNarcoticContent: Boolean
        get() = entity.hasNarcoticContent

    // Главное фото, первое фото галереи, видео, затем вся галерея в обратном порядке
    val media: List<ProductMedia>
        get() = listOf(ProductMedia.Picture(mainPicUrl)) +
            (entity.images.firstOrNull()?.let {
                // For gallery images [a, b, c] and one video v the list is [main, a, v, c, b, a],
                // so the first gallery image appears twice; with no images it is the main picture
                // followed by any videos.
                listOf(ProductMedia.Picture(it))
            } ?: listOf()) +
            entity.video.map {
                ProductMedia
                    .Video(
                        it.cdnLink,
                        it.coverLinkMid,
                        it.coverLinkMax
                    )
            } +
            entity.images.asReversed()
                .map(ProductMedia::Picture)

    override val normalPrice: Int get() = entity.normalPrice

    override val publisherName: String? get() = entity.publisher?.title

    override val publishingYear: String?
        get() = entity.publishingYear

    val rating: Rating
        get() = entity.rating

    val onSale: Boolean get() = entity.onSale
    val ratingVotesDetailed: ProductDetailDomain.VotesDetailed get() = entity.votesDetailed

    val reviewsCount: Int get() = entity.rating.reviews

    override val series: List<ProductDetailDomain.SeriesItem>
        get() = entity.series

    /**
     * Ends in "label-id" from galtanoInfo, for example "x-5" for label x and id 5; when
     * galtanoInfo is null both parts are empty and the path ends in a lone "-".
     */
    val shareUrl: String get() {
        val catalogLabel = entity.galtanoInfo?.label.orEmpty()
        val catalogId = entity.galtanoInfo?.id?.toString().orEmpty()
        return buildString {
            append("https://www.shop.example")
            append("/product/")
            append("$catalogLabel-$catalogId")
        }
    }

    override val title: String get() = entity.title

    val weight: Int get() = entity.weight

    override val isBestseller: Boolean get() = entity.bestseller

    val isBook: Boolean get() = entity.isBook

    override val isNovelty: Boolean get() = entity.isNewDerived

    val isVideoAvailable: Boolean get() = entity.video.isNotEmpty()

    sealed class ProductMedia {
        data class Picture(val url: String) : ProductMedia() {
            /**
             * Built once when the Picture is created, with the URL's hash code as the key, so
             * equal URLs always get the same key.
             */
            val resizable: PictureResizable = PictureResizable(
                url.hashCode().toString(),
                url,
                ImageSourceKind.CHG
            )
        }

        data class Video(
            val url: String,
            val coverUrlMid: String?,
            val coverUrlMax: String?
        ) : ProductMedia() {
            /**
             * Each cover picture is null when its link is null, and it is built at construction
             * like Picture.resizable.
             */
            val coverMidResizable: PictureResizable? = coverUrlMid?.let { coverUrlMid ->
                PictureResizable(coverUrlMid.hashCode().toString(), coverUrlMid, ImageSourceKind.CHG)
            }
            val coverMaxResizable: PictureResizable? = coverUrlMax?.let { coverUrlMax ->
                PictureResizable(coverUrlMax.hashCode().toString(), coverUrlMax, ImageSourceKind.CHG)
            }
        }

        // Pictures ignore the flag; for videos the flag picks the max or mid cover, and the chosen
        // cover may be null.
        fun loadablePicture(isMaxQualityForVidCover: Boolean = false): MediaCover = when (this) {
            is Picture -> MediaCover.Picture(resizable)
            is Video -> MediaCover.VideoCover(
                coverLink = if (isMaxQualityForVidCover) coverMaxResizable else coverMidResizable,
                videoLink = url
            )
        }
    }

    /**
     * Returns the same instance when the flag already matches, so no copy is made.
     */
    override fun changeProductActionLoading(isLoading: Boolean): ProductDetailStateful =
        if (isProductActionLoading == isLoading) this else copy(isProductActionLoading = isLoading)

    override fun changeBookmarkLoading(isLoading: Boolean): ProductDetailStateful =
        if (isBookmarkLoading == isLoading) this else copy(isBookmarkLoading = isLoading)

    /**
     * When the bookmark already matches the request, only the loading flag is cleared; otherwise
     * the new state and the cleared flag are set in one copy.
     */
    override fun changeBookmarkState(isBookmarked: Boolean): ProductDetailStateful =
        if (this.isBookmarked == isBookmarked) changeBookmarkLoading(false) else copy(
            bookmarkState = if (isBookmarked) LocalBookmarkState.IN_BOOKMARKS else LocalBookmarkState.NOT_IN_BOOKMARKS,
            isBookmarkLoading = false,
        )

    /**
     * A null newState resets to originalState from the entity. The action loading flag is cleared
     * only when the state actually changes; if it already matches, the flag stays as it was.
     */
    override fun changeProductState(newState: LocalProductState?): ProductDetailStateful {
        val targetState = newState ?: originalState
        return if (state == targetState) this else copy(state = targetState, isProductActionLoading = false)
    }

    companion object {

        /**
         * Preview instance in the BUY state and in bookmarks, with both loading flags left at
         * their false defaults.
         */
        val previewObject: ProductDetailStateful = ProductDetailStateful(
            LocalProductState.BUY,
            LocalBookmarkState.IN_BOOKMARKS,
            entity = ProductDetailDomain.SAMPLE_DETAIL
        )
    }
}
