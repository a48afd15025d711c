/*
 * Converts a SummaryDto to and from a JSON object holding six optional sections. Each section's
 * value is handed to an adapter taken from the Moshi instance when this adapter is built, so
 * parsing of nested objects and its errors come from those adapters. fromJson tracks the keys it
 * has seen in a six-bit mask, which decides between the plain constructor and the cached Kotlin
 * defaults constructor. toJson writes all six keys in the order of options.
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

class SummaryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryDto>() {

    /**
     * Each position from 0 to 5 ties a name to a when branch and to mask bit 1 shl index. Adding a
     * key means extending all three, plus both constructor calls and toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loyaltyAccount", "loyaltyForCheckout", "basket", "amount", "discount", "dimensions")

    /**
     * Adapters are looked up once here, when this adapter is constructed, and are reused for every
     * read and write.
     */
    private val nullableLoyaltyAccountAdapter: JsonAdapter<LoyaltyAccount?> = moshi.adapter(LoyaltyAccount::class.java, AnnotationSetHolder.empty, "loyaltyAccount")
    private val nullableLoyaltyForCheckoutAdapter: JsonAdapter<LoyaltyForCheckout?> = moshi.adapter(LoyaltyForCheckout::class.java, AnnotationSetHolder.empty, "loyaltyForCheckout")
    private val nullableBasketAdapter: JsonAdapter<Basket?> = moshi.adapter(Basket::class.java, AnnotationSetHolder.empty, "basket")
    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java, AnnotationSetHolder.empty, "amount")
    private val nullableDiscountAdapter: JsonAdapter<Discount?> = moshi.adapter(Discount::class.java, AnnotationSetHolder.empty, "discount")
    private val nullableDimensionsAdapter: JsonAdapter<Dimensions?> = moshi.adapter(Dimensions::class.java, AnnotationSetHolder.empty, "dimensions")

    override fun toString(): String = CacheWriteAction.buildWithCapacity(32, "GeneratedJsonAdapter(SummaryDto)")

    override fun fromJson(reader: JsonReader): SummaryDto {
        var loyaltyAccount: LoyaltyAccount? = null
        var loyaltyForCheckout: LoyaltyForCheckout? = null
        var basket: Basket? = null
        var amount: Amount? = null
        var discount: Discount? = null
        var dimensions: Dimensions? = null
        // Each bit still set marks a property that was absent from the JSON
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    loyaltyAccount = nullableLoyaltyAccountAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    loyaltyForCheckout = nullableLoyaltyForCheckoutAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    basket = nullableBasketAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    amount = nullableAmountAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    discount = nullableDiscountAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    dimensions = nullableDimensionsAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                else -> {}
            }
        }

        reader.endObject()

        // Clearing all six low bits of -1 gives -64. For example, a body with only basket and
        // amount clears bits 4 and 8, giving -13, so the defaults constructor sets the other four
        // sections to null. An explicit null also clears its bit, and since every default is null,
        // both paths produce the same object.
        if (mask == -64) {
            return SummaryDto(loyaltyAccount, loyaltyForCheckout, basket, amount, discount, dimensions)
        }

        // Some properties were absent: use the synthetic constructor that applies their defaults
        val localConstructor: Constructor<SummaryDto> = this.constructorRef
            ?: SummaryDto::class.java.getDeclaredConstructor(
                LoyaltyAccount::class.java,
                LoyaltyForCheckout::class.java,
                Basket::class.java,
                Amount::class.java,
                Discount::class.java,
                Dimensions::class.java,
                Integer.TYPE,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
        // Argument order must match the declared constructor: the six sections, then the mask
        // where a set bit selects the default, then a null marker.
        return localConstructor.newInstance(loyaltyAccount, loyaltyForCheckout, basket, amount, discount, dimensions, mask, null)
    }

    /**
     * A null value throws instead of writing JSON null, and wrapping with nullSafe is what permits
     * it.
     */
    override fun toJson(writer: JsonOutputWriter, value_: SummaryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written even for null sections. Whether those sections appear as null or are
        // omitted depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("loyaltyAccount")
        nullableLoyaltyAccountAdapter.toJson(writer, value_.loyaltyAccount)
        writer.name("loyaltyForCheckout")
        nullableLoyaltyForCheckoutAdapter.toJson(writer, value_.loyaltyForCheckout)
        writer.name("basket")
        nullableBasketAdapter.toJson(writer, value_.basket)
        writer.name("amount")
        nullableAmountAdapter.toJson(writer, value_.amount)
        writer.name("discount")
        nullableDiscountAdapter.toJson(writer, value_.discount)
        writer.name("dimensions")
        nullableDimensionsAdapter.toJson(writer, value_.dimensions)
        writer.endObject()
    }

    /**
     * Filled on the first read that has a missing key and reused afterwards. It is volatile so
     * other threads see it once it is set.
     */
    @Volatile private var constructorRef: Constructor<SummaryDto>? = null
}
