/*
 * Moshi adapter for UploadedFileDto, with a nullable Int "id" and a nullable String "src".
 * fromJson clears bit 0 or bit 1 as each key is read and skips unknown keys. It builds the object
 * directly only when both keys arrived; otherwise the cached synthetic constructor fills each
 * missing property with its declared null default. toJson writes both keys in order and throws if
 * the whole value is null.
 */
package ru.galtano.mobile.model.remoteDataModels.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadedFileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedFileDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "src")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null decodes to null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "src")

    // Synthetic constructor that applies defaults for properties absent from the JSON
    @Volatile
    private var constructorRef: Constructor<UploadedFileDto>? = null

    override fun fromJson(reader: JsonReader): UploadedFileDto {
        var id: Int? = null
        var src: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and not 1 and not 2 = -4. With only "src" present, mask0 is -1 and not 2 = -3, so bit
        // 0 stays set and id takes its default.
        if (mask0 == -4) {
            return UploadedFileDto(
                id = id,
                src = src,
            )
        }
        // Looked up on first use and cached in the volatile field. The types listed must match the
        // synthetic constructor's parameters, including the trailing Int mask and the marker.
        val localConstructor: Constructor<UploadedFileDto> = this.constructorRef
            ?: UploadedFileDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The final null fills the marker parameter, which is never read.
        return localConstructor.newInstance(id, src, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UploadedFileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(UploadedFileDto)") }
}
