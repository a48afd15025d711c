/*
 * Maps Address to and from a JSON object with seven string keys. zip, city, street, home and full
 * share one plain String adapter and must be present and non-null when read. corpus and apartment
 * go through a String adapter qualified with SerializeNullField and may be null or missing. toJson
 * writes all seven keys in the same order as options, and passes null corpus or apartment values
 * to the qualified adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Address

class SummaryMailRequestBody_Stage_StagePayload_Shipment_ShipmentPayload_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "zip", "city", "street", "home", "corpus", "apartment", "full",
    )

    /**
     * This one instance serves all five required fields, even though it is requested under the
     * name zip.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "zip")

    /**
     * Requested with a SerializeNullField qualifier, so Moshi returns whatever adapter it resolves
     * for String with that annotation; corpus and apartment share it.
     */
    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(SerializeNullField()), "corpus")

    override fun fromJson(reader: JsonReader): Address {
        reader.beginObject()
        var zip: String? = null
        var city: String? = null
        var street: String? = null
        var home: String? = null
        var corpus: String? = null
        var apartment: String? = null
        var full: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field fails at once on a JSON null; an absent key is only detected
                // after the loop.
                0 -> zip = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zip", "zip", reader)
                1 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> street = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("street", "street", reader)
                3 -> home = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("home", "home", reader)
                // corpus and apartment take no null check, so a null value or a missing key both
                // yield null.
                4 -> corpus = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
                5 -> apartment = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
                6 -> full = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("full", "full", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys fail in constructor order, zip first, so a body lacking both zip
        // and full reports zip. corpus and apartment pass through exactly as read.
        return Address(
            zip ?: throw Util.missingProperty("zip", "zip", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            street ?: throw Util.missingProperty("street", "street", reader),
            home ?: throw Util.missingProperty("home", "home", reader),
            corpus,
            apartment,
            full ?: throw Util.missingProperty("full", "full", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("home")
        stringAdapter.toJson(writer, value_.home)
        writer.name("corpus")
        // corpus and apartment are written even when null, through the qualified adapter, so that
        // adapter decides how a null appears in the output.
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.corpus)
        writer.name("apartment")
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.apartment)
        writer.name("full")
        stringAdapter.toJson(writer, value_.full)
        writer.endObject()
    }

    override fun toString(): String = buildString(96) { append("GeneratedJsonAdapter(SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Address)") }
}
