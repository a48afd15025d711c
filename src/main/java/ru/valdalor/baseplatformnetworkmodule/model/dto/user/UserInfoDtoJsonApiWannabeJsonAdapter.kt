/*
 * Moshi adapter for UserInfoDtoJsonApiWannabe that reads and writes a single key, data, and hands
 * the value to whatever adapter Moshi provides for UserInfoDto. A one-bit mask records whether
 * data was seen. If it was, the primary constructor runs. If not, the defaults constructor, found
 * by reflection and cached, builds the object, so data takes its declared default of null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UserInfoDtoJsonApiWannabeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoDtoJsonApiWannabe>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableUserInfoDtoAdapter: JsonAdapter<UserInfoDto?> =
        moshi.adapter(UserInfoDto::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<UserInfoDtoJsonApiWannabe>? = null

    override fun fromJson(reader: JsonReader): UserInfoDtoJsonApiWannabe {
        var data: UserInfoDto? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableUserInfoDtoAdapter.fromJson(reader)
                    // 0xfffffffe clears only bit 0, which marks data as read.
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no data key the mask stays at -1 and bit 0 stays set, which selects the defaults
        // branch.
        return if (mask == 0xfffffffe.toInt()) {
            UserInfoDtoJsonApiWannabe(data)
        } else {
            val constructorRef = this.constructorRef ?: UserInfoDtoJsonApiWannabe::class.java.getDeclaredConstructor(
                UserInfoDto::class.java, Int::class.javaPrimitiveType, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructorRef.newInstance(data, mask, null)
        }
    }

    override fun toJson(writer: JsonOutputWriter, value: UserInfoDtoJsonApiWannabe?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableUserInfoDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 47 = 21 for the prefix + 25 for the class name + 1 for the closing paren.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("UserInfoDtoJsonApiWannabe")
        append(')')
    }
}
