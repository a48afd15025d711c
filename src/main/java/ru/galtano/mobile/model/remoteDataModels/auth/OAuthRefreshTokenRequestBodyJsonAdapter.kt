/*
 * Reads and writes OAuthRefreshTokenRequestBody as a JSON object with four string keys. fromJson
 * reads each key through the one String adapter and tracks in mask0 whether grant_type appeared.
 * After endObject it picks either the primary constructor or the cached synthetic defaults
 * constructor, so a missing grant_type gets its default. A JSON null for any key throws
 * immediately, and an absent client_id, client_secret or refresh_token throws after the object is
 * closed. toJson writes all four keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class OAuthRefreshTokenRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OAuthRefreshTokenRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "client_secret",
      "grant_type", "refresh_token")

  /**
   * Serves all four fields, since every property is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  @Volatile
  private var constructorRef: Constructor<OAuthRefreshTokenRequestBody>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OAuthRefreshTokenRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): OAuthRefreshTokenRequestBody {
    var clientId: String? = null
    var clientSecret: String? = null
    var grantType: String? = null
    var refreshToken: String? = null
    // Only grant_type has a default, so bit 2 is the only bit ever cleared, and only when that key
    // is read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clientId", "client_id", reader)
        1 -> clientSecret = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clientSecret", "client_secret", reader)
        2 -> {
          grantType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("grantType", "grant_type", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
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
    // 0xFFFFFFFB is -1 with bit 2 cleared, meaning grant_type was read; because a null value
    // throws earlier, it is non-null here, which the cast relies on. For example, a body without
    // grant_type keeps mask0 at -1 and takes the reflective path.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val clientId0 = clientId ?: throw Util.missingProperty("clientId", "client_id", reader)
      val clientSecret0 = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret",
          reader)
      val refreshToken0 = refreshToken ?:
          throw Util.missingProperty("refreshToken", "refresh_token", reader)
      return OAuthRefreshTokenRequestBody(
        clientId = clientId0,
        clientSecret = clientSecret0,
        grantType = grantType as String,
        refreshToken = refreshToken0
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorRef ?:
        OAuthRefreshTokenRequestBody::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required fields are checked after the constructor lookup, so a body missing client_id
    // still triggers the reflective lookup first.
    val clientId0 = clientId ?: throw Util.missingProperty("clientId", "client_id", reader)
    val clientSecret0 = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret",
        reader)
    val refreshToken0 = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
        reader)
    // Bit 2, still set, tells the synthetic constructor to ignore the null grantType and use
    // "refresh_token"; the trailing null is the DEFAULT_CONSTRUCTOR_MARKER argument.
    return localConstructor.newInstance(
      clientId0,
      clientSecret0,
      grantType,
      refreshToken0,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OAuthRefreshTokenRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grantType)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
