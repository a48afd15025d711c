/*
 * Converts LoyaltyForCheckout to and from a JSON object with the single key availableBonuses.
 * fromJson keeps a one-bit mask. If the key appeared, it calls the primary constructor. Otherwise
 * it calls the defaults constructor, found by reflection once and cached, which supplies the null
 * default. toJson always writes the key.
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

public class LoyaltyForCheckoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyForCheckout>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableBonuses")

  /**
   * Double is boxed, so a JSON null maps to a null property instead of a read error.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      AnnotationSetHolder.NO_ANNOTATIONS, "availableBonuses")

  @Volatile
  private var constructorRef: Constructor<LoyaltyForCheckout>? = null

  public override fun toString(): String = CacheWriteAction.buildWithCapacity(40, "GeneratedJsonAdapter(LoyaltyForCheckout)",)

  public override fun fromJson(reader: JsonReader): LoyaltyForCheckout {
    var availableBonuses: Double? = null
    // Only bit 0 matters here; a value of -1 means the key was never seen.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availableBonuses = nullableDoubleAdapter.fromJson(reader)
          // Assigning ~1 = -2 outright has the same effect as clearing bit 0, because no other bit
          // is used. A repeated key leaves the mask at -2, and the last value read wins.
          mask0 = 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Property read: call the primary constructor; otherwise the defaults constructor fills it.
    if (mask0 == 1.inv()) {

      return LoyaltyForCheckout(
        availableBonuses = availableBonuses,
      )
    }

    // This is reached with mask0 still -1. Every set bit requests a default, and only bit 0 maps
    // to a parameter.
    val localConstructor: Constructor<LoyaltyForCheckout> = this.constructorRef ?:
          LoyaltyForCheckout::class.java.getDeclaredConstructor(Double::class.javaObjectType,
       Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
       availableBonuses,
       mask0,
       null
      )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: LoyaltyForCheckout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The key is written even when the value is null; the writer's serializeNulls setting decides
    // whether the null pair is kept.
    writer.name("availableBonuses")
    nullableDoubleAdapter.toJson(writer, value_.availableBonuses)

    writer.endObject()
  }
}
