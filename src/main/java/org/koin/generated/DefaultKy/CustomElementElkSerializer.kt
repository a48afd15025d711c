/*
 * Converts CustomElementELK to and from any kotlinx.serialization format as a structure of eleven
 * string fields, of which indices 3 through 9 may be null. The init block builds the descriptor
 * once, and descriptor, deserialize and serialize all read that same instance, so both directions
 * share the element names and their indices. Decoding loops over whatever indices the format
 * reports, records each field it sees in a bit mask and hands the mask to the model's constructor.
 * Encoding writes fields in index order and skips some optional ones according to the format's
 * default policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CustomElementElkSerializer : GeneratedSerializer<CustomElementELK> {
    /**
     * Holds the descriptor; its element indices must match the index numbers used in deserialize,
     * serialize and childSerializers.
     */
    private val serialDescriptor: PluginGeneratedSerialDescriptor

    init {
        // The serial name is the fully qualified model name, and 11 is the element count, which
        // must equal the number of addElement calls below; passing this links the descriptor back
        // to this serializer.
        val serialDesc: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.CustomElementELK", this, 11)
        // The second argument marks optionality: only event_type is required, and the other ten
        // may be absent from input.
        serialDesc.addElement("event_type", false)
        serialDesc.addElement("auth_type", true)
        serialDesc.addElement("type_front", true)
        serialDesc.addElement("channel", true)
        serialDesc.addElement("clientId", true)
        serialDesc.addElement("logUid", true)
        serialDesc.addElement("sdkVersion", true)
        serialDesc.addElement("partnerName", true)
        serialDesc.addElement("event_category", true)
        serialDesc.addElement("widget_type", true)
        serialDesc.addElement("eventName", true)
        this.serialDescriptor = serialDesc
    }

    override val descriptor: SerialDescriptor
        get() = this.serialDescriptor

    /**
     * Returns one serializer per element in descriptor order; indices 3 through 9 are wrapped as
     * nullable, matching the nullable decode and encode calls for those elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: KSerializer<String> = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): CustomElementELK {
        val serialDesc: PluginGeneratedSerialDescriptor = this.serialDescriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        // Bit mask of the elements seen in input, with bit n set when element n is decoded; for
        // input holding only event_type and eventName the mask ends as 1 or 1024 = 1025.
        var isDefault: Int = 0
        var eventType: String? = null
        var authType: String? = null
        var typeFront: String? = null
        var channel: String? = null
        var clientId: String? = null
        var logUid: String? = null
        var sdkVersion: String? = null
        var partnerName: String? = null
        var eventCategory: String? = null
        var widgetType: String? = null
        var eventName: String? = null
        var decUnknownIdsFlag: Boolean = true
        // Runs until the decoder reports -1, the end of the structure; formats may report elements
        // in any order, and a repeated key overwrites the earlier value.
        while (decUnknownIdsFlag) {
            val idx: Int = input.decodeElementIndex(serialDesc)
            // Any index outside 0..10 other than -1 raises UnknownFieldException and stops
            // decoding.
            when (idx) {
                -1 -> {
                    decUnknownIdsFlag = false
                }

                0 -> {
                    eventType = input.decodeStringElement(serialDesc, 0)
                    isDefault = isDefault or 1
                }

                1 -> {
                    authType = input.decodeStringElement(serialDesc, 1)
                    isDefault = isDefault or 2
                }

                2 -> {
                    typeFront = input.decodeStringElement(serialDesc, 2)
                    isDefault = isDefault or 4
                }

                3 -> {
                    // The value read so far is passed as the previous value, so a repeated key
                    // starts from what was already decoded.
                    channel = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), channel)
                    isDefault = isDefault or 8
                }

                4 -> {
                    clientId = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), clientId)
                    isDefault = isDefault or 16
                }

                5 -> {
                    logUid = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), logUid)
                    isDefault = isDefault or 32
                }

                6 -> {
                    sdkVersion = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), sdkVersion)
                    isDefault = isDefault or 64
                }

                7 -> {
                    partnerName = input.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), partnerName)
                    isDefault = isDefault or 128
                }

                8 -> {
                    eventCategory = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), eventCategory)
                    isDefault = isDefault or 256
                }

                9 -> {
                    widgetType = input.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), widgetType)
                    isDefault = isDefault or 512
                }

                10 -> {
                    eventName = input.decodeStringElement(serialDesc, 10)
                    isDefault = isDefault or 1024
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure only after the loop has consumed every element the format reported.
        input.endStructure(serialDesc)
        // Passes the mask together with all eleven values; fields never seen are still null here,
        // and the trailing null fills the constructor's last parameter.
        return CustomElementELK(isDefault, eventType, authType, typeFront, channel, clientId, logUid, sdkVersion, partnerName, eventCategory, widgetType, eventName, null)
    }

    override fun serialize(encoder: Encoder, value: CustomElementELK) {
        val serialDesc: PluginGeneratedSerialDescriptor = this.serialDescriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        // Elements 0 through 2 are always written, even though the descriptor marks 1 and 2 as
        // optional.
        output.encodeStringElement(serialDesc, 0, value.eventType)
        output.encodeStringElement(serialDesc, 1, value.authType)
        output.encodeStringElement(serialDesc, 2, value.typeFront)
        // Optional nullable elements are written only when non-null, or when the format's
        // shouldEncodeElementDefault asks for defaults, for example Json with encodeDefaults.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.channel != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.channel)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.clientId != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.clientId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.logUid != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.logUid)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.sdkVersion != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.sdkVersion)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.partnerName != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.partnerName)
        }
        // eventCategory is always written, null included, unlike the other nullable elements.
        output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.eventCategory)
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.widgetType != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.widgetType)
        }
        // eventName is left out when it equals this literal unless the format asks for defaults;
        // any other value is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.eventName != "SID_ELK_Custom widget") {
            output.encodeStringElement(serialDesc, 10, value.eventName)
        }
        output.endStructure(serialDesc)
    }

    /**
     * The model has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
