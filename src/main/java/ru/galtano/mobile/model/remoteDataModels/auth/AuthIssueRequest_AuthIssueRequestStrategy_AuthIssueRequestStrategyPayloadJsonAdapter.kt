/*
 * Maps the innermost strategy payload to and from a JSON object with three string fields:
 * visitorId, goal and phone. A single string adapter serves all three fields, and the visitorId
 * name passed when fetching it only labels lookup errors. Reading accepts keys in any order,
 * ignores extra keys, and then requires all three fields. Writing always uses the fixed order
 * visitorId, goal, phone. The goal value is stored as a plain string and is not checked against
 * the Goal enum.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AuthIssueRequest_AuthIssueRequestStrategy_AuthIssueRequestStrategyPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload>() {
    /**
     * The position in this list is the selectName result: 0 for visitorId, 1 for goal, 2 for
     * phone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visitorId", "goal", "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "visitorId"
    )

    override fun fromJson(reader: JsonReader): AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload {
        var visitorId_: String? = null
        var goal_: String? = null
        var phone_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@AuthIssueRequest_AuthIssueRequestStrategy_AuthIssueRequestStrategyPayloadJsonAdapter.options)) {
                // Each field rejects an explicit null immediately, but an empty string is accepted
                // as a value.
                0 -> visitorId_ = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("visitorId", "visitorId", reader)

                1 -> goal_ = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("goal", "goal", reader)

                2 -> phone_ = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("phone", "phone", reader)

                -1 -> {
                    // Extra keys are skipped whole, including any nested objects under them.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"goal":"auth","phone":"1"} reaches this point with visitorId_ still null
        // and throws missingProperty for visitorId.
        return AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload(
            visitorId_ ?: throw missingProperty(
                "visitorId",
                "visitorId",
                reader
            ),
            goal_ ?: throw missingProperty("goal", "goal", reader),
            phone_ ?: throw missingProperty("phone", "phone", reader)
        )
    }

    /**
     * The output keys match the names fromJson expects, so a payload that is written and read back
     * gives an equal data class.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visitorId")
        stringAdapter.toJson(writer, value_.visitorId)
        writer.name("goal")
        stringAdapter.toJson(writer, value_.goal)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthIssueRequest.AuthIssueRequestStrategy.AuthIssueRequestStrategyPayload)"
}
