/*
 * Converts AppTokenResponse to and from any kotlinx.serialization format. The descriptor declares
 * two optional elements, success and data. deserialize reads them in whatever order the decoder
 * reports them and records in a bitmask which ones arrived. serialize brackets
 * AppTokenResponse.writeSelf between beginStructure and endStructure, leaving all field writing to
 * that method.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AppTokenResponseSerializer : GeneratedSerializer<AppTokenResponse> {
    /**
     * The element count 2 and the order of the addElement calls fix the indices 0 and 1 that
     * deserialize switches on, and childSerializers must list its serializers in that same order.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.app_token.domain.models.network.AppTokenResponse", AppTokenResponseSerializer, 2).apply {
        this.addElement("success", isOptional = true)
        this.addElement("data", isOptional = true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        BooleanSerializer.nullable,
        AppTokenData.serializer().nullable,
    )

    public override fun deserialize(decoder: Decoder): AppTokenResponse {
        val descriptor = this.descriptor
        val input2 = decoder.beginStructure(descriptor)
        var success: Boolean? = null
        var reading = true
        // Bit 1 marks success as read and bit 2 marks data; for input holding only data the mask
        // ends as 2, and it goes to the AppTokenResponse constructor alongside the two values.
        var seen = 0
        var data: AppTokenData? = null
        while (reading) {
            // -1 is the decoder's end-of-structure signal; an index above 1 means the decoder
            // reported an element this descriptor does not declare.
            when (val index2 = input2.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // An explicit null is stored as null yet still sets bit 1, so the mask tracks
                    // presence apart from nullness.
                    success = input2.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, success)
                    seen = seen or 1
                }
                1 -> {
                    data = input2.decodeNullableSerializableElement(descriptor, 1, AppTokenData.serializer(), data)
                    seen = seen or 2
                }
                else -> {
                    throw UnknownFieldException(index2)
                }
            }

        }
        // Runs only after the loop has seen -1, closing the structure that beginStructure opened.
        input2.endStructure(descriptor)
        return AppTokenResponse(seen, success, data)
    }

    public override fun serialize(encoder: Encoder, value: AppTokenResponse) {
        val descriptor = this.descriptor
        val output2 = encoder.beginStructure(descriptor)
        AppTokenResponse.writeSelf(value, output2, descriptor)
        output2.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
