/*
 * Converts PlatformProductsMeta to and from a JSON object with one key, "pagination", whose value
 * is read and written by the adapter Moshi supplies for PlatformPagination. fromJson tracks
 * whether that key appeared; if it did it calls the primary constructor, otherwise it calls the
 * Kotlin default-argument constructor, looked up once and cached. toJson writes the single key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PlatformProductsMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformProductsMeta>() {

    /**
     * With one name, selectName returns only 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")
    private val nullablePlatformPaginationAdapter: JsonAdapter<PlatformPagination?> =
        moshi.adapter(PlatformPagination::class.java, emptySet(), "pagination")

    /**
     * Filled on the first read without "pagination"; volatile so the cached reference is visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PlatformProductsMeta>? = null

    override fun fromJson(reader: JsonReader): PlatformProductsMeta {
        reader.beginObject()
        var pagination: PlatformPagination? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // An unmatched name stays unread after selectName, so name and value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pagination = nullablePlatformPaginationAdapter.fromJson(reader)
                    // Assigning -2 directly equals clearing the one low bit from -1; a JSON null
                    // here still counts as present.
                    mask = -2
                }
            }
        }
        reader.endObject()

        // If the key is missing the mask stays -1 and the default-argument constructor applies the
        // default. That default is null, so pagination ends up null either way.
        if (mask == -2) {
            return PlatformProductsMeta(pagination)
        } else {
            // Missing properties get their defaults through the synthetic constructor
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = PlatformProductsMeta::class.java.getDeclaredConstructor(
                    PlatformPagination::class.java,
                    Int::class.java,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(pagination, mask, null)
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: PlatformProductsMeta?) {
        // A null instance throws; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        nullablePlatformPaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(42, "GeneratedJsonAdapter(PlatformProductsMeta)")
}
