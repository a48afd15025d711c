/*
 * Converts ProductAvailabilityDto to and from JSON with Moshi. It delegates the nested amount
 * object to the Amount adapter that Moshi supplies, and it reads availability as a nullable
 * string. fromJson clears one mask bit per key it sees. When both keys were read, it calls the
 * constructor directly. Otherwise it calls the defaults-applying constructor, which it finds by
 * reflection on first use and caches in constructorRef.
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

class ProductAvailabilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAvailabilityDto>() {

    /**
     * The position of each name is the index that selectName returns: 0 for amount, 1 for
     * availability.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "availability")

    private val nullableAmountAdapter: JsonAdapter<ProductAvailabilityDto.Amount?> =
        moshi.adapter(ProductAvailabilityDto.Amount::class.java, AnnotationSetHolder.NO_ANNOTATIONS, "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        AnnotationSetHolder.NO_ANNOTATIONS, "availability")

    /**
     * This is shared across threads. A race on the first call can only look up the same
     * constructor twice before one of the lookups is cached.
     */
    @Volatile
    private var constructorRef: Constructor<ProductAvailabilityDto>? = null

    override fun toString(): String =
        CacheWriteAction.buildWithCapacity(44, "GeneratedJsonAdapter(ProductAvailabilityDto)")

    override fun fromJson(reader: JsonReader): ProductAvailabilityDto {
        var amount: ProductAvailabilityDto.Amount? = null
        var availability: String? = null
        // Bit 0 tracks amount and bit 1 tracks availability. A set bit means the key has not been
        // seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    availability = nullableStringAdapter.fromJson(reader)
                    // When both keys are present, mask0 goes from -1 to -2 and then to -4. If only
                    // amount appears, the mask ends at -2, which leaves bit 1 set for
                    // availability.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // A bit still set in mask0 means that parameter was absent and takes its default value
        if (mask0 == -4) {
            return ProductAvailabilityDto(
                amount = amount,
                availability = availability
            )
        }
        // The parameter types are matched in order: Amount, String, the int mask and the marker
        // type. A different order or set of types would fail the lookup.
        val localConstructor: Constructor<ProductAvailabilityDto> = this.constructorRef ?:
            ProductAvailabilityDto::class.java.getDeclaredConstructor(
            ProductAvailabilityDto.Amount::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. With mask -2, for example, availability is
        // replaced by its null default.
        return localConstructor.newInstance(
            amount,
            availability,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonOutputWriter, value: ProductAvailabilityDto?) {
        // Both keys are always written, with null fields passed to the nullable adapters.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        nullableAmountAdapter.toJson(writer, value.amount)
        writer.name("availability")
        nullableStringAdapter.toJson(writer, value.availability)
        writer.endObject()
    }
}
