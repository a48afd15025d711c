/*
 * Maps OtherEditionProductDto.Coauthor, six nullable String, Int and Boolean properties, to and
 * from JSON objects through Moshi. fromJson tracks seen keys in a six-bit mask, which decides
 * between the plain constructor and a defaults constructor cached in constructorRef. toJson writes
 * the properties in the same order as the options.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as JsonInternals
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class OtherEditionProductDto_CoauthorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OtherEditionProductDto.Coauthor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "id",
      "isForeignAgent", "lastName", "middleName", "url")

  /**
   * Moshi hands out the same String adapter for every unqualified String property, so this one
   * serves firstName, lastName, middleName and url. The name argument does not limit which
   * property uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForeignAgent")

  @Volatile
  private var constructorRef: Constructor<OtherEditionProductDto.Coauthor>? = null

  public override fun fromJson(reader: JsonReader): OtherEditionProductDto.Coauthor {
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    var firstName: String? = null
    var id: Int? = null
    var isForeignAgent: Boolean? = null
    var lastName: String? = null
    var middleName: String? = null
    var url: String? = null
    // Fails with a JsonDataException unless the next token begins an object, for example when the
    // payload is an array or null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null still clears the bit, so an explicit null yields null rather than the
          // property's default. A repeated key overwrites the earlier value and clears the same
          // bit again.
          isForeignAgent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          middleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0 to 5 cleared. For input holding only firstName and id, the mask ends
    // as -4, so the other four properties take their defaults below. An empty object keeps -1.
    if (mask0 == -64) {
      return OtherEditionProductDto.Coauthor(
          firstName = firstName,
          id = id,
          isForeignAgent = isForeignAgent,
          lastName = lastName,
          middleName = middleName,
          url = url
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<OtherEditionProductDto.Coauthor> = this.constructorRef
          ?: OtherEditionProductDto.Coauthor::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonInternals.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(firstName, id, isForeignAgent, lastName, middleName, url,
          mask0, null)
    }
  }

  /**
   * Every key is written even when its value is null; whether null members appear in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonOutputWriter, `value`: OtherEditionProductDto.Coauthor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("isForeignAgent")
    nullableBooleanAdapter.toJson(writer, value.isForeignAgent)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value.middleName)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("OtherEditionProductDto.Coauthor").append(')') }
}
