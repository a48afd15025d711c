/*
 * Converts an AuthIssueRequest to and from a JSON object with the keys strategy and brsign,
 * handing each value to the adapter Moshi supplies for its type. Reading collects both fields in
 * any order, skips unknown keys and builds the request only at the end. Writing emits strategy
 * before brsign. Neither direction calls createSignHash, so no sign is recomputed here.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AuthIssueRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthIssueRequest>() {
    /**
     * selectName returns the index in this list, 0 for strategy and 1 for brsign, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("strategy", "brsign")

    /**
     * The third argument names the property in errors raised if Moshi cannot find an adapter for
     * the type.
     */
    private val authIssueRequestStrategyAdapter: JsonAdapter<AuthIssueRequest.AuthIssueRequestStrategy> = moshi.adapter<AuthIssueRequest.AuthIssueRequestStrategy>(
        AuthIssueRequest.AuthIssueRequestStrategy::class.java, emptySet(),"strategy")

    private val brSignAdapter: JsonAdapter<BrSign> = moshi.adapter<BrSign>(BrSign::class.java,
        emptySet(), "brsign")

    override fun fromJson(reader: JsonReader): AuthIssueRequest {
        var strategy_: AuthIssueRequest.AuthIssueRequestStrategy? = null
        var brsign_: BrSign? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@AuthIssueRequestJsonAdapter.options)) {
                0 -> {
                    // An explicit JSON null fails at once, while an absent key fails only after
                    // the loop, and a repeated key overwrites the earlier value.
                    strategy_ = authIssueRequestStrategyAdapter.fromJson(reader) ?: throw unexpectedNull("strategy", "strategy", reader)
                }
                1 -> {
                    brsign_ = brSignAdapter.fromJson(reader) ?: throw unexpectedNull("brsign", "brsign", reader)
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both locals are still null for any key that never appeared, and missingProperty turns
        // that into an exception naming the field.
        return AuthIssueRequest(strategy_ ?: throw missingProperty("strategy", "strategy", reader), brsign_ ?: throw missingProperty("brsign", "brsign", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AuthIssueRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("strategy")
        this.authIssueRequestStrategyAdapter.toJson(writer, value_.strategy)
        writer.name("brsign")
        this.brSignAdapter.toJson(writer, value_.brsign)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthIssueRequest)"
}
