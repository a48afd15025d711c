/*
 * Reads and writes the certificate check request body as a JSON object with two optional string
 * keys. fromJson records in a bit mask which keys appeared. If both did, it calls the constructor
 * directly; otherwise it uses a cached reflective constructor that lets the class fill in defaults
 * for the missing ones. toJson always writes both keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.certificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

internal class CertificateCheckAvailabilityRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CertificateCheckAvailabilityRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("certificate", "pincode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "certificate")

  @Volatile
  private var constructorRef: Constructor<CertificateCheckAvailabilityRequestBody>? = null

  override fun fromJson(reader: JsonReader): CertificateCheckAvailabilityRequestBody {
    var localCertificate: String? = null
    var localPincode: String? = null
    // Bit 0 tracks certificate and bit 1 tracks pincode; a bit that is still set means that key
    // was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // certificate
          localCertificate = this.nullableStringAdapter.fromJson(reader)
          // Cleared even for an explicit JSON null, since null is a valid value here and is passed
          // through as given.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // pincode
          localPincode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present. If only
    // "certificate" is sent, mask0 is 0xfffffffe, and the reflective branch lets pincode take its
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CertificateCheckAvailabilityRequestBody(
        certificate = localCertificate,
        pincode = localPincode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CertificateCheckAvailabilityRequestBody> =
          this.constructorRef ?:
          CertificateCheckAvailabilityRequestBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Argument order must match the getDeclaredConstructor lookup: both strings, then the mask,
      // then a null marker.
      return localConstructor.newInstance(
        localCertificate,
        localPincode,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CertificateCheckAvailabilityRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certificate")
    this.nullableStringAdapter.toJson(writer, value_.certificate)
    writer.name("pincode")
    this.nullableStringAdapter.toJson(writer, value_.pincode)
    writer.endObject()
  }

  /**
   * 61 is the exact output length: a 21-character prefix, the 39-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CertificateCheckAvailabilityRequestBody").append(')')
      }
}
