/*
 * Maps AddToBasketRequestBody to and from a JSON object with four required fields: two ints and
 * two booleans. fromJson stores each field in a nullable local as its key is met, so keys may
 * arrive in any order. It builds the body only when all four are present. toJson always writes the
 * fields in one fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class AddToBasketRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddToBasketRequestBody>() {
  /**
   * Positions here match the when branches below: 0 productId, 1 quantity, 2 asPreOrder, 3 asGift.
   * Reordering this list without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "quantity", "asPreOrder",
      "asGift")

  /**
   * One Int adapter serves both productId and quantity, and the Boolean adapter below serves both
   * flags.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "asPreorder")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddToBasketRequestBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): AddToBasketRequestBody {
    var productId: Int? = null
    var quantity: Int? = null
    var asPreorder: Boolean? = null
    var asGift: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> productId = intAdapter.fromJson(reader) ?:
            throw ConstructorDefaultMarker.unexpectedNull("productId", "productId", reader)
        1 -> quantity = intAdapter.fromJson(reader) ?:
            throw ConstructorDefaultMarker.unexpectedNull("quantity", "quantity", reader)
        // The JSON key is asPreOrder while the property is asPreorder, so error messages name both
        // spellings.
        2 -> asPreorder = booleanAdapter.fromJson(reader) ?:
            throw ConstructorDefaultMarker.unexpectedNull("asPreorder", "asPreOrder", reader)
        3 -> asGift = booleanAdapter.fromJson(reader) ?:
            throw ConstructorDefaultMarker.unexpectedNull("asGift", "asGift", reader)
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so an object lacking both quantity and asGift
    // reports quantity.
    return AddToBasketRequestBody(
        productId = productId ?: throw ConstructorDefaultMarker.missingProperty("productId", "productId", reader),
        quantity = quantity ?: throw ConstructorDefaultMarker.missingProperty("quantity", "quantity", reader),
        asPreorder = asPreorder ?: throw ConstructorDefaultMarker.missingProperty("asPreorder", "asPreOrder",
            reader),
        asGift = asGift ?: throw ConstructorDefaultMarker.missingProperty("asGift", "asGift", reader)
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: AddToBasketRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("asPreOrder")
    booleanAdapter.toJson(writer, value_.asPreorder)
    writer.name("asGift")
    booleanAdapter.toJson(writer, value_.asGift)
    writer.endObject()
  }
}
