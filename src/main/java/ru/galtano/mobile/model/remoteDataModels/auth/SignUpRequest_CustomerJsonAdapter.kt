/*
 * Converts the JSON object for SignUpRequest.Customer to and from the Kotlin class with Moshi.
 * fromJson matches each key against options and reads its value with the adapter for that type. It
 * fails when a required field is null or missing. It then builds the object with the primary
 * constructor, or, when secondName never appeared, with the default-argument constructor found by
 * reflection and kept in constructorRef. toJson writes all six keys in a fixed order, mapping the
 * property surname to the JSON key lastName.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import app.cache.CacheWriteAction
import logging.DebugLogger
import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class SignUpRequest_CustomerJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignUpRequest.Customer>() {
    @Volatile
    private var constructorRef: Constructor<SignUpRequest.Customer>? = null

    /**
     * Keys in index order: selectName returns 0 for email through 5 for secondName, matching the
     * when branches in fromJson; lastName fills the surname property.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
            "email",
            "id",
            "lastName",
            "name",
            "subscribed",
            "secondName"
            )

    /**
     * One non-null String adapter serves email, id, lastName and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
        AnnotationSetHolder.EMPTY, "email"
            )

    /**
     * Reads and writes subscribed, the only boolean field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType,
        AnnotationSetHolder.EMPTY, "subscribed"
            )

    /**
     * Typed String? and looked up with a SerializeNullField instance, so a null secondName is
     * accepted on read without the null check the other fields get.
     */
    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            DebugLogger.singleton(SerializeNullField()), "secondName")

    override fun toString(): String = CacheWriteAction.buildWithCapacity(
            44, "GeneratedJsonAdapter(SignUpRequest.Customer)"
            )

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value, since each branch
     * just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): SignUpRequest.Customer {
        reader.beginObject()

        // Bit mask for the default-argument constructor: -1 has every bit set, so every parameter
        // with a default takes it; only bit 5 (value 32, the sixth parameter, secondName) is ever
        // cleared.
        var mask0 = -1
        var email: String? = null
        var id: String? = null
        var surname: String? = null
        var name: String? = null
        var subscribed: Boolean? = null
        var secondName: String? = null

        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    }
                    0 -> {
                        email =
                                    stringAdapter.fromJson(reader)
                        // Rejects an explicit JSON null; a missing key is caught after the loop
                        // instead.
                        if (email == null) {
                            throw ConstructorDefaultMarker.unexpectedNull("email", "email", reader)
                            }
                            }
                    1 -> {
                        id =
                                    stringAdapter.fromJson(reader)
                        if (id == null) {
                            throw ConstructorDefaultMarker.unexpectedNull("id", "id", reader)
                            }
                            }
                    2 -> {
                        surname =
                                    stringAdapter.fromJson(reader)
                        if (surname == null) {
                            // The error names the property surname and the JSON key lastName.
                            throw ConstructorDefaultMarker.unexpectedNull("surname", "lastName", reader)
                            }
                            }
                    3 -> {
                        name =
                                    stringAdapter.fromJson(reader)
                        if (name == null) {
                            throw ConstructorDefaultMarker.unexpectedNull("name", "name", reader)
                            }
                            }
                    4 -> {
                        subscribed =
                                    booleanAdapter.fromJson(reader)
                        if (subscribed == null) {
                            throw ConstructorDefaultMarker.unexpectedNull("subscribed", "subscribed", reader)
                            }
                            }
                    // Even an explicit null sets the mask, so the constructor gets null for
                    // secondName instead of its default; -33 is -1 with bit 5 (32) cleared.
                    5 -> {
                        secondName =
                                    nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
                        // secondName was present, so its default value is not needed
                        mask0 = -33
                            }
                }
            }
        reader.endObject()
        // When secondName was read, every argument is known, so the primary constructor is called
        // directly with no reflection; for example, a body ending in "secondName":null takes this
        // path.
        if (mask0 == -33) {
            // Required keys absent from the JSON fail here with missingProperty; both branches
            // repeat these checks, so each path has non-null values before construction.
            if (email == null) {
                throw ConstructorDefaultMarker.missingProperty("email", "email", reader)
             }
            if (id == null) {
                throw ConstructorDefaultMarker.missingProperty("id", "id", reader)
             }
            if (surname == null) {
                throw ConstructorDefaultMarker.missingProperty("surname", "lastName", reader)
             }
            if (name == null) {
                throw ConstructorDefaultMarker.missingProperty("name", "name", reader)
             }
            if (subscribed == null) {
                throw ConstructorDefaultMarker.missingProperty("subscribed", "subscribed", reader)
             }

            return SignUpRequest.Customer(
                email = email,
                id = id,
                surname = surname,
                name = name,
                subscribed = subscribed,
                secondName = secondName
            )
            }

        // Reached only when secondName never appeared, so mask0 is still -1; the reflected
        // signature lists the six parameters, then an Int mask and the DEFAULT_CONSTRUCTOR_MARKER
        // type, and must match the class's parameters exactly or the lookup fails.
        val localConstructor = this.constructorRef
                ?: SignUpRequest.Customer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Integer.TYPE,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }

        if (email == null) {
                throw ConstructorDefaultMarker.missingProperty("email", "email", reader)
                }
        if (id == null) {
                throw ConstructorDefaultMarker.missingProperty("id", "id", reader)
                }
        if (surname == null) {
                throw ConstructorDefaultMarker.missingProperty("surname", "lastName", reader)
                }
        if (name == null) {
                throw ConstructorDefaultMarker.missingProperty("name", "name", reader)
                }
        if (subscribed == null) {
                throw ConstructorDefaultMarker.missingProperty("subscribed", "subscribed", reader)
                }

        // Passing mask0 as -1 makes the constructor use secondName's default in place of the null
        // local; the trailing null fills the marker parameter.
        val result = localConstructor.newInstance(
            email,
            id,
            surname,
            name,
            subscribed,
            secondName,
            mask0,
            null
            )

        return result
            }

    /**
     * Writes all six keys on every call, secondName included whatever its value, in the same order
     * as options.
     */
    override fun toJson(writer: JsonOutputWriter, value_: SignUpRequest.Customer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("lastName")
        // The property surname goes out under the key lastName, mirroring option index 2 on read.
        stringAdapter.toJson(writer, value_.surname)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.name("secondName")
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.secondName)
        writer.endObject()
            }
}
