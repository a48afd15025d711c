/*
 * Converts AuthUser to and from a JSON object with one optional boolean key. fromJson keeps the
 * last isActiveBonusProfile value it sees and skips every other key. It returns a user whose flag
 * stays null when the key is missing. toJson writes that one key back.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth

import app.interaction.SharedUtils
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isActiveBonusProfile")

  /**
   * The boxed Boolean adapter lets a JSON null map to a null flag; a string such as "true" still
   * throws.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActiveBonusProfile")

  override fun fromJson(reader: JsonReader): AuthUser {
    var isActiveBonusProfile: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 exists, so every other name reaches the -1 branch.
      when (reader.selectName(options)) {
        0 -> isActiveBonusProfile = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // 未知的名称，跳过它。
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthUser(
        isActiveBonusProfile = isActiveBonusProfile
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: AuthUser?) {
    // A null user throws here; wrap the adapter with nullSafe() to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isActiveBonusProfile")
    nullableBooleanAdapter.toJson(writer, value_.isActiveBonusProfile)
    writer.endObject()
  }

  override fun toString(): String = SharedUtils.buildMessage(30,
      "GeneratedJsonAdapter(AuthUser)")
}
