/*
 * Wraps one series suggestion tagged "suggestionSeries", where both id and series may be null, and
 * Moshi generates its JSON adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.matchFilter

import jsonapi.model.DtoType as JsonTypeTag
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import ru.galtano.mobile.model.remoteDataModels.product.Series

@JsonTypeTag(type = "suggestionSeries")
@GenerateAdapterAnnotation(generateAdapter = true)
class SeriesSuggestion(
    val id: String?,
    val series: Series?
)
