/*
 * Converts ProductDto.Amount to and from a JSON object with the keys "total" and "discounted".
 * Both values pass through a single BigDecimal adapter taken from the Moshi instance given to the
 * constructor. fromJson streams the object's names and matches them against options, and toJson
 * always writes both keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class ProductDto_AmountJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto.Amount>() {
  /**
   * The order here sets the indexes used by selectName below: 0 is total, 1 is discounted, and -1
   * is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "discounted")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "total")

  public override fun fromJson(reader: JsonReader): ProductDto.Amount {
    // Both locals start as null, so an absent key gives a null field. If a key appears twice, the
    // last value wins.
    var total: BigDecimal? = null
    var discounted: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = nullableBigDecimalAdapter.fromJson(reader)
        1 -> discounted = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDto.Amount(
        total = total,
        discounted = discounted,
    )
  }

  /**
   * A null Amount is rejected here, so callers writing nullable values must wrap the adapter
   * first.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: ProductDto.Amount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written even when the value is null; whether the pair is emitted then depends on
    // the writer's serializeNulls setting.
    writer.name("total")
    nullableBigDecimalAdapter.toJson(writer, value_.total)
    writer.name("discounted")
    nullableBigDecimalAdapter.toJson(writer, value_.discounted)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductDto.Amount").append(')') }
}
