/*
 * Converts AuthRequestBody to and from a JSON object that has the keys authIssueId and customerId.
 * fromJson matches each name against the options table, stores the string and skips any other key,
 * then builds the body only if both values were seen. toJson writes both keys in a fixed order.
 * One shared String adapter serves both fields.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthRequestBody>() {
  /**
   * selectName returns the index in this list, so branch 0 is authIssueId and branch 1 is
   * customerId; reordering these names without changing the branches swaps the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authIssueId", "customerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authIssueId")

  override fun fromJson(reader: JsonReader): AuthRequestBody {
    // The locals start null, so a null after the loop means the key never appeared.
    var authIssueId: String? = null
    var customerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value: two authIssueId entries "a" then "b" keep
      // "b".
      when (reader.selectName(options)) {
        0 -> {
          // 		authIssueId的值不允许为 null，所以当它为 null 时抛出异常
          authIssueId = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("authIssueId",
                "authIssueId", reader)
        }
        1 -> {
          // 		customerId的值不允许为 null，所以当它为 null 时抛出异常
          customerId = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("customerId",
                "customerId", reader)
        }
        -1 -> {
          // 未知的名称，跳过它。
          reader.skipName()
          // Skipping only the name would leave its value pending, so skipValue must follow before
          // the next name is read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"authIssueId":"a"} leaves customerId null, so missingProperty throws for
    // customerId; an explicit null was already rejected in the loop by unexpectedNull.
    return AuthRequestBody(
        authIssueId = authIssueId ?:
            throw ConstructorDefaultMarker.missingProperty("authIssueId", "authIssueId",
            reader),
        customerId = customerId ?:
            throw ConstructorDefaultMarker.missingProperty("customerId", "customerId", reader)
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: AuthRequestBody?) {
    // A null body cannot be written as an object; wrap the adapter with nullSafe() to emit JSON
    // null.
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

  override fun toString(): String = SharedUtils.buildMessage(37,
      "GeneratedJsonAdapter(AuthRequestBody)")
}
