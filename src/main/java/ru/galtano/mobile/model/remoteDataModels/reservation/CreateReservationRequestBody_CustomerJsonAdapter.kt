/*
 * Converts the customer object, which holds only a userId string, to and from JSON. Unknown keys
 * are skipped, an explicit null throws during the scan, and an absent userId throws after the
 * closing brace; writing always emits exactly one key.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class CreateReservationRequestBody_CustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReservationRequestBody.Customer>() {

    private val options = JsonReader.Options.of("userId")

    /**
     * The third argument is only a label for this lookup; the result is the String adapter from
     * the Moshi instance.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    override fun fromJson(reader: JsonReader): CreateReservationRequestBody.Customer {
        reader.beginObject()
        var userId: String? = null
        while (reader.hasNext()) {
            // Index 0 is the only match, and names must match exactly, so a key spelled "userid"
            // falls into the -1 branch and is skipped, leaving userId null and ending in the
            // missing-property error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = this.stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("userId", "userId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Returning only inside the non-null check lets userId be smart-cast to String for the
        // constructor; the throw below runs only when the key never appeared.
        if (userId != null) {
            return CreateReservationRequestBody.Customer(userId)
        }
        throw ConstructorDefaultMarker.missingProperty("userId", "userId", reader)
    }

    override fun toJson(writer: JsonOutputWriter, value_: CreateReservationRequestBody.Customer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        this.stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(59, "GeneratedJsonAdapter(CreateReservationRequestBody.Customer)")
    }
}
