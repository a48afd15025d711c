/*
 * Reads and writes ProductPersonal as a JSON object for Moshi. fromJson matches each key against
 * options and fills locals, while mask0 records whether earnedBonus appeared. That mask picks
 * between the plain constructor and a reflective one that applies the Kotlin default. toJson
 * writes all three keys in fixed order through the same field adapters.
 */
package ru.galtano.mobile.model.remoteDataModels.product


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import taldarel.Id
import taldarel.Type


import java.lang.reflect.Constructor
import java.math.BigDecimal

class ProductPersonalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPersonal>() {
    /**
     * Key order fixes the indexes selectName returns: id is 0, jsonApiType is 1 and earnedBonus is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonApiType", "earnedBonus")

    private val nullableStringAtIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf<Annotation>(Id()), "id")

    private val nullableStringAtTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf<Annotation>(Type()), "jsonApiType")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "earnedBonus")

    @Volatile
    private var constructorRef: Constructor<ProductPersonal>? = null

    /**
     * Capacity 37 is the exact length: 21 characters for the prefix, 15 for the name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductPersonal").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductPersonal {
        reader.beginObject()
        var id: String? = null
        var jsonApiType: String? = null
        var earnedBonus: BigDecimal? = null
        // With all bits set, every defaultable parameter takes its default; bit 2 stands for
        // earnedBonus.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAtIdAdapter.fromJson(reader)
                1 -> jsonApiType = nullableStringAtTypeAdapter.fromJson(reader)
                2 -> {
                    earnedBonus = nullableBigDecimalAdapter.fromJson(reader)
                    // Clearing bit 2 records that earnedBonus was present, even when its JSON
                    // value was null.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","earnedBonus":1.5} leaves mask0 at 0xFFFFFFFB and takes this direct
        // call. {"id":"7"} keeps mask0 at -1 and goes through the reflective constructor, where
        // the set bit gives earnedBonus its default.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return ProductPersonal(
                id = id,
                jsonApiType = jsonApiType,
                earnedBonus = earnedBonus,
            )
        }
        val localConstructor: Constructor<ProductPersonal> = this.constructorRef ?: ProductPersonal::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            jsonApiType,
            earnedBonus,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductPersonal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAtIdAdapter.toJson(writer, value_.id)
        writer.name("jsonApiType")
        nullableStringAtTypeAdapter.toJson(writer, value_.jsonApiType)
        writer.name("earnedBonus")
        nullableBigDecimalAdapter.toJson(writer, value_.earnedBonus)
        writer.endObject()
    }
}
