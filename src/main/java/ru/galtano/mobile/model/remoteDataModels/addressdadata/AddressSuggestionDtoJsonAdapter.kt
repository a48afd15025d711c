/*
 * Maps AddressSuggestionDto to a JSON object with the single key "suggestions". That key holds a
 * list whose elements go through whatever adapter Moshi supplies for
 * AddressSuggestionDto.Suggestion. Reading ignores every other key and insists that "suggestions"
 * appear and be non-null; writing emits only that key.
 */
package ru.galtano.mobile.model.remoteDataModels.addressdadata

import collections.AnnotationSetHolder

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AddressSuggestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressSuggestionDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    /**
     * The parameterized List type lets Moshi return a list adapter that delegates each element to
     * the adapter it holds for Suggestion.
     */
    private val listOfSuggestionAdapter: JsonAdapter<List<AddressSuggestionDto.Suggestion>> =
            moshi.adapter(IconButtonContent.newParameterizedType(List::class.java,
            AddressSuggestionDto.Suggestion::class.java),
            AnnotationSetHolder.noAnnotations, "suggestions")

    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddressSuggestionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressSuggestionDto {
        var suggestions: List<AddressSuggestionDto.Suggestion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "suggestions" throws here, while {"suggestions": []} succeeds
                // with an empty list.
                0 ->
                    suggestions = listOfSuggestionAdapter.fromJson(reader)
                            ?: throw unexpectedNull("suggestions", "suggestions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, fails here rather than yielding a DTO with no
        // list.
        return AddressSuggestionDto(
                suggestions = suggestions ?: throw missingProperty("suggestions",
                        "suggestions", reader)
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: AddressSuggestionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestions")
        listOfSuggestionAdapter.toJson(writer, value_.suggestions)
        writer.endObject()
    }
}
