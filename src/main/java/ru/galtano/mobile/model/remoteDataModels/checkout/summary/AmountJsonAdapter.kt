/*
 * Converts Amount to and from JSON with Moshi's streaming reader and writer. fromJson matches each
 * key against the options table, keeps the value in a local and clears that key's bit in a mask.
 * After the object closes, the mask picks either the plain constructor or Kotlin's
 * default-argument constructor, cached in constructorRef. toJson writes the ten keys in a fixed
 * order through one shared string adapter. The options order, the bit used by each case and the
 * constructor parameter order must stay in step.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AmountJsonAdapter(moshi: Moshi) : JsonAdapter<Amount>() {
    /**
     * Each name's position is the index selectName returns, so case 0 is basketTotal and case 9 is
     * earnedBonus. Reordering this list without renumbering the cases puts values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "basketTotal",
        "basketDiscounted",
        "basketDiscountAmount",
        "basketDiscountPercent",
        "delivery",
        "paid",
        "bonusPaid",
        "certificatePaid",
        "leftToPay",
        "earnedBonus",
    )

    /**
     * One adapter serves all ten fields because they share the type String?. The name argument is
     * only used by Moshi when it reports errors, so it names the first field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        AnnotationSetHolder.NO_ANNOTATIONS,
        "basketTotal",
    )

    /**
     * Caches the reflective lookup. Volatile makes a stored constructor visible across threads. If
     * two threads miss at once, both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Amount>? = null

    /**
     * The reader must be at the start of an object; a JSON null or any other value makes
     * beginObject throw.
     */
    override fun fromJson(reader: JsonReader): Amount {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var basketTotal: String? = null
        var basketDiscounted: String? = null
        var basketDiscountAmount: String? = null
        var basketDiscountPercent: String? = null
        var delivery: String? = null
        var paid: String? = null
        var bonusPaid: String? = null
        var certificatePaid: String? = null
        var leftToPay: String? = null
        var earnedBonus: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1, and both the name and the value are skipped, so extra server
            // fields are ignored. A key that appears twice overwrites the earlier value. An
            // explicit JSON null still clears the key's bit, so the mask records presence rather
            // than a non-null value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    basketTotal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }

                1 -> {
                    basketDiscounted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }

                2 -> {
                    basketDiscountAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }

                3 -> {
                    basketDiscountPercent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }

                4 -> {
                    delivery = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }

                5 -> {
                    paid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }

                6 -> {
                    bonusPaid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }

                7 -> {
                    certificatePaid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }

                8 -> {
                    leftToPay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }

                9 -> {
                    earnedBonus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask0 == 0xFFFF_FC00.toInt()) {
            // The test constant is ~0x3FF, because the ten fields own bits 0 to 9. For example, if
            // only basketTotal and delivery arrive, the mask is ~0x11 = 0xFFFFFFEE. That fails the
            // test, so the reflective branch runs.
            return Amount(
                basketTotal = basketTotal,
                basketDiscounted = basketDiscounted,
                basketDiscountAmount = basketDiscountAmount,
                basketDiscountPercent = basketDiscountPercent,
                delivery = delivery,
                paid = paid,
                bonusPaid = bonusPaid,
                certificatePaid = certificatePaid,
                leftToPay = leftToPay,
                earnedBonus = earnedBonus,
            )
        } else {
            // Kotlin's default-argument constructor takes the ten values, then an int mask whose
            // set bits mark parameters to replace with defaults, then a marker parameter. The
            // lookup runs only while constructorRef is still empty.
            val localConstructor: Constructor<Amount> = constructorRef ?: Amount::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Passing mask0 gives every key absent from the JSON its declared default, null, and
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                basketTotal,
                basketDiscounted,
                basketDiscountAmount,
                basketDiscountPercent,
                delivery,
                paid,
                bonusPaid,
                certificatePaid,
                leftToPay,
                earnedBonus,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all ten names in options order. Whether a null field comes out as null or is dropped
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonOutputWriter, value_: Amount?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basketTotal")
        nullableStringAdapter.toJson(writer, value_.basketTotal)
        writer.name("basketDiscounted")
        nullableStringAdapter.toJson(writer, value_.basketDiscounted)
        writer.name("basketDiscountAmount")
        nullableStringAdapter.toJson(writer, value_.basketDiscountAmount)
        writer.name("basketDiscountPercent")
        nullableStringAdapter.toJson(writer, value_.basketDiscountPercent)
        writer.name("delivery")
        nullableStringAdapter.toJson(writer, value_.delivery)
        writer.name("paid")
        nullableStringAdapter.toJson(writer, value_.paid)
        writer.name("bonusPaid")
        nullableStringAdapter.toJson(writer, value_.bonusPaid)
        writer.name("certificatePaid")
        nullableStringAdapter.toJson(writer, value_.certificatePaid)
        writer.name("leftToPay")
        nullableStringAdapter.toJson(writer, value_.leftToPay)
        writer.name("earnedBonus")
        nullableStringAdapter.toJson(writer, value_.earnedBonus)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 28 equals the length of the label passed with it.
        return CacheWriteAction.buildWithCapacity(28, "GeneratedJsonAdapter(Amount)")
    }
}
