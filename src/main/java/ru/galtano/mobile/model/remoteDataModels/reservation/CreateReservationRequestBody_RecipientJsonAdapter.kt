/*
 * Converts the recipient's contact details, email, fullName and phone, all strings, between JSON
 * and the Recipient class. One String adapter handles every field. Reading takes the keys in any
 * order, skips unknown ones and throws on an explicit null or an absent key, while writing always
 * emits email, fullName and phone in that order.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class CreateReservationRequestBody_RecipientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReservationRequestBody.Recipient>() {

    private val options = JsonReader.Options.of("email", "fullName", "phone")

    /**
     * The "email" label is only the lookup name; fullName and phone go through the same adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): CreateReservationRequestBody.Recipient {
        reader.beginObject()
        var email: String? = null
        var fullName: String? = null
        var phone: String? = null
        while (reader.hasNext()) {
            // Indices follow options: "email" is 0, "fullName" 1, "phone" 2; a sender using "name"
            // instead of "fullName" is skipped here and then fails as missing fullName.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    fullName = this.stringAdapter.fromJson(reader)
                    if (fullName == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("fullName", "fullName", reader)
                    }
                }
                2 -> {
                    // No format check is made on phone or email here; any JSON string is accepted
                    // as it stands.
                    phone = this.stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("phone", "phone", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The absence checks run in options order, so an object with only a phone key reports
        // email first.
        if (email == null) {
            throw ConstructorDefaultMarker.missingProperty("email", "email", reader)
        }
        if (fullName == null) {
            throw ConstructorDefaultMarker.missingProperty("fullName", "fullName", reader)
        }
        if (phone != null) {
            return CreateReservationRequestBody.Recipient(email, fullName, phone)
        }
        throw ConstructorDefaultMarker.missingProperty("phone", "phone", reader)
    }

    /**
     * A null Recipient throws unless this adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonOutputWriter, value_: CreateReservationRequestBody.Recipient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("fullName")
        this.stringAdapter.toJson(writer, value_.fullName)
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(60, "GeneratedJsonAdapter(CreateReservationRequestBody.Recipient)")
    }
}
