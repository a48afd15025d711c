/*
 * Converts TimeIntervalDto to and from a JSON object with the keys day, interval and isDefault,
 * each handled by a nullable adapter fetched once from the Moshi instance passed in. fromJson
 * reads the keys in any order, skips unknown ones, and records in a bit mask which of the three
 * keys appeared. That mask decides between the plain constructor and the Kotlin defaults
 * constructor, which is found by reflection the first time it is needed and then cached for later
 * calls. toJson writes all three keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TimeIntervalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeIntervalDto>() {
    /**
     * The position of a name in this list is the value selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "day",
            "interval",
            "isDefault",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "day",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "interval",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isDefault",
        )

    /**
     * Cached reflective handle to the defaults constructor. It is Volatile so other threads see it
     * once it is set; two threads racing to fill it store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<TimeIntervalDto>? = null

    override fun fromJson(reader: JsonReader): TimeIntervalDto {
        reader.beginObject()

        var day: Int? = null
        var interval: String? = null
        var isDefault: Boolean? = null
        // Starts with all bits set. Bits 1, 2 and 4 are cleared when day, interval and isDefault
        // are read, so a bit that is still set marks a missing key.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes nothing when it returns -1, so both the name and its
                    // value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    day = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on as null and does not trigger the constructor's default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    interval = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()

        // Every field was read: the primary constructor can be used; otherwise the
        // defaults constructor fills in the missing ones.
        if (mask == -8) {
            return TimeIntervalDto(
                day = day,
                interval = interval,
                isDefault = isDefault,
            )
        } else {
            // Example: {"day":1,"interval":"x"} leaves mask = -1 and ~1 and ~2 = -4. Bit 4 is
            // still set, so isDefault takes the constructor's declared default.
            val localConstructor =
                constructorRef
                    ?: run {
                        val constructor =
                            TimeIntervalDto::class.java.getDeclaredConstructor(
                                Int::class.javaObjectType,
                                String::class.java,
                                Boolean::class.javaObjectType,
                                Int::class.javaPrimitiveType,
                                DefaultConstructorMarker::class.java,
                            )
                        constructorRef = constructor
                        constructor
                    }
            // The trailing null fills the DefaultConstructorMarker parameter; the mask tells
            // Kotlin which arguments to replace with defaults.
            return localConstructor.newInstance(
                day,
                interval,
                isDefault,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value_: TimeIntervalDto?,
    ) {
        // A null top-level value is refused here; null field values go through the nullable
        // adapters instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every key is written even when its value is null. Whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("day")
        nullableIntAdapter.toJson(writer, value_.day)

        writer.name("interval")
        nullableStringAdapter.toJson(writer, value_.interval)

        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(TimeIntervalDto)")
        }
}
