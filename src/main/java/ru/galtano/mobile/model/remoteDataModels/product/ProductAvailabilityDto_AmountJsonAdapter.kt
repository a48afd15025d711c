/*
 * Converts ProductAvailabilityDto.Amount to and from JSON with Moshi. All four fields are nullable
 * strings, so one string adapter serves every key. fromJson reads the keys in any order and skips
 * unknown ones. It clears a bit in mask0 for each known key. When all four keys appeared, it calls
 * the constructor directly. Otherwise it passes the values and the mask to the defaults-applying
 * constructor, which it caches after the first reflective lookup. toJson writes all four keys in a
 * fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import app.cache.CacheWriteAction
import collections.AnnotationSetHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductAvailabilityDto_AmountJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProductAvailabilityDto.Amount>() {

    /**
     * selectName returns indices 0 to 3 in this order, and the when branches below depend on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountPercent", "discounted",
            "discountedForAuthorized", "total")

    /**
     * The field name given here only labels the adapter; the same adapter also reads and writes
     * discounted, discountedForAuthorized and total.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            AnnotationSetHolder.NO_ANNOTATIONS, "discountPercent")

    @Volatile
    private var constructorRef: Constructor<ProductAvailabilityDto.Amount>? = null

    override fun toString(): String =
            CacheWriteAction.buildWithCapacity(51, "GeneratedJsonAdapter(ProductAvailabilityDto.Amount)")

    override fun fromJson(reader: JsonReader): ProductAvailabilityDto.Amount {
        var discountPercent: String? = null
        var discounted: String? = null
        var discountedForAuthorized: String? = null
        var total: String? = null
        // Bits 0 to 3 stand for discountPercent, discounted, discountedForAuthorized and total. An
        // empty object leaves the mask at -1, so every field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice. The later value wins, and the bit stays
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    discountPercent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    discounted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    discountedForAuthorized = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // Reading all four keys gives -1 & ~1 & ~2 & ~4 & ~8 = -16. Reading only
                    // discounted and total gives -11, which leaves bits 0 and 2 set.
                    total = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // A bit still set in mask0 means that parameter was absent and takes its default value
        if (mask0 == -16) {
            return ProductAvailabilityDto.Amount(
                    discountPercent = discountPercent,
                    discounted = discounted,
                    discountedForAuthorized = discountedForAuthorized,
                    total = total
            )
        }
        // The four String types are followed by the int mask and the marker class. This matches
        // the constructor that takes a mask for its defaults.
        val localConstructor: Constructor<ProductAvailabilityDto.Amount> = this.constructorRef ?:
                ProductAvailabilityDto.Amount::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With mask -11, discountPercent and discountedForAuthorized get their null defaults,
        // while discounted and total keep the values that were read. The final null is the marker
        // argument.
        return localConstructor.newInstance(
                discountPercent,
                discounted,
                discountedForAuthorized,
                total,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonOutputWriter, value: ProductAvailabilityDto.Amount?) {
        // A null Amount is rejected here; a caller that needs one must wrap the adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("discountPercent")
        nullableStringAdapter.toJson(writer, value.discountPercent)
        writer.name("discounted")
        nullableStringAdapter.toJson(writer, value.discounted)
        writer.name("discountedForAuthorized")
        nullableStringAdapter.toJson(writer, value.discountedForAuthorized)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
