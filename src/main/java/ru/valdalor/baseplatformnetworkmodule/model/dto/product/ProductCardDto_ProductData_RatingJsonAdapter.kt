/*
 * Converts a JSON object with the keys count, customerProductAttractionRate, reviews and votes to
 * and from ProductCardDto.ProductData.Rating. While reading, a bit mask records which of the four
 * keys were seen. If all four were present, the primary constructor is called. Otherwise a
 * reflectively found constructor receives the values plus the mask, so the absent properties get
 * their Kotlin defaults. That constructor is looked up on first need and cached in constructorRef;
 * writing emits the four keys in a fixed order through the same two delegate adapters.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import Sb.p_2
import Ub.c_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2
import gd.x_2
import java.lang.reflect.Constructor

class ProductCardDto_ProductData_RatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCardDto.ProductData.Rating>() {
    /**
     * The order of these names fixes which branch below stores which field, and each branch's mask
     * bit is tied to the same position.
     */
    private val options: k_2.a_2 = k_2.a_2.a("count", "customerProductAttractionRate", "reviews", "votes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.c(String::class.java, x_2.a, "count")

    /**
     * This Int adapter is shared by customerProductAttractionRate, reviews and votes.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.c(Int::class.javaObjectType, x_2.a, "customerProductAttractionRate")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; if two threads miss
     * at once, each looks it up and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData.Rating>? = null

    override fun fromJson(reader: k_2): ProductCardDto.ProductData.Rating {
        reader.b()
        var count: String? = null
        var customerProductAttractionRate: Int? = null
        var reviews: Int? = null
        var votes: Int? = null
        // All bits start set; field k clears bit k when its key is read, even if the value is
        // null, so a bit still set means that key was absent.
        var mask = -1
        while (reader.i()) {
            when (reader.b0(options)) {
                -1 -> {
                    reader.h0()
                    reader.k0()
                }
                0 -> {
                    count = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    customerProductAttractionRate = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    reviews = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    votes = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.d()
        // -16 is -1 with the low four bits cleared, meaning every key was read; if only count and
        // votes arrive, the mask is -1 and not 1 and not 8 = -10, and the branch below is taken.
        if (mask == -16) {
            return ProductCardDto.ProductData.Rating(
                count = count,
                customerProductAttractionRate = customerProductAttractionRate,
                reviews = reviews,
                votes = votes
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies their defaults
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types are the four property types, then a primitive int for the
                // mask, then one more parameter matched by the null passed last in newInstance.
                localConstructor = ProductCardDto.ProductData.Rating::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    c_2.c
                )
                constructorRef = localConstructor
            }
            // A set bit in mask makes the constructor use that property's default instead of the
            // null passed for it here.
            return localConstructor.newInstance(
                count,
                customerProductAttractionRate,
                reviews,
                votes,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: p_2, value_: ProductCardDto.ProductData.Rating?) {
        // Only the Rating itself must be non-null; null member values are handed to the nullable
        // delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.l("customerProductAttractionRate")
        nullableIntAdapter.toJson(writer, value_.customerProductAttractionRate)
        writer.l("reviews")
        nullableIntAdapter.toJson(writer, value_.reviews)
        writer.l("votes")
        nullableIntAdapter.toJson(writer, value_.votes)
        writer.i()
    }

    override fun toString(): String =
        D0.c_2.a(55, "GeneratedJsonAdapter(ProductCardDto.ProductData.Rating)")
}
