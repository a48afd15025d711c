/*
 * Maps PageConstructorBlockDto.Configuration.Card to and from a JSON object with five string keys,
 * all handled by a single nullable String adapter. fromJson records the keys it sees in a bitmask.
 * If all five were present it uses the plain constructor; otherwise it uses Kotlin's synthetic
 * default-arguments constructor, resolved once by reflection and cached. toJson always emits the
 * five names in table order.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

class PageConstructorBlockDto_Configuration_CardJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageConstructorBlockDto.Configuration.Card>() {

    /**
     * Option index i corresponds to mask bit 1 shl i and to constructor parameter i; all five,
     * "number" included, are read through the String adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "heading", "image", "link", "number")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Set by the first fromJson call that lacks a key; volatile so other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PageConstructorBlockDto.Configuration.Card>? = null

    override fun fromJson(reader: JsonReader): PageConstructorBlockDto.Configuration.Card {
        // Each property read clears its bit; any bit still set means that parameter takes its default.
        var mask = -1

        var description: String? = null
        var heading: String? = null
        var image: String? = null
        var link: String? = null
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here is stored as null and clears bit 0, so the default is not
                    // applied; a repeated key overwrites the earlier value.
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1).inv())
                }

                1 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((2).inv())
                }

                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((4).inv())
                }

                3 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((8).inv())
                }

                4 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((16).inv())
                }
            }
        }
        reader.endObject()

        // -1 with the bits 1, 2, 4, 8 and 16 cleared is -32, meaning every key appeared. For
        // {"heading":"A","link":"/x"} mask is -1 & ~2 & ~8 = -11, so the reflective path runs and
        // description, image and number take their defaults.
        if (mask == -32) {
            return PageConstructorBlockDto.Configuration.Card(
                description = description,
                heading = heading,
                image = image,
                link = link,
                number = number
            )
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Five Strings followed by the Int mask and the DefaultConstructorMarker that Kotlin
            // adds to the synthetic constructor; a mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            localConstructor = PageConstructorBlockDto.Configuration.Card::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // Parameters whose bit is still set get their defaults, and the null placeholders passed
        // for them are ignored.
        return localConstructor.newInstance(
            description,
            heading,
            image,
            link,
            number,
            mask,
            null
        )
    }

    /**
     * Rejects null rather than writing JSON null; all five names are written even when their
     * values are null.
     */
    override fun toJson(writer: JsonOutputWriter, value_: PageConstructorBlockDto.Configuration.Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    /**
     * 64 is the exact length of the fixed text.
     */
    override fun toString(): String =
        buildString(64) { append("GeneratedJsonAdapter(PageConstructorBlockDto.Configuration.Card)") }
}
