/*
 * Converts a JSON object with the keys delivery_name, delivery_info, delivery_price and
 * delivery_date to and from SearchProductDTO.ProductRecommendDeliveryDTO using Moshi. fromJson
 * reads the object in one pass and matches each key against the fixed options table. It hands each
 * matched value to a shared nullable String or Int adapter. toJson writes the same four keys in a
 * fixed order through those two delegates, which are created once from the Moshi instance.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.SearchProductDTO

class SearchProductDTO_ProductRecommendDeliveryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchProductDTO.ProductRecommendDeliveryDTO>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 3 depend on
     * this order; reordering the names without the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_name", "delivery_info", "delivery_price", "delivery_date")

    /**
     * One nullable String adapter serves delivery_name, delivery_info and delivery_date alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryName")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null yields a null Int instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "deliveryPrice")

    override fun fromJson(reader: JsonReader): SearchProductDTO.ProductRecommendDeliveryDTO {
        reader.beginObject()
        var deliveryName: String? = null
        var deliveryInfo: String? = null
        var deliveryPrice: Int? = null
        var deliveryDate: String? = null
        while (reader.hasNext()) {
            // -1 means the key is not in options; both its name and value are skipped, so extra
            // fields do not break the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deliveryName = nullableStringAdapter.fromJson(reader)
                1 -> deliveryInfo = nullableStringAdapter.fromJson(reader)
                2 -> deliveryPrice = nullableIntAdapter.fromJson(reader)
                3 -> deliveryDate = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key and a key sent as null both leave the local null, so the DTO cannot tell
        // them apart; a repeated key keeps the last value read.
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
        // All four keys are named on every write; whether null members appear in the output
        // follows the writer's serializeNulls setting.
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

    override fun toString(): String =
        CacheWriteAction.buildWithCapacity(66, "GeneratedJsonAdapter(SearchProductDTO.ProductRecommendDeliveryDTO)")
}
