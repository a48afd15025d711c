/*
 * Reads and writes a LoyaltyAccount as a JSON object with the nullable keys isAvailable and
 * balance. fromJson matches each key against options, passes its value to the matching nullable
 * adapter and clears that key's bit in a mask. The mask then picks either the plain constructor or
 * Kotlin's defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes both keys in a fixed order.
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

class LoyaltyAccountJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyAccount>() {

    /**
     * Index order is the contract for selectName: 0 is isAvailable and 1 is balance, matching the
     * when branches and mask bits 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "balance")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, AnnotationSetHolder.empty, "isAvailable")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, AnnotationSetHolder.empty, "balance")

    override fun toString(): String = CacheWriteAction.buildWithCapacity(36, "GeneratedJsonAdapter(LoyaltyAccount)")

    override fun fromJson(reader: JsonReader): LoyaltyAccount {
        var isAvailable: Boolean? = null
        var balance: Double? = null
        // Each bit still set marks a property that was absent from the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    isAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    balance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                else -> {}
            }
        }

        reader.endObject()

        // Clearing the two low bits of -1 gives -4, so both keys were seen. A key given as
        // explicit null still clears its bit, so null is passed rather than the default. If only
        // isAvailable came, mask is -2 and balance takes its declared default.
        if (mask == -4) {
            return LoyaltyAccount(isAvailable, balance)
        }

        // Some properties were absent: use the synthetic constructor that applies their defaults
        val localConstructor: Constructor<LoyaltyAccount> = this.constructorRef
            ?: LoyaltyAccount::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Double::class.javaObjectType,
                Integer.TYPE,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
        // Kotlin's defaults constructor takes the mask, where a set bit means use the default,
        // then a marker argument that is always null here.
        return localConstructor.newInstance(isAvailable, balance, mask, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: LoyaltyAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isAvailable")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }

    @Volatile private var constructorRef: Constructor<LoyaltyAccount>? = null
}
