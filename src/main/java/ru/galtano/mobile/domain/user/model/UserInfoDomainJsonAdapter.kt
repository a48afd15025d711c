/*
 * Reads and writes UserInfoDomain as JSON through Moshi, sharing one delegate adapter across all
 * fields of the same type. fromJson gathers values by key into locals. For each parameter that has
 * a Kotlin default, it clears that parameter's bit in mask once the key is seen. If all three
 * defaulted keys appeared, it calls the primary constructor. Otherwise it calls the defaults
 * constructor, looked up once by reflection and then cached, and passes mask so that missing
 * parameters take their defaults. toJson writes every field in a fixed order.
 */
package ru.galtano.mobile.domain.user.model

import app.core2.MoscowDate
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import java.lang.reflect.Constructor

class UserInfoDomainJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoDomain>() {
  /**
   * A key's index here must match its branch in fromJson, from 0 = id to 9 = isCheckoutBlocked.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "phone", "email",
      "firstName", "lastName", "middleName", "birthAt", "loyaltyInfoDomain", "registeredAt",
      "isCheckoutBlocked")

  /**
   * One adapter serves all six string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Also used to read and write registeredAt.
   */
  private val birthAtAdapter: JsonAdapter<MoscowDate?> = moshi.adapter(MoscowDate::class.java,
      emptySet(), "birthAt")

  private val loyaltyInfoDomainAdapter: JsonAdapter<LoyaltyInfoDomain?> =
      moshi.adapter(LoyaltyInfoDomain::class.java, emptySet(), "loyaltyInfoDomain")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isCheckoutBlocked")

  /**
   * Two threads may both run the lookup; each stores an equivalent constructor, and Volatile makes
   * the stored value visible to other threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<UserInfoDomain>? = null

  override fun fromJson(reader: JsonReader): UserInfoDomain {
    var id: String? = null
    var phone: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var birthAt: MoscowDate? = null
    var loyaltyInfoDomain: LoyaltyInfoDomain? = null
    var registeredAt: MoscowDate? = null
    // Starts at false, the same as the constructor default.
    var isCheckoutBlocked: Boolean? = false
    // Bit n stands for constructor parameter n. Only bits 7, 8 and 9 (loyaltyInfoDomain,
    // registeredAt, isCheckoutBlocked) are ever cleared, because only those parameters have
    // defaults.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Fields 0 to 6 have no defaults and leave mask alone. A missing key leaves the field
        // null.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> phone = stringAdapter.fromJson(reader)
        2 -> email = stringAdapter.fromJson(reader)
        3 -> firstName = stringAdapter.fromJson(reader)
        4 -> lastName = stringAdapter.fromJson(reader)
        5 -> middleName = stringAdapter.fromJson(reader)
        6 -> birthAt = birthAtAdapter.fromJson(reader)
        7 -> {
          loyaltyInfoDomain = loyaltyInfoDomainAdapter.fromJson(reader)
          // Clears bit 7. This happens even when the JSON value is null.
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          registeredAt = birthAtAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          // An explicit JSON null fails here instead of falling back to false.
          isCheckoutBlocked = booleanAdapter.fromJson(reader)
              ?: throw ConstructorDefaultMarker.unexpectedNull(
              "isCheckoutBlocked", "isCheckoutBlocked", reader)
          mask = mask and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // This constant is all bits set except 7, 8 and 9, so it matches only when all three defaulted
    // keys were present. If registeredAt is missing, bit 8 stays set, mask is 0xfffffd7f, and the
    // else branch runs.
    if (mask == 0xfffffc7f.toInt()) {
      return UserInfoDomain(
          id = id,
          phone = phone,
          email = email,
          firstName = firstName,
          lastName = lastName,
          middleName = middleName,
          birthAt = birthAt,
          loyaltyInfoDomain = loyaltyInfoDomain,
          registeredAt = registeredAt,
          isCheckoutBlocked = isCheckoutBlocked!!
      )
    } else {
      // The signature is the ten field types, then the Int mask, then the marker type. This is the
      // form of Kotlin's synthetic constructor for default arguments.
      val localConstructor: Constructor<UserInfoDomain> = this.cachedConstructor ?:
          UserInfoDomain::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, MoscowDate::class.java, LoyaltyInfoDomain::class.java,
          MoscowDate::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
        cachedConstructor = it
      }
      // Each set bit in mask makes the constructor use the default for that parameter. The
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          phone,
          email,
          firstName,
          lastName,
          middleName,
          birthAt,
          loyaltyInfoDomain,
          registeredAt,
          isCheckoutBlocked,
          mask,
          null
      )
    }
  }

  /**
   * Nullable values must go through a nullSafe wrapper.
   */
  override fun toJson(writer: JsonOutputWriter, value_: UserInfoDomain?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields reach the output only if the writer is set to serialize nulls.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    stringAdapter.toJson(writer, value_.middleName)
    writer.name("birthAt")
    birthAtAdapter.toJson(writer, value_.birthAt)
    writer.name("loyaltyInfoDomain")
    loyaltyInfoDomainAdapter.toJson(writer, value_.loyaltyInfoDomain)
    writer.name("registeredAt")
    birthAtAdapter.toJson(writer, value_.registeredAt)
    writer.name("isCheckoutBlocked")
    booleanAdapter.toJson(writer, value_.isCheckoutBlocked)
    writer.endObject()
  }

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(UserInfoDomain)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserInfoDomain").append(')')
    }
}
