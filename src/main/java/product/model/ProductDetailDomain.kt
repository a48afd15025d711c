/*
 * Models the full detail record of one product, with nested types for series links, videos,
 * characteristic groups, a GaltanoInfo id and label, and per-score vote counts. A few values are
 * derived from constructor fields rather than passed in: ageLimit from the digits of
 * ageRestrictions, galtanoInfoId read from galtanoInfo on every access, and the vote groupings
 * inside VotesDetailed. Body properties are not part of the data class's equals, copy or
 * componentN functions. SAMPLE_DETAIL supplies a fixed instance with zero votes, no images, no
 * videos and no GaltanoInfo.
 */
package product.model

import catalog.PlatformAuthorDomain
import catalog.ProductCategoryDomain
import catalog.PublisherDomain
import catalog.Rating
import utils.orZero

/**
 * GaltanoInfo, SeriesItem, VotesDetailed and Characteristic are plain classes, so equality of
 * this data class compares those fields by reference. Video compares by value.
 */
data class ProductDetailDomain(
    val id: Int,
    val originalState: OriginalState,
    val ageRestrictions: String,
    val attendedForeignAgentsText: String?,
    val authors: List<PlatformAuthorDomain>,
    val availability: Int,
    val bestseller: Boolean,
    val binding: String,
    val galtanoInfo: GaltanoInfo?,
    val category: ProductCategoryDomain?,
    val code: String,
    val description: String,
    val discount: Int,
    val format: String,
    val images: List<String>,
    val isBook: Boolean,
    val isNew: Boolean,
    val normalPrice: Int,
    val painter: String,
    val picture: String,
    val discountPrice: Int,
    val rating: Rating,
    val series: List<SeriesItem>,
    val size: String,
    val startSaleDesc: String?,
    val title: String,
    val url: String,
    val votesDetailed: VotesDetailed,
    val weight: Int,
    val characteristics: List<Characteristic>,
    val publisher: PublisherDomain?,
    val publishingYear: String?,
    val onSale: Boolean,
    val excerpt: String?,
    val video: List<Video>,
    val hasNarcoticContent: Boolean,
) {
    /**
     * Holds the same value as isNew, copied once at construction. Like ageLimit, it is not
     * compared by equals.
     */
    val isNewDerived: Boolean = isNew

    // Digits of the age restriction (e.g. "18+" -> 18), 0 if there are none
    val ageLimit: Int = ageRestrictions.filter { it.isDigit() }.toIntOrNull().orZero()

    /**
     * Empty string when galtanoInfo is null, never null.
     */
    val galtanoInfoId: String get() = galtanoInfo?.id?.toString() ?: ""

    /**
     * Only read through galtanoInfoId, which turns the Int id into a string.
     */
    class GaltanoInfo(
        val id: Int,
        val label: String,
    )

    /**
     * Both cover links may be null, while cdnLink is always present.
     */
    data class Video(
        val coverLinkMid: String?,
        val coverLinkMax: String?,
        val cdnLink: String,
    )

    class SeriesItem(
        val title: String,
        val url: String,
    )

    /**
     * total is passed in separately and is not computed from the five score counts. The score
     * parameters are not stored as properties and can only be read through votesByScore.
     */
    class VotesDetailed(
        val total: Int,
        one: Int,
        two: Int,
        three: Int,
        four: Int,
        five: Int,
    ) {
        /**
         * The map always contains keys 1 to 5, so the getOrDefault fallbacks below never apply.
         */
        val votesByScore = mapOf(
            1 to one,
            2 to two,
            3 to three,
            4 to four,
            5 to five,
        )
        /**
         * Groups scores 5 and 4. For example, five = 10 and four = 3 give positive = 13.
         */
        val positive = votesByScore.getOrDefault(5, 0) + votesByScore.getOrDefault(4, 0)
        /**
         * Groups scores 3 and 2. For example, three = 4 and two = 1 give middle = 5.
         */
        val middle = votesByScore.getOrDefault(3, 0) + votesByScore.getOrDefault(2, 0)
        /**
         * Only score 1 counts as negative. With every count at 0, as in SAMPLE_DETAIL, all three
         * groupings are 0.
         */
        val negative = votesByScore.getOrDefault(1, 0)
    }

    /**
     * One named characteristic with its unit and any number of name/value entries. An empty values
     * list is accepted.
     */
    class Characteristic(
        val name: String,
        val values: List<CharacteristicValue>,
        val unit: String,
    ) {
        class CharacteristicValue(
            val name: String,
            val value: String,
        )
    }

    companion object {
        /**
         * With "18+", ageLimit becomes 18. With galtanoInfo null, galtanoInfoId is an empty
         * string. The all-zero VotesDetailed gives 0 for positive, middle and negative.
         */
        val SAMPLE_DETAIL = ProductDetailDomain(
            id = 0,
            originalState = OriginalState.BUY,
            ageRestrictions = "18+",
            attendedForeignAgentsText = null,
            authors = listOf(PlatformAuthorDomain("", "Андрей", "Платонов", "Платонович", "", false)),
            availability = 100,
            bestseller = false,
            binding = "",
            galtanoInfo = null,
            category = ProductCategoryDomain.EMPTY,
            code = "",
            description = "Хорошая книга для превью!",
            discount = 0,
            format = "",
            images = emptyList(),
            isBook = false,
            isNew = false,
            normalPrice = 0,
            painter = "",
            picture = "",
            discountPrice = 0,
            rating = Rating.EMPTY,
            series = emptyList(),
            size = "",
            startSaleDesc = null,
            title = "Котлован",
            url = "",
            votesDetailed = VotesDetailed(
                total = 0,
                one = 0,
                two = 0,
                three = 0,
                four = 0,
                five = 0,
            ),
            weight = 0,
            characteristics = emptyList(),
            publisher = PublisherDomain.EMPTY,
            publishingYear = "1345",
            onSale = true,
            excerpt = "/testLink",
            video = emptyList(),
            hasNarcoticContent = false,
        )
    }
}
