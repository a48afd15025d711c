/*
 * Reads and writes PageBlockProductDto.Item.OverriddenProperties as a JSON object with Moshi. All
 * four fields are nullable strings and share one string adapter. fromJson clears one mask bit per
 * key it sees and takes the direct constructor only when all four keys were present; otherwise it
 * uses the reflective defaults constructor. toJson emits authors, description, image and name in
 * that order.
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
public class PageBlockProductDto_Item_OverriddenPropertiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageBlockProductDto.Item.OverriddenProperties>() {
    /**
     * The position of each name is the index selectName returns, matching branches 0 to 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authors", "description",
        "image", "name")

    /**
     * Created once and reused for all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "authors")

    @Volatile
    private var constructorRef: Constructor<PageBlockProductDto.Item.OverriddenProperties>? = null

    /**
     * 67 = 21 for GeneratedJsonAdapter( plus 45 for the class name plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String =
        buildString(67) {
            append("GeneratedJsonAdapter(").append("PageBlockProductDto.Item.OverriddenProperties").
                    append(')')
        }

    /**
     * An absent key and an explicit JSON null both leave the field null, since every default is
     * null.
     */
    public override fun fromJson(reader: JsonReader):
            PageBlockProductDto.Item.OverriddenProperties {
        var authors: String? = null
        var description: String? = null
        var image: String? = null
        var name: String? = null
        // Each cleared bit marks a field read from JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    authors = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    image = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped along with their values, so reading continues
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is ...11110000, meaning bits 0 to 3 are cleared and all four keys were read. If name
        // is missing, the mask stays -1 & ~1 & ~2 & ~4 = -8 and the reflective constructor is
        // used.
        if (mask0 == -16) {
            return PageBlockProductDto.Item.OverriddenProperties(
                authors = authors,
                description = description,
                image = image,
                name = name
            )
        }
        // The signature is the four strings, the int mask and Moshi's DEFAULT_CONSTRUCTOR_MARKER
        // type, matching the synthetic constructor Kotlin emits for parameters with defaults.
        val localConstructor: Constructor<PageBlockProductDto.Item.OverriddenProperties> =
            this.constructorRef
                ?: PageBlockProductDto.Item.OverriddenProperties::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ReflectUtils.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(authors, description, image, name, mask0, null)
    }

    public override fun toJson(writer: JsonOutputWriter,
            value_: PageBlockProductDto.Item.OverriddenProperties?) {
        // A null object is rejected here; callers that want a JSON null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authors")
        this.nullableStringAdapter.toJson(writer, value_.authors)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
