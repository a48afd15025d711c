/*
 * Converts OtherEditionProductDto.VotesDetailed to and from a JSON object whose keys are "common"
 * and the digit strings "1" to "5", which map onto common and x1 to x5, all read and written
 * through one nullable Int adapter. fromJson clears one mask bit per key it sees. With all six
 * present it calls the primary constructor; otherwise it passes the mask to the Kotlin
 * default-argument constructor, found by reflection on first need and cached, so absent keys take
 * their defaults. toJson emits all six keys in the same order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OtherEditionProductDto_VotesDetailedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherEditionProductDto.VotesDetailed>() {

    /**
     * Index i returned by selectName is the i-th name here, and x1 to x5 sit at indexes 1 to 5, so
     * a key "3" fills x3 and clears bit 8. Keys such as "0" or "6" fall to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("common", "1", "2", "3", "4", "5")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.javaObjectType, emptySet(), "common")

    /**
     * Cached after the first lookup and volatile so the stored reference is visible across
     * threads; a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OtherEditionProductDto.VotesDetailed>? = null

    override fun fromJson(reader: JsonReader): OtherEditionProductDto.VotesDetailed {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var common: Int? = null
        var x1: Int? = null
        var x2: Int? = null
        var x3: Int? = null
        var x4: Int? = null
        var x5: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are left unread by selectName, so both the name and its
                    // value must be skipped to move on to the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null counts as present: the bit clears and the property becomes null
                    // instead of its default.
                    common = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    x1 = nullableIntAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    x2 = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    x3 = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    x4 = nullableIntAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    x5 = nullableIntAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()

        // -64 is ~63, meaning all six low bits cleared. For {"common":10,"5":7} the mask goes -1
        // and ~1 = -2, then -2 and ~32 = -34, so the default-argument constructor receives -34 and
        // applies defaults for x1 to x4.
        if (mask == -64) {
            return OtherEditionProductDto.VotesDetailed(
                common = common,
                x1 = x1,
                x2 = x2,
                x3 = x3,
                x4 = x4,
                x5 = x5
            )
        }

        // Missing properties get their defaults through the synthetic constructor
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // Looks up the default-argument constructor: six boxed Integer parameters, the Int
            // bitmask and the marker type, in that order.
            constructorRef = OtherEditionProductDto.VotesDetailed::class.java.getDeclaredConstructor(
                java.lang.Integer::class.javaObjectType,
                java.lang.Integer::class.javaObjectType,
                java.lang.Integer::class.javaObjectType,
                java.lang.Integer::class.javaObjectType,
                java.lang.Integer::class.javaObjectType,
                java.lang.Integer::class.javaObjectType,
                Int::class.java,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }

        // The mask's set bits select which of the six arguments are replaced by defaults; the
        // final null fills the marker parameter.
        return constructorRef.newInstance(
            common,
            x1,
            x2,
            x3,
            x4,
            x5,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: OtherEditionProductDto.VotesDetailed?) {
        // A null instance throws; wrap the adapter with nullSafe() to write JSON null for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The digit keys are written back as strings so output keeps the same names the reader
        // matches; null values are written or dropped according to the writer's serializeNulls
        // setting.
        writer.name("common")
        nullableIntAdapter.toJson(writer, value_.common)
        writer.name("1")
        nullableIntAdapter.toJson(writer, value_.x1)
        writer.name("2")
        nullableIntAdapter.toJson(writer, value_.x2)
        writer.name("3")
        nullableIntAdapter.toJson(writer, value_.x3)
        writer.name("4")
        nullableIntAdapter.toJson(writer, value_.x4)
        writer.name("5")
        nullableIntAdapter.toJson(writer, value_.x5)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(58, "GeneratedJsonAdapter(OtherEditionProductDto.VotesDetailed)")
}
