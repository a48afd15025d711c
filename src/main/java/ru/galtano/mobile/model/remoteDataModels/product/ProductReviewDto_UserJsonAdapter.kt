/*
 * Reads and writes ProductReviewDto.User as a JSON object with id, lastName, name and secondName,
 * following the same pattern as the Images adapter. While reading, a bit mask of the keys seen
 * chooses between the direct constructor and a cached reflective constructor that applies
 * defaults. Writing emits all four names in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for ProductReviewDto.User.
 */
internal class ProductReviewDto_UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductReviewDto.User>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "lastName", "name", "secondName")

    /**
     * The Int adapter uses the boxed type, so a JSON null can be read as a null id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter is shared by all three name fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastName")

    @Volatile
    private var constructorRef: Constructor<ProductReviewDto.User>? = null

    override fun fromJson(reader: JsonReader): ProductReviewDto.User {
        var localId: Int? = null
        var localLastName: String? = null
        var localName: String? = null
        var localSecondName: String? = null
        // Bits 0 to 3 stand for id, lastName, name and secondName, in the order of options. A
        // repeated key overwrites the earlier value and leaves its bit cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    localLastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    localName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    localSecondName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has only the four low bits cleared, so all four keys were seen. For example, an
        // object with just name and lastName leaves -7, with bits 0 and 3 still set, so id and
        // secondName take their null defaults.
        if (mask == -16) {
            return ProductReviewDto.User(
                id = localId,
                lastName = localLastName,
                name = localName,
                secondName = localSecondName
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = ProductReviewDto.User::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                                .also { constructorRef = it }
            }
            // The arguments match the constructor found above: the four values, then the mask
            // telling Kotlin which defaults to apply, then null for the marker parameter.
            return localConstructorRef.newInstance(
                localId,
                
                localLastName,
                
                localName,
                
                localSecondName,
                
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductReviewDto.User?) {
        if (value_ == null) {
            throw NullPointerException("value_ wa" + "s null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("secondName")
        nullableStringAdapter.toJson(writer, value_.secondName)
        writer.endObject()
    }

    /**
     * The capacity of 43 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(ProductReviewDto.User)")
    }
}
