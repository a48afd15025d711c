/*
 * Converts constructor-page network DTOs into domain Page and ConstructorPage values, filling
 * absent optional fields with zero or empty defaults and dropping entries whose required fields
 * are missing. toPage is the entry point: it checks the page's own required fields, sends each raw
 * block through toBlock, and converts files, product sets, sub-pages and the article into domain
 * values. toBlock recurses only through toPage for nested pages; PageMapper keeps no state between
 * calls. Most per-element conversions inside toPage run under runCatching, so a throwing element
 * is reported to CrashReporter and dropped while the rest of the page survives.
 */
package app.mapper

import app.colors.TextAlign
import app.colors.TonedColor
import app.colors.FontSize
import app.colors.PageFile
import app.colors.ProductSet
import app.core2.CrashReporter
import app.core2.MoscowDate
import app.mapper3.toDomain
import app.records.RecordHolder
import app.article.toRecordHolder
import utils.orZero
import app.page.ConstructorPage
import app.page.Page
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.ConstructorPageDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockBackgroundDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockBannerCarouselDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockHighlightLinksDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockImageDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockImageRowDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockListDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockParagraphDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockProductDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockPromotionRulesDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockQuoteDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockShelfOfProductIdDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockShowcaseFromFilterDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockShowcaseOfProductIdDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockShowcaseOfProductSetDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockSliderImageDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageBlockVideoDto

/**
 * Stateless singleton, so both conversions can be called from any caller without setup.
 */
object PageMapper {

    /**
     * Dispatches on the runtime class of an untyped block DTO and returns null for any class not
     * listed, so an unrecognised block type is silently skipped by toPage. Apart from
     * PromotionRules and Paragraph, each branch requires a non-null id. The `?: return null`
     * inside the Slider, Title, OfProductSet, Quote and Image lambdas exits toBlock itself, not
     * just the lambda. For example, a slider with three rows where one row lacks fileId yields
     * null for the whole block, not a two-row slider.
     */
    fun toBlock(dto: Any): ConstructorPage? = when (dto) {
        is PageBlockBackgroundDto -> dto.id?.let {
            // A Background block always gets a Header, even when dto.header is null, because every
            // header field falls back to zero or an empty string. Colours default to opacity 0
            // with an empty tone. FontSize.fromString and TextAlign.fromString receive an empty
            // string when the source value is missing.
            ConstructorPage.Background(
                id = it,
                backgroundColor = TonedColor(
                    opacity = dto.backgroundColor?.opacity.orZero,
                    tone = dto.backgroundColor?.tone.orEmpty(),
                ),
                header = ConstructorPage.Background.Header(
                    font = ConstructorPage.Background.Header.Font(
                        color = TonedColor(
                            opacity = dto.header?.font?.color?.opacity.orZero,
                            tone = dto.header?.font?.color?.tone.orEmpty(),
                        ),
                        size = FontSize.fromString(
                            string = dto.header?.font?.size.orEmpty(),
                        ),
                    ),
                    text = dto.header?.text.orEmpty(),
                ),
                imageAdaptive = dto.imageAdaptive.orEmpty(),
                imageDesktop = dto.imageDesktop.orEmpty(),
                link = dto.link?.let { link -> link.toPageLink() },
                size = dto.size.orEmpty(),
                subheader = dto.subheader?.let {
                    // Built only when dto.subheader is present, so a missing subheader stays null
                    // rather than becoming an empty one. It reuses the Header.Font type for its
                    // font.
                    ConstructorPage.Background.Subheader(
                        font = ConstructorPage.Background.Header.Font(
                            color = TonedColor(
                                opacity = dto.subheader?.font?.color?.opacity.orZero,
                                tone = dto.subheader?.font?.color?.tone.orEmpty(),
                            ),
                            size = FontSize.fromString(
                                string = dto.subheader?.font?.size.orEmpty(),
                            ),
                        ),
                        text = dto.subheader?.text.orEmpty(),
                    )
                },
                textAlign = TextAlign.fromString(
                    string = dto.textAlign.orEmpty(),
                ),
            )
        }

        is PageBlockVideoDto -> dto.id?.let {
            // The platform match is exact and case-sensitive: only "youtube" and "vkvideo" are
            // recognised. Anything else, including a missing value (turned into an empty string),
            // becomes UNKNOWN while the block is still kept.
            ConstructorPage.Video(
                id = it,
                header = dto.header?.let { block -> block.toItemHeader() },
                platform = when (dto.platform.orEmpty()) {
                    "youtube" -> ConstructorPage.Video.Platform.YOUTUBE
                    "vkvideo" -> ConstructorPage.Video.Platform.VKVIDEO
                    else -> ConstructorPage.Video.Platform.UNKNOWN
                },
                videoId = dto.videoId.orEmpty(),
            )
        }

        is PageBlockHighlightLinksDto -> dto.id?.let {
            // Link items are mapped with map, not mapNotNull, so a null entry in dto.items still
            // produces an Item, with a null link and empty text. The list keeps its original
            // length and order.
            ConstructorPage.Links(
                id = it,
                align = TextAlign.fromString(
                    string = dto.align.orEmpty(),
                ),
                backgroundColor = TonedColor(
                    opacity = dto.backgroundColor?.opacity.orZero,
                    tone = dto.backgroundColor?.tone.orEmpty(),
                ),
                header = dto.header?.let { header ->
                    ConstructorPage.Links.Header(
                        link = header.link?.let { link -> link.toPageLink() },
                        text = header.text.orEmpty(),
                    )
                },
                items = dto.items?.map { item ->
                    ConstructorPage.Links.Item(
                        link = item?.link?.let { link -> link.toPageLink() },
                        text = item?.text.orEmpty(),
                    )
                }.orEmpty(),
                textColor = TonedColor(
                    opacity = dto.textColor?.opacity.orZero,
                    tone = dto.textColor?.tone.orEmpty(),
                ),
            )
        }

        is PageBlockShelfOfProductIdDto -> dto.id?.let {
            // productId and orderedProductId are copied into lists as they come. Sort is chosen by
            // matching Sort.value against the source string; when nothing matches, including a
            // missing value, the result is UNKNOWN.
            ConstructorPage.Shelf(
                id = it,
                header = dto.header?.let { block -> block.toItemHeader() },
                orderedProductId = dto.orderedProductId?.toList().orEmpty(),
                productId = dto.productId?.toList().orEmpty(),
                sort = ConstructorPage.Shelf.Sort.entries.find { sort ->
                    sort.value == dto.sort.orEmpty()
                } ?: ConstructorPage.Shelf.Sort.UNKNOWN,
            )
        }

        is PageBlockSliderImageDto -> dto.id?.let { id ->
            ConstructorPage.Slider(
                id = id,
                header = dto.header?.let { block -> block.toItemHeader() },
                rows = dto.rows?.map { row ->
                    ConstructorPage.Slider.Row(
                        link = row?.link?.let { link -> link.toPageLink() },
                        fileId = row?.fileId ?: return null,
                    )
                }.orEmpty(),
            ).takeIf { dto.visibleSlides != null }
        }

        is PageBlockImageRowDto -> dto.id?.let { id ->
            ConstructorPage.ImageRow(
                id = id,
                column = ConstructorPage.ImageRow.Column(
                    align = TextAlign.fromString(
                        string = dto.column?.align.orEmpty(),
                    ),
                    minWidth = dto.column?.minWidth.orZero,
                    spacing = ConstructorPage.ImageRow.Column.Spacing(
                        adaptive = dto.column?.spacing?.adaptive.orZero,
                    ),
                ),
                header = dto.header?.let { header ->
                    header.toItemHeader()
                },
                rows = dto.rows?.map { row ->
                    ConstructorPage.ImageRow.Item(
                        link = row?.link?.let { link -> link.toPageLink() },
                        fileId = row?.fileId.orEmpty(),
                    )
                }.orEmpty(),
            )
        }

        is PageBlockHeaderDto -> dto.id?.let { id ->
            ConstructorPage.Title(
                id = id,
                text = dto.text ?: return null,
                level = dto.level.orZero,
            )
        }

        is PageBlockBannerCarouselDto -> dto.id?.let { id ->
            ConstructorPage.Carousel(
                id = id,
                banners = dto.banners?.mapNotNull { banner ->
                    banner?.takeIf {
                        // Null banners and banners without imageAdaptive are dropped. For example,
                        // three banners where the second lacks imageAdaptive give a two-banner
                        // carousel.
                        banner.imageAdaptive != null
                    }?.let {
                        // Only imageAdaptive is required here, so imageDesktop can end up as an
                        // empty string. delay is passed through as-is and may be null.
                        ConstructorPage.Carousel.Banner(
                            imageAdaptive = it.imageAdaptive.orEmpty(),
                            imageDesktop = it.imageDesktop.orEmpty(),
                            link = banner.link?.let { link -> link.toPageLink() },
                        )
                    }
                }.orEmpty(),
                delay = dto.delay,
                header = dto.header?.let { header -> header.toItemHeader() },
                navigationType = dto.navigationType.orEmpty(),
            )
        }

        is PageBlockProductDto -> dto.id?.let { id ->
            ConstructorPage.Products(
                id = id,
                items = dto.items?.mapNotNull { product ->
                    val overriddenProperties = ConstructorPage.Products.Item.Overrides(
                        authors = product?.overriddenProperties?.authors,
                        description = product?.overriddenProperties?.description,
                        image = product?.overriddenProperties?.image,
                        name = product?.overriddenProperties?.name,
                    )
                    // Items without a product id are skipped
                    product?.let { item ->
                        item.productId?.let { productId ->
                            ConstructorPage.Products.Item(
                                overriddenProperties = overriddenProperties,
                                productId = productId,
                                quote = item.quote,
                            )
                        }
                    }
                }.orEmpty(),
                randomLimitQuantity = dto.randomLimitQuantity.orZero,
                viewMode = if (dto.viewMode == "randomWithLimit") {
                    // Chosen only when viewMode equals "randomWithLimit" exactly.
                    // randomLimitQuantity defaults to 0 when absent.
                    ConstructorPage.Products.ViewMode.RANDOM_WITH_LIMIT
                } else {
                    // Any other viewMode, including null, shows all items. Entries that are null
                    // or lack productId were already skipped above; the Overrides object is built
                    // before that check for every entry.
                    ConstructorPage.Products.ViewMode.ALL
                },
            )
        }

        is PageBlockShowcaseFromFilterDto -> dto.id?.let { id ->
            ConstructorPage.Showcase.FromFilter(
                id = id,
                sort = dto.sort,
                visibleFilters = dto.visibleFilters?.filterNotNull().orEmpty(),
                header = dto.header?.let { block -> block.toItemHeader() },
                orderedProductId = dto.orderedProductId?.mapNotNull { element -> element?.toString() }.orEmpty(),
                appliedFilter = dto.appliedFilters?.mapNotNull {
                    // Null filter entries are skipped, and mapNotNull also drops any null result
                    // of the conversion. orderedProductId entries are turned into strings via
                    // toString with nulls dropped, so a numeric 42 becomes "42".
                    it?.let { filters ->
                        with(receiver = CategoryHelper) {
                            // toAppliedFilter is called inside CategoryHelper's scope, since that
                            // is where the shown code resolves it as a member extension.
                            filters.toAppliedFilter()
                        }
                    }
                }.orEmpty(),
            )
        }

        is PageBlockShowcaseOfProductIdDto -> dto.id?.let { id ->
            ConstructorPage.Showcase.OfProductId(
                id = id,
                header = dto.header?.let { block -> block.toItemHeader() },
                orderedProductId = dto.orderedProductId?.mapNotNull { element -> element?.toString() }.orEmpty(),
                productId = dto.productId?.mapNotNull { element -> element?.toString() }.orEmpty(),
                sort = dto.sort.orEmpty(),
            )
        }

        is PageBlockShowcaseOfProductSetDto -> dto.id?.let { id ->
            ConstructorPage.Showcase.OfProductSet(
                id = id,
                sort = dto.sort,
                visibleFilters = dto.visibleFilters?.filterNotNull().orEmpty(),
                header = dto.header?.let { block -> block.toItemHeader() },
                orderedProductId = dto.orderedProductId?.mapNotNull { element -> element?.toString() }.orEmpty(),
                productSet = dto.productSet ?: return null,
                appliedFilter = dto.appliedFilters?.mapNotNull {
                    // Same applied-filter conversion as the FromFilter branch. This showcase
                    // additionally needs productSet, and its absence makes toBlock return null for
                    // the whole block.
                    it?.let { filters ->
                        with(receiver = CategoryHelper) {
                            // As above, toAppliedFilter is resolved through CategoryHelper as the
                            // receiver.
                            filters.toAppliedFilter()
                        }
                    }
                }.orEmpty(),
            )
        }

        is PageBlockQuoteDto -> dto.id?.let { id ->
            ConstructorPage.Quote(
                id = id,
                text = dto.text ?: return null,
                author = dto.author,
            )
        }

        is PageBlockImageDto -> dto.id?.let { id ->
            ConstructorPage.Image(
                id = id,
                imageAdaptive = dto.imageAdaptive ?: return null,
                altDescription = dto.altDescription,
                imageDescription = dto.imageDescription,
            )
        }

        is PageBlockListDto -> dto.id?.let { id ->
            ConstructorPage.ListBlock(
                id = id,
                items = dto.items.orEmpty(),
            )
        }

        is PageBlockPromotionRulesDto -> {
            // PromotionRules is the only branch keyed on a field other than id. The block is kept
            // whenever file is present, even with a null id.
            if (dto.file != null) {
                // A missing id becomes an empty string here, so several such blocks can share the
                // same empty id.
                ConstructorPage.PromotionRules(
                    id = dto.id.orEmpty(),
                    file = dto.file.orEmpty(),
                )
            } else {
                // Without a file there is nothing to show, so the block is dropped.
                null
            }
        }

        is PageBlockParagraphDto -> {
            // Paragraph requires only text; like PromotionRules, it does not require an id.
            dto.text?.let {
                // A missing id becomes an empty string; text is used as received.
                ConstructorPage.Paragraph(
                    id = dto.id.orEmpty(),
                    text = it,
                )
            }
        }

        else -> null
    }

    fun toPage(dto: ConstructorPageDto): Page? = dto.id?.let { id ->
        Page(
            id = id,
            title = dto.title ?: return null,
            path = dto.path ?: return null,
            status = when (dto.status.orEmpty()) {
                "deactivated" -> Page.Status.DEACTIVATED
                "draft" -> Page.Status.DRAFT
                "published" -> Page.Status.PUBLISHED
                else -> Page.Status.UNKNOWN
            },
            createdAt = dto.createdAt?.let { MoscowDate(it) },
            blocks = dto.blocks?.mapNotNull { sourceObject ->
                runCatching {
                    // Each block is converted on its own. A null result drops that block, and a
                    // thrown exception is recorded with the whole page DTO's toString as extra
                    // data and tag "DomainTransform" before the block is dropped. The page itself
                    // is kept either way.
                    toBlock(dto = sourceObject)
                }.fold(
                    onSuccess = {
                        it
                    }, onFailure = {
                        CrashReporter.recordError(
                            throwable = it,
                            message = "Не смог преобразовать ${ConstructorPageDto::class.qualifiedName} в ${ConstructorPage::class.qualifiedName}",
                            extras = mapOf("sourceClassData" to dto.toString()),
                            tag = "DomainTransform"
                        )
                        null
                    }
                )
            }.orEmpty(),
            files = dto.files?.mapNotNull { sourceElement ->
                runCatching {
                    // A file needs both id and path. The labelled `return@runCatching null` leaves
                    // only this element's runCatching, so one file without a path is dropped while
                    // the rest of the page goes on, unlike the plain returns for title and path
                    // above.
                    sourceElement.id?.let { id ->
                        PageFile(
                            id = id,
                            path = sourceElement.path ?: return@runCatching null,
                        )
                    }
                }.fold(
                    onSuccess = { it },
                    onFailure = {
                        CrashReporter.recordError(
                            throwable = it,
                            message = "Не смог преобразовать ${ConstructorPageDto::class.qualifiedName} в ${PageFile::class.qualifiedName}",
                            extras = mapOf("sourceClassData" to dto.toString()),
                            tag = "DomainTransform"
                        )
                        null
                    }
                )
            }.orEmpty(),
            productSets = dto.productSet?.mapNotNull { sourceElement ->
                runCatching {
                    // A product set is kept only when both id and externalId are present.
                    if (sourceElement.id == null || sourceElement.externalId == null) {
                        // Missing identifiers drop just this set, without an error report, since
                        // no exception is thrown.
                        null
                    } else {
                        // The elvis fallbacks repeat the null check so the arguments are typed
                        // non-null without relying on a smart cast. loadStatus and sourceFile fall
                        // back to empty strings.
                        ProductSet(
                            id = sourceElement.id ?: return@runCatching null,
                            externalId = sourceElement.externalId ?: return@runCatching null,
                            loadStatus = sourceElement.loadStatus.orEmpty(),
                            sourceFile = sourceElement.sourceFile.orEmpty(),
                        )
                    }

                }.fold(
                    onSuccess = { it },
                    onFailure = {
                        CrashReporter.recordError(
                            throwable = it,
                            message = "Не смог преобразовать ${ConstructorPageDto::class.qualifiedName} в ${ProductSet::class.qualifiedName}",
                            extras = mapOf("sourceClassData" to dto.toString()),
                            tag = "DomainTransform"
                        )
                        null
                    }
                )
            }.orEmpty(),
            promotion = dto.promotion?.let { promotion ->
                promotion.toDomain()
            },
            // A page never lists itself among its sub pages
            subPages = dto.pages?.filter { it.id != dto.id }?.mapNotNull { subSourceElement ->
                runCatching {
                    // Sub-pages are converted by recursing into toPage, so nesting depth follows
                    // the DTO. The filter above removes only direct entries sharing the parent's
                    // id. A sub-page that fails is reported with the parent DTO's toString and
                    // skipped, and a sub-page with missing required fields is dropped silently
                    // through mapNotNull.
                    toPage(dto = subSourceElement)
                }.fold(
                    onSuccess = { it },
                    onFailure = {
                        CrashReporter.recordError(
                            throwable = it,
                            message = "Не смог преобразовать ${ConstructorPageDto::class.qualifiedName} в ${Page::class.qualifiedName}",
                            extras = mapOf("sourceClassData" to dto.toString()),
                            tag = "DomainTransform"
                        )
                        null
                    }
                )
            }.orEmpty(),
            recordHolder = runCatching { dto.article?.toRecordHolder() }.fold(
                onSuccess = { it },
                onFailure = {
                    CrashReporter.recordError(
                        throwable = it,
                        message = "Не смог преобразовать ${ConstructorPageDto::class.qualifiedName} в ${RecordHolder::class.qualifiedName}",
                        extras = mapOf("sourceClassData" to dto.toString()),
                        tag = "DomainTransform"
                    )
                    null
                }
            ),
        )
    }

}
