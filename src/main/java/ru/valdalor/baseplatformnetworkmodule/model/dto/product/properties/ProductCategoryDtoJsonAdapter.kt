/*
 * Converts ProductCategoryDto to and from a JSON object with the keys id, slug, title and url.
 * fromJson reads the keys in any order, skips unknown ones and records in a bit mask which keys it
 * saw. If all four appeared it calls the plain constructor. Otherwise it calls Kotlin's defaults
 * constructor, which it looks up by reflection once and then caches. toJson writes all four keys
 * in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCategoryDto>() {

    /**
     * Caches the defaults constructor after the first decode that misses a key; volatile so other
     * threads see the stored value, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCategoryDto>? = null

    /**
     * The index of each name is both the selectName result handled in fromJson and the mask bit
     * that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "slug",
        "title",
        "url"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id"
        )

    /**
     * Shared by slug, title and url, since all three are nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "slug"
        )

    override fun fromJson(reader: JsonReader): ProductCategoryDto {
        reader.beginObject()
        var idValue: Int? = null
        var slugValue: String? = null
        var titleValue: String? = null
        var urlValue: String? = null
        // Bit n is cleared once the n-th property has been read
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idValue = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the key counts as read with
                    // the value null.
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

                3 -> {
                    urlValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // selectName does not consume a name that is not in options, so both the name
                    // and its value must be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, which means all four keys were read.
        if (mask == -16) {
            return ProductCategoryDto(
                idValue,
                slugValue,
                titleValue,
                urlValue
            )
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<ProductCategoryDto> = constructorRef
            ?: ProductCategoryDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits tell the defaults constructor which parameters take their defaults. For
        // example, with only url missing, mask is -1 & ~1 & ~2 & ~4 = -8, so bit 3 stays set and
        // url becomes null. The trailing null fills the marker parameter.
        return localConstructor.newInstance(idValue, slugValue, titleValue, urlValue, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductCategoryDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All four names are written even when values are null; whether null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductCategoryDto)"
}
