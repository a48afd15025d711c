/*
 * Converts AddressSuggestionRequestBody to and from JSON with Moshi streaming calls. At
 * construction it asks Moshi for one delegate adapter per property type. fromJson reads keys
 * through a fixed options table into nullable locals and checks the required fields only after the
 * whole object is read. toJson writes the six keys in a fixed order through the same delegates,
 * and the adapter keeps no state between calls beyond them.
 */
package ru.galtano.mobile.model.remoteDataModels.addressdadata

import collections.AnnotationSetHolder as SingleMapper

import app.cache.CacheWriteAction

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AddressSuggestionRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressSuggestionRequestBody>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson; for example, restrict_value yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "from_bound",
        "locations",
        "query",
        "restrict_value",
        "to_bound"
    )

    /**
     * Each delegate is looked up once here, and the trailing string names the property in Moshi's
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, SingleMapper.INSTANCE,
        "count"
    )

    private val nullableFromBoundAdapter: JsonAdapter<AddressSuggestionRequestBody.FromBound?> =
        moshi.adapter(
            AddressSuggestionRequestBody.FromBound::class.java, SingleMapper.INSTANCE,
            "fromBound"
        )

    private val listOfLocationAdapter: JsonAdapter<List<AddressSuggestionRequestBody.Location>> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                AddressSuggestionRequestBody.Location::class.java
            ),
            SingleMapper.INSTANCE, "locations"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, SingleMapper.INSTANCE,
        "query"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, SingleMapper.INSTANCE,
        "restrictValue"
    )

    private val nullableToBoundAdapter: JsonAdapter<AddressSuggestionRequestBody.ToBound?> =
        moshi.adapter(
            AddressSuggestionRequestBody.ToBound::class.java, SingleMapper.INSTANCE,
            "toBound"
        )

    override fun fromJson(reader: JsonReader): AddressSuggestionRequestBody {
        // Required values start as null so that a key that never appears can be told apart from
        // one that was read.
        var count: Int? = null
        var fromBound: AddressSuggestionRequestBody.FromBound? = null
        var locations: List<AddressSuggestionRequestBody.Location>? = null
        var query: String? = null
        var restrictValue: Boolean? = null
        var toBound: AddressSuggestionRequestBody.ToBound? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped rather than rejected, along with their
                    // values of any shape.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field fails at once with a JsonDataException, and if
                // a key repeats, the last value wins.
                0 -> count = intAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "count", "count", reader
                )

                // Bounds accept null, so an explicit null and an absent key both leave the field
                // null.
                1 -> fromBound = nullableFromBoundAdapter.fromJson(reader)

                2 -> locations = listOfLocationAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "locations", "locations", reader
                )

                3 -> query = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "query", "query", reader
                )

                4 -> restrictValue = booleanAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "restrictValue", "restrict_value", reader
                )

                5 -> toBound = nullableToBoundAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after the object is closed, and the first
        // absent one is named in argument order: count, locations, query, then restrict_value.
        return AddressSuggestionRequestBody(
            count = count ?: throw ConstructorDefaultMarker.missingProperty("count", "count", reader),
            fromBound = fromBound,
            locations = locations ?: throw ConstructorDefaultMarker.missingProperty("locations", "locations", reader),
            query = query ?: throw ConstructorDefaultMarker.missingProperty("query", "query", reader),
            restrictValue = restrictValue ?: throw ConstructorDefaultMarker.missingProperty(
                "restrictValue", "restrict_value",
                reader
            ),
            toBound = toBound
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: AddressSuggestionRequestBody?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        // All six keys are always written; for a null bound, whether the key appears with null or
        // is dropped depends on the writer's serializeNulls setting.
        writer.name("from_bound")
        nullableFromBoundAdapter.toJson(writer, value_.fromBound)
        writer.name("locations")
        listOfLocationAdapter.toJson(writer, value_.locations)
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("restrict_value")
        booleanAdapter.toJson(writer, value_.restrictValue)
        writer.name("to_bound")
        nullableToBoundAdapter.toJson(writer, value_.toBound)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(
        50,
        "GeneratedJsonAdapter(AddressSuggestionRequestBody)"
    )
}
