/*
 * Moshi adapter that reads and writes AuthIssueVerifyRequestBody as a JSON object with keys
 * strategy, token, code, redirectUri and state. fromJson collects values by options index and
 * requires a non-null strategy. The other four keys may be null or missing, and a bitmask records
 * which of them appeared. When all four appeared it calls the primary constructor; otherwise it
 * calls the synthetic defaults constructor through a cached reflective Constructor. toJson writes
 * all five names and leaves null handling to the writer's settings.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AuthIssueVerifyRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthIssueVerifyRequestBody>() {
  /**
   * This order fixes the indices matched in fromJson: 0 strategy, 1 token, 2 code, 3 redirectUri,
   * 4 state.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("strategy", "token", "code", "redirectUri", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "strategy")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "smsCode")

  /**
   * Looked up on the first read that lacks an optional key and reused afterwards; Volatile
   * publishes the stored reference to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AuthIssueVerifyRequestBody>? = null

  override fun fromJson(reader: JsonReader): AuthIssueVerifyRequestBody {
    var strategy: String? = null
    var smsCode: String? = null
    var sberCode: String? = null
    var sberRedirectUri: String? = null
    var sberState: String? = null
    // All bits start set, and reading parameter n clears bit n, so a bit still set means that
    // parameter takes its default value; bit 0, for strategy, is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          strategy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strategy", "strategy", reader)
        }
        1 -> {
          smsCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          sberCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          sberRedirectUri = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          sberState = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffff_ffe1 is -1 with bits 1 through 4 cleared, meaning all four optional keys were read;
    // for example, a body with only strategy and token leaves mask0 at 0xffff_fffd and takes the
    // reflective path.
    if (mask0 == 0xffff_ffe1.toInt()) {
      // All parameters with default values are present, invoke the constructor directly.
      return AuthIssueVerifyRequestBody(
          strategy = strategy ?: throw Util.missingProperty("strategy", "strategy", reader),
          smsCode = smsCode,
          sberCode = sberCode,
          sberRedirectUri = sberRedirectUri,
          sberState = sberState
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor marker (to ignore optional parameters)
      val localConstructor: Constructor<AuthIssueVerifyRequestBody> =
          this.constructorRef ?: AuthIssueVerifyRequestBody::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot; a missing strategy throws
      // before the constructor runs.
      return localConstructor.newInstance(
          strategy ?: throw Util.missingProperty("strategy", "strategy", reader), // parameter 0
          smsCode, // parameter 1
          sberCode, // parameter 2
          sberRedirectUri, // parameter 3
          sberState, // parameter 4
          mask0, // optional marker
          null
      )
    }
  }

  override fun toJson(writer_: JsonWriter, value_: AuthIssueVerifyRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer_.beginObject()
    writer_.name("strategy")
    stringAdapter.toJson(writer_, value_.strategy)
    writer_.name("token")
    nullableStringAdapter.toJson(writer_, value_.smsCode)
    writer_.name("code")
    nullableStringAdapter.toJson(writer_, value_.sberCode)
    writer_.name("redirectUri")
    nullableStringAdapter.toJson(writer_, value_.sberRedirectUri)
    writer_.name("state")
    nullableStringAdapter.toJson(writer_, value_.sberState)
    writer_.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AuthIssueVerifyRequestBody").append(')') }
}
