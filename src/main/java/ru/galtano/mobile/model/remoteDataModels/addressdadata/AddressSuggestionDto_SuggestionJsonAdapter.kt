/*
 * Reads and writes AddressSuggestionDto.Suggestion, whose three properties "data",
 * "unrestricted_value" and "value" may all be null. fromJson records in a bit mask which keys
 * actually appeared. When all three did, it calls the public constructor; otherwise it reflects
 * Kotlin's synthetic defaults constructor and passes the mask so missing properties take their
 * declared defaults. The reflected constructor is cached in a volatile field shared across calls,
 * and toJson writes all three keys every time.
 */
package ru.galtano.mobile.model.remoteDataModels.addressdadata

import collections.AnnotationSetHolder

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class AddressSuggestionDto_SuggestionJsonAdapter(moshi: Moshi) :
        JsonAdapter<AddressSuggestionDto.Suggestion>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "unrestricted_value", "value")

    private val nullableSuggestionDataAdapter: JsonAdapter<AddressSuggestionDto.Suggestion.SuggestionData?> =
            moshi.adapter(AddressSuggestionDto.Suggestion.SuggestionData::class.java,
            AnnotationSetHolder.noAnnotations, "suggestionData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            AnnotationSetHolder.noAnnotations, "unrestrictedValue")

    /**
     * Looked up lazily and cached; concurrent first calls may each reflect it, and whichever write
     * lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AddressSuggestionDto.Suggestion>? = null

    override fun toString() = buildString(53) {
        append("GeneratedJsonAdapter(").append("AddressSuggestionDto.Suggestion").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressSuggestionDto.Suggestion {
        var suggestionData: AddressSuggestionDto.Suggestion.SuggestionData? = null
        var unrestrictedValue: String? = null
        var value: String? = null
        // Starts with every bit set; bits 0, 1 and 2 stand for the three properties and are
        // cleared as each key is read, whatever its value, even null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    suggestionData = nullableSuggestionDataAdapter.fromJson(reader)
                    // Unlike the other adapters, a JSON null is kept as null rather than thrown.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    unrestrictedValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared means every property was read; otherwise the defaults constructor fills the rest
        return if (mask0 == 0xfffffff8.toInt()) {
            AddressSuggestionDto.Suggestion(
                suggestionData = suggestionData, unrestrictedValue = unrestrictedValue,
                value = value)
        } else {
            // Example: only "data" and "value" arrive, so mask0 is -1 and ~1 and ~4 = 0xfffffffa;
            // bit 1 stays set and unrestrictedValue gets its default.
            val localConstructor: Constructor<AddressSuggestionDto.Suggestion> =
                    this.constructorRef ?:
                    AddressSuggestionDto.Suggestion::class.java.getDeclaredConstructor(
                            AddressSuggestionDto.Suggestion.SuggestionData::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the final null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            localConstructor.newInstance(suggestionData,
                    unrestrictedValue,
                    value,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: AddressSuggestionDto.Suggestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableSuggestionDataAdapter.toJson(writer, value_.suggestionData)
        writer.name("unrestricted_value")
        nullableStringAdapter.toJson(writer, value_.unrestrictedValue)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
