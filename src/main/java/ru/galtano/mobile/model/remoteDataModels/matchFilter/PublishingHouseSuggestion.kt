/*
 * Wraps one publishing-house suggestion tagged "suggestionPublishingHouse", where id and
 * publishingHouse may both be null, and Moshi generates its JSON adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.matchFilter

import jsonapi.model.DtoType as JsonTypeTag
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import ru.galtano.mobile.model.remoteDataModels.product.PublishingHouse

@JsonTypeTag(type = "suggestionPublishingHouse")
@GenerateAdapterAnnotation(generateAdapter = true)
class PublishingHouseSuggestion(
    val id: String?,
    val publishingHouse: PublishingHouse?,
)
