/*
 * Reads and writes SeldeNexDto as a JSON object, with one delegate adapter per value type.
 * fromJson matches each key against a fixed option list, stores the value in a local and clears
 * that key's bit in a mask. Afterwards the mask chooses between the plain constructor and Kotlin's
 * default-argument constructor, which is found by reflection once and then cached. toJson emits
 * the nine keys in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

/**
 * Moshi adapter for SeldeNexDto. It skips unknown keys on read and writes every field back under
 * its JSON name.
 */
class SeldeNexDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SeldeNexDto>() {

    /**
     * The index order here is shared with the when branches in fromJson and with the mask bits:
     * index i clears bit 1 shl i, and index 4, "number", fills cardId. Reordering one of these
     * without the others sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "balance", "burningAmount", "burningDate",
            "discountProgress", "number", "percent", "remains", "sumCost", "hold"
        )
    /**
     * One Int adapter serves all seven Int fields; the name argument is only a label, not a JSON
     * key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "balance")
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "burningDate")
    /**
     * This adapter is labelled cardId, though the JSON key it reads and writes is "number".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "cardId")

    override fun toString(): String = "GeneratedJsonAdapter(SeldeNexDto)"

    @Volatile
    private var constructorRef: Constructor<SeldeNexDto>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SeldeNexDto {
        return reader.run {
            beginObject()

            // All bits start set, and each key found clears its bit, so a bit still set among the
            // low nine means that property was absent.
            var mask = -1

            var balance: Int? = null
            var burningAmount: Int? = null
            var burningDate: DateTime? = null
            var discountProgress: Int? = null
            var cardId: String? = null
            var percent: Int? = null
            var remains: Int? = null
            var sumCost: Int? = null
            var hold: Int? = null

            while (reader.hasNext()) {
                // selectName returns the option index of the current key, or -1 when the key is
                // not in options.
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are dropped together with their values, whatever their
                        // type, so extra fields do not stop parsing.
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        balance = nullableIntAdapter.fromJson(reader)
                        // An explicit JSON null also clears the bit, and the default is null as
                        // well, so the result is the same. A repeated key overwrites the earlier
                        // value.
                        mask = mask and 1.inv()
                    }

                    1 -> {
                        burningAmount = nullableIntAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }

                    2 -> {
                        burningDate = nullableDateTimeAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }

                    3 -> {
                        discountProgress = nullableIntAdapter.fromJson(reader)
                        mask = mask and 8.inv()
                    }

                    4 -> {
                        cardId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 16.inv()
                    }

                    5 -> {
                        percent = nullableIntAdapter.fromJson(reader)
                        mask = mask and 32.inv()
                    }

                    6 -> {
                        remains = nullableIntAdapter.fromJson(reader)
                        mask = mask and 64.inv()
                    }

                    7 -> {
                        sumCost = nullableIntAdapter.fromJson(reader)
                        mask = mask and 128.inv()
                    }

                    8 -> {
                        hold = nullableIntAdapter.fromJson(reader)
                        mask = mask and 256.inv()
                    }
                }
            }

            endObject()

            // If all nine keys were seen, only the bits above bit 8 stay set, so the mask is
            // 0xfffffe00. If only balance and hold arrived, the mask is 0xfffffefe and the
            // reflective branch runs.
            if (mask == 0xfffffe00.toInt()) {
                SeldeNexDto(
                    balance = balance,
                    burningAmount = burningAmount,
                    burningDate = burningDate,
                    discountProgress = discountProgress,
                    cardId = cardId,
                    percent = percent,
                    remains = remains,
                    sumCost = sumCost,
                    hold = hold,
                )
            } else {
                // Defaults are filled in by the synthetic constructor that takes the mask of missing values
                val localConstructor: Constructor<SeldeNexDto> = constructorRef
                    ?: SeldeNexDto::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        DateTime::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }

                // The nine values go in declaration order, then the mask, whose set bits tell the
                // constructor which parameters to replace with defaults, then null for the marker
                // parameter.
                localConstructor.newInstance(
                    balance, burningAmount, burningDate, discountProgress,
                    cardId, percent, remains, sumCost, hold, mask, null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SeldeNexDto?) {
        // A null value fails before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed to the writer as JSON null; the writer's serializeNulls
        // setting decides whether those keys appear in the output.
        writer.apply {
            beginObject()
            this.name("balance")
            nullableIntAdapter.toJson(this, value_.balance)
            this.name("burningAmount")
            nullableIntAdapter.toJson(this, value_.burningAmount)
            this.name("burningDate")
            nullableDateTimeAdapter.toJson(this, value_.burningDate)
            this.name("discountProgress")
            nullableIntAdapter.toJson(this, value_.discountProgress)
            // cardId goes out under "number", the same key fromJson reads it from, so a round trip
            // keeps the value.
            this.name("number")
            nullableStringAdapter.toJson(this, value_.cardId)
            this.name("percent")
            nullableIntAdapter.toJson(this, value_.percent)
            this.name("remains")
            nullableIntAdapter.toJson(this, value_.remains)
            this.name("sumCost")
            nullableIntAdapter.toJson(this, value_.sumCost)
            this.name("hold")
            nullableIntAdapter.toJson(this, value_.hold)
            endObject()
        }
    }
}
