/*
 * Converts ProductRatingStatsDto.RatingMap to and from JSON. fromJson records which of the two
 * defaulted parameters it saw in a bit mask. If both keys were present, it calls the constructor
 * directly. Otherwise it calls Kotlin's defaults constructor by reflection, passing the mask so
 * the missing parameters take their declared defaults. That constructor is looked up once and
 * cached in a volatile field.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ProductRatingStatsDto_RatingMapJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRatingStatsDto.RatingMap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("average", "rating")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "average")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "rating")

  @Volatile
  private var constructorRef: Constructor<ProductRatingStatsDto.RatingMap>? = null

  public override fun fromJson(reader: JsonReader): ProductRatingStatsDto.RatingMap {
    var average: Double? = null
    var rating: Int? = null
    // All bits start set. Bit 0 stands for average and bit 1 for rating; a bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          average = nullableDoubleAdapter.fromJson(reader)
          // 0xffffffff.toInt() is -1, and subtracting 1 shl 0 gives -2, so the and clears only bit
          // 0. A key that is present but null still clears its bit.
          mask0 = mask0 and (0xffffffff.toInt() - (1 shl 0))
        }
        1 -> {
          rating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff.toInt() - (1 shl 1))
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffc only when both bits are cleared. For example, JSON holding only
    // "rating" leaves 0xfffffffd (-3), which takes the reflective path below.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductRatingStatsDto.RatingMap(
          average = average,
          rating = rating,
      )
    }
    // The parameter list is Double, Int, the int mask, then the marker. Two threads may both
    // perform the lookup, but they store equivalent constructors, and @Volatile makes the stored
    // one visible to other threads.
    val localConstructor: Constructor<ProductRatingStatsDto.RatingMap> =
        this.constructorRef ?:
            ProductRatingStatsDto.RatingMap::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
            ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // null is passed in the marker slot; only the mask decides which defaults apply.
    return localConstructor.newInstance(
        average,
        rating,
        mask0,
        null
    )
  }

  /**
   * Both keys are always written, average first and then rating.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: ProductRatingStatsDto.RatingMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("average")
    nullableDoubleAdapter.toJson(writer, value_.average)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProductRatingStatsDto.RatingMap")
      append(')') }
}
