/*
 * Converts AuthToken to and from JSON in which all four fields may be absent or null. fromJson
 * scans the object and routes each known key, by its index in the options table, to a nullable
 * String or Int adapter. It skips unknown keys and builds the token from whatever was read. toJson
 * always writes all four names in a fixed order and passes nulls to the nullable adapters.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthToken>() {
  /**
   * The when branches in fromJson depend on this order, indices 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "expiresIn",
      "refreshToken", "tokenType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a null Int instead
   * of failing as a primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expiresIn")

  override fun fromJson(reader: JsonReader): AuthToken {
    var accessToken: String? = null
    var expiresIn: Int? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        // A fractional number such as 3600.5 makes the Int adapter throw; it is not rounded.
        1 -> expiresIn = nullableIntAdapter.fromJson(reader)
        2 -> refreshToken = nullableStringAdapter.fromJson(reader)
        3 -> tokenType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // 未知的名称，跳过它。
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"expiresIn":3600,"scope":"x"} gives AuthToken(null, 3600, null, null) and skips
    // scope; an empty object gives all nulls.
    return AuthToken(
        accessToken = accessToken,
        expiresIn = expiresIn,
        refreshToken = refreshToken,
        tokenType = tokenType
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: AuthToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    // A null field is written as JSON null; unless serializeNulls is on, the writer then drops the
    // name as well.
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("expiresIn")
    nullableIntAdapter.toJson(writer, value_.expiresIn)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("tokenType")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.endObject()
  }

  override fun toString(): String = SharedUtils.buildMessage(31,
      "GeneratedJsonAdapter(AuthToken)")
}
