/*
 * Converts between JSON objects and ProductCardShopDto.MetroDto, whose four keys are all strings.
 * fromJson reads each recognised key through one shared String adapter and clears that key's bit
 * in a mask. It ignores other keys. A complete object uses the primary constructor. A partial one
 * uses Kotlin's defaults constructor, which is found by reflection once and cached in
 * constructorRef, so absent keys become null. toJson writes the four keys in declaration order.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import collections.AnnotationSetHolder

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductCardShopDto.MetroDto

class ProductCardShopDto_MetroDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetroDto>() {

    /**
     * These indices, 0 to 3, match bits 0 to 3 of the mask: id, type, color, name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "color", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        AnnotationSetHolder.EMPTY, "id")

    @Volatile
    private var constructorRef: Constructor<MetroDto>? = null

    override fun fromJson(reader: JsonReader): MetroDto {
        // The mask starts as -1 so that every property counts as missing until its key is read.
        var mask = -1
        var id: String? = null
        var type: String? = null
        var color: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so it produces null without
                    // going through the default. A repeated key overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits gives 0xfffffff0. For example, JSON with only "name" leaves
        // 0xfffffff7, so id, type and color are defaulted.
        if (mask == 0xfffffff0.toInt()) {
            return MetroDto(id, type, color, name)
        } else {
            // The parameter list matches Kotlin's defaults constructor: four Strings, the int
            // mask, and the marker type. The volatile constructorRef lets other threads see the
            // cached constructor, and a race only repeats the lookup.
            val localConstructor = this.constructorRef ?: MetroDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                type,
                color,
                name,
                mask, null
            )
        }
    }

    /**
     * A null value throws here, so callers that need nullable output must wrap the adapter in
     * nullSafe.
     */
    override fun toJson(writer: JsonOutputWriter, value: MetroDto?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The first argument, 49, is the length of the label string.
        return CacheWriteAction.buildWithCapacity(49, "GeneratedJsonAdapter(ProductCardShopDto.MetroDto)")
    }
}
