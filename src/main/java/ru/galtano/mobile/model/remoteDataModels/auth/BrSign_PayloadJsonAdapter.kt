/*
 * Reads and writes BrSign.Payload, where code is required and sign may be omitted to take its
 * Kotlin default. fromJson records in a bitmask whether sign was read. With sign present, the
 * primary constructor is called directly. Without it, a default-aware constructor is looked up by
 * reflection once, cached, and given the mask so that the default is applied.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class BrSign_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrSign.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "sign")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")
  
  @Volatile
  private var constructorRef: Constructor<BrSign.Payload>? = null
  
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BrSign.Payload").append(')')
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): BrSign.Payload {
    var code: String? = null
    var sign: String? = null
    // All bits start set. Bit 1 stands for sign and is cleared when sign is read, so the mask
    // stays -1 if sign is absent and becomes -3 if it is present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        1 -> {
          sign = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sign", "sign", reader)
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
    // Equal to -3 only when sign was read, so both values are known and sign!! cannot fail.
    if (mask0 == 0xfffffffd.toInt()) {
      return BrSign.Payload(
          code = code ?: throw missingProperty("code", "code", reader),
      sign = sign!!
      )
    }
    val localConstructor: Constructor<BrSign.Payload> = this.constructorRef ?:
        BrSign.Payload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // The last two arguments are the mask and the marker slot, passed as null. Bit 1 still set in
    // the mask tells the constructor to replace the null sign with its default.
    return localConstructor.newInstance(
        code ?: throw missingProperty("code", "code", reader),
        sign,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrSign.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.endObject()
  }
}
