/*
 * Converts JSON objects with the keys bitrixID and code to and from
 * ProductCardDto.ProductData.GaltanoInfo. fromJson notes which keys it read in an int mask and
 * uses that mask to choose between the primary constructor and a cached default-argument
 * constructor. toJson writes both keys back.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Reads and writes GaltanoInfo. Both keys are optional.
 */
class ProductCardDto_ProductData_GaltanoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardDto.ProductData.GaltanoInfo>()
    {
    /**
     * bitrixID has index 0 and mask bit 0; code has index 1 and mask bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bitrixID", "code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "bitrixID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData.GaltanoInfo>? = null

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.GaltanoInfo")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.GaltanoInfo {
        // Each bit left set marks a property absent from the JSON, to be filled by its default value
        var i = -1
        reader.beginObject()
        var bitrixID: Int? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than bitrixID and code are skipped along with their values rather
                    // than failing the read.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    bitrixID = nullableIntAdapter.fromJson(reader)
                    i = i and (1 shl 0).inv()
                    continue
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 1).inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. An object with only code
        // clears bit 1, leaving i at -3, so bitrixID takes its default.
        if (i == -4) {
            return ProductCardDto.ProductData.GaltanoInfo(bitrixID, code)
        }
        // The boxed Integer matches the nullable bitrixID, and the primitive int is the mask slot.
        // If the class's declared default-argument constructor differs from this list,
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructorRef: Constructor<ProductCardDto.ProductData.GaltanoInfo> =
            this.constructorRef ?: ProductCardDto.ProductData.GaltanoInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
        return localConstructorRef.newInstance(bitrixID, code, i, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.GaltanoInfo?) {
        // A null value throws here; writing JSON null for it is left to a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bitrixID")
        nullableIntAdapter.toJson(writer, value_.bitrixID)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
