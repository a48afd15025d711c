/*
 * Models every block a constructor page can hold as one sealed hierarchy, so a when over
 * ConstructorPage can cover every kind. Each block has an id plus its own fields. Links and
 * headings share PageLink and ItemHeader, and nested types hold each block's fonts, rows, items
 * and enums. Showcase is a sealed branch inside the hierarchy: its three kinds share a header and
 * an ordered id list, so code can match each kind or handle them all as a Showcase.
 */
package app.page

import app.colors.FontSize
import app.colors.LinkType
import app.colors.TextAlign
import app.colors.TonedColor
import app.filter2.FilterValue

/**
 * One block of a constructor page, as PageMapper.toBlock builds it from the page's block DTOs.
 */
sealed class ConstructorPage {
    /**
     * The id is the one field every block has, so code can tell blocks apart without knowing their
     * kind.
     */
    abstract val id: String

    /** A link of a block: to a constructor page (page) or to an address (link). */
    data class PageLink(val linkType: LinkType, val page: String?, val link: String?)

    /** The heading over a block, optionally a link. */
    data class ItemHeader(val text: String, val link: PageLink?)

    /**
     * A banner block with separate adaptive and desktop images, a required header and an optional
     * subheader and link.
     */
    data class Background(
        override val id: String,
        val backgroundColor: TonedColor,
        val header: Header,
        val imageAdaptive: String,
        val imageDesktop: String,
        val link: PageLink?,
        val size: String,
        val subheader: Subheader?,
        val textAlign: TextAlign,
    ) : ConstructorPage() {
        data class Header(val font: Font, val text: String) {
            data class Font(val color: TonedColor, val size: FontSize)
        }

        /**
         * Subheader reuses Header.Font, so both lines are styled by the same color and size
         * fields.
         */
        data class Subheader(val font: Header.Font, val text: String)
    }

    data class Video(
        override val id: String,
        val header: ItemHeader?,
        val platform: Platform,
        val videoId: String,
    ) : ConstructorPage() {
        /**
         * Code that switches on platform must also handle UNKNOWN, not only the two named
         * platforms.
         */
        enum class Platform { YOUTUBE, VKVIDEO, UNKNOWN }
    }

    data class Links(
        override val id: String,
        val align: TextAlign,
        val backgroundColor: TonedColor,
        val header: Header?,
        val items: List<Item>,
        val textColor: TonedColor,
    ) : ConstructorPage() {
        data class Header(val link: PageLink?, val text: String)
        data class Item(val link: PageLink?, val text: String)
    }

    /**
     * Shelf keeps two id lists, productId and orderedProductId, side by side with the sort value.
     */
    data class Shelf(
        override val id: String,
        val header: ItemHeader?,
        val orderedProductId: List<String>,
        val productId: List<String>,
        val sort: Sort,
    ) : ConstructorPage() {
        /**
         * Each Sort carries the string it stands for, so matching by text goes through value.
         */
        enum class Sort(val value: String) { ACCORDING_TO_SEQUENCE("accordingToSequence"), UNKNOWN("") }
    }

    data class Slider(
        override val id: String,
        val header: ItemHeader?,
        val rows: List<Row>,
    ) : ConstructorPage() {
        data class Row(val link: PageLink?, val fileId: String)
    }

    /**
     * A row of images laid out by column; its items name files by fileId, like the slider rows.
     */
    data class ImageRow(
        override val id: String,
        val column: Column,
        val header: ItemHeader?,
        val rows: List<Item>,
    ) : ConstructorPage() {
        /**
         * Spacing has only an adaptive value, and minWidth is a plain Int.
         */
        data class Column(val align: TextAlign, val minWidth: Int, val spacing: Spacing) {
            data class Spacing(val adaptive: Int)
        }

        data class Item(val link: PageLink?, val fileId: String)
    }

    data class Title(override val id: String, val text: String, val level: Int) : ConstructorPage()

    /**
     * delay is nullable and navigationType is a free string, not an enum.
     */
    data class Carousel(
        override val id: String,
        val banners: List<Banner>,
        val delay: Int?,
        val header: ItemHeader?,
        val navigationType: String,
    ) : ConstructorPage() {
        data class Banner(val imageAdaptive: String, val imageDesktop: String, val link: PageLink?)
    }

    /**
     * randomLimitQuantity is stored whichever viewMode is set.
     */
    data class Products(
        override val id: String,
        val items: List<Item>,
        val randomLimitQuantity: Int,
        val viewMode: ViewMode,
    ) : ConstructorPage() {
        /**
         * productId here is an Int, unlike the String ids of Shelf and the showcases; each item
         * may carry a quote.
         */
        data class Item(val overriddenProperties: Overrides, val productId: Int, val quote: String?) {
            /**
             * Each override field is nullable on its own, so an item can override any subset of
             * them.
             */
            data class Overrides(val authors: String?, val description: String?, val image: String?, val name: String?)
        }

        enum class ViewMode { ALL, RANDOM_WITH_LIMIT }
    }

    /**
     * The showcase kinds, which share a header and an ordered id list.
     */
    sealed class Showcase : ConstructorPage() {
        abstract val header: ItemHeader?
        abstract val orderedProductId: List<String>

        /**
         * FromFilter and OfProductSet both have a nullable sort, visible filters and applied
         * filter values; only OfProductSet names a product set.
         */
        data class FromFilter(
            override val id: String,
            val sort: String?,
            val visibleFilters: List<String>,
            override val header: ItemHeader?,
            override val orderedProductId: List<String>,
            val appliedFilter: List<FilterValue>,
        ) : Showcase()

        /**
         * OfProductId has no filters, takes an explicit id list and a non-null sort.
         */
        data class OfProductId(
            override val id: String,
            override val header: ItemHeader?,
            override val orderedProductId: List<String>,
            val productId: List<String>,
            val sort: String,
        ) : Showcase()

        data class OfProductSet(
            override val id: String,
            val sort: String?,
            val visibleFilters: List<String>,
            override val header: ItemHeader?,
            override val orderedProductId: List<String>,
            val productSet: String,
            val appliedFilter: List<FilterValue>,
        ) : Showcase()
    }

    data class Quote(override val id: String, val text: String, val author: String?) : ConstructorPage()

    /**
     * Unlike Background and Carousel, an image block has only the adaptive picture, with optional
     * alt and description texts.
     */
    data class Image(
        override val id: String,
        val imageAdaptive: String,
        val altDescription: String?,
        val imageDescription: String?,
    ) : ConstructorPage()

    /**
     * List entries are plain strings, with no style field.
     */
    data class ListBlock(override val id: String, val items: List<String>) : ConstructorPage()

    data class PromotionRules(override val id: String, val file: String) : ConstructorPage()

    data class Paragraph(override val id: String, val text: String) : ConstructorPage()
}
