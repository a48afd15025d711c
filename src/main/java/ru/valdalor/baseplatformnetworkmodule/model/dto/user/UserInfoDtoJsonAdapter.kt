/*
 * Moshi adapter that reads a JSON object with keys id, loyaltyData and personalData into
 * UserInfoDto, and writes the same three keys back out. fromJson maps each key to an index through
 * options and passes the value to a nullable sub-adapter taken from the Moshi instance. It also
 * clears one bit of a mask for each key it sees. If all three keys were present it calls the
 * primary constructor; otherwise it calls the Kotlin defaults constructor, which is found by
 * reflection once and kept in constructorRef.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UserInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoDto>() {
    /**
     * Index order is the branch index below: 0 id, 1 "loyaltyData" into galvenorData, 2
     * "personalData" into platformData. Reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "loyaltyData", "personalData")

    /**
     * Boxed Integer type, so the parsed id can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableGalvenorUserInfoDtoAdapter: JsonAdapter<GalvenorUserInfoDto?> =
        moshi.adapter(GalvenorUserInfoDto::class.java, emptySet(), "galvenorData")

    private val nullablePlatformUserInfoDtoAdapter: JsonAdapter<PlatformUserInfoDto?> =
        moshi.adapter(PlatformUserInfoDto::class.java, emptySet(), "platformData")

    @Volatile
    private var constructorRef: Constructor<UserInfoDto>? = null

    override fun fromJson(reader: JsonReader): UserInfoDto {
        var id: Int? = null
        var galvenorData: GalvenorUserInfoDto? = null
        var platformData: PlatformUserInfoDto? = null
        // All bits start set: bit 0 is id, bit 1 is loyaltyData and bit 2 is personalData. Each
        // bit stays set while its key is absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    galvenorData = nullableGalvenorUserInfoDtoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    platformData = nullablePlatformUserInfoDtoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys clears the low three bits, so -1 becomes 0xfffffff8. For example,
        // reading only id leaves 0xfffffffe, with bits 1 and 2 still set, so the else branch runs.
        return if (mask == 0xfffffff8.toInt()) {
            UserInfoDto(id, galvenorData, platformData)
        } else {
            // Set mask bits tell the defaults constructor to use each parameter's declared
            // default. The lookup runs the first time it is needed, and the volatile field lets
            // later calls reuse it.
            val constructorRef = this.constructorRef ?: UserInfoDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                GalvenorUserInfoDto::class.java, PlatformUserInfoDto::class.java,
                Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructorRef.newInstance(id, galvenorData, platformData, mask, null)
        }
    }

    override fun toJson(writer: JsonOutputWriter, value: UserInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three keys every time, in a fixed order and under the same JSON names
        // fromJson reads, so the output parses back through this adapter.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("loyaltyData")
        nullableGalvenorUserInfoDtoAdapter.toJson(writer, value.galvenorData)

        writer.name("personalData")
        nullablePlatformUserInfoDtoAdapter.toJson(writer, value.platformData)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for UserInfoDto and 1 for the closing paren.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("UserInfoDto")
        append(')')
    }
}
