/*
 * Converts SearchProductDTO.ProductRecommendDeliveryDTO to and from a JSON object keyed by
 * delivery_name, delivery_info, delivery_price and delivery_date. Three fields go through a shared
 * nullable String adapter, and the price goes through a nullable Int adapter. All four are
 * optional, so an absent key and a null value both leave the field null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchProductDTO_ProductRecommendDeliveryDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<SearchProductDTO.ProductRecommendDeliveryDTO>() {
    /**
     * Snake_case JSON names at indexes 0–3 map to the camelCase properties set in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_name", "delivery_info",
            "delivery_price", "delivery_date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deliveryName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "deliveryPrice")

    override fun fromJson(reader: JsonReader): SearchProductDTO.ProductRecommendDeliveryDTO {
        var deliveryName: String? = null
        var deliveryInfo: String? = null
        // Price is held as an Int, so a fractional JSON number such as 199.5 fails in the Int
        // adapter.
        var deliveryPrice: Int? = null
        var deliveryDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deliveryName = nullableStringAdapter.fromJson(reader)
                1 -> deliveryInfo = nullableStringAdapter.fromJson(reader)
                2 -> deliveryPrice = nullableIntAdapter.fromJson(reader)
                // delivery_date is kept as plain text, and no date parsing happens here.
                3 -> deliveryDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built directly from the collected values; unknown keys skipped above leave no trace in
        // the result.
        return SearchProductDTO.ProductRecommendDeliveryDTO(
            deliveryName = deliveryName,
            deliveryInfo = deliveryInfo,
            deliveryPrice = deliveryPrice,
            deliveryDate = deliveryDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchProductDTO.ProductRecommendDeliveryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Mirrors the read order and emits the same snake_case names, each null value being
        // dropped unless the writer serializes nulls.
        writer.beginObject()
        writer.name("delivery_name")
        nullableStringAdapter.toJson(writer, value_.deliveryName)
        writer.name("delivery_info")
        nullableStringAdapter.toJson(writer, value_.deliveryInfo)
        writer.name("delivery_price")
        nullableIntAdapter.toJson(writer, value_.deliveryPrice)
        writer.name("delivery_date")
        nullableStringAdapter.toJson(writer, value_.deliveryDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("SearchProductDTO.ProductRecommendDeliveryDTO")
            .append(')') }
}
