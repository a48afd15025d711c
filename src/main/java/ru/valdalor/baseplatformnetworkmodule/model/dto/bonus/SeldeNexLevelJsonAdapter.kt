/*
 * Reads and writes SeldeNexLevel as a JSON object, using a single Int adapter for all three
 * fields. fromJson records in a bit mask which keys appeared and, when any key is missing, builds
 * the object through Kotlin's default-argument constructor, looked up by reflection and cached.
 * toJson writes the three keys in order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SeldeNexLevelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SeldeNexLevel>() {

    /**
     * Option index i matches when branch i and mask bit 1 shl i, so the three must be kept in
     * step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cashbackValue", "serialNumber", "turnover")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "cashbackValue")

    override fun toString(): String = "GeneratedJsonAdapter(SeldeNexLevel)"

    @Volatile
    private var constructorRef: Constructor<SeldeNexLevel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SeldeNexLevel {
        return reader.run {
            beginObject()

            // Every bit starts set; bits 0 to 2 are cleared as cashbackValue, serialNumber and
            // turnover are read.
            var mask = -1

            var cashbackValue: Int? = null
            var serialNumber: Int? = null
            var turnover: Int? = null

            while (reader.hasNext()) {
                // Keys that are not in options give -1 and are skipped along with their values.
                when (reader.selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        cashbackValue = nullableIntAdapter.fromJson(reader)
                        mask = mask and 1.inv()
                    }

                    1 -> {
                        serialNumber = nullableIntAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }

                    2 -> {
                        turnover = nullableIntAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                }
            }

            endObject()

            // With all three keys present, the mask is -1 with bits 0 to 2 cleared, which is
            // 0xfffffff8. An object holding only turnover leaves the mask at 0xfffffffb, so the
            // reflective branch fills the other two fields with null.
            if (mask == 0xfffffff8.toInt()) {
                SeldeNexLevel(
                    cashbackValue = cashbackValue,
                    serialNumber = serialNumber,
                    turnover = turnover,
                )
            } else {
                // Defaults are filled in by the synthetic constructor that takes the mask of missing values
                val localConstructor: Constructor<SeldeNexLevel> = constructorRef
                    ?: SeldeNexLevel::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // The constructor is cached in the volatile field, so later partial
                        // objects skip getDeclaredConstructor.
                        constructorRef = it
                    }

                // The trailing arguments are the mask of missing parameters and null for the
                // default-constructor marker.
                localConstructor.newInstance(cashbackValue, serialNumber, turnover, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SeldeNexLevel?) {
        // A null value fails before anything is written; wrap the adapter with nullSafe() to allow
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields reach the writer as JSON null and are kept or dropped according to its
        // serializeNulls setting.
        writer.apply {
            beginObject()
            name("cashbackValue")
            nullableIntAdapter.toJson(this, value_.cashbackValue)
            name("serialNumber")
            nullableIntAdapter.toJson(this, value_.serialNumber)
            name("turnover")
            nullableIntAdapter.toJson(this, value_.turnover)
            endObject()
        }
    }
}
