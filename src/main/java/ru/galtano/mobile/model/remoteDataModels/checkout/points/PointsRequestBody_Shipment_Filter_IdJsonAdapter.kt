/*
 * Reads and writes Shipment.Filter.FilterId, imported as Id, as a JSON object holding two required
 * string keys, "deliveryTariffCode" and "pointId", both handled by one unqualified String adapter.
 * fromJson rejects an explicit null as soon as it is read, and it rejects a missing key only after
 * the object is closed. As a result, every returned Id has both strings set.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody.Shipment.Filter.FilterId as Id

public class PointsRequestBody_Shipment_Filter_IdJsonAdapter(moshi: Moshi) :
    JsonAdapter<Id>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryTariffCode", "pointId")

  /**
   * Both keys share this adapter; the field name given here appears only in Moshi's lookup error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "deliveryTariffCode")

  public override fun fromJson(reader: JsonReader): Id {
    var deliveryTariffCode: String? = null
    var pointId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deliveryTariffCode = stringAdapter.fromJson(reader)
          if (deliveryTariffCode == null) {
            throw Util.unexpectedNull("deliveryTariffCode",
                "deliveryTariffCode", reader)
          }
        }
        1 -> {
          pointId = stringAdapter.fromJson(reader)
          if (pointId == null) {
            throw Util.unexpectedNull("pointId", "pointId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so for {} the error names deliveryTariffCode, and for
    // {"deliveryTariffCode":"X"} it names pointId.
    if (deliveryTariffCode == null) {
      throw Util.missingProperty("deliveryTariffCode", "deliveryTariffCode",
          reader)
    }
    if (pointId == null) {
      throw Util.missingProperty("pointId", "pointId", reader)
    }
    return Id(
        deliveryTariffCode = deliveryTariffCode,
        pointId = pointId,
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: Id?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("deliveryTariffCode")
    stringAdapter.toJson(writer, `value_`.deliveryTariffCode)
    writer.name("pointId")
    stringAdapter.toJson(writer, `value_`.pointId)
    writer.endObject()
  }

  /**
   * The capacity of 58 matches the label: 21 + 36 + 1 characters.
   */
  public override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(" + "PointsRequestBody.Shipment.Filter.Id" + ")") }
}
