/*
 * Converts AuthUserSessionByAuthIssueRequestBody to and from a JSON object with two required
 * string members, authIssueId and customerId. fromJson reads the members in any order into local
 * variables and builds the body only after the object closes. toJson writes both members in a
 * fixed order through the same String adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AuthUserSessionByAuthIssueRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthUserSessionByAuthIssueRequestBody>() {
    /**
     * The index order here decides the numbers in fromJson's when: selectName gives 0 for
     * authIssueId, 1 for customerId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authIssueId",
        "customerId")
  
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "authIssueId")
  
  override fun toString(): String =
      buildString(59) {
          append("GeneratedJsonAdapter(").append("AuthUserSessionByAuthIssueRequestBody")
          append(')')
      }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): AuthUserSessionByAuthIssueRequestBody {
    var authIssueId: String? = null
    var customerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. If a name repeats, the later value
        // overwrites the earlier one.
        0 -> authIssueId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "authIssueId", "authIssueId", reader)
        1 -> customerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("customerId",
            "customerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member absent from the object is still null here and throws missingProperty, so no partial
    // body is ever built.
    return AuthUserSessionByAuthIssueRequestBody(
        authIssueId = authIssueId ?: throw missingProperty("authIssueId", "authIssueId", reader),
        customerId = customerId ?: throw missingProperty("customerId", "customerId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthUserSessionByAuthIssueRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authIssueId")
    stringAdapter.toJson(writer, value_.authIssueId)
    writer.name("customerId")
    stringAdapter.toJson(writer, value_.customerId)
    writer.endObject()
  }
}
