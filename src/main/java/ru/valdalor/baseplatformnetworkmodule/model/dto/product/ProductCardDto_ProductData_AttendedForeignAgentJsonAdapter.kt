/*
 * Converts JSON objects to and from ProductCardDto.ProductData.AttendedForeignAgent through Moshi,
 * with eight keys holding strings or booleans. fromJson reads the object once, keeping each
 * recognised value in a local and clearing that key's bit in an int mask. It then builds the
 * result either through the primary constructor, when all eight keys were seen, or through a
 * cached default-argument constructor that receives the mask. toJson writes the same eight keys
 * back in a fixed order. The key options, the two value adapters and the cached constructor are
 * the only state the methods share.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProductCardDto_ProductData_AttendedForeignAgentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCardDto.ProductData.AttendedForeignAgent>() {
    /**
     * The position of each name here sets the index selectName returns, and that index picks both
     * the when branch and the mask bit, so reordering these names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "fullName",
        "isFullNameCustomized", "isShortNameCustomized", "lastName", "middleName", "role",
        "shortName")

    /**
     * One adapter serves all six string properties; the trailing name only labels this lookup, and
     * the nullable type lets any key carry a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFullNameCustomized")

    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData.AttendedForeignAgent>? = null

    /**
     * The capacity of 69 matches the text: 21 characters of prefix, 47 of type name and 1 closing
     * bracket.
     */
    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.AttendedForeignAgent")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.AttendedForeignAgent {
        // Each bit left set marks a property absent from the JSON, to be filled by its default value
        var i = -1
        reader.beginObject()
        var firstName: String? = null
        var fullName: String? = null
        var isFullNameCustomized: Boolean? = null
        var isShortNameCustomized: Boolean? = null
        var lastName: String? = null
        var middleName: String? = null
        var role: String? = null
        var shortName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the object instead of the default; a repeated key overwrites the
                    // local and leaves the mask as it was.
                    i = i and (1 shl 0).inv()
                    continue
                }
                1 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 1).inv()
                    continue
                }
                2 -> {
                    isFullNameCustomized = nullableBooleanAdapter.fromJson(reader)
                    i = i and (1 shl 2).inv()
                    continue
                }
                3 -> {
                    isShortNameCustomized = nullableBooleanAdapter.fromJson(reader)
                    i = i and (1 shl 3).inv()
                    continue
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 4).inv()
                    continue
                }
                5 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 5).inv()
                    continue
                }
                6 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 6).inv()
                    continue
                }
                7 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 7).inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, meaning every key appeared. With only
        // firstName and role present, bits 0 and 6 are cleared and i is -66, so the read falls
        // through to the reflective path.
        if (i == -256) {
            return ProductCardDto.ProductData.AttendedForeignAgent(firstName, fullName, 
                isFullNameCustomized, isShortNameCustomized, lastName, middleName, role, shortName)
        }
        val localConstructorRef: Constructor<ProductCardDto.ProductData.AttendedForeignAgent> =
            this.constructorRef ?: ProductCardDto.ProductData.AttendedForeignAgent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, 
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, 
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, 
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Inside the constructor, every parameter whose bit is still set takes its declared
        // default, so the null locals for absent keys are ignored; null fills the marker slot. An
        // empty object arrives here with i at -1, and every property takes its default.
        return localConstructorRef.newInstance(firstName, fullName, isFullNameCustomized, 
            isShortNameCustomized, lastName, middleName, role, shortName, i, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.AttendedForeignAgent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written on every call, whatever was absent when the object was read.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("isFullNameCustomized")
        nullableBooleanAdapter.toJson(writer, value_.isFullNameCustomized)
        writer.name("isShortNameCustomized")
        nullableBooleanAdapter.toJson(writer, value_.isShortNameCustomized)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }
}
