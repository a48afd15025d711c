/*
 * Reads and writes PageConstructorBlockDto.Configuration.BookDescription as a JSON object with the
 * keys "description" and "id", both decoded by one nullable String adapter. fromJson tracks which
 * keys appeared in a two-bit mask. When either key is missing, it builds the object through
 * Kotlin's synthetic default-arguments constructor, looked up by reflection on first need and
 * cached in a volatile field.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

class PageConstructorBlockDto_Configuration_BookDescriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageConstructorBlockDto.Configuration.BookDescription>() {

    /**
     * Index 0 pairs with bit 1 and the first constructor parameter, index 1 with bit 2 and the
     * second.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<PageConstructorBlockDto.Configuration.BookDescription>? = null

    override fun fromJson(reader: JsonReader): PageConstructorBlockDto.Configuration.BookDescription {
        // Each property read clears its bit; any bit still set means that parameter takes its default.
        var mask = -1

        var description: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than these two are skipped together with their values and leave
                    // mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1).inv())
                }

                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((2).inv())
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, so this runs only when both keys were present, even
        // as null. For {"id":"7"} bit 0 stays set, mask is -2, and description gets its declared
        // default through the reflective path.
        if (mask == -4) {
            return PageConstructorBlockDto.Configuration.BookDescription(
                description = description,
                id = id
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = PageConstructorBlockDto.Configuration.BookDescription::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // mask marks the parameters to default, and the trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            description,
            id,
            mask,
            null
        )
    }

    /**
     * Throws on a null value; otherwise both names are always written.
     */
    override fun toJson(writer: JsonOutputWriter, value_: PageConstructorBlockDto.Configuration.BookDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(75) { append("GeneratedJsonAdapter(PageConstructorBlockDto.Configuration.BookDescription)") }
}
