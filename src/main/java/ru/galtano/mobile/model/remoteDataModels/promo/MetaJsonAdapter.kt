/*
 * Converts JSON objects to and from Meta, handling only the "pagination" key through a Pagination
 * adapter obtained from Moshi. fromJson keeps a bitmask of whether that key appeared. When it did,
 * Meta is built directly. When it did not, Meta is built through its synthetic defaults
 * constructor, which is looked up once by reflection and cached, so Kotlin applies the declared
 * default.
 */
package ru.galtano.mobile.model.remoteDataModels.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * Holds the cached reflective constructor, marked Volatile so other threads see a stored
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<Meta>? = null

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Meta)") }

    override fun fromJson(reader: JsonReader): Meta {
        var pagination: Pagination? = null

        // bit 0 is cleared once "pagination" has been read
        var mask0 = -1
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            when (index) {
                0 -> {
                    pagination = this.nullablePaginationAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null still
                    // counts as supplied and gives mask 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any other mask means pagination never appeared. For example, mask stays -1, and the
        // defaults constructor then sees bit 0 set and uses the default null.
        if (mask0 != 0xfffffffe.toInt()) {
            val localConstructor: Constructor<Meta> =
                this.constructorRef ?: Meta::class.java.getDeclaredConstructor(
                    Pagination::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the synthetic constructor's order: the field value, the mask, and a
            // null marker.
            return localConstructor.newInstance(pagination, mask0, null)
        } else {
            return Meta(
                pagination = pagination
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        this.nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
