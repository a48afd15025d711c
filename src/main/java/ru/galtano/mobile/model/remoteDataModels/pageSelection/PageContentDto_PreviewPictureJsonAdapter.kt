/*
 * Converts between PageContentDto.PreviewPicture and JSON objects with the keys "cdnType" and
 * "src". fromJson reads both keys through one shared nullable string adapter and clears one mask
 * bit for each key it finds. If both keys were present it builds the object with the plain
 * constructor; otherwise it uses a cached reflected constructor that takes the mask. Unknown keys
 * are skipped, and toJson always emits both keys.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PageContentDto_PreviewPictureJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageContentDto.PreviewPicture>() {
    /**
     * Index 0 is cdnType and index 1 is src; these indexes are also the mask bits cleared in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cdnType",
            "src",
        )

    /**
     * Shared by both properties, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "cdnType",
        )

    @Volatile
    private var constructorRef: Constructor<PageContentDto.PreviewPicture>? = null

    override fun fromJson(reader: JsonReader): PageContentDto.PreviewPicture {
        reader.beginObject()
        var cdnType: String? = null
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
                    src = nullableStringAdapter.fromJson(reader)
                    // Bit 1 belongs to src; for example, a body with only src leaves mask0 at
                    // 0xfffffffd, so cdnType takes its default of null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, which happens only when both keys were read
        // at least once, in any order.
        return if (mask0 == 0xfffffffc.toInt()) {
            PageContentDto.PreviewPicture(
                cdnType = cdnType,
                src = src,
            )
        } else {
            // Cached on first use; the parameters are the two strings, then the Int mask, then the
            // marker type the constructor expects.
            val localConstructorRef =
                constructorRef ?:
                    PageContentDto.PreviewPicture::class.java.getDeclaredConstructor(String::class.java, String::class.java, java.lang.Integer.TYPE, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructorRef.newInstance(
                cdnType,
                src,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: PageContentDto.PreviewPicture?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdnType")
        // Null fields still go to the string adapter, and whether a null appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cdnType)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("PageContentDto.PreviewPicture").append(')')
        }
}
