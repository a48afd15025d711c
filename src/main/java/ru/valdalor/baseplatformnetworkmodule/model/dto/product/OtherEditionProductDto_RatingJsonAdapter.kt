/*
 * Converts OtherEditionProductDto.Rating to and from a JSON object with the keys count,
 * customerProductAttractionRate, reviews and votes, reading count through a String adapter and the
 * other three through one shared Int adapter. fromJson records in a bitmask which keys appeared.
 * When all four did, it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor, looked up by reflection once and cached, so absent keys take their
 * declared defaults. toJson writes the four keys back in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OtherEditionProductDto_RatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherEditionProductDto.Rating>() {

    /**
     * The position of each name fixes the index selectName returns, and each index is tied to one
     * mask bit below, so reordering these names means changing the when branches and bit values
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "customerProductAttractionRate", "reviews", "votes")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "count")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.javaObjectType, emptySet(), "customerProductAttractionRate")

    /**
     * Filled on the first read that lacks a key. It is volatile so other threads see the stored
     * reference; two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OtherEditionProductDto.Rating>? = null

    override fun fromJson(reader: JsonReader): OtherEditionProductDto.Rating {
        reader.beginObject()
        var count: String? = null
        var customerProductAttractionRate: Int? = null
        var reviews: Int? = null
        var votes: Int? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            // For an unmatched name selectName returns -1 without consuming it, so the -1 branch
            // skips the name and then its whole value to ignore unknown keys.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the default
                    // instead of falling back to it; a repeated key simply overwrites the earlier
                    // value.
                    count = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    customerProductAttractionRate = nullableIntAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    reviews = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    votes = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 has every bit set except the low four, reached only when all four keys appeared. For
        // {"count":"5","votes":3} the mask goes -1 and ~1 = -2, then -2 and ~8 = -10, so the else
        // branch runs.
        if (mask == -16) {
            return OtherEditionProductDto.Rating(
                count = count,
                customerProductAttractionRate = customerProductAttractionRate,
                reviews = reviews,
                votes = votes
            )
        } else {
            // Missing properties get their defaults through the synthetic constructor
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types follow the Kotlin default-argument constructor: the four
                // properties, an Int bitmask and then the marker type; a set bit makes it use that
                // parameter's default.
                constructorRef = OtherEditionProductDto.Rating::class.java.getDeclaredConstructor(
                    String::class.java,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    Int::class.java,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter, and mask passes which properties were
            // absent.
            return constructorRef.newInstance(count, customerProductAttractionRate, reviews, votes, mask, null)
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: OtherEditionProductDto.Rating?) {
        // Null instances are refused here; wrapping with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written even when null; whether a null entry reaches the output
        // depends on the writer's serializeNulls setting.
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.name("customerProductAttractionRate")
        nullableIntAdapter.toJson(writer, value_.customerProductAttractionRate)
        writer.name("reviews")
        nullableIntAdapter.toJson(writer, value_.reviews)
        writer.name("votes")
        nullableIntAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(51, "GeneratedJsonAdapter(OtherEditionProductDto.Rating)")
}
