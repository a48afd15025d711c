/*
 * Converts between JSON objects and PageConstructorBlockDto.Configuration.ImageFile values with
 * Moshi, mapping the single key "url" to the url property. fromJson walks the object's keys
 * through options and records in a bit mask whether url was seen. When url was seen it calls the
 * plain constructor; otherwise it calls a reflected, defaults-aware constructor that it caches in
 * constructorRef. toJson writes the url key back through the same string adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PageConstructorBlockDto_Configuration_ImageFileJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageConstructorBlockDto.Configuration.ImageFile>() {
    /**
     * The position of "url" here is the index selectName returns for it, and that index is the
     * mask bit fromJson clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "url",
        )

    @Volatile
    private var constructorRef: Constructor<PageConstructorBlockDto.Configuration.ImageFile>? = null

    override fun fromJson(reader: JsonReader): PageConstructorBlockDto.Configuration.ImageFile {
        reader.beginObject()
        var url: String? = null
        // Each cleared bit marks a property read from JSON; the rest take constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the constructor as null instead of the declared default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so equality means url was read; for example, {}
        // leaves mask0 at -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            PageConstructorBlockDto.Configuration.ImageFile(url)
        } else {
            val localConstructorRef = constructorRef
                ?: PageConstructorBlockDto.Configuration.ImageFile::class.java.getDeclaredConstructor(String::class.java, java.lang.Integer.TYPE, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                url,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: PageConstructorBlockDto.Configuration.ImageFile?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(69) {
            append("GeneratedJsonAdapter(").append("PageConstructorBlockDto.Configuration.ImageFile").append(')')
        }
}
