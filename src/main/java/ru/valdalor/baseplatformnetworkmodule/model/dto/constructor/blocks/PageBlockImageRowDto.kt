/*
 * Maps an image-row page block for Moshi: an optional id, a Column of alignment, width bounds and
 * spacing, a header, and Row entries that each pair a file id with a link. Every property but id
 * defaults to null when its key is absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockImageRow")
data class PageBlockImageRowDto(
    val id: String?,
    @Json(name = "column")
    val column: Column? = null,
    @Json(name = "header")
    val header: ConstructorItemHeaderDto? = null,
    @Json(name = "rows")
    val rows: List<Row>? = null
) {
    /**
     * Column and Row are plain classes, so their equals is identity, and the outer data class
     * compares rows by reference.
     */
    @JsonClass(generateAdapter = true)
    class Column(
        @Json(name = "align")
        val align: String? = null,
        @Json(name = "maxWidth")
        val maxWidth: Int? = null,
        @Json(name = "minWidth")
        val minWidth: Int? = null,
        @Json(name = "spacing")
        val spacing: Spacing? = null
    ) {
        @JsonClass(generateAdapter = true)
        class Spacing(
            @Json(name = "adaptive")
            val adaptive: Int? = null,
            @Json(name = "desktop")
            val desktop: Int? = null
        )
    }

    @JsonClass(generateAdapter = true)
    class Row(
        @Json(name = "fileId")
        val fileId: String? = null,
        @Json(name = "link")
        val link: ConstructorPageLinkDto? = null
    )
}
