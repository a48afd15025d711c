/*
 * Converts between a JSON object and GalvenorUserInfoDto with Moshi, using three shared delegate
 * adapters for dates, strings and booleans across nine keys. fromJson clears one bit of a mask for
 * each known key it reads. When all nine keys were seen it calls the primary constructor.
 * Otherwise it calls the defaults constructor, found by reflection and cached in constructorRef,
 * so absent keys take the class's own defaults. toJson writes the nine keys back in one fixed
 * order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

/**
 * [JsonAdapter] for [GalvenorUserInfoDto].
 */
public class GalvenorUserInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalvenorUserInfoDto>() {
    /**
     * The position of each key is the index selectName returns, so it must match the when branch
     * and the mask bit that branch clears; reordering keys alone would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday", "email", "firstName", "lastName",
        "middleName", "phone", "isAvailableStatus", "isExistsStatus", "hasMismatch")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        emptySet(), "birthday")

    /**
     * This one adapter serves all five string keys: email, firstName, lastName, middleName and
     * phone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "email")

    /**
     * javaObjectType requests the boxed Boolean adapter, which the three nullable Boolean fields
     * need.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isAvailableStatus")

    @Volatile private var constructorRef: Constructor<GalvenorUserInfoDto>? = null

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GalvenorUserInfoDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): GalvenorUserInfoDto {
        var birthday: DateTime? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var phone: String? = null
        var isAvailableStatus: Boolean? = null
        var isExistsStatus: Boolean? = null
        var hasMismatch: Boolean? = null
        // Starts with every bit set, and reading option index i clears bit i, so a bit still set
        // means the key was absent and that parameter gets its default. A key present with JSON
        // null still clears its bit, so the field becomes null rather than its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) have both name and value skipped; a key repeated in the object is
            // read again and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    birthday = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isAvailableStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isExistsStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    hasMismatch = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, reached only when every key appeared.
        // Example: only email and phone present clears bits 1 and 5, giving 0xffffffdd, so the
        // reflective branch runs.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GalvenorUserInfoDto(
                birthday = birthday,
                email = email,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                phone = phone,
                isAvailableStatus = isAvailableStatus,
                isExistsStatus = isExistsStatus,
                hasMismatch = hasMismatch
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                (GalvenorUserInfoDto::class.java.getDeclaredConstructor(DateTime::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    })
            // Arguments follow the looked-up parameter list: the nine values, then mask0 telling
            // which to default, then null for the marker slot.
            return localConstructor.newInstance(birthday, email, firstName, lastName, middleName,
                phone, isAvailableStatus, isExistsStatus, hasMismatch, mask0, null)
        }
    }

    /**
     * A null value throws instead of producing JSON null; otherwise all nine names are passed to
     * the writer in option order, even for null properties.
     */
    public override fun toJson(writer: JsonOutputWriter, value_: GalvenorUserInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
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
        writer.name("isAvailableStatus")
        nullableBooleanAdapter.toJson(writer, value_.isAvailableStatus)
        writer.name("isExistsStatus")
        nullableBooleanAdapter.toJson(writer, value_.isExistsStatus)
        writer.name("hasMismatch")
        nullableBooleanAdapter.toJson(writer, value_.hasMismatch)
        writer.endObject()
    }
}
