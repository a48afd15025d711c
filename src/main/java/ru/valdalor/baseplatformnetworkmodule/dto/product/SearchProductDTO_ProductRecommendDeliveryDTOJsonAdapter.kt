package ru.valdalor.baseplatformnetworkmodule.dto.product

import D0.c_2
import Sb.p_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.k_2
import gd.x_2

/**
 * Every property here is nullable and the adapter tracks no presence mask, so a key missing from
 * the JSON simply leaves that property null.
 */
class SearchProductDTO_ProductRecommendDeliveryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchProductDTO.ProductRecommendDeliveryDTO>() {
    private val options: k_2.a_2 = k_2.a_2.a("delivery_name", "delivery_info", "delivery_price", "delivery_date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.c(String::class.java, x_2.a, "deliveryName")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.c(Int::class.javaObjectType, x_2.a, "deliveryPrice")

    override fun fromJson(reader: k_2): SearchProductDTO.ProductRecommendDeliveryDTO {
        reader.b()
        var deliveryName: String? = null
        var deliveryInfo: String? = null
        var deliveryPrice: Int? = null
        var deliveryDate: String? = null
        while (reader.i()) {
            // Branch numbers are positions in options, from 0 for delivery_name to 3 for
            // delivery_date; reordering those names means reordering these branches.
            when (reader.b0(options)) {
                -1 -> {
                    reader.h0()
                    reader.k0()
                }
                0 -> deliveryName = nullableStringAdapter.fromJson(reader)
                1 -> deliveryInfo = nullableStringAdapter.fromJson(reader)
                2 -> deliveryPrice = nullableIntAdapter.fromJson(reader)
                3 -> deliveryDate = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.d()
        // All four values are passed explicitly, so any defaults declared on the DTO never apply
        // through this adapter.
        return SearchProductDTO.ProductRecommendDeliveryDTO(
            deliveryName = deliveryName,
            deliveryInfo = deliveryInfo,
            deliveryPrice = deliveryPrice,
            deliveryDate = deliveryDate
        )
    }

    override fun toJson(writer: p_2, value_: SearchProductDTO.ProductRecommendDeliveryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.c()
        writer.l("delivery_name")
        nullableStringAdapter.toJson(writer, value_.deliveryName)
        writer.l("delivery_info")
        nullableStringAdapter.toJson(writer, value_.deliveryInfo)
        writer.l("delivery_price")
        nullableIntAdapter.toJson(writer, value_.deliveryPrice)
        writer.l("delivery_date")
        nullableStringAdapter.toJson(writer, value_.deliveryDate)
        writer.i()
    }

    override fun toString(): String =
        c_2.a(66, "GeneratedJsonAdapter(SearchProductDTO.ProductRecommendDeliveryDTO)")
}
