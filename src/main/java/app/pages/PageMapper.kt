/*
 * Converts a page-selection DTO into the PageSelection domain model, including its constructor
 * blocks. toPage copies the page fields, resolves picture URLs and CDN kinds, and passes each
 * block DTO to toBlock. toBlock looks at the block's type string to choose which ItemDetails
 * variant to build. A block is left out of the page if toBlock returns null for it or throws, and
 * a thrown error is reported through CrashReporter, so one failing block does not stop the rest of
 * the page from mapping.
 */
package app.pages

import app.core2.CrashReporter
import app.pages.model.ItemDetails
import app.pages.model.PageSelection
import picture.ImageSourceKind
import picture.PictureResizable
import ru.galtano.mobile.model.remoteDataModels.pageSelection.PageConstructorBlockDto
import ru.galtano.mobile.model.remoteDataModels.pageSelection.PageSelectionDto

internal object PageMapper {
    /**
     * Returns null when the block has no id or type, when the type string matches no branch, or
     * when a branch that needs configuration finds none. For example, type "video" yields null
     * because only "videoSingle" and "videoMultiply" are handled.
     */
    private fun PageConstructorBlockDto.toBlock(): ItemDetails? {
        val blockId = id ?: return null
        val typeString = type ?: return null

        return when (typeString) {
            "list" -> {
                // A missing configuration or item list gives a list block with no items rather
                // than null.
                val items = configuration?.items.orEmpty()
                // The style is looked up but not passed on
                configuration?.style.orEmpty().let { style ->
                    ItemDetails.ListBlock.Style.all.find { it.value == style }
                }
                ItemDetails.ListBlock(
                    id = blockId,
                    items = items,
                )
            }

            "bookCard", "singleBook" -> {
                val config = configuration ?: return null
                config.bookIsbn
                config.bookId
                // Both "bookCard" and "singleBook" produce the same BookCard, built from heading
                // and description.
                ItemDetails.BookCard(
                    id = blockId,
                    heading = config.heading,
                    description = config.description,
                )
            }

            "bookCarousel" -> {
                val config = configuration ?: return null
                ItemDetails.BookCarousel(
                    id = blockId,
                    heading = config.heading,
                    description = config.description,
                    sort = config.sort.orEmpty(),
                )
            }

            "bookShowcaseSimple" -> {
                val config = configuration ?: return null
                // Each as? cast gives null when the value is not a List, so the showcase is still
                // built without those ids.
                ItemDetails.BookShowcase(
                    id = blockId,
                    bookIsbn = config.bookIsbn as? List<String>,
                    bookId = config.bookIds as? List<String>,
                    heading = config.heading,
                    description = config.description,
                    sort = config.sort.orEmpty(),
                )
            }

            "extendedShowcase" -> {
                configuration?.sort
                // Unlike most branches this one needs no configuration; without it every field
                // except id is null.
                ItemDetails.ExtendedShowcase(
                    id = blockId,
                    authorId = configuration?.authorId,
                    bookDescription = configuration?.bookDescription?.mapNotNull {
                        // Entries that are null or lack a description or id are dropped, so the
                        // result may be shorter than the source list.
                        val description = it?.description
                        val descId = it?.id
                        if (it == null || description == null || descId == null) null
                        else ItemDetails.ExtendedShowcase.BookDescription(
                            description = description,
                            id = descId,
                        )
                    },
                    bookId = configuration?.bookId as? List<String>,
                    description = configuration?.description,
                    heading = configuration?.heading,
                    seriesId = configuration?.seriesId,
                )
            }

            "image" -> {
                val config = configuration ?: return null
                // A missing image file or URL gives an empty URL string, not a missing image.
                val imageFile = ItemDetails.Image.Source(
                    url = config.imageFile?.url.orEmpty()

                )
                // The flags are read but not passed on
                val feature = config.withBackground == true
                val withBorder = config.withBorder == true
                val stretched = config.stretched == true

                ItemDetails.Image(
                    id = blockId,
                    caption = config.caption,
                    imageFile = imageFile,
                )
            }

            "imagesGallery" -> {
                val config = configuration ?: return null
                ItemDetails.ImagesGallery(
                    id = blockId,
                    heading = config.heading,
                    description = config.description,
                    images = config.images.orEmpty().mapNotNull {
                        // Gallery items with no image are skipped, and a missing description
                        // becomes an empty string.
                        ItemDetails.ImagesGallery.Item(
                            image = it.image ?: return@mapNotNull null,
                            description = it.description.orEmpty(),
                        )
                    }
                )
            }

            "quote" -> {
                // A missing configuration still yields a quote, with the body and author each
                // empty.
                val body = configuration?.text.orEmpty()
                val author = configuration?.caption.orEmpty()
                configuration?.alignment
                ItemDetails.Quote(
                    id = blockId,
                    body = body,
                    author = author,
                )
            }

            "videoSingle" -> {
                val config = configuration ?: return null
                ItemDetails.VideoSingle(
                    id = blockId,
                    heading = config.heading,
                    description = config.description,
                    videoId = config.videoId.orEmpty(),
                )
            }

            "videoMultiply" -> {
                val config = configuration ?: return null
                config.heading
                config.description
                // videoIds that are not a list give an empty id list; otherwise each entry
                // contributes its id in order.
                ItemDetails.VideoMultiply(
                    id = blockId,
                    videoIds = (config.videoIds as? List<PageConstructorBlockDto.Configuration.Video>)
                        .orEmpty().map { it.id }
                )
            }

            "heading" -> ItemDetails.Heading(
                id = blockId,
                text = configuration?.text.orEmpty(),
                level = configuration?.level?.toIntOrNull()
            )

            "paragraph" -> ItemDetails.Paragraph(
                id = blockId,
                value = configuration?.text.orEmpty()
            )

            else -> null
        }
    }

    /**
     * id is the only required field: a null id throws NullPointerException, while the other fields
     * pass through even when null.
     */
    fun toPage(data: PageSelectionDto): PageSelection {
        // Values read but not mapped
        data.dateActiveTo
        data.previewPicture?.let {
            ImageSourceKind.fromCdnType(it.cdnType) ?: ImageSourceKind.UNKNOWN
            it.url ?: it.src
        }
        data.previewText
        return PageSelection(
            id = data.id!!,
            code = data.code,
            dateActiveFrom = data.dateActiveFrom,
            detailPicture = data.detailPicture?.let {
                // The URL prefers url, then src, then an empty string, so a picture with only src
                // = "a.jpg" gets "a.jpg". An unrecognised CDN type falls back to UNKNOWN.
                val kind = ImageSourceKind.fromCdnType(it.cdnType)
                    ?: ImageSourceKind.UNKNOWN
                PictureResizable(
                    url = it.url ?: it.src ?: "",
                    cdn = kind
                )
            },
            detailText = data.detailText,
            name = data.name,
            status = data.properties?.let {
                it.isCycle
                it.isService
                it.pageConstructorId
                it.mobilePreviewPictureSrc?.let { info ->
                    ImageSourceKind.fromCdnType(info.cdnType) ?: ImageSourceKind.UNKNOWN
                    info.url ?: info.src
                }
                // The mobile detail picture resolves its URL and CDN kind the same way as
                // detailPicture.
                PageSelection.PageSelectionProperties(
                    isPageConstructor = it.isPageConstructor,
                    mobileDetailPictureSrc = it.mobileDetailPictureSrc?.let { info ->
                        val kind = ImageSourceKind.fromCdnType(info.cdnType)
                            ?: ImageSourceKind.UNKNOWN
                        PictureResizable(
                            url = info.url ?: info.src ?: "",
                            cdn = kind
                        )
                    }
                )
            },
            pageConstructor = data.pageConstructor?.let { pc ->
                PageSelection.PageConstructor(
                    id = pc.id.orEmpty(),
                    blocks = pc.blocks.orEmpty().mapNotNull {
                        // A throw inside toBlock is recorded with the whole page DTO's toString as
                        // an extra, under the tag DomainTransform.
                        runCatching { it.toBlock() }.getOrElse { e ->
                            CrashReporter.recordError(
                                throwable = e,
                                message = "Не смог преобразовать " +
                                    "${PageSelectionDto::class.qualifiedName} в ${ItemDetails::class.qualifiedName}",
                                extras = mapOf("sourceClassData" to data.toString()),
                                tag = "DomainTransform",
                            )
                            // Returning null lets mapNotNull drop the failed block, and the
                            // remaining blocks keep their original order.
                            null
                        }
                    }
                )
            }
        )
    }
}
