/*
 * Converts AmountDto to and from JSON with two optional string fields, total and discounted, whose
 * constructor defaults are null. fromJson records in a bit mask which keys it saw. If both were
 * seen, it calls the constructor directly. Otherwise it uses the reflective constructor that
 * accepts the mask and fills each unseen parameter with its default.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class AmountDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AmountDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "discounted")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "total")

  @Volatile
  private var constructorRef: Constructor<AmountDto>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AmountDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): AmountDto {
    var total: String? = null
    var discounted: String? = null
    // All bits start set, meaning every parameter should take its default. A bit is cleared once
    // its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // total
          total = nullableStringAdapter.fromJson(reader)
          // Clears bit 0 for total, even when the value read was JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // discounted
          discounted = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 for discounted.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, which is -1 with bits 0 and 1 removed. With only total
    // present the mask is 0xfffffffe, so the reflective path runs and bit 1 makes discounted take
    // its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are provided, so we can use the constructor directly
      return AmountDto(
          total = total,
          discounted = discounted
      )
    }
    val localConstructor: Constructor<AmountDto> = this.constructorRef ?:
        AmountDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The mask fills the int parameter, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        total,
        discounted,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: AmountDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.name("discounted")
    nullableStringAdapter.toJson(writer, value_.discounted)
    writer.endObject()
  }
}
