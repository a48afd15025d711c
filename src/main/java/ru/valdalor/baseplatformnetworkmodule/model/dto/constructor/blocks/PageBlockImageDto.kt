/*
 * Holds the data of an image page block under the type tag "pageBlockImage". Every field is
 * nullable, and all except id default to null, so an object with any keys missing can still be
 * built.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.Json as JsonNameAnnotation

@DtoType(type = "pageBlockImage")
public data class PageBlockImageDto(
    val id: String?,
    @JsonNameAnnotation(name = "imageDesktop") val imageDesktop: String? = null,
    @JsonNameAnnotation(name = "imageAdaptive") val imageAdaptive: String? = null,
    @JsonNameAnnotation(name = "altDescription") val altDescription: String? = null,
    @JsonNameAnnotation(name = "imageDescription") val imageDescription: String? = null,
    @JsonNameAnnotation(name = "textAlign") val textAlign: String? = null,
    )
