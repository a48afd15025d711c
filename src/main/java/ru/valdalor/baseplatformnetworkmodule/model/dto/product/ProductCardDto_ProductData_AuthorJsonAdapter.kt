/*
 * Converts JSON objects to and from ProductCardDto.ProductData.Author, which has an int id and
 * four string keys. fromJson records in an int mask which keys appeared and uses it to choose
 * between the primary constructor and a cached default-argument constructor. toJson writes all
 * five keys back in the order of the options list.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProductCardDto_ProductData_AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardDto.ProductData.Author>()
    {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "id", "lastName", "middleName",
        "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    /**
     * Looked up with the boxed Integer class, so a JSON null id reads as a null Int; a primitive
     * int would not allow that.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData.Author>? = null

    /**
     * 55 covers the 21-character prefix, the 33-character type name and the closing bracket.
     */
    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.Author")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.Author {
        // Each bit left set marks a property absent from the JSON, to be filled by its default value
        var i = -1
        reader.beginObject()
        var firstName: String? = null
        var id: Int? = null
        var lastName: String? = null
        var middleName: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key that is not in options. Both the name and
                    // its whole value, nested objects included, are skipped, so extra fields from
                    // the server do not make the read fail.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 0).inv()
                    continue
                }
                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    i = i and (1 shl 1).inv()
                    continue
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 2).inv()
                    continue
                }
                3 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 3).inv()
                    continue
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 4).inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, one bit per key, so all five keys were read. If the
        // object held only id and url, bits 1 and 4 clear and i is -19, so firstName, lastName and
        // middleName take their defaults.
        if (i == -32) {
            return ProductCardDto.ProductData.Author(firstName, id, lastName, middleName, url)
        }
        // The parameter list must match the synthetic constructor exactly: the five property
        // types, with boxed Integer for the nullable id, then a primitive int mask, then the
        // marker class. getDeclaredConstructor throws if any of these is out of step.
        val localConstructorRef: Constructor<ProductCardDto.ProductData.Author> =
            this.constructorRef ?: ProductCardDto.ProductData.Author::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructorRef.newInstance(firstName, id, lastName, middleName, url, i, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.Author?) {
        // A null value is rejected instead of written. A nullSafe wrapper writes JSON null itself
        // and calls this method only with a non-null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
