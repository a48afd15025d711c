/*
 * Reads and writes AddToBasketManyItemsRequestBody as a JSON object whose only field, items, is an
 * array of AddToBasketRequestBody. The list is handed to an adapter that Moshi builds for
 * List<AddToBasketRequestBody>, so each element goes through that element type's adapter. This
 * class only handles the wrapping object and the non-null checks.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types as TypeUtils
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class AddToBasketManyItemsRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddToBasketManyItemsRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Built once per adapter from the parameterized List type, so element conversion is resolved
   * through the same Moshi instance.
   */
  private val listOfAddToBasketRequestBodyAdapter: JsonAdapter<List<AddToBasketRequestBody>> =
      moshi.adapter(TypeUtils.newParameterizedType(List::class.java, AddToBasketRequestBody::class.java), emptySet(), "items")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AddToBasketManyItemsRequestBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): AddToBasketManyItemsRequestBody {
    var items: List<AddToBasketRequestBody>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null items value fails at once. An empty array is accepted and gives an empty list.
        0 -> items = listOfAddToBasketRequestBodyAdapter.fromJson(reader) ?:
            throw ConstructorDefaultMarker.unexpectedNull("items", "items", reader)
      }
    }
    reader.endObject()
    // If the items key never appeared, construction fails with a missing-property error rather
    // than producing an empty list.
    return AddToBasketManyItemsRequestBody(
        items = items ?: throw ConstructorDefaultMarker.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: AddToBasketManyItemsRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfAddToBasketRequestBodyAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
