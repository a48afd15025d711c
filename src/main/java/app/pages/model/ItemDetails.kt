package app.pages.model

/**
 * One block of a page selection's page constructor, as PageMapper builds it from
 * PageConstructorBlockDto (one subtype per block type the mapper knows).
 */
sealed class ItemDetails {
    abstract val id: String

    /** Block type "list". */
    data class ListBlock(
        override val id: String,
        val items: List<String>,
    ) : ItemDetails() {
        enum class Style(val value: String) {
            BULLET("bullet"),
            NUMBERED("numbered");

            companion object {
                val all: List<Style> = entries
            }
        }
    }

    /** Block types "bookCard" and "singleBook". */
    data class BookCard(
        override val id: String,
        val heading: String?,
        val description: String?,
    ) : ItemDetails()

    /** Block type "bookCarousel". */
    data class BookCarousel(
        override val id: String,
        val heading: String?,
        val description: String?,
        val sort: String,
    ) : ItemDetails()

    /** Block type "bookShowcaseSimple". */
    data class BookShowcase(
        override val id: String,
        val bookIsbn: List<String>?,
        val bookId: List<String>?,
        val heading: String?,
        val description: String?,
        val sort: String,
    ) : ItemDetails()

    /** Block type "extendedShowcase". */
    data class ExtendedShowcase(
        override val id: String,
        val authorId: List<String>?,
        val bookDescription: List<BookDescription>?,
        val bookId: List<String>?,
        val description: String?,
        val heading: String?,
        val seriesId: List<String>?,
    ) : ItemDetails() {
        data class BookDescription(
            val description: String,
            val id: String,
        )
    }

    /** Block type "image". */
    data class Image(
        override val id: String,
        val caption: String?,
        val imageFile: Source,
    ) : ItemDetails() {
        data class Source(
            val url: String,
        )
    }

    /** Block type "imagesGallery". */
    data class ImagesGallery(
        override val id: String,
        val heading: String?,
        val description: String?,
        val images: List<Item>,
    ) : ItemDetails() {
        data class Item(
            val image: String,
            val description: String,
        )
    }

    /** Block type "quote". */
    data class Quote(
        override val id: String,
        val body: String,
        val author: String,
    ) : ItemDetails()

    /** Block type "videoSingle". */
    data class VideoSingle(
        override val id: String,
        val heading: String?,
        val description: String?,
        val videoId: String,
    ) : ItemDetails()

    /** Block type "videoMultiply". */
    data class VideoMultiply(
        override val id: String,
        val videoIds: List<String>,
    ) : ItemDetails()

    /** Block type "heading". */
    data class Heading(
        override val id: String,
        val text: String,
        val level: Int?,
    ) : ItemDetails()

    /** Block type "paragraph". */
    data class Paragraph(
        override val id: String,
        val value: String,
    ) : ItemDetails()
}
