/*
 * Converts FilterSettingsDto to and from JSON with Moshi, matching the three keys by their
 * position in a fixed options list and writing them in that same order. fromJson records which
 * keys appeared in a bitmask. When all three appeared it calls the primary constructor; otherwise
 * it calls the Kotlin default-argument constructor, which it finds by reflection and caches in
 * constructorRef.
 */
package ru.galtano.mobile.model.remoteDataModels.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FilterSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterSettingsDto>() {
    private val options: Options = Options.of("showLimit", "suggestionUrl", "suggestionPlaceholder")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "showLimit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "suggestionUrl")

    @Volatile
    private var constructorRef: Constructor<FilterSettingsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FilterSettingsDto)"

    override fun fromJson(reader: JsonReader): FilterSettingsDto {
        var showLimit: Int? = null
        var suggestionUrl: String? = null
        var suggestionPlaceholder: String? = null
        // Every bit still set marks a parameter whose default value has to be applied.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0, 1 and 2 must stay aligned with
            // mask bits 0x01, 0x02 and 0x04; any other key yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    showLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    suggestionUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    suggestionPlaceholder = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra server fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing the low three bits of -1 gives -8, so every key was present, even one whose
        // value was JSON null. Example: {"showLimit":5} leaves mask at -2 with bits 0x02 and 0x04
        // still set, and takes the reflective path below.
        if (mask == -8) {
            return FilterSettingsDto(
                showLimit = showLimit,
                suggestionUrl = suggestionUrl,
                suggestionPlaceholder = suggestionPlaceholder,
            )
        }
        // The synthetic constructor takes the three values, then the Int mask and a marker
        // parameter. It is looked up on first need and reused after that.
        val constructorRef =
            constructorRef
                ?:
                FilterSettingsDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Each parameter whose bit is still set in mask receives its declared default; null fills
        // the marker slot.
        return constructorRef.newInstance(
            showLimit,
            suggestionUrl,
            suggestionPlaceholder,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterSettingsDto?,
    ) {
        // A null object is rejected here; callers writing nullable values wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All three names are always written; whether a null value appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("showLimit")
        nullableIntAdapter.toJson(writer, value.`showLimit`)
        writer.name("suggestionUrl")
        nullableStringAdapter.toJson(writer, value.`suggestionUrl`)
        writer.name("suggestionPlaceholder")
        nullableStringAdapter.toJson(writer, value.`suggestionPlaceholder`)
        writer.endObject()
    }
}
