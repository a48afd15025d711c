/*
 * Reads and writes CategoryDto as a JSON object with a single data key, passing the value to the
 * CategoryDto.Data adapter from Moshi, which handles the nested children and info. Unknown keys
 * are skipped. fromJson uses a one-bit mask to choose between the direct constructor and the
 * reflective default-arguments one.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<CategoryDto.Data?> =
            moshi.adapter(CategoryDto.Data::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CategoryDto>? = null

    override fun fromJson(reader: JsonReader): CategoryDto {
        var data: CategoryDto.Data? = null
        // Bit 0 set means data was not seen; reading the key clears it, even when the value is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // -2 means data was read; -1 sends construction through the cached reflective constructor,
        // which applies the default for data.
        return if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            CategoryDto(
                data = data
            )
        } else {
            val localConstructor: Constructor<CategoryDto> =
                    this.constructorRef ?:
                    CategoryDto::class.java.getDeclaredConstructor(CategoryDto.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * A fixed label; 33 only presizes the builder.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CategoryDto").append(')')
    }
}
