/*
 * Converts JSON objects to and from ProductCardDto.ProductData.Breadcrumb, which holds an int
 * categoryId and the strings slug and title. fromJson collects the known keys and marks each one
 * seen in an int mask. The mask decides whether the primary constructor or a reflectively found
 * default-argument constructor builds the result. toJson writes all three keys back.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProductCardDto_ProductData_BreadcrumbJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardDto.ProductData.Breadcrumb>()
    {
    /**
     * Index 0 is categoryId, 1 is slug and 2 is title. These indexes are both the when branches
     * and the bit positions in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "slug", "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "categoryId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "slug")

    /**
     * Looked up only when some key is missing, and cached so that later partial reads skip the
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData.Breadcrumb>? = null

    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.Breadcrumb")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.Breadcrumb {
        // Each bit left set marks a property absent from the JSON, to be filled by its default value
        var i = -1
        reader.beginObject()
        var categoryId: Int? = null
        var slug: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // Clearing bit 0 even for a JSON null means an explicit null categoryId is
                    // kept, while an absent one falls back to the default.
                    categoryId = nullableIntAdapter.fromJson(reader)
                    i = i and (1 shl 0).inv()
                    continue
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 1).inv()
                    continue
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 2).inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // -8 means all of categoryId, slug and title were read. An object holding only title
        // clears bit 2 and leaves i at -5, so categoryId and slug come from their defaults.
        if (i == -8) {
            return ProductCardDto.ProductData.Breadcrumb(categoryId, slug, title)
        }
        val localConstructorRef: Constructor<ProductCardDto.ProductData.Breadcrumb> =
            this.constructorRef ?: ProductCardDto.ProductData.Breadcrumb::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef =
                it }
        // The mask goes in the primitive int slot, and null fills the marker parameter that sets
        // this constructor apart from the primary one.
        return localConstructorRef.newInstance(categoryId, slug, title, i, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.Breadcrumb?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each null property included as a JSON
        // null for the writer to handle.
        writer.beginObject()
        writer.name("categoryId")
        nullableIntAdapter.toJson(writer, value_.categoryId)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
