/*
 * Converts the JSON object for PageSelectionDto.Properties to and from the Kotlin type, which
 * holds three flags, one string id and two nested pictures, all nullable. fromJson walks the
 * object's keys once and matches each against options. It decodes each value through the shared
 * delegate adapters and clears one mask bit per key seen. After the loop the mask picks between
 * the plain constructor, used when all six keys appeared, and a cached reflective default-argument
 * constructor that lets the class's defaults fill absent keys. toJson writes the six keys back in
 * a fixed order through the same delegates.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PageSelectionDto_PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<PageSelectionDto.Properties>() {

    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the when branches in fromJson; reordering or inserting names without renumbering the
     * branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isCycle",
            "isPageConstructor",
            "isService",
            "pageConstructorId",
            "mobilePreviewPictureSrc",
            "mobileDetailPictureSrc",
        )

    /**
     * The boxed Boolean type is requested so that a JSON null decodes to null; all three flags
     * share this one adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCycle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageConstructorId")

    private val nullablePictureAdapter: JsonAdapter<PageSelectionDto.Picture?> =
        moshi.adapter(PageSelectionDto.Picture::class.java, emptySet(), "mobilePreviewPictureSrc")

    @Volatile
    private var constructorRef: Constructor<PageSelectionDto.Properties>? = null

    override fun fromJson(reader: JsonReader): PageSelectionDto.Properties {
        // Starts with all 32 bits set; each recognised key clears its own bit, from isCycle at
        // 0x01 to mobileDetailPictureSrc at 0x20, so a bit still set means that key never
        // appeared.
        var localMask = -1
        reader.beginObject()
        var isCycle: Boolean? = null
        var isPageConstructor: Boolean? = null
        var isService: Boolean? = null
        var pageConstructorId: String? = null
        var mobilePreviewPictureSrc: PageSelectionDto.Picture? = null
        var mobileDetailPictureSrc: PageSelectionDto.Picture? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values and ignored, so extra
                    // fields in the object do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isCycle = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor as null instead of being replaced by a default.
                    localMask = localMask and 0x0001.inv()
                }
                1 -> {
                    isPageConstructor = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 0x0002.inv()
                }
                2 -> {
                    isService = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 0x0004.inv()
                }
                3 -> {
                    pageConstructorId = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x0008.inv()
                }
                4 -> {
                    mobilePreviewPictureSrc = nullablePictureAdapter.fromJson(reader)
                    localMask = localMask and 0x0010.inv()
                }
                5 -> {
                    mobileDetailPictureSrc = nullablePictureAdapter.fromJson(reader)
                    localMask = localMask and 0x0020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was present. Example:
        // an object with only isCycle and isService leaves the mask at 0xfffffffa, which fails
        // this test and takes the reflective path.
        return if (localMask == 0xffffffc0.toInt()) {
            // Non-reflection constructor invocation.
            PageSelectionDto.Properties(
                isCycle = isCycle,
                isPageConstructor = isPageConstructor,
                isService = isService,
                pageConstructorId = pageConstructorId,
                mobilePreviewPictureSrc = mobilePreviewPictureSrc,
                mobileDetailPictureSrc = mobileDetailPictureSrc,
            )
        } else {
            // Reflection constructor invocation, so that defaults apply to absent properties.
            @Suppress("LocalVariableName", "UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PageSelectionDto.Properties::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, PageSelectionDto.Picture::class.java, PageSelectionDto.Picture::class.java, Int::class.javaPrimitiveType!!, ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            // The default-argument constructor takes the six values, then the mask, whose set bits
            // select the parameters to replace with their declared defaults, then null for the
            // marker parameter; in the example above isPageConstructor, pageConstructorId and both
            // pictures get defaults.
            localConstructor.newInstance(
                isCycle,
                isPageConstructor,
                isService,
                pageConstructorId,
                mobilePreviewPictureSrc,
                mobileDetailPictureSrc,
                localMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: PageSelectionDto.Properties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written every time, including null values; whether null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isCycle")
        nullableBooleanAdapter.toJson(writer, value_.isCycle)

        writer.name("isPageConstructor")
        nullableBooleanAdapter.toJson(writer, value_.isPageConstructor)

        writer.name("isService")
        nullableBooleanAdapter.toJson(writer, value_.isService)

        writer.name("pageConstructorId")
        nullableStringAdapter.toJson(writer, value_.pageConstructorId)

        writer.name("mobilePreviewPictureSrc")
        nullablePictureAdapter.toJson(writer, value_.mobilePreviewPictureSrc)

        writer.name("mobileDetailPictureSrc")
        nullablePictureAdapter.toJson(writer, value_.mobileDetailPictureSrc)
        writer.endObject()
    }

    /**
     * The capacity of 49 equals the length of the fixed label built here.
     */
    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter").append('(').append("PageSelectionDto.Properties").append(')') }
}
