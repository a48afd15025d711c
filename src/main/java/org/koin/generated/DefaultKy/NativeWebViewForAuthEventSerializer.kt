/*
 * Converts NativeWebViewForAuthEvent to and from its eleven named fields with
 * kotlinx.serialization. The descriptor gives each field's name and index, childSerializers gives
 * its type, and deserialize and serialize read and write it by that same index. All four places
 * must keep the same index order, or values end up in the wrong fields. Reading records which
 * fields were present in a bit mask that is passed to the event's constructor; writing leaves out
 * several fields that hold their default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NativeWebViewForAuthEventSerializer : GeneratedSerializer<NativeWebViewForAuthEvent> {
    /**
     * The second argument of addElement marks the element as optional, so a decoder does not
     * require it in the input.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName = "sid.sdk.global.analytics.models.AnalyticModels.NativeWebViewForAuth"
        return@run PluginGeneratedSerialDescriptor(serialName, this, 11).apply {
            addElement("auth_type", true)
            addElement("type_front", true)
            addElement("channel", true)
            addElement("partnerName", true)
            addElement("sdkVersion", true)
            addElement("clientId", true)
            addElement("screen_type", true)
            addElement("final_event", true)
            // event_type is the only element not marked optional, so the format expects it in
            // every input.
            addElement("event_type", false)
            addElement("event_category", true)
            addElement("eventName", true)
        }
    }

    /**
     * Indices 0, 1, 8 and 10 use the non-null string serializer and the others accept null,
     * matching the decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): NativeWebViewForAuthEvent {
        val input = decoder.beginStructure(descriptor)
        var authType: String? = null
        var typeFront: String? = null
        var channel: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var screenType: String? = null
        var finalEvent: String? = null
        var eventType: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        var decoding = true
        // Each decoded index sets bit 1 shl index. For example, input with only auth_type and
        // event_type gives 0x1 or 0x100 = 0x101.
        var seenMask = 0
        while (decoding) {
            val index = input.decodeElementIndex(descriptor)
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop; an index outside 0..10 throws UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    authType = input.decodeStringElement(descriptor,0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    typeFront = input.decodeStringElement(descriptor,1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    // The current value is passed in as the previous value, so if an element
                    // appears more than once, the decoder receives what was read before.
                    channel = input.decodeNullableSerializableElement(descriptor,2, StringSerializer, channel)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    partnerName = input.decodeNullableSerializableElement(descriptor,3, StringSerializer, partnerName)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    sdkVersion = input.decodeNullableSerializableElement(descriptor,4, StringSerializer, sdkVersion)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    clientId = input.decodeNullableSerializableElement(descriptor,5, StringSerializer, clientId)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    screenType = input.decodeNullableSerializableElement(descriptor,6, StringSerializer, screenType)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    finalEvent = input.decodeNullableSerializableElement(descriptor,7, StringSerializer, finalEvent)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    eventType = input.decodeStringElement(descriptor,8)
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    eventCategory = input.decodeNullableSerializableElement(descriptor,9, StringSerializer, eventCategory)
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    eventName = input.decodeStringElement(descriptor,10)
                    seenMask = seenMask or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has finished, so the whole structure has been
        // consumed before the event is built.
        input.endStructure(descriptor)
        // The mask tells the event which fields were present so it can apply defaults for the rest.
        return NativeWebViewForAuthEvent(seenMask,authType,typeFront,channel,partnerName,sdkVersion,clientId,screenType,finalEvent,eventType,eventCategory,eventName)
    }

    override fun serialize(encoder: Encoder, value: NativeWebViewForAuthEvent) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor,0,value.authType)
        output.encodeStringElement(descriptor,1,value.typeFront)
        // Elements 2 to 7 are written only when the value is non-null or the encoder asks for
        // defaults to be encoded, so null values drop out of the output by default.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.channel != null) {
            output.encodeNullableSerializableElement(descriptor,2, StringSerializer, value.channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.partnerName != null) {
            output.encodeNullableSerializableElement(descriptor,3, StringSerializer, value.partnerName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.sdkVersion != null) {
            output.encodeNullableSerializableElement(descriptor,4, StringSerializer, value.sdkVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.clientId != null) {
            output.encodeNullableSerializableElement(descriptor,5, StringSerializer, value.clientId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.screenType != null) {
            output.encodeNullableSerializableElement(descriptor,6, StringSerializer, value.screenType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.finalEvent != null) {
            output.encodeNullableSerializableElement(descriptor,7, StringSerializer, value.finalEvent)
        }
        output.encodeStringElement(descriptor,8,value.eventType)
        // eventCategory has no such check and is written every time, even when it is null.
        output.encodeNullableSerializableElement(descriptor,9, StringSerializer, value.eventCategory)
        // eventName is left out when it equals "SID_Auth native", unless the encoder asks for
        // defaults. A value of "X" is written; "SID_Auth native" is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.eventName != "SID_Auth native") {
            output.encodeStringElement(descriptor,10,value.eventName)
        }
        output.endStructure(descriptor)
    }

    /**
     * The event type has no type parameters, so there are no type-argument serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
