/*
 * Converts the delivery-point identifier, imported here under the alias Id, between JSON and
 * DeliveryPointId. It holds two required strings, deliveryTariffCode and pointId. fromJson gathers
 * both into locals and throws as soon as either holds a null value, and it throws after endObject
 * if either never appeared. toJson writes both names in that order. A single string adapter from
 * the Moshi instance serves both members.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import collections.AnnotationSetHolder
import app.interaction.SharedUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import ru.valdalor.baseplatformnetworkmodule.model.request.checkout.PlatformPointsRequestBody.Shipment.Filter.DeliveryPointId as Id

class PlatformPointsRequestBody_Shipment_Filter_IdJsonAdapter(moshi: Moshi) :
    JsonAdapter<Id>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryTariffCode", "pointId")

    /**
     * Shared by both members. "deliveryTariffCode" is only the label Moshi uses in its error if
     * the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            AnnotationSetHolder.NO_ANNOTATIONS,
            "deliveryTariffCode",
        )

    override fun fromJson(reader: JsonReader): Id {
        var deliveryTariffCode: String? = null
        var pointId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null result becomes the exception from
                // ConstructorDefaultMarker.unexpectedNull, naming the member. So
                // {"deliveryTariffCode": null, "pointId": "7"} fails at that key rather than at
                // the end.
                0 ->
                    deliveryTariffCode = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull(
                            "deliveryTariffCode",
                            "deliveryTariffCode",
                            reader,
                        )

                1 ->
                    pointId = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull(
                            "pointId",
                            "pointId",
                            reader,
                        )
            }
        }
        reader.endObject()
        // An object carrying only {"pointId":"7"} gets through the loop and fails here on the
        // missing deliveryTariffCode. Absence is detected only because the locals start as null.
        return Id(
            deliveryTariffCode = deliveryTariffCode ?: throw ConstructorDefaultMarker.missingProperty("deliveryTariffCode", "deliveryTariffCode", reader),
            pointId = pointId ?: throw ConstructorDefaultMarker.missingProperty("pointId", "pointId", reader),
        )
    }

    /**
     * A null value is rejected outright rather than written as JSON null. Callers that may pass
     * null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonOutputWriter, value_: Id?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryTariffCode")
        stringAdapter.toJson(writer, value_.deliveryTariffCode)
        writer.name("pointId")
        stringAdapter.toJson(writer, value_.pointId)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(66, "GeneratedJsonAdapter(PlatformPointsRequestBody.Shipment.Filter.Id)")
}
