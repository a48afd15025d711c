/*
 * Maps a JSON object to PlatformUserInfoDto and back with Moshi; the key "createdAt" fills
 * registerDate, and the other eight keys match their property names. fromJson tracks which keys
 * appeared in a bitmask. It builds the object directly when all nine keys were seen, and through
 * the reflected defaults constructor, cached in constructorRef, when any are missing. Every
 * PlatformUserInfoDto parameter defaults to null, so a missing key and a key holding JSON null
 * both end as null. toJson writes all nine keys in option order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

public class PlatformUserInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformUserInfoDto>() {
    /**
     * Index i in this list is when branch i and bit i of mask0 in fromJson, so order matters;
     * "createdAt" at index 0 feeds registerDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt", "birthday", "email", "firstName",
        "lastName", "middleName", "phone", "phoneCountry", "subscription")

    /**
     * Shared by registerDate and birthday.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        emptySet(), "registerDate")

    /**
     * Shared by all six string keys: email, firstName, lastName, middleName, phone and
     * phoneCountry.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "email")

    /**
     * The boxed Boolean type is used because subscription is nullable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "subscription")

    @Volatile private var constructorRef: Constructor<PlatformUserInfoDto>? = null

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PlatformUserInfoDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): PlatformUserInfoDto {
        var registerDate: DateTime? = null
        var birthday: DateTime? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var phone: String? = null
        var phoneCountry: String? = null
        var subscription: Boolean? = null
        // -1 sets every bit, and each branch clears its own bit i. After the loop, a 1 in the low
        // nine bits marks a parameter the constructor must default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped name and value; a repeated known key is read again, so the
            // later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    registerDate = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    birthday = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    phoneCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    subscription = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body holding only "email" and "subscription" clears bits 2 and 8, giving
        // 0xfffffefb. That differs from 0xfffffe00, so the reflective branch runs.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PlatformUserInfoDto(
                registerDate = registerDate,
                birthday = birthday,
                email = email,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                phone = phone,
                phoneCountry = phoneCountry,
                subscription = subscription
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                (PlatformUserInfoDto::class.java.getDeclaredConstructor(DateTime::class.java,
                    DateTime::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType!!, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    })
            // Argument order mirrors the getDeclaredConstructor list: the nine fields, then the
            // int mask, then null for the marker parameter.
            return localConstructor.newInstance(registerDate, birthday, email, firstName, lastName,
                middleName, phone, phoneCountry, subscription, mask0, null)
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; each of the nine names is passed to
     * the writer in option order, whether or not its value is null.
     */
    public override fun toJson(writer: JsonOutputWriter, value_: PlatformUserInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("createdAt")
        nullableDateTimeAdapter.toJson(writer, value_.registerDate)
        writer.name("birthday")
        nullableDateTimeAdapter.toJson(writer, value_.birthday)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("phoneCountry")
        nullableStringAdapter.toJson(writer, value_.phoneCountry)
        writer.name("subscription")
        nullableBooleanAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
