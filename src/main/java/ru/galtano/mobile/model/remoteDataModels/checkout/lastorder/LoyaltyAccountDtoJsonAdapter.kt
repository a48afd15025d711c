/*
 * Converts LoyaltyAccountDto to and from JSON, mapping the key isAvailable to the property
 * quantity and the key balance to balance. fromJson clears a bit in mask0 for each key it reads.
 * With both keys present it calls the primary constructor. Otherwise the defaults constructor,
 * found by reflection and cached in constructorRef, fills in the missing property. toJson always
 * writes isAvailable, then balance.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import collections.AnnotationSetHolder
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class LoyaltyAccountDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyAccountDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "balance")

  /**
   * Boolean is requested as its boxed class, so a JSON null reads as null rather than failing as a
   * primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      AnnotationSetHolder.NO_ANNOTATIONS, "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      AnnotationSetHolder.NO_ANNOTATIONS, "balance")

  @Volatile
  private var constructorRef: Constructor<LoyaltyAccountDto>? = null

  public override fun toString(): String = CacheWriteAction.buildWithCapacity(39, "GeneratedJsonAdapter(LoyaltyAccountDto)",)

  public override fun fromJson(reader: JsonReader): LoyaltyAccountDto {
    var quantity: Boolean? = null
    var balance: String? = null
    // For example, {"balance":"10"} clears only bit 1, turning -1 into ~2 = -3, so quantity takes
    // its null default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quantity = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          balance = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // All properties read: call the primary constructor; otherwise the defaults constructor fills the rest.
    if (mask0 == 3.inv()) {

      return LoyaltyAccountDto(
        quantity = quantity,
        balance = balance,
      )
    }

    // The parameter types must match the synthetic constructor exactly: boxed Boolean, String, the
    // int mask and the marker.
    val localConstructor: Constructor<LoyaltyAccountDto> = this.constructorRef ?:
          LoyaltyAccountDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
       String::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
       quantity,
       balance,
       mask0,
       null
      )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: LoyaltyAccountDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The key written is isAvailable, not quantity, so a round trip keeps the JSON name that
    // fromJson reads.
    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value_.quantity)

    writer.name("balance")
    nullableStringAdapter.toJson(writer, value_.balance)

    writer.endObject()
  }
}
