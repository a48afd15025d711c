/*
 * Reads and writes ProductPublisherDto as a JSON object with the string keys id, slug and title,
 * using one nullable string adapter for all of them. fromJson tracks the keys it sees in a bit
 * mask. When all three keys appeared it uses the plain constructor. Otherwise it uses the cached
 * Kotlin defaults constructor, which it finds by reflection. toJson always writes the three keys
 * in the same order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPublisherDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPublisherDto>() {

    /**
     * Filled on the first decode that misses a key; volatile so other threads see it, and a race
     * only costs a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPublisherDto>? = null

    /**
     * Positions 0 to 2 match both the when branches and mask bits 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "slug",
        "title"
    )

    /**
     * Used for all three properties, since each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )


    override fun fromJson(reader: JsonReader): ProductPublisherDto {
        reader.beginObject()
        var idValue: String? = null
        var slugValue: String? = null
        var titleValue: String? = null
        // Bit n is cleared once the n-th property has been read
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idValue = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, and the value passed on is null.
                    mask = mask and 1.inv()
                }

                1 -> {
                    slugValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    titleValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with its low three bits cleared, so every key was present.
        if (mask == -8) {
            return ProductPublisherDto(
                idValue,
                slugValue,
                titleValue
            )
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<ProductPublisherDto> = constructorRef
            ?: ProductPublisherDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits select defaults. If only id was read, mask is -2, so bits 1 and 2 stay set and
        // slug and title become null. The last argument fills the marker slot.
        return localConstructor.newInstance(idValue, slugValue, titleValue, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductPublisherDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Null values are passed to the writer, whose serializeNulls setting decides whether they
        // are emitted.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductPublisherDto)"
}
