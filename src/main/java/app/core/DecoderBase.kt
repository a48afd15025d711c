/*
 * Combines an abstract reader for structured values and byte buffers with static helpers for
 * configuration lookup and app metadata. Subclasses supply the primitive reads, the index lookups
 * and the buffer decoding. The element-level overloads here ignore the descriptor and index and
 * forward to the plain reads, while the float, double, boolean, char, string and enum reads throw
 * a DecodingException unless overridden. Time-field access goes through getValueRange, which
 * rejects unsupported standard fields. The companion reads per-tag configs from AnalyticsRegistry,
 * caches a shared state and a channel string, and closes streams without letting an IOException
 * escape.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextUtils
import app.config.ConfigData
import app.decoder.DecoderInput
import app.fieldaccess.FieldReader
import app.fieldaccess.ValueReader
import app.format.DecoderOptions
import app.graphics.Scalable
import app.layout.LayoutUtils
import app.logging.SecureLog
import app.metadata.MetadataResult
import app.model.Annotated
import app.reflect.KClassRef
import app.serializers.CompositeDescriptor
import app.text.IndexNavigator
import app.time.FieldAccessor
import app.time.FieldRange
import app.time.QueryTarget
import app.time.StandardField
import app.time.TimeField
import app.time.TimeQueries
import app.time.TimeQuery
import app.time.UnsupportedFieldException
import app.types.TypeKey
import app.ui.compose7.SwipeCallback
import serialization.DecodingException
import serialization.ValueSerializer
import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer

abstract class DecoderBase : ValueReader, FieldReader, IndexNavigator, FieldAccessor, QueryTarget {
    constructor()

    /**
     * The Int argument is ignored; this builds the same base as the no-argument constructor.
     */
    constructor(i: Int)

    abstract fun decodeBufferInternal(
        request: DecoderInput,
        buffer: ByteBuffer
    ): MetadataResult

    abstract override fun readByte(): Byte

    abstract override fun readInt(): Int

    abstract override fun readLong(): Long

    /**
     * This is an empty default, like the other set* hooks below, so a subclass overrides only the
     * ones it uses.
     */
    open fun setTimestampA(l: Long) {}

    abstract override fun readShort(): Short

    open fun setTimestampB(l: Long) {}

    /**
     * Each of these untyped reads fails by default through throwUnsupported, whose Nothing return
     * type lets the body compile without a value.
     */
    override fun readFloat(): Float {
        throwUnsupported()
    }

    override fun readDouble(): Double {
        throwUnsupported()
    }

    override fun readBoolean(): Boolean {
        throwUnsupported()
    }

    override fun readChar(): Char {
        throwUnsupported()
    }

    open fun setDepth(i: Int) {}

    /**
     * Returns the same reader, so nested structures are read from the same stream.
     */
    override fun beginStructure(descriptor: Annotated): ValueReader {
        return this
    }

    open fun copyRange(l: Long, l1: Long, i: Int) {}

    override fun readString(): String {
        throwUnsupported()
    }

    open fun setOffset(l: Long) {}

    open fun setLimit(l: Long) {}

    /**
     * nextRawIndex treats a result of -1 as having no next index.
     */
    abstract fun decodeIndexRaw(serialDescriptor: Int): Int

    /**
     * getValueRange is evaluated first, so an unsupported standard field fails before getLongValue
     * is called. The long is then checked against that range for conversion to Int.
     */
    override fun getRangeValue(field: TimeField): Int {
        return getValueRange(field).checkValidInt(getLongValue(field), field)
    }

    abstract fun withFormatter(str: String, function1: Function1<*, *>): DecoderBase

    open fun decodeBuffer(request: DecoderInput): MetadataResult {
        // !! throws NullPointerException when the request carries no data.
        val buffer = request.data!!
        // The buffer's position and array offset must both be 0 and it must have an accessible
        // backing array before decodeBufferInternal sees it.
        LayoutUtils.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeBufferInternal(request, buffer)
    }

    abstract fun setScale(target: Scalable, f: Float)

    open fun setCallback(callback: SwipeCallback) {}

    /**
     * All these per-element overloads ignore the descriptor and element index, and each reads the
     * next value of its type in stream order, so the caller must request elements in that order.
     */
    override fun readLong(descriptor: Annotated, i: Int): Long {
        return readLong()
    }

    override fun readBoolean(descriptor: Annotated, i: Int): Boolean {
        return readBoolean()
    }

    /**
     * This is always true here. decodeNullableSerializableElement reads it, so a subclass that
     * returns false changes how non-nullable elements are handled.
     */
    override fun supportsNulls(): Boolean {
        return true
    }

    override fun getValueRange(
        field: TimeField
    ): FieldRange {
        // A standard field uses its own fixed range, but only after isSupported accepts it. Any
        // other field computes its range against this reader through rangeIn.
        if (field is StandardField) {
            if (!isSupported(field)) {
                throw UnsupportedFieldException("Unsupported field: $field")
            }
            return field.range
        }
        return field.rangeIn(this)
    }

    abstract fun setTypeface(typeface: Typeface, z: Boolean)

    /**
     * Looks up the element's descriptor and starts a structure for it; in the base class, that
     * returns this reader.
     */
    override fun beginElement(descriptor: CompositeDescriptor, i: Int): ValueReader {
        return beginStructure(descriptor.getElementDescriptor(i))
    }

    /**
     * Passes this reader to the deserializer as its source.
     */
    override fun decodeSerializableValue(deserializer: ValueSerializer<*>): Any? {
        return deserializer.deserialize(this)
    }

    override fun startRead(descriptor: Annotated) {}

    override fun startBlock(descriptor: Annotated): FieldReader {
        return this
    }

    override fun readFloat(descriptor: CompositeDescriptor, i: Int): Float {
        return readFloat()
    }

    override fun readChar(descriptor: CompositeDescriptor, i: Int): Char {
        return readChar()
    }

    override fun readByte(descriptor: CompositeDescriptor, i: Int): Byte {
        return readByte()
    }

    override fun readString(descriptor: Annotated, i: Int): String {
        return readString()
    }

    override fun readShort(descriptor: CompositeDescriptor, i: Int): Short {
        return readShort()
    }

    override fun readDouble(descriptor: CompositeDescriptor, i: Int): Double {
        return readDouble()
    }

    abstract fun readValue(): Any?

    abstract fun isMatchingType(key: TypeKey): Boolean

    abstract fun readTypedValue(key: TypeKey): Any?

    open fun throwUnsupported(): Nothing {
        // The message names the runtime subclass, for example "class X can't retrieve untyped
        // values".
        val kClass = this::class
        val s = "$kClass can't retrieve untyped values"
        throw DecodingException(s)
    }

    override fun queryValue(query: TimeQuery): Any? {
        // Zone, chronology and precision queries answer null directly. Every other query is handed
        // to the query itself, with this reader as the target.
        return if (query === TimeQueries.ZONE || query === TimeQueries.CHRONOLOGY || query === TimeQueries.PRECISION
        ) null else query.queryFrom(this)
    }

    abstract fun setDecoderOptions(options: DecoderOptions)

    override fun decodeEnum(enumDescriptor: Annotated): Int {
        throwUnsupported()
    }

    override fun decodeSerializableElement(
        descriptor: Annotated,
        i: Int,
        deserializer: ValueSerializer<*>,
        previous: Any?
    ): Any? {
        // The previous value is ignored, and the element is decoded fresh each time.
        return decodeSerializableValue(deserializer)
    }

    override fun nextIndex(descriptor: Int): Int {
        // Looks two steps ahead and returns the next index only if that index has a successor
        // itself. For example, if readElementIndex(3) is 5 and readElementIndex(5) is -1,
        // nextIndex(3) returns -1 rather than 5.
        val next = readElementIndex(descriptor)
        if (next == -1) {
            return -1
        }
        return if (readElementIndex(next) == -1) -1 else next
    }

    override fun nextRawIndex(index: Int): Int {
        // Uses the same two-step check as nextIndex, but over decodeIndexRaw.
        val next = decodeIndexRaw(index)
        if (next == -1) {
            return -1
        }
        return if (decodeIndexRaw(next) == -1) -1 else next
    }

    abstract fun readElementIndex(i: Int): Int

    abstract fun seekTo(i: Int)

    abstract fun createPath(f: Float, f2: Float, f3: Float, f4: Float): Path

    abstract fun findSerializerForValue(kClass: KClassRef, obj: Any): ValueSerializer<*>?

    abstract fun findSerializer(kClass: KClassRef, list: List<*>): ValueSerializer<*>?

    abstract fun findSerializerByName(kClassRef: KClassRef, str: String): ValueSerializer<*>?

    abstract fun getFloatFor(target: Scalable?): Float
    override fun decodeNullableSerializableElement(
        descriptor: Annotated,
        i: Int,
        deserializer: ValueSerializer<*>,
        previous: Any?
    ): Any? {
        // While supportsNulls returns true, as in the base class, this never returns early. Null
        // comes back here only when a subclass reports no null support and the element's
        // descriptor is not nullable.
        if (!deserializer.descriptor.isNullable() && !supportsNulls()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    /**
     * getElementIndex and getIndexFor expose the single-step lookups, without the lookahead that
     * nextRawIndex and nextIndex apply.
     */
    override fun getElementIndex(key: Int): Int {
        return decodeIndexRaw(key)
    }

    override fun getIndexFor(index: Int): Int {
        return readElementIndex(index)
    }

    override fun readInt(descriptor: CompositeDescriptor, i: Int): Int {
        return readInt()
    }

    open fun setWidth(i: Int) {}

    open fun setValueAt(i: Int, l: Long) {}

    companion object {
        /**
         * getInstance fills this lazily under the class lock.
         */
        @JvmField
        var instance: DragState? = null

        @JvmStatic
        fun typeName(i: Int): String {
            // Codes 0 to 3 map to fixed names. Any other value, including a negative one, gives
            // "alltype", which findConfig resolves specially.
            when (i) {
                0 -> return "oper"
                1 -> return "maint"
                2 -> return "preins"
                3 -> return "diffprivacy"
                else -> return "alltype"
            }
        }

        @JvmStatic
        fun describeValue(value: Any, message: String): String {
            return "$message value: $value"
        }

        @JvmStatic
        fun buildKeyWithTag(str: String, str2: String, str3: String): String {
            // The default tag drops the middle part: ("_default_config_tag", "x", "k") gives
            // "_default_config_tag#k", while ("a", "b", "k") gives "a-b#k".
            return if ("_default_config_tag" == str) "_default_config_tag#" + str3 else str + "-" + str2 + "#" + str3
        }

        @JvmStatic
        fun buildTag(str: String, str2: String): String {
            // Follows the same rule without the suffix: the default tag comes back unchanged, and
            // ("a", "b") gives "a-b".
            return if ("_default_config_tag" == str) str else str + "-" + str2
        }

        @JvmStatic
        fun getInstance(): DragState? {
            // Locking on the class makes the null check and the store happen together for
            // concurrent callers. If the default state is null, later calls look it up again.
            synchronized(DecoderBase::class.java) {
                if (instance == null) {
                    instance = AppMetricaLogger.DEFAULT.state
                }
                return instance
            }
        }

        @JvmStatic
        fun getConfigValue(str: String, str2: String): ConfigData? {
            // The result is discarded; the call only runs before configs is read.
            AnalyticsRegistry.getInstance()
            // A missing tag or a missing type config gives null. The cast throws if the stored
            // value is not a TagConfig.
            val tagConfig = AnalyticsRegistry.configs[str] as TagConfig?
            if (tagConfig != null) {
                val config = tagConfig.getTypeConfig(str2)
                if (config != null) {
                    return config.data
                }
            }
            return null
        }

        // "alltype" resolves to the "oper" config and falls back to "maint".
        @JvmStatic
        fun findConfig(str: String, str2: String): FirebaseLogger? {
            AnalyticsRegistry.getInstance()
            val tagConfig = AnalyticsRegistry.configs[str] as TagConfig?
            if (tagConfig != null) {
                if ("alltype" == str2) {
                    val config = tagConfig.getTypeConfig("oper")
                    if (config == null) {
                        return tagConfig.getTypeConfig("maint")
                    }
                    return config
                }
                return tagConfig.getTypeConfig(str2)
            }
            return null
        }

        @JvmStatic
        fun getFallbackName(): String? {
            val settings = AnalyticsRegistry.getInstance().settings
            // preferredName is returned unless it is null or empty; in that case fallbackName is
            // returned, which may itself be null.
            if (TextUtils.isEmpty(settings.preferredName)) {
                return settings.fallbackName
            }
            return settings.preferredName
        }

        // The cached channel is read once from the manifest "CHANNEL" meta-data.
        @JvmStatic
        fun getChannel2(
            context: Context?,
            str: String,
            str2: String
        ): String? {
            val config = findConfig(str, str2)
            if (!TextUtils.isEmpty(if (config != null) null else "")) {
                return if (findConfig(str, str2) != null) null else ""
            }
            val settings = AnalyticsRegistry.getInstance().settings
            // The lookup runs only while the stored channel is empty. Once a non-empty value is
            // saved, later calls skip it, but an empty result leads to another lookup on the next
            // call.
            if (TextUtils.isEmpty(settings.channel)) {
                // "Unknown" is kept when the meta-data is missing, when its value is longer than
                // 256 characters, or when the package is not found.
                var channel = "Unknown"
                try {
                    // context!! throws NullPointerException for a null context, and only
                    // NameNotFoundException is caught.
                    val applicationInfo = context!!.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null) {
                            val value = metaData.get("CHANNEL")
                            if (value != null) {
                                val text = value.toString()
                                if (text.length <= 256) {
                                    channel = text
                                }
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    SdkLog.e("hmsSdk", "getChannel(): The packageName is not correct!")
                }
                // The channel is stored only when ParamValidator accepts it with the limit 256;
                // otherwise an empty string is stored and returned.
                settings.channel = if (ParamValidator.isValid(256, "channel", channel)) channel else ""
            }
            return settings.channel
        }

        @JvmStatic
        fun getAppContext(): Context? {
            return AnalyticsRegistry.getInstance().settings.context
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable does nothing. An IOException from close is logged and not rethrown,
            // so cleanup callers need not handle it.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    SecureLog.warn("IOUtil", "closeSecure IOException")
                }

            }
        }
    }
}
