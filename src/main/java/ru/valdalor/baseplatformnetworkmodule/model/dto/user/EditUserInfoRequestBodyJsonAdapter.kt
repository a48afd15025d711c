/*
 * Converts EditUserInfoRequestBody to and from JSON with Moshi. fromJson reads the object key by
 * key, matches names against options, and hands each value to a String, nullable String or
 * nullable Boolean adapter built once in the constructor; it skips unknown keys. A bit mask
 * records which defaultable properties appeared. The mask then decides between the ordinary
 * constructor and a reflected default-arguments constructor cached in constructorRef. toJson
 * writes all six properties in a fixed order and rejects a null value.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EditUserInfoRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditUserInfoRequestBody>() {
    /**
     * selectName returns the position of a key in this list, so the order here fixes the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "middleName",
        "lastName",
        "email",
        "birthday",
        "isSubscribed"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "middleName"
    )

    /**
     * javaObjectType gives the boxed java.lang.Boolean, which can hold null, rather than the
     * primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSubscribed"
    )

    @Volatile
    private var constructorRef: Constructor<EditUserInfoRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EditUserInfoRequestBody)"

    override fun fromJson(reader: JsonReader): EditUserInfoRequestBody {
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var email: String? = null
        var birthday: String? = null
        var isSubscribed: Boolean? = null
        // Each bit stands for a constructor parameter by position, and a set bit asks Kotlin's
        // default-arguments constructor to use that parameter's default; all bits start set and
        // are cleared as optional keys are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with an explicit JSON null fails here with unexpectedNull,
                    // whereas an absent key fails later with missingProperty.
                    firstName = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "firstName", "firstName", reader
                    )
                }

                1 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    // middleName is parameter 1, so bit value 2 is cleared; an explicit null also
                    // clears it, storing null rather than the default.
                    mask = mask and 2.inv()
                }

                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "lastName", "lastName", reader
                    )
                }

                3 -> {
                    email = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                        "email", "email", reader
                    )
                }

                4 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    isSubscribed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If middleName, birthday and isSubscribed were all present, the mask is -1 with 2, 16 and
        // 32 cleared, that is -1 - 50 = -51, the value tested below.
        reader.endObject()

        // All optional properties were read, so no defaults are needed
        return if (mask == -51) {
            EditUserInfoRequestBody(
                firstName = firstName ?: throw ConstructorDefaultMarker.missingProperty(
                    "firstName", "firstName", reader
                ),
                middleName = middleName,
                lastName = lastName ?: throw ConstructorDefaultMarker.missingProperty(
                    "lastName", "lastName", reader
                ),
                email = email ?: throw ConstructorDefaultMarker.missingProperty(
                    "email", "email", reader
                ),
                birthday = birthday,
                isSubscribed = isSubscribed,
            )
        } else {
            val constructor = this.constructorRef
                ?: EditUserInfoRequestBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing mask and null marker select the synthetic constructor, which applies
            // the default for each parameter whose bit is still set; the required values are
            // checked here too, because bits 0, 2 and 3 are never cleared.
            constructor.newInstance(
                firstName ?: throw ConstructorDefaultMarker.missingProperty("firstName", "firstName", reader),
                middleName,
                lastName ?: throw ConstructorDefaultMarker.missingProperty("lastName", "lastName", reader),
                email ?: throw ConstructorDefaultMarker.missingProperty("email", "email", reader),
                birthday,
                isSubscribed,
                mask,
                null
            )
        }
    }

    /**
     * Whether the null optional properties appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonOutputWriter, value: EditUserInfoRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("isSubscribed")
        nullableBooleanAdapter.toJson(writer, value.isSubscribed)
        writer.endObject()
    }
}
