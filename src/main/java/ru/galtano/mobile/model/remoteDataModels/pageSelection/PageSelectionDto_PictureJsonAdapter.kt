/*
 * Converts between PageSelectionDto.Picture and JSON objects with the keys "cdnType", "url" and
 * "src". fromJson matches each key against options, stores its value through one shared nullable
 * string adapter and clears that key's bit in mask0, skipping unmatched keys along with their
 * values. After the object closes, a mask with all three bits cleared selects the plain
 * constructor. Any other mask goes to a reflected constructor cached in constructorRef. toJson
 * writes all three keys in option order.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PageSelectionDto_PictureJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageSelectionDto.Picture>() {
    /**
     * This order fixes the index selectName returns and so the mask bit: cdnType is 0, url is 1
     * and src is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cdnType",
            "url",
            "src",
        )

    /**
     * Used for all three properties, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "cdnType",
        )

    @Volatile
    private var constructorRef: Constructor<PageSelectionDto.Picture>? = null

    override fun fromJson(reader: JsonReader): PageSelectionDto.Picture {
        reader.beginObject()
        var cdnType: String? = null
        var url: String? = null
        var src: String? = null
        // Each cleared bit marks a property read from JSON; the rest take constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cdnType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // When a key repeats, the later value overwrites the earlier one and the same bit
                // is simply cleared again.
                2 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared; for example, {"url":"a"} leaves
        // 0xfffffffd with bits 0 and 2 still set, so cdnType and src take their null defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            PageSelectionDto.Picture(
                cdnType = cdnType,
                url = url,
                src = src,
            )
        } else {
            // Concurrent first calls may each look the constructor up; each stores an equal
            // result, so whichever write lands is used afterwards.
            val localConstructorRef =
                constructorRef ?:
                    PageSelectionDto.Picture::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, java.lang.Integer.TYPE, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructorRef.newInstance(
                cdnType,
                url,
                src,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: PageSelectionDto.Picture?,
    ) {
        // A null input throws here instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdnType")
        nullableStringAdapter.toJson(writer, value_.cdnType)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("PageSelectionDto.Picture").append(')')
        }
}
