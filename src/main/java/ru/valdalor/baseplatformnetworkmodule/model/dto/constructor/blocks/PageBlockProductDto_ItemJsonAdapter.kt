/*
 * Converts PageBlockProductDto.Item to and from JSON with Moshi. fromJson walks the object's keys,
 * hands each known value to a field adapter taken from the Moshi instance at construction, and
 * records in a bit mask which keys appeared. The mask decides between calling the constructor
 * directly and calling the synthetic defaults constructor by reflection. toJson writes the three
 * fields back in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ReflectUtils

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "RedundantUnitReturnType")
public class PageBlockProductDto_ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageBlockProductDto.Item>() {
    /**
     * The order of names here fixes the indices 0, 1 and 2 that selectName returns to the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("overriddenProperties",
        "productId",
        "quote")

    private val nullableOverriddenPropertiesAdapter:
            JsonAdapter<PageBlockProductDto.Item.OverriddenProperties?> =
        moshi.adapter(PageBlockProductDto.Item.OverriddenProperties::class.java, emptySet(),
            "overriddenProperties")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "productId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "quote")

    /**
     * Reflective defaults constructor, looked up on first need and then reused; concurrent first
     * calls may each look it up, and any of the results works.
     */
    @Volatile
    private var constructorRef: Constructor<PageBlockProductDto.Item>? = null

    /**
     * Capacity 46 is the exact length of GeneratedJsonAdapter(PageBlockProductDto.Item): 21 + 24 +
     * 1 characters.
     */
    public override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("PageBlockProductDto.Item").append(')')
        }

    public override fun fromJson(reader: JsonReader): PageBlockProductDto.Item {
        var overriddenProperties: PageBlockProductDto.Item.OverriddenProperties? = null
        var productId: Int? = null
        var quote: String? = null
        // Each cleared bit marks a field read from JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    overriddenProperties = this.nullableOverriddenPropertiesAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    quote = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Keys not listed in options are dropped together with their values, whatever
                    // their JSON type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is ...11111000 in two's complement, meaning bits 0 to 2 are cleared and all three
        // keys were present. With only productId present the mask is -1 and ~2 = -3, so the
        // reflective path runs instead.
        if (mask0 == -8) {
            return PageBlockProductDto.Item(
                overriddenProperties = overriddenProperties,
                productId = productId,
                quote = quote
            )
        }
        val localConstructor: Constructor<PageBlockProductDto.Item> = this.constructorRef
            ?: PageBlockProductDto.Item::class.java.getDeclaredConstructor(
                PageBlockProductDto.Item.OverriddenProperties::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                ReflectUtils.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask0 make the constructor apply the declared null defaults; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(overriddenProperties, productId, quote, mask0, null)
    }

    public override fun toJson(writer: JsonOutputWriter, value_: PageBlockProductDto.Item?) {
        if (value_ == null) {
            throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are always written; whether a null value keeps its name in the output
        // depends on the writer's serializeNulls setting.
        writer.name("overriddenProperties")
        this.nullableOverriddenPropertiesAdapter.toJson(writer, value_.overriddenProperties)
        writer.name("productId")
        this.nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("quote")
        this.nullableStringAdapter.toJson(writer, value_.quote)
        writer.endObject()
    }
}
