/*
 * Reads and writes ReservedOrderDto.Recipient, whose three keys ("email", "fullName", "phone") all
 * hold nullable strings. fromJson matches each key to an index, saves the value in a local
 * variable and clears that field's bit in a mask. Once the object is closed, a fully cleared low
 * three bits selects the direct constructor call. Any other mask selects the reflective defaults
 * constructor, which is looked up on first need and then reused. toJson writes all three names in
 * the same fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto.Recipient

public class ReservedOrderDto_RecipientJsonAdapter(moshi: Moshi) : JsonAdapter<Recipient>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "fullName", "phone")

    /**
     * One nullable String adapter serves all three fields; the "email" label is only the name
     * given with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<Recipient>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ReservedOrderDto.Recipient").append(')')
    }

    override fun fromJson(reader: JsonReader): Recipient {
        var email: String? = null
        var fullName: String? = null
        var phone: String? = null
        // The mask starts at -1; bits 0, 1 and 2 stand for email, fullName and phone, and a bit
        // still set at the end means that key was never seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader in step for the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fullName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = this.nullableStringAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2 only, so the three cases together clear bits 0 to 2.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"email": "a", "phone": "b"} clears bits 0 and 2 and leaves 0xfffffffa; that is
        // not 0xfffffff8, so the reflective branch runs and fullName gets its default of null.
        if (mask0 == 0xfffffff8.toInt()) {
            // Every defaulted parameter was read, so the constructor is called directly
            return Recipient(
                email = email,
                fullName = fullName,
                phone = phone,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor using the mask
            val localConstructor: Constructor<Recipient> = this.constructorRef ?:
                Recipient::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Storing the constructor in the volatile field avoids repeated reflection,
                    // and a racing thread at worst stores an equal value.
                    this.constructorRef = it
                }
            // The marker argument is null, and the arguments follow the parameter order of the
            // signature looked up above.
            return localConstructor.newInstance(
                email,
                fullName,
                phone,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Recipient?) {
        // A null instance causes this exception, so nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("fullName")
        this.nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
