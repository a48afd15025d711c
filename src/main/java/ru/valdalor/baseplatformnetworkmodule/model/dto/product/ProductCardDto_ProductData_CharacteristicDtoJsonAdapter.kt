/*
 * Converts JSON objects to and from ProductCardDto.ProductData.CharacteristicDto: two strings, a
 * boolean and a list of ItemDto. fromJson reads each known key into a local and clears that key's
 * bit in an int mask. The list is parsed through a parameterized adapter that hands each element
 * on to the ItemDto adapter Moshi resolves. The mask then picks the primary constructor or a
 * cached default-argument constructor. toJson mirrors the read with the same adapters.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProductCardDto_ProductData_CharacteristicDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardDto.ProductData.CharacteristicDto>()
    {
    private val options: JsonReader.Options = JsonReader.Options.of("itemprop", "items", "showAsLink", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "itemprop")

    /**
     * Built for the parameterized type List<ItemDto>, so a JSON array is read element by element
     * through Moshi's ItemDto adapter. A JSON null in place of the array gives a null list.
     */
    private val nullableListOfItemDtoAdapter: JsonAdapter<List<ProductCardDto.ProductData.CharacteristicDto.ItemDto?>?> =
        moshi.adapter<List<ProductCardDto.ProductData.CharacteristicDto.ItemDto?>?>(Types.newParameterizedType(List::class.java, ProductCardDto.ProductData.CharacteristicDto.ItemDto::class.java),
            emptySet(), "items")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAsLink")

    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData.CharacteristicDto>? = null

    /**
     * 66 is 21 characters of prefix plus 44 of type name plus the closing bracket.
     */
    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("ProductCardDto.ProductData.CharacteristicDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ProductCardDto.ProductData.CharacteristicDto {
        // Each bit left set marks a property absent from the JSON, to be filled by its default value
        var i = -1
        reader.beginObject()
        var itemprop: String? = null
        var items: List<ProductCardDto.ProductData.CharacteristicDto.ItemDto?>? = null
        var showAsLink: Boolean? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, arrays included, are skipped whole so that
                    // the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    itemprop = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 0).inv()
                    continue
                }
                1 -> {
                    // A present items key clears bit 1 even if its value is null or an empty
                    // array; either of those replaces the default list.
                    items = nullableListOfItemDtoAdapter.fromJson(reader)
                    i = i and (1 shl 1).inv()
                    continue
                }
                2 -> {
                    showAsLink = nullableBooleanAdapter.fromJson(reader)
                    i = i and (1 shl 2).inv()
                    continue
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    i = i and (1 shl 3).inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so all four keys were present. With only itemprop
        // and title, bits 0 and 3 clear and i is -10, so items and showAsLink take their defaults.
        if (i == -16) {
            return ProductCardDto.ProductData.CharacteristicDto(itemprop, items, showAsLink, title)
        }
        val localConstructorRef: Constructor<ProductCardDto.ProductData.CharacteristicDto> =
            this.constructorRef ?: ProductCardDto.ProductData.CharacteristicDto::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructorRef.newInstance(itemprop, items, showAsLink, title, i, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: ProductCardDto.ProductData.CharacteristicDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemprop")
        nullableStringAdapter.toJson(writer, value_.itemprop)
        writer.name("items")
        // The list goes back out as a JSON array through the same adapter that read it.
        nullableListOfItemDtoAdapter.toJson(writer, value_.items)
        writer.name("showAsLink")
        nullableBooleanAdapter.toJson(writer, value_.showAsLink)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
