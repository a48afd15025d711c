/*
 * Reads and writes SummaryMailRequestBody as a JSON object, passing each field to an adapter
 * obtained once from the Moshi instance given to the constructor. fromJson collects the fields
 * into nullable locals while it walks the object, then builds the body, failing on required keys
 * that are missing. toJson writes the three keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations

class SummaryMailRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryMailRequestBody>() {

  /**
   * The position of each name in this list is the number that selectName returns in fromJson, so
   * the order must stay 0 from, 1 stage, 2 recomendation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "stage", 
      "recomendation")

  private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
      moshi.adapter(CheckoutFrom::class.java, emptySet(), "from")

  private val stageAdapter: JsonAdapter<SummaryMailRequestBody.Stage> =
      moshi.adapter(SummaryMailRequestBody.Stage::class.java, emptySet(), "stage")

  private val recommendationsAdapter: JsonAdapter<Recommendations> =
      moshi.adapter(Recommendations::class.java, emptySet(), "recommendation")

  override fun fromJson(reader: JsonReader): SummaryMailRequestBody {
    var from: CheckoutFrom? = null
    var stage: SummaryMailRequestBody.Stage? = null
    var recommendation: Recommendations? = null
    reader.beginObject()
    // A repeated key overwrites the value read earlier, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value throws unexpectedNull instead of falling
        // back to a default. This also holds for "recomendation", even though that key may be left
        // out.
        0 -> from = checkoutFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
            "from", reader)
        1 -> stage = stageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage",
            reader)
        2 -> recommendation = recommendationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recommendation", "recomendation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "from" or "stage" throws missingProperty, while a missing "recomendation" becomes
    // a new Recommendations().
    return SummaryMailRequestBody(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        stage = stage ?: throw Util.missingProperty("stage", "stage", reader),
        recommendation = recommendation ?: Recommendations())
  }

  /**
   * Every field is written, including defaulted ones, so the output always has all three keys.
   */
  override fun toJson(writer: JsonWriter, value_: SummaryMailRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    checkoutFromAdapter.toJson(writer, value_.from)
    writer.name("stage")
    stageAdapter.toJson(writer, value_.stage)
    writer.name("recomendation")
    recommendationsAdapter.toJson(writer, value_.recommendation)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 22
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SummaryMailRequestBody").append(')') }
}
