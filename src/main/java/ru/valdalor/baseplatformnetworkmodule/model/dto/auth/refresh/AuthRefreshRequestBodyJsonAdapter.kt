package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.refresh

import Zb.p_2
import bc.c_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class AuthRefreshRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthRefreshRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  override fun fromJson(reader: JsonReader): AuthRefreshRequestBody {
    // Stays null unless a refreshToken key is read. If none arrives, construction below throws
    // instead of passing null.
    var refreshToken: String? = null
    reader.c()
    while (reader.i()) {
      when (reader.Y(options)) {
        -1 -> {
          reader.a0()
          reader.m0()
        }
        // A JSON null value also throws, because the property is non-null.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw c_2.m("refreshToken",
            "refreshToken", reader)
      }
    }
    reader.e()
    return AuthRefreshRequestBody(
        refreshToken = refreshToken ?: throw c_2.g("refreshToken", "refreshToken", reader)
    )
  }

  override fun toJson(writer_: p_2, value_: AuthRefreshRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer_.d()
    writer_.l("refreshToken")
    stringAdapter.toJson(writer_, value_.refreshToken)
    writer_.i()
  }

  /**
   * 44 is the exact length: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AuthRefreshRequestBody").append(')') }
}
