/*
 * Converts SignUpRequest to and from JSON. Reading sends keys through an options table into
 * nullable locals, and writing emits them in a fixed order. The nested customer value is handed
 * whole to a Customer adapter obtained from the same Moshi instance, so the rules for its fields
 * live there. All three properties are required and non-null in both directions.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpRequest.Customer

internal class SignUpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpRequest>() {
    /**
     * Indices 0, 1 and 2 in fromJson follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authIssueId",
        "customer",
        "partnershipId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authIssueId")

    /**
     * This adapter is resolved from Moshi at construction, so a Customer adapter must be
     * obtainable when this adapter is created.
     */
    private val customerAdapter: JsonAdapter<Customer> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    public override fun fromJson(reader: JsonReader): SignUpRequest {
        var authIssueId: String? = null
        var customer: Customer? = null
        var partnershipId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    if (exposed == null) {
                        val fromJson = unexpectedNull("authIssueId", "authIssueId", reader)
                        throw(fromJson)
                    }
                    authIssueId = exposed
                }
                1 -> {
                    // The customer adapter reads the entire nested object, leaving the reader at
                    // the next key of the outer object.
                    val exposed = customerAdapter.fromJson(reader)
                    if (exposed == null) {
                        val fromJson = unexpectedNull("customer", "customer", reader)
                        throw(fromJson)
                    }
                    customer = exposed
                }
                2 -> {
                    val exposed = stringAdapter.fromJson(reader)
                    if (exposed == null) {
                        val fromJson = unexpectedNull("partnershipId", "partnershipId", reader)
                        throw(fromJson)
                    }
                    partnershipId = exposed
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values, whether those
                    // values are nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run after endObject in the order authIssueId, customer, partnershipId.
        // When several keys are absent, only the first missing one in that order is reported.
        if (authIssueId == null) {
            val fromJson = missingProperty("authIssueId", "authIssueId", reader)
            throw(fromJson)
        }
        if (customer == null) {
            val fromJson = missingProperty("customer", "customer", reader)
            throw(fromJson)
        }
        if (partnershipId == null) {
            val fromJson = missingProperty("partnershipId", "partnershipId", reader)
            throw(fromJson)
        }
        return SignUpRequest(
            authIssueId = authIssueId,
            customer = customer,
            partnershipId = partnershipId
        )
    }

    public override fun toJson(writer: JsonOutputWriter, value_: SignUpRequest?) {
        // A null request is refused; wrap this adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("authIssueId")
        stringAdapter.toJson(writer, value_.authIssueId)
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("partnershipId")
        stringAdapter.toJson(writer, value_.partnershipId)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the output: 21 characters for GeneratedJsonAdapter(, 13 for
     * SignUpRequest and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("SignUpRequest")
        append(')')
    }
}
