/*
 * Converts EditProfileRequest to and from a JSON object with the one key customer, whose value is
 * delegated to the EditProfileCustomer adapter obtained from Moshi. fromJson skips every other
 * key, and it needs customer to be present and non-null. toJson nests the customer object under
 * that key.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EditProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val editProfileCustomerAdapter: JsonAdapter<EditProfileCustomer> =
        moshi.adapter(EditProfileCustomer::class.java, emptySet(), "customer")

    override fun fromJson(reader: JsonReader): EditProfileRequest {
        var customer: EditProfileCustomer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A customer value of explicit JSON null is rejected here while reading, which is
                // a different error from the key being absent.
                0 -> customer = editProfileCustomerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "customer",
                    "customer",
                    reader,
                )
            }
        }
        reader.endObject()
        // The absent-key check runs only after endObject, so unknown keys that come after customer
        // are still consumed first.
        return EditProfileRequest(
            customer = customer ?: throw Util.missingProperty(
                "customer",
                "customer",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        editProfileCustomerAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditProfileRequest)"
}
