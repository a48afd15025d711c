/*
 * Reads and writes EditProfileCustomer as a flat JSON object of six string keys. fromJson collects
 * each key into a local and remembers which optional keys appeared in a bitmask. It then builds
 * the object through either the plain constructor or Kotlin's synthetic default-arguments
 * constructor, which it finds by reflection once and caches. Required keys fail in two ways: an
 * explicit null throws unexpectedNull while reading, and an absent key throws missingProperty
 * after the object closes.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EditProfileCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<EditProfileCustomer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "phone", "name", "lastName", "secondName", "birthday")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "secondName")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<EditProfileCustomer>? =
        null

    override fun fromJson(reader: JsonReader): EditProfileCustomer {
        var email: String? = null
        var phone: String? = null
        var name: String? = null
        var lastName: String? = null
        var secondName: String? = null
        var birthday: String? = null

        reader.beginObject()
        // Starting at -1 sets every bit; a set bit tells the synthetic constructor to use the
        // default for that parameter position.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader,
                )
                1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader,
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "lastName",
                    reader,
                )
                4 -> {
                    secondName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (value 16), the position of secondName, so the value read here
                    // is used and the default is not: -1 and -17 gives -17.
                    mask = mask and -17
                }
                5 -> {
                    birthday = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5 (value 32) for birthday; if both optional keys arrive, -1 and
                    // -17 and -33 leaves -49.
                    mask = mask and -33
                } else -> Unit
            }
        }
        reader.endObject()
        // -49 means both optional keys were present and no defaults are needed, so the ordinary
        // constructor is called directly.
        if (mask == -49) {
            return EditProfileCustomer(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                secondName = secondName,
                birthday = birthday,
            )
        } else {
            // The signature is six Strings, the int mask and the marker type, which matches the
            // constructor Kotlin generates for default arguments.
            val localConstructor = constructorRef
                ?: EditProfileCustomer::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { ctor ->
                    constructorRef = ctor
                }
            val secondNameFixed = secondName
            val birthdayFixed = birthday
            // If only birthday was sent, the mask is -17 and bit 4 is still set, so the
            // constructor substitutes the declared default null for secondName and ignores the
            // null passed in its place; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                secondNameFixed,
                birthdayFixed,
                mask,
                null,
            )
        }
    }

    /**
     * All six keys are written every time, with null optional values passed to
     * nullableStringAdapter rather than left out.
     */
    override fun toJson(writer: JsonWriter, value_: EditProfileCustomer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("secondName")
        nullableStringAdapter.toJson(writer, value_.secondName)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditProfileCustomer)"
}
