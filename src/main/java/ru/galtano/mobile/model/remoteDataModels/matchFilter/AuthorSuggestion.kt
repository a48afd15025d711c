/*
 * Wraps one author suggestion tagged "suggestionAuthor", where both id and author may be null, and
 * Moshi generates its JSON adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.matchFilter

import jsonapi.model.DtoType as JsonTypeTag
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import ru.galtano.mobile.model.remoteDataModels.product.Author

@JsonTypeTag(type = "suggestionAuthor")
@GenerateAdapterAnnotation(generateAdapter = true)
class AuthorSuggestion(
    val id: String?,
    val author: Author?
)
