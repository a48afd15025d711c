/*
 * Converts LoyaltyForCheckout to and from a JSON object with the single nullable key
 * availableBonuses. fromJson records in a one-bit mask whether the key was seen and then builds
 * through the plain constructor or the cached defaults constructor. toJson writes the key every
 * time.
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

class LoyaltyForCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyForCheckout>() {

    private val options: JsonReader.Options = JsonReader.Options.of("availableBonuses")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, AnnotationSetHolder.empty, "availableBonuses")

    override fun toString(): String = CacheWriteAction.buildWithCapacity(40, "GeneratedJsonAdapter(LoyaltyForCheckout)")

    override fun fromJson(reader: JsonReader): LoyaltyForCheckout {
        var availableBonuses: Double? = null
        // Each bit still set marks a property that was absent from the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // A repeated key overwrites the earlier value, and clearing the bit again
                    // changes nothing.
                    availableBonuses = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                else -> {}
            }
        }

        reader.endObject()

        // Clearing bit 0 of -1 gives -2, which means the key was present. Because the declared
        // default is null, the defaults path gives the same value an explicit null would.
        if (mask == -2) {
            return LoyaltyForCheckout(availableBonuses)
        }

        // Some properties were absent: use the synthetic constructor that applies their defaults
        val localConstructor: Constructor<LoyaltyForCheckout> = this.constructorRef
            ?: LoyaltyForCheckout::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Integer.TYPE,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
        return localConstructor.newInstance(availableBonuses, mask, null)
    }

    override fun toJson(writer: JsonOutputWriter, value_: LoyaltyForCheckout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("availableBonuses")
        nullableDoubleAdapter.toJson(writer, value_.availableBonuses)
        writer.endObject()
    }

    /**
     * Set lazily by fromJson. It is volatile so a constructor stored by one thread is seen by
     * others. At worst, two threads look it up at the same time.
     */
    @Volatile private var constructorRef: Constructor<LoyaltyForCheckout>? = null
}
