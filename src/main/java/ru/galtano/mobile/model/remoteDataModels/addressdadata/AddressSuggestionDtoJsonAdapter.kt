package ru.galtano.mobile.model.remoteDataModels.addressdadata

import collections.AnnotationSetHolder

import json.IconButtonContent
import json.JsonOutputWriter

import util.ConstructorDefaultMarker.missingProperty
import util.ConstructorDefaultMarker.unexpectedNull

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AddressSuggestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressSuggestionDto>() {

    /**
     * Only suggestions is matched; every other key takes the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    private val listOfSuggestionAdapter: JsonAdapter<List<AddressSuggestionDto.Suggestion>> =
            moshi.adapter(IconButtonContent.parameterizedType(List::class.java,
            AddressSuggestionDto.Suggestion::class.java),
            AnnotationSetHolder.noAnnotations, "suggestions")

    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddressSuggestionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressSuggestionDto {
        var suggestions: List<AddressSuggestionDto.Suggestion>? = null
        reader.c()
        while (reader.i()) {
            when (reader.Y(options)) {
                // An explicit null list is rejected, while an empty array gives an empty list.
                0 ->
                    suggestions = listOfSuggestionAdapter.fromJson(reader)
                            ?: throw unexpectedNull("suggestions", "suggestions", reader)
                -1 -> {
                    reader.a0()
                    reader.m0()
                }
            }
        }
        reader.e()
        // A missing suggestions key throws, so a parsed object always holds a list.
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
