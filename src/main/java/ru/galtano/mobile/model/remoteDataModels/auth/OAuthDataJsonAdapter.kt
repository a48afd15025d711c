/*
 * Reads and writes OAuthData as a JSON object with four snake_case keys. fromJson collects each
 * field into a local and records in mask0 which of the defaulted fields appeared. After endObject
 * it calls either the primary constructor or the Kotlin synthetic defaults constructor, which is
 * found by reflection and cached in constructorRef. A missing or null access_token or
 * refresh_token throws. toJson writes all four keys in a fixed order and rejects a null object.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class OAuthDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OAuthData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token_type", "expires_in",
      "access_token", "refresh_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tokenType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expiresIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  @Volatile
  private var constructorRef: Constructor<OAuthData>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OAuthData").append(')') }

  public override fun fromJson(reader: JsonReader): OAuthData {
    var tokenType: String? = null
    var expiresIn: Int? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    // Bit 0 stands for token_type and bit 1 for expires_in. Starting at -1 sets every bit, and a
    // bit is cleared when its key is read, even if the value is a JSON null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          expiresIn = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        // A JSON null for either token throws here, while an absent token is reported only after
        // the loop.
        2 -> accessToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accessToken", "access_token", reader)
        3 -> refreshToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both defaulted keys were present. For
    // example, JSON holding only the two tokens leaves mask0 at -1 and takes the reflective path
    // below.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val accessToken0 = accessToken ?: throw Util.missingProperty("accessToken",
          "access_token", reader)
      val refreshToken0 = refreshToken ?: throw Util.missingProperty("refreshToken",
          "refresh_token", reader)
      return OAuthData(
        tokenType = tokenType,
        expiresIn = expiresIn,
        accessToken = accessToken0,
        refreshToken = refreshToken0
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorRef ?:
        OAuthData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    val accessToken0 = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
        reader)
    val refreshToken0 = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
        reader)
    // The bits still set in mask0 tell the synthetic constructor which parameters take their
    // defaults; the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
    return localConstructor.newInstance(
      tokenType,
      expiresIn,
      accessToken0,
      refreshToken0,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OAuthData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    nullableIntAdapter.toJson(writer, value_.expiresIn)
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
